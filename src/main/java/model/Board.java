package model;

import java.util.Arrays;
import java.util.Observable;
import java.util.Random;

/**
 * The Tetris board, 10 columns by 20 rows with row 0 at the bottom; it tells its
 * observers a Block[][] snapshot, the next TetrisPiece, the rows removed (Integer)
 * and game over (Boolean.TRUE).
 */
public class Board extends Observable {
    /** Number of columns. */
    private static final int WIDTH = 10;

    /** Number of rows. */
    private static final int HEIGHT = 20;

    /** Chooses the pieces. */
    private final Random myRandom;

    /** The frozen blocks, [row][column]. */
    private final Block[][] myFrozen = new Block[HEIGHT][];

    /** The current piece. */
    private TetrisPiece myPiece;

    /** The next piece. */
    private TetrisPiece myNext;

    /** The current piece's points in its box. */
    private Point[] myPoints;

    /** Column of the current piece's box. */
    private int myX;

    /** Row of the current piece's box. */
    private int myY;

    /** Whether a game is running. */
    private boolean myPlaying;

    /** Makes a board with random pieces. */
    public Board() {
        this(new Random());
    }

    /**
     * Makes a board.
     *
     * @param theRandom chooses the pieces
     */
    Board(final Random theRandom) {
        super();
        myRandom = theRandom;
    }

    /** Empties the board and starts a game. */
    public void newGame() {
        for (int row = 0; row < HEIGHT; row++) {
            // Each row gets its own array, since freeze shifts row references and puts a new one
            // on top.
            myFrozen[row] = emptyRow();
        }
        // The next piece is chosen first so that nextPiece can make it the current one.
        myNext = randomPiece();
        nextPiece();
    }

    /** Moves the current piece one row down, or freezes it where it can't. */
    public void step() {
        // The playing check comes first, so before the first game no points are read and nothing
        // freezes.
        if (myPlaying && !move(myPoints, 0, -1)) {
            freeze();
        }
    }

    /** Moves the current piece one column left. */
    public void left() {
        move(myPoints, -1, 0);
    }

    /** Moves the current piece one column right. */
    public void right() {
        move(myPoints, 1, 0);
    }

    /** Turns the current piece a quarter clockwise in its box. */
    public void rotate() {
        // O is skipped: turning in its 3-wide box would move (2,1) to (1,0) and (2,2) to (2,0),
        // shifting the square down.
        if (myPlaying && myPiece != TetrisPiece.O) {
            final Point[] turned = new Point[myPoints.length];
            for (int i = 0; i < turned.length; i++) {
                // Clockwise with y up, (x, y) becomes (y, side - 1 - x); for I, (0,2) goes to
                // (2,3) and (3,2) to (2,0).
                turned[i] = new Point(myPoints[i].y(), myPiece.getWidth() - 1 - myPoints[i].x());
            }
            // A zero offset makes the turn a plain fit check; with no wall kick, a turn that
            // doesn't fit tells nothing.
            move(turned, 0, 0);
        }
    }

    /** Drops the current piece to the lowest free place and freezes it. */
    public void drop() {
        if (myPlaying) {
            // The descent tells no snapshot; freeze and nextPiece tell the result.
            while (fits(myPoints, myX, myY - 1)) {
                myY--;
            }
            freeze();
        }
    }

    /** @return a random piece */
    private TetrisPiece randomPiece() {
        // The index is an ordinal, so the order of TetrisPiece's constants decides what each draw
        // gives.
        return TetrisPiece.values()[myRandom.nextInt(TetrisPiece.values().length)];
    }

    /** @return a row of empty blocks */
    private static Block[] emptyRow() {
        final Block[] row = new Block[WIDTH];
        Arrays.fill(row, Block.EMPTY);
        return row;
    }

    /** Moves the current piece to the given points and offset where they fit; returns whether it did. */
    private boolean move(final Point[] thePoints, final int theX, final int theY) {
        // The short circuit leaves the points unread when no game is running.
        final boolean fits = myPlaying && fits(thePoints, myX + theX, myY + theY);
        if (fits) {
            myPoints = thePoints;
            myX += theX;
            myY += theY;
            tell(snapshot());
        }
        return fits;
    }

    /** Whether the points, in a box at the given column and row, lie on empty blocks of the board. */
    private boolean fits(final Point[] thePoints, final int theX, final int theY) {
        for (final Point p : thePoints) {
            final int x = theX + p.x();
            final int y = theY + p.y();
            // Bounds are checked before indexing, so points off the board fail instead of
            // throwing.
            if (x < 0 || x >= WIDTH || y < 0 || y >= HEIGHT || myFrozen[y][x] != Block.EMPTY) {
                return false;
            }
        }
        return true;
    }

    /** Freezes the current piece, removes full rows and brings the next piece. */
    private void freeze() {
        // The snapshot's new rows, piece included, become the frozen rows.
        System.arraycopy(snapshot(), 0, myFrozen, 0, HEIGHT);
        int removed = 0;
        // Top down: rows moved into a removed row were already checked, so no index needs a second
        // look.
        for (int row = HEIGHT - 1; row >= 0; row--) {
            if (!Arrays.asList(myFrozen[row]).contains(Block.EMPTY)) {
                // An overlapping arraycopy acts as if through a temporary copy; for the top row
                // the length is 0.
                System.arraycopy(myFrozen, row + 1, myFrozen, row, HEIGHT - 1 - row);
                // A new array, since after the shift rows 18 and 19 hold the same one.
                myFrozen[HEIGHT - 1] = emptyRow();
                removed++;
            }
        }
        if (removed > 0) {
            tell(removed);
        }
        nextPiece();
    }

    /** Makes the next piece the current one at the top and chooses a new next piece. */
    private void nextPiece() {
        myPiece = myNext;
        myPoints = myPiece.getPoints();
        // Centred: (10 - 3) / 2 = 3 and (10 - 4) / 2 = 3.
        myX = (WIDTH - myPiece.getWidth()) / 2;
        // The box's top is row 19, e.g. rows 17 to 19 for side 3.
        myY = HEIGHT - myPiece.getWidth();
        myNext = randomPiece();
        tell(myNext);
        // The game ends when the new piece overlaps frozen blocks; the snapshot is still told,
        // piece drawn over them.
        myPlaying = fits(myPoints, myX, myY);
        tell(snapshot());
        if (!myPlaying) {
            tell(Boolean.TRUE);
        }
    }

    /** @return the frozen blocks with the current piece, [row][column] */
    private Block[][] snapshot() {
        // Rows are cloned so observers can't change the frozen blocks.
        final Block[][] blocks = new Block[HEIGHT][];
        for (int row = 0; row < HEIGHT; row++) {
            blocks[row] = myFrozen[row].clone();
        }
        for (final Point p : myPoints) {
            blocks[myY + p.y()][myX + p.x()] = myPiece.getBlock();
        }
        return blocks;
    }

    /** Tells the observers. */
    private void tell(final Object theArg) {
        // Without setChanged, Observable's notifyObservers tells no one.
        setChanged();
        notifyObservers(theArg);
    }
}
