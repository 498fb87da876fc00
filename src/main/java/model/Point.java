package model;

/**
 * A point of a piece in its box; y grows upwards.
 *
 * @param x the column
 * @param y the row
 */
public record Point(int x, int y) {
}
