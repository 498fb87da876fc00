package view;

/**
 * Represents a set of keyboard keys used for controlling player actions in the game.
 *
 * This class stores the key codes for moving up, down, left, right, and dropping Tetrominos.
 */
public class BoardKeys {
    /** The key code for the "up" key. */
    private final int myUpKey;

    /** The key code for the "down" key. */
    private final int myDownKey;

    /** The key code for the "left" key. */
    private final int myLeftKey;

    /** The key code for the "right" key. */
    private final int myRightKey;

    /** The key code for the "drop" key. */
    private final int myDropKey;

    /**
     * Constructs a new {@code BoardKeys} instance with the specified key codes.
     *
     * @param theUpKey    The key code for the up action.
     * @param theDownKey  The key code for the down action.
     * @param theLeftKey  The key code for the left action.
     * @param theRightKey The key code for the right action.
     * @param theDropKey  The key code for the drop action.
     */
    public BoardKeys(final int theUpKey, final int theDownKey,
                     final int theLeftKey, final int theRightKey, final int theDropKey) {
        // Codes are stored exactly as given. Nothing here rejects duplicates, so two actions may
        // share one key code and the caller must decide which wins.
        myUpKey = theUpKey;
        myDownKey = theDownKey;
        myLeftKey = theLeftKey;
        myRightKey = theRightKey;
        myDropKey = theDropKey;
    }

    /**
     * Gets the key code assigned to the "up" action.
     *
     * @return The key code for the "up" action.
     */
    public int getUpKeys() {
        // All fields are final, so each getter returns the code fixed at construction for the
        // whole life of the object.
        return myUpKey;
    }

    /**
     * Gets the key code assigned to the "down" action.
     *
     * @return The key code for the "down" action.
     */
    public int getDownKeys() {
        return myDownKey;
    }

    /**
     * Gets the key code assigned to the "left" action.
     *
     * @return The key code for the "left" action.
     */
    public int getLeftKeys() {
        return myLeftKey;
    }

    /**
     * Gets the key code assigned to the "right" action.
     *
     * @return The key code for the "right" action.
     */
    public int getRightKeys() {
        return myRightKey;
    }

    /**
     * Gets the key code assigned to the "drop" action.
     *
     * @return The key code for the "drop" action.
     */
    public int getDropKeys() {
        // Drop has its own code, kept apart from the down key.
        return myDropKey;
    }
}
