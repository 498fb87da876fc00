package view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JPanel;

import model.Block;

/** JPanel that draws the board's blocks. */
@SuppressWarnings("serial")
public class TetrisBoardDrawingPanel extends JPanel implements Observer {
    /** Background and block border color, as in TetrisPieceDrawingPanel. */
    private static final Color FRAME_COLOR = new Color(92, 160, 148);

    /** The frame that holds the panel. */
    private final JFrame myFrame;

    /** Size of a block in pixels. */
    private int myBlockSize = 30;

    /** The blocks, [row][column], row 0 at the bottom. */
    private Block[][] myBlocks = new Block[0][];

    /**
     * Constructor.
     *
     * @param theFrame the frame that holds the panel
     */
    public TetrisBoardDrawingPanel(final JFrame theFrame) {
        super();
        myFrame = theFrame;
        setBackground(FRAME_COLOR);
        // 10 by 20 blocks of 30 pixels.
        setPreferredSize(new Dimension(300, 600));
    }

    /**
     * Sets the preferred size.
     *
     * @param theDimension the new size
     */
    public void setDimension(final Dimension theDimension) {
        setPreferredSize(theDimension);
    }

    /**
     * Sets the block size and repaints.
     *
     * @param theBlockSize the block size in pixels
     */
    public void setBlockSize(final int theBlockSize) {
        myBlockSize = theBlockSize;
        repaint();
    }

    @Override
    public void paintComponent(final Graphics theGraphics) {
        super.paintComponent(theGraphics);
        // Until the first snapshot the blocks are an empty array and nothing is drawn.
        for (int row = 0; row < myBlocks.length; row++) {
            for (int col = 0; col < myBlocks[row].length; col++) {
                if (myBlocks[row][col] != Block.EMPTY) {
                    // Rows are flipped for the screen: with 20 rows of 30, row 19 draws at y 0 and
                    // row 0 at 570.
                    final int y = (myBlocks.length - 1 - row) * myBlockSize;
                    theGraphics.setColor(Color.BLACK);
                    theGraphics.fillRect(col * myBlockSize, y, myBlockSize, myBlockSize);
                    theGraphics.setColor(FRAME_COLOR);
                    // drawRect spans size + 1 pixels, so the border overlaps the next block's
                    // edge.
                    theGraphics.drawRect(col * myBlockSize, y, myBlockSize, myBlockSize);
                }
            }
        }
    }

    @Override
    public void update(final Observable theO, final Object theArg) {
        if (theArg instanceof Block[][]) {
            // The board sends a new array each time, so keeping the reference is enough.
            myBlocks = (Block[][]) theArg;
            repaint();
        }
    }
}
