package view;

import java.awt.EventQueue;

/** Starts the Tetris game. */
public class TetrisMain {
    /**
     * Creates the GUI on the event thread and starts it.
     *
     * @param theArgs not used
     */
    public static void main(final String[] theArgs) {
        // Swing parts are created and started on the event thread.
        EventQueue.invokeLater(() -> new TetrisGUI().start());
    }
}
