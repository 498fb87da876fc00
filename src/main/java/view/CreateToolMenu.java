package view;

import java.awt.Dimension;
import java.util.Observable;
import java.util.Observer;

import javax.sound.sampled.Clip;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.Timer;

import model.Board;

/** The frame's menu bar: a new game and the board's size; ends the game when the board says so. */
public class CreateToolMenu implements Observer {
    /** Names of the sizes. */
    private static final String[] SIZES = {"Small", "Medium", "Large"};

    /** The frame. */
    private final JFrame myFrame;

    /** The board. */
    private final Board myBoard;

    /** Timer that steps the board. */
    private final Timer myTimer;

    /** Key listener of the game. */
    private final KeyInputAdapter myKeyListener;

    /** The score board. */
    private final ScoreBoard myScoreBoard;

    /** The music. */
    private final Clip myMainClip;

    /** The game over sound. */
    private final Clip myGameOverClip;

    /**
     * Builds the menu bar and sets it on the frame.
     *
     * @param theFrame the frame
     * @param theBoard the board
     * @param theTetrisBoard the board's panel
     * @param theTimer the timer that steps the board
     * @param theKeyListener the key listener of the game
     * @param theScoreBoard the score board
     * @param theMainClip the music
     * @param theGameOverClip the game over sound
     */
    public CreateToolMenu(final JFrame theFrame, final Board theBoard, final TetrisBoardDrawingPanel theTetrisBoard,
                          final Timer theTimer, final KeyInputAdapter theKeyListener, final ScoreBoard theScoreBoard,
                          final Clip theMainClip, final Clip theGameOverClip) {
        myFrame = theFrame;
        myBoard = theBoard;
        myTimer = theTimer;
        myKeyListener = theKeyListener;
        myScoreBoard = theScoreBoard;
        myMainClip = theMainClip;
        myGameOverClip = theGameOverClip;
        final JMenu game = new JMenu("Game");
        final JMenuItem newGame = new JMenuItem("New Game");
        newGame.addActionListener(theEvent -> newGame());
        game.add(newGame);
        final JMenu size = new JMenu("Size");
        final ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < SIZES.length; i++) {
            // Blocks of 20, 30 and 40 pixels give 200 by 400 up to 400 by 800; only Medium, whose
            // 30 matches the panel's starting 300 by 600, gets true.
            final int blockSize = 20 + 10 * i;
            final JRadioButtonMenuItem item = new JRadioButtonMenuItem(new SizeAction(theFrame, theTetrisBoard,
                    SIZES[i], i == 1, new Dimension(blockSize * 10, blockSize * 20), blockSize));
            group.add(item);
            size.add(item);
        }
        final JMenuBar menuBar = new JMenuBar();
        menuBar.add(game);
        menuBar.add(size);
        theFrame.setJMenuBar(menuBar);
    }

    /** Starts a new game. */
    private void newGame() {
        myBoard.newGame();
        myScoreBoard.reset();
        // Restart so the timer runs again after game over stopped it.
        myTimer.restart();
        // Removed first so repeated New Game leaves one listener; addKeyListener would add it
        // twice.
        myFrame.removeKeyListener(myKeyListener);
        myFrame.addKeyListener(myKeyListener);
        // Stops a game over sound still playing, then replays the music from its start.
        myGameOverClip.stop();
        myMainClip.setFramePosition(0);
        myMainClip.loop(Clip.LOOP_CONTINUOUSLY);
    }

    /**
     * Reacts only to game over; snapshots, pieces and row counts are ignored.
     */
    @Override
    public void update(final Observable theO, final Object theArg) {
        if (Boolean.TRUE.equals(theArg)) {
            // The timer and keys stop before the modal dialog, which blocks until closed.
            myTimer.stop();
            myFrame.removeKeyListener(myKeyListener);
            myMainClip.stop();
            // Rewound so each game over plays the sound from its start.
            myGameOverClip.setFramePosition(0);
            myGameOverClip.start();
            JOptionPane.showMessageDialog(myFrame, "Game Over");
        }
    }
}
