package view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import model.Board;

/** Key listener that moves, turns and drops the board's piece. */
public class KeyInputAdapter extends KeyAdapter {
    /** The board. */
    private final Board myBoard;

    /** Key codes for left. */
    private final List<Integer> myLeftKeys;

    /** Key codes for right. */
    private final List<Integer> myRightKeys;

    /** Key codes for down. */
    private final List<Integer> myDownKeys;

    /** Key codes for turning. */
    private final List<Integer> myUpKeys;

    /** Key codes for drop. */
    private final List<Integer> myDropKeys;

    /**
     * Constructor.
     *
     * @param theBoard the board
     * @param theLeftKeys key codes for left
     * @param theRightKeys key codes for right
     * @param theDownKeys key codes for down
     * @param theUpKeys key codes for turning
     * @param theDropKeys key codes for drop
     */
    public KeyInputAdapter(final Board theBoard, final List<Integer> theLeftKeys, final List<Integer> theRightKeys,
                           final List<Integer> theDownKeys, final List<Integer> theUpKeys,
                           final List<Integer> theDropKeys) {
        super();
        myBoard = theBoard;
        myLeftKeys = theLeftKeys;
        myRightKeys = theRightKeys;
        myDownKeys = theDownKeys;
        myUpKeys = theUpKeys;
        myDropKeys = theDropKeys;
    }

    /**
     * Only the first list holding the key acts, in the order left, right, down, turn, drop; the
     * board ignores all of them outside a game.
     */
    @Override
    public void keyPressed(final KeyEvent theEvent) {
        // The lists match key codes by Integer equality.
        final Integer key = theEvent.getKeyCode();
        if (myLeftKeys.contains(key)) {
            myBoard.left();
        } else if (myRightKeys.contains(key)) {
            myBoard.right();
        } else if (myDownKeys.contains(key)) {
            // Down is a step, so it freezes a piece that can't go lower.
            myBoard.step();
        } else if (myUpKeys.contains(key)) {
            myBoard.rotate();
        } else if (myDropKeys.contains(key)) {
            myBoard.drop();
        }
    }
}
