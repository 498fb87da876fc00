package view;

import java.awt.GridLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

/** JPanel that counts score, lines and level, and speeds the timer up each level. */
@SuppressWarnings("serial")
public class ScoreBoard extends JPanel implements Observer {
    /** Points for 1 to 4 rows removed at once. */
    private static final int[] POINTS = {0, 40, 100, 300, 1200};

    /** Lines a level. */
    private static final int LEVEL_LINES = 5;

    /** Delay drop each level, and the shortest delay, in ms. */
    private static final int DELAY_STEP = 100;

    /** The timer that steps the board. */
    private final Timer myTimer;

    /** The timer's delay at start. */
    private final int myStartDelay;

    /** Label of the score. */
    private final JLabel myScoreLabel = new JLabel();

    /** Label of the lines. */
    private final JLabel myLinesLabel = new JLabel();

    /** Label of the level. */
    private final JLabel myLevelLabel = new JLabel();

    /** Score. */
    private int myScore;

    /** Lines removed. */
    private int myLines;

    /** Level. */
    private int myLevel;

    /**
     * Constructor.
     *
     * @param theTimer the timer that steps the board
     */
    public ScoreBoard(final Timer theTimer) {
        super(new GridLayout(3, 1));
        myTimer = theTimer;
        // The delay at construction is what reset goes back to.
        myStartDelay = theTimer.getDelay();
        add(myScoreLabel);
        add(myLinesLabel);
        add(myLevelLabel);
        reset();
    }

    /** Zeroes score and lines, sets level 1 and the timer's delay at start. */
    public void reset() {
        myScore = 0;
        myLines = 0;
        myLevel = 1;
        myTimer.setDelay(myStartDelay);
        showCounts();
    }

    @Override
    public void update(final Observable theO, final Object theArg) {
        if (theArg instanceof Integer) {
            final int rows = (Integer) theArg;
            // The row count indexes POINTS and is multiplied by the level before any level up; 4
            // rows at level 1 give 1200.
            myScore += POINTS[rows] * myLevel;
            myLines += rows;
            // Level is 1 + lines / 5; one clear adds at most 4 lines, so it crosses at most one
            // level.
            if (1 + myLines / LEVEL_LINES > myLevel) {
                myLevel++;
                // Each level cuts 100 ms, down to 100: 1000, 900 and so on.
                myTimer.setDelay(Math.max(DELAY_STEP, myTimer.getDelay() - DELAY_STEP));
            }
            showCounts();
        }
    }

    /** Shows the counts on the labels. */
    private void showCounts() {
        myScoreLabel.setText("Score: " + myScore);
        myLinesLabel.setText("Lines: " + myLines);
        myLevelLabel.setText("Level: " + myLevel);
    }
}
