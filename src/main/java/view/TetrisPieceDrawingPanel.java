package view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

import model.Block;
import model.Point;
import model.TetrisPiece;

/**
 * JPanel for displaying Tetris pieces.
 *
 */
@SuppressWarnings("serial")
public class TetrisPieceDrawingPanel extends JPanel implements Observer {
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 5470725701102600253L;
    
    /**
     * Default width and height of the frame.
     */
    private static final Dimension DEFAULT_FRAME_SIZE = new Dimension(200, 200);
    
    /**
     * Default frame color.
     */
    private static final Color DEFAULT_FRAME_COLOR = new Color(92, 160, 148);
    
    /**
     * Border color of the drawn blocks.
     */
    private static final Color RECTANGLE_BORDER_COLOR = new Color(92, 160, 148);

    /**
     * Default blocksize. 
     */
    private static final int DEFAULT_BLOCKSIZE = 30;
    
    /**
     * Half of default blocksize.
     */
    private static final int HALF_BLOCKSIZE = 15;
    
    /**
     * Vertical adjustment for all pieces except I.
     */
    private static final int ADJUST_PIECE = 75;
    
    /**
     * adjust I piece.
     */
    private static final int ADJUST_PIECE_UP = 105;
    
    /**
     * Points.
     */
    private Point[] myTetrisPoints;
    
    /**
     * Width of the tetris piece.
     */
    private int myWidth;
    
    /**
     * Current tetris piece.
     */
    private TetrisPiece myCurrentTetrisPiece;

    /**
     * Constructor.
     */
    public TetrisPieceDrawingPanel() {
        super();
        setBackground(DEFAULT_FRAME_COLOR);
        setPreferredSize(DEFAULT_FRAME_SIZE);
        myWidth = 0;
        // Starting with an empty point array means a paint before the first update draws nothing
        // and never reaches the still-null current piece.
        myTetrisPoints = new Point[0];

        final Border border = BorderFactory.createLineBorder(Color.BLACK, 2);
        this.setBorder(border);
    }

    @Override
    public void paintComponent(final Graphics theGraphics) {
        super.paintComponent(theGraphics);

        final Graphics2D g2d = (Graphics2D) theGraphics;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        for (final Point currentPoint : myTetrisPoints) {
            // Black must be reset on every point because the previous point's outline left the
            // paint set to the background-matching border color; without it, later blocks would
            // fill invisibly.
            g2d.setColor(Color.BLACK);

            // Only the vertical offset and the O shift differ between branches. For a width-3
            // non-I piece in a 200x200 panel, point (0, 1) lands at x = 0 + (100 - 45) = 55 and y
            // = -30 + (100 - 45) + 75 = 100; the myWidth * 30 / 2 term uses integer division.
            if (myCurrentTetrisPiece.getBlock() == Block.I) {
                g2d.fillRect(currentPoint.x() * DEFAULT_BLOCKSIZE + (getWidth() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2)),
                             (currentPoint.y() * -DEFAULT_BLOCKSIZE)
                             + (getHeight() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2)) + ADJUST_PIECE_UP,
                             DEFAULT_BLOCKSIZE, DEFAULT_BLOCKSIZE);
  
                // The outline uses the same rectangle as the fill, and its color matches the panel
                // background, so it reads as a gap between neighbouring blocks.
                g2d.setPaint(RECTANGLE_BORDER_COLOR);
                g2d.drawRect(currentPoint.x() * DEFAULT_BLOCKSIZE + (getWidth() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2)),
                             (currentPoint.y() * -DEFAULT_BLOCKSIZE)
                             + (getHeight() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2)) + ADJUST_PIECE_UP,
                             DEFAULT_BLOCKSIZE, DEFAULT_BLOCKSIZE);
               
            } else if (myCurrentTetrisPiece.getBlock() == Block.O) {
                // The O piece is shifted left by HALF_BLOCKSIZE; for width 2 the base x offset is
                // 100 - 30 = 70, so point x = 0 draws at 55.
                g2d.fillRect(currentPoint.x() * DEFAULT_BLOCKSIZE + (getWidth() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2))
                             - HALF_BLOCKSIZE,
                             (currentPoint.y() * -DEFAULT_BLOCKSIZE)
                             + (getHeight() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2)) + ADJUST_PIECE,
                             DEFAULT_BLOCKSIZE, DEFAULT_BLOCKSIZE);
             
                g2d.setPaint(RECTANGLE_BORDER_COLOR);
                g2d.drawRect(currentPoint.x() * DEFAULT_BLOCKSIZE + (getWidth() / 2 
                        - (myWidth * DEFAULT_BLOCKSIZE / 2)) - HALF_BLOCKSIZE,
                        (currentPoint.y() * -DEFAULT_BLOCKSIZE)
                        + (getHeight() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2)) + ADJUST_PIECE,
                        DEFAULT_BLOCKSIZE, DEFAULT_BLOCKSIZE);
               
            } else {
                g2d.fillRect(currentPoint.x() * DEFAULT_BLOCKSIZE + (getWidth() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2)),
                             (currentPoint.y() * -DEFAULT_BLOCKSIZE)
                             + (getHeight() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2)) + ADJUST_PIECE,
                             DEFAULT_BLOCKSIZE, DEFAULT_BLOCKSIZE);

                g2d.setPaint(RECTANGLE_BORDER_COLOR);
                g2d.drawRect(currentPoint.x() * DEFAULT_BLOCKSIZE + (getWidth() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2)),
                             (currentPoint.y() * -DEFAULT_BLOCKSIZE)
                             + (getHeight() / 2 - (myWidth * DEFAULT_BLOCKSIZE / 2)) + ADJUST_PIECE,
                             DEFAULT_BLOCKSIZE, DEFAULT_BLOCKSIZE);
            }
        }
    }

    @Override
    public void update(final Observable theO, final Object theArg) {
        // Any argument that is not a TetrisPiece is ignored, leaving the last preview on screen;
        // the three fields are replaced together before repaint so painting sees one consistent
        // piece.
        if (theArg instanceof TetrisPiece) {
            myWidth = ((TetrisPiece) theArg).getWidth();
            myCurrentTetrisPiece = (TetrisPiece) theArg;
            myTetrisPoints = ((TetrisPiece) theArg).getPoints();
            repaint();
        }
    }
}
