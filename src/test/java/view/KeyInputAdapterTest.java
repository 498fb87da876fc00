/*
 * Presses keys from two key sets on a real board with random pieces. It checks the shown blocks by
 * their count and by the sums of their rows and columns, which change by fixed amounts whatever
 * the piece's shape.
 */
package view;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;
import javax.swing.JPanel;
import model.Block;
import model.Board;
import org.junit.jupiter.api.Test;

/** Test of the keys through a real board. */
class KeyInputAdapterTest {
    /** The last snapshot the board told. */
    private Block[][] myBlocks;

    @Test
    void bothKeySetsMoveTurnAndDrop() {
        final Board board = new Board();
        board.addObserver((theO, theArg) -> myBlocks = theArg instanceof Block[][] ? (Block[][]) theArg : myBlocks);
        // Starts over while an O is shown, because rotate never turns an O and the turn check
        // below would then fail.
        do {
            board.newGame();
        } while (Arrays.deepToString(myBlocks).contains("O"));
        final KeyInputAdapter keys = new KeyInputAdapter(board, List.of(VK_A, VK_LEFT), List.of(VK_D, VK_RIGHT),
                List.of(VK_S, VK_DOWN), List.of(VK_W, VK_UP), List.of(VK_SPACE));
        final int[] start = cells();
        // Two lefts and two downs each move all four cells by two, so each sum drops by 4 * 2 = 8
        // while the count stays 4.
        for (final int key : new int[] {VK_LEFT, VK_A, VK_S, VK_DOWN}) {
            press(keys, key);
        }
        assertArrayEquals(new int[] {4, start[1] - 8, start[2] - 8}, cells());
        press(keys, VK_RIGHT);
        press(keys, VK_D);
        assertArrayEquals(new int[] {4, start[1] - 8, start[2]}, cells());
        for (final int key : new int[] {VK_UP, VK_W}) {
            final String before = Arrays.deepToString(myBlocks);
            press(keys, key);
            assertNotEquals(before, Arrays.deepToString(myBlocks));
        }
        press(keys, VK_SPACE);
        // After the drop, the frozen piece and the new one at the top make 8 cells, since one
        // piece cannot fill a row of 10.
        assertArrayEquals(new int[] {8}, Arrays.copyOf(cells(), 1));
    }

    /** Presses a key. */
    private static void press(final KeyInputAdapter theKeys, final int theKey) {
        // KeyEvent needs a component as its source, so each press gets a new JPanel.
        theKeys.keyPressed(new KeyEvent(new JPanel(), KEY_PRESSED, 0, 0, theKey, CHAR_UNDEFINED));
    }

    /** Number, sum of rows and sum of columns of the blocks shown. */
    private int[] cells() {
        final int[] cells = new int[3];
        for (int row = 0; row < myBlocks.length; row++) {
            for (int column = 0; column < myBlocks[row].length; column++) {
                if (myBlocks[row][column] != Block.EMPTY) {
                    cells[0]++;
                    cells[1] += row;
                    cells[2] += column;
                }
            }
        }
        return cells;
    }
}
