/*
 * Checks scoring, level changes, timer speed-up and reset, using a timer that starts at 1000 ms.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.Timer;
import org.junit.jupiter.api.Test;

/** Test of the score board's counting. */
class ScoreBoardTest {
    @Test
    void clearsCountAndLevelSpeedsTimerUntilReset() {
        final Timer timer = new Timer(1000, null);
        final ScoreBoard board = new ScoreBoard(timer);
        // Four rows give 1200 * level 1 points, and 1 + 4 / 5 is 1, so the level stays.
        board.update(null, 4);
        assertEquals("Score: 1200 Lines: 4 Level: 1", text(board));
        board.update(null, 1);
        // One more row adds 40, and 1 + 5 / 5 = 2 raises the level and cuts the delay by 100 to
        // 900.
        assertEquals("Score: 1240 Lines: 5 Level: 2", text(board));
        assertEquals(900, timer.getDelay());
        board.reset();
        assertEquals("Score: 0 Lines: 0 Level: 1", text(board));
        assertEquals(1000, timer.getDelay());
    }

    /** The labels' texts. */
    private static String text(final ScoreBoard theBoard) {
        return ((JLabel) theBoard.getComponent(0)).getText() + " " + ((JLabel) theBoard.getComponent(1)).getText()
                + " " + ((JLabel) theBoard.getComponent(2)).getText();
    }
}
