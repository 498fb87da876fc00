/*
 * Swing action that switches the game to one fixed size: each instance carries a target frame
 * dimension and block size, and when fired pushes both to the board panel and resizes the frame,
 * doing nothing when the board panel already has that size.
 */
package view;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

/**
 * The SizeAction listener.
 * 
 */
public class SizeAction extends AbstractAction {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 7329947802528016108L;

    /**
     * Dimension of the frame.
     */
    private final Dimension myDimension;

    /**
     * BlockSize.
     */
    private final int myBlockSize;

    /**
     * TetrisBoardDrawingPanelObject.
     */
    private final TetrisBoardDrawingPanel myTetrisBoard;

    /**
     * JFrame object.
     */
    private final JFrame myFrame;

    //Constructor
    public SizeAction(final JFrame theFrame, final TetrisBoardDrawingPanel theTetrisBoard, final String theName,          //NOPMD
                      final Boolean theSelected, final Dimension theDimension, final int theBlockSize) {               //NOPMD
        super(theName);
        myFrame = theFrame;
        myTetrisBoard = theTetrisBoard;
        myDimension = theDimension;
        myBlockSize = theBlockSize;
        // SELECTED_KEY is the standard Action key that toggle-style menu items read for their
        // checked state, so theSelected decides whether this size starts out shown as chosen.
        putValue(SELECTED_KEY, theSelected);
    }

    @Override
    public void actionPerformed(final ActionEvent theEvent) {
        if (!myDimension.equals(myTetrisBoard.getSize())) {
            myTetrisBoard.setDimension(myDimension);
            myTetrisBoard.setBlockSize(myBlockSize);
            myFrame.setResizable(false);
            myFrame.setSize(myDimension);
            myFrame.revalidate();
            // pack runs last, so the frame ends at its contents' preferred sizes rather than at
            // the setSize value.
            myFrame.pack();
        }
    }
}
