/*
 * Fixes the order of pieces by giving Board a Random whose nextInt returns the ordinal of a chosen
 * piece. It records every object the board tells its observers and reads the last Block[][]
 * snapshot back from that record. The tests check where pieces spawn, that walls stop moves,
 * dropping, row removal, and that no call tells anything outside a running game.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

/** Tests of Board through chosen pieces and what it tells its observers. */
class BoardTest {
    /** What the board told. */
    private final List<Object> myTold = new ArrayList<>();

    /** Makes a board whose pieces are the given ones, the last repeated, and records what it tells. */
    private Board board(final TetrisPiece... thePieces) {
        final Board board = new Board(new Random() {
            private int myIndex;

            @Override
            public int nextInt(final int theBound) {
                // Board asks nextInt once per piece, and newGame asks twice: for board(T, I) the
                // first call makes T the next piece, nextPiece makes it current, and the second
                // call picks I; the index then stays on the last piece, so that piece repeats.
                return thePieces[Math.min(myIndex++, thePieces.length - 1)].ordinal();
            }
        });
        board.addObserver((theO, theArg) -> myTold.add(theArg));
        return board;
    }

    /** The last snapshot told. */
    private Block[][] blocks() {
        Object last = null;
        for (final Object told : myTold) {
            // Keeps the latest snapshot, so other notices (pieces, row counts, game over) leave it
            // unchanged.
            last = told instanceof Block[][] ? told : last;
        }
        return (Block[][]) last;
    }

    /** Asserts the given block at the given row and columns. */
    private void assertRow(final Block theBlock, final int theRow, final int... theColumns) {
        for (final int column : theColumns) {
            assertEquals(theBlock, blocks()[theRow][column]);
        }
    }

    @Test
    void newGameShowsPieceAtTopAndTellsNext() {
        board(TetrisPiece.T, TetrisPiece.I).newGame();
        assertTrue(myTold.contains(TetrisPiece.I));
        // T has a box side of 3, so it spawns at column (10 - 3) / 2 = 3 and row 20 - 3 = 17; its
        // point (1,2) lands on row 19 column 4, and its points with y 1 land on row 18 columns 3
        // to 5.
        assertRow(Block.T, 19, 4);
        assertRow(Block.T, 18, 3, 4, 5);
        assertRow(Block.EMPTY, 19, 3, 5);
    }

    @Test
    void wallsStopMovesAndTurns() {
        final Board board = board(TetrisPiece.I);
        board.newGame();
        for (int i = 0; i < 5; i++) {
            board.left();
        }
        assertRow(Block.I, 18, 0, 1, 2, 3);
        board.rotate();
        assertRow(Block.I, 18, 2);
        assertRow(Block.I, 16, 2);
        assertRow(Block.EMPTY, 18, 0, 1, 3);
        for (int i = 0; i < 10; i++) {
            board.right();
        }
        assertRow(Block.I, 19, 9);
        final int told = myTold.size();
        // From box column 7 the turn would put a point at column 10, so it is refused and nothing
        // is told.
        board.rotate();
        assertEquals(told, myTold.size());
    }

    @Test
    void dropLandsOnFloorAndBringsNext() {
        final Board board = board(TetrisPiece.T, TetrisPiece.J, TetrisPiece.S);
        board.newGame();
        // The T's lowest points have y 1, so it falls to box row -1 and fills row 0 at columns 3
        // to 5 and row 1 at column 4.
        board.drop();
        assertRow(Block.T, 0, 3, 4, 5);
        assertRow(Block.T, 1, 4);
        assertRow(Block.J, 19, 3);
        assertTrue(myTold.contains(TetrisPiece.S));
    }

    @Test
    void fullRowsAreRemoved() {
        final Board board = board(TetrisPiece.O);
        board.newGame();
        // Each number is the left column of an O, which spawns at columns 4 and 5. The drops at 0,
        // 2, 4, 6 and 8 fill rows 0 and 1. The second drop at column 0 stacks on rows 2 and 3,
        // which move down to rows 0 and 1 once the two full rows go.
        for (final int column : new int[] {0, 2, 4, 6, 0, 8}) {
            for (int i = 4; i > column; i--) {
                board.left();
            }
            for (int i = 4; i < column; i++) {
                board.right();
            }
            board.drop();
        }
        assertTrue(myTold.contains(2));
        assertRow(Block.O, 0, 0, 1);
        assertRow(Block.O, 1, 0, 1);
        assertRow(Block.EMPTY, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertRow(Block.EMPTY, 2, 0, 1);
    }

    @Test
    void movesDoNothingBeforeAndAfterGame() {
        final Board board = board(TetrisPiece.O);
        board.step();
        board.rotate();
        assertTrue(myTold.isEmpty());
        board.newGame();
        // The Os stack in columns 4 and 5 until a new one no longer fits, which ends the game.
        while (!myTold.contains(Boolean.TRUE)) {
            board.drop();
        }
        final int told = myTold.size();
        board.left();
        board.step();
        board.drop();
        assertEquals(told, myTold.size());
    }
}
