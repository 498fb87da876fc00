/*
 * Builds the menu with a real frame, board, timer and clips, all inside the event thread, and
 * checks new game, game over and the size menu.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.KeyListener;
import java.util.List;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import model.Board;
import org.junit.jupiter.api.Test;

/** Test of the menu with a real frame, board, timer and clips. */
class CreateToolMenuTest {
    @Test
    void newGameGameOverAndSize() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            final JFrame frame = new JFrame();
            final Board board = new Board();
            final TetrisBoardDrawingPanel panel = new TetrisBoardDrawingPanel(frame);
            final Timer timer = new Timer(1000, null);
            final KeyInputAdapter keys = new KeyInputAdapter(board, List.of(), List.of(), List.of(), List.of(),
                    List.of());
            board.addObserver(new CreateToolMenu(frame, board, panel, timer, keys, new ScoreBoard(timer),
                    clip("tetrisDub"), clip("gameOver")));
            frame.add(panel);
            frame.pack();
            // Clicking New Game twice checks that the key listener is removed before it is added
            // again, so it stays registered only once.
            frame.getJMenuBar().getMenu(0).getItem(0).doClick();
            frame.getJMenuBar().getMenu(0).getItem(0).doClick();
            assertTrue(timer.isRunning());
            assertArrayEquals(new KeyListener[] {keys}, frame.getKeyListeners());
            // Game over opens a modal dialog, which blocks this event-thread code while running
            // its own event loop; this timer fires in that loop and disposes the dialog, so the
            // drop loop can go on.
            final Timer closer = new Timer(200, theEvent -> {
                for (final Window window : Window.getWindows()) {
                    if (window instanceof JDialog) {
                        window.dispose();
                    }
                }
            });
            closer.start();
            // The timer stops only when the board tells game over, so dropping random pieces
            // reaches that point.
            while (timer.isRunning()) {
                board.drop();
            }
            closer.stop();
            assertEquals(0, frame.getKeyListeners().length);
            // The third size, Large, is built with block size 20 + 10 * 2 = 40, so the panel is
            // expected at 40 * 10 by 40 * 20 pixels.
            frame.getJMenuBar().getMenu(1).getItem(2).doClick();
            assertEquals(new Dimension(400, 800), panel.getSize());
            frame.dispose();
        });
    }

    /** Opens the clip of the given sound. */
    private Clip clip(final String theName) {
        try {
            final Clip clip = AudioSystem.getClip();
            // Loads the named .wav from /resources on the class path and wraps any failure in
            // IllegalStateException, so the test fails at once.
            clip.open(AudioSystem.getAudioInputStream(getClass().getResource("/resources/" + theName + ".wav")));
            return clip;
        } catch (final Exception theException) {
            throw new IllegalStateException(theException);
        }
    }
}
