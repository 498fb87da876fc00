package model;

/**
 * The Block enum represents the different types of blocks in the game.
 * Each block can be present in the board or be a part of a tetromino.
 * The tetrominoes are represented using different names like I, J, L, O, S, T, and Z.
 * An empty block represents a free space on the game board.
 */
public enum Block {
    /**
     * EMPTY is declared first, so its ordinal is 0 and values()[0] is the free cell.
     */
    EMPTY, I, J, L, O, S, T, Z;
}
