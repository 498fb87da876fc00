/*
 * Starts the GUI on the event thread and expects its visible frame to be titled Tetris with New
 * Game as the first item of the first menu. It disposes that frame, and fails if no frame is
 * visible.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** Test of the start. */
class TetrisGUITest {
    @Test
    void startShowsFrameWithMenu() throws Exception {
        SwingUtilities.invokeAndWait(() -> new TetrisGUI().start());
        for (final Frame frame : Frame.getFrames()) {
            if (frame.isVisible()) {
                assertEquals("Tetris", frame.getTitle());
                assertEquals("New Game", ((JFrame) frame).getJMenuBar().getMenu(0).getItem(0).getText());
                frame.dispose();
                return;
            }
        }
        throw new AssertionError("no visible frame");
    }
}
