package model;

/**
 * The seven tetrominoes, each with its block, the side of the box it turns in
 * and its points in spawn orientation.
 */
public enum TetrisPiece {
    /**
     * Each constant is the box side, then x and y of four points; T is side 3 with (1,2), (0,1),
     * (1,1), (2,1).
     */
    I(4, 0, 2, 1, 2, 2, 2, 3, 2), J(3, 0, 2, 0, 1, 1, 1, 2, 1), L(3, 2, 2, 0, 1, 1, 1, 2, 1),
    O(3, 1, 1, 2, 1, 1, 2, 2, 2), S(3, 1, 2, 2, 2, 0, 1, 1, 1), T(3, 1, 2, 0, 1, 1, 1, 2, 1),
    Z(3, 0, 2, 1, 2, 1, 1, 2, 1);

    /** The side of the box the piece turns in. */
    private final int myWidth;

    /** The points in spawn orientation. */
    private final Point[] myPoints = new Point[4];

    /**
     * Makes a piece.
     *
     * @param theWidth the side of its box
     * @param theCoordinates x and y of each of its four points
     */
    TetrisPiece(final int theWidth, final int... theCoordinates) {
        myWidth = theWidth;
        for (int i = 0; i < myPoints.length; i++) {
            // Coordinates 2i and 2i+1 form point i, so each constant needs eight after the side.
            myPoints[i] = new Point(theCoordinates[2 * i], theCoordinates[2 * i + 1]);
        }
    }

    /** @return the block the piece is made of */
    public Block getBlock() {
        // Needs a Block constant named like each piece.
        return Block.valueOf(name());
    }

    /** @return the side of the box the piece turns in */
    public int getWidth() {
        return myWidth;
    }

    /** @return a copy of the points in spawn orientation */
    public Point[] getPoints() {
        // The copy lets Board hold and replace its array without touching the piece's own.
        return myPoints.clone();
    }
}
