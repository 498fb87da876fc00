/*
 * Builds the Tetris window around one shared Board: it loads two sound clips, wires keyboard
 * bindings to the board, creates the board view, the next-piece preview, the score board and a
 * one-second step timer, then lays them out and shows a centred, fixed-size frame. The constructor
 * fixes the build order, and start must be called afterwards to register the views and menu bar as
 * board observers. The timer, key listener and clips are handed to the menu bar and score board
 * here; this class only builds the timer and never starts it.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

import model.Board;

/**
 * Displays the GUI of the Tetris on screen.
 * 
 */
@SuppressWarnings("serial")
public class TetrisGUI {
    /**
     * KeyBinding for primary board.
     */
    private static final BoardKeys PRIMARY_BOARD_KEYS = new BoardKeys(KeyEvent.VK_UP, KeyEvent.VK_DOWN,
            KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_SPACE);
    
    /**
     * KeyBinding for secondary board.
     */
    private static final BoardKeys SECONDARY_BOARD_KEYS = new BoardKeys(KeyEvent.VK_W, KeyEvent.VK_S, KeyEvent.VK_A,
            KeyEvent.VK_D, KeyEvent.VK_SPACE);

    /**
     * Timer delay of moveTimer myMoveTimer.
     */
    private static final int TIMER_DELAY = 1000;
    
    /**
     * Resource address.
     */
    private static final String RESOURCES = "/resources/";
    
    /**
     * myFrame.
     */
    private final JFrame myFrame;
    
    /**
     * Tetris board.
     */
    private final Board myBoard;
    
    /**
     * TetrisBoardDrawingPanel.
     */
    private TetrisBoardDrawingPanel myTetrisBoard;
    
    /**
     * TetrisPieceDrawingPanel.
     */
    private TetrisPieceDrawingPanel myTetrisPiece;
    
    /**
     * ScoreBoard.
     */
    private ScoreBoard myScoreBoard;
    
    /**
     * Timer for move pieces down.
     */
    private Timer myMoveTimer;
    
    /**
     * KeyInputAdapter for Key listener.
     */
    private KeyInputAdapter myKeyListener;
    
    /**
     * CreateToolMenu for Menu bar.
     */
    private CreateToolMenu myMenuBar;

    /**
     * Sound effect.
     */
    private Clip myMainSoundClip;

    /**
     * Sound effect.
     */
    private Clip myGameOverSoundClip;

    /**
     * Constructor for myFrame.
     */
    public TetrisGUI() {
        super();
        myFrame = new JFrame("Tetris");

        // Order matters: clips are loaded before the menu bar receives them, myBoard must exist
        // before the key listener and observers use it, and setUpFields must run before setUpFrame
        // because the frame adds those panels and passes the timer to the menu bar.
        setUpMusic();
        setUpGameOver();
        myBoard = new Board();
        setUpKeyListeners();
        setUpFields();
        setUpFrame();
    }

    //Music
    private void setUpMusic() {
        try {
            myMainSoundClip = AudioSystem.getClip();
            final AudioInputStream audioInput = AudioSystem.getAudioInputStream(
                    getClass().getResource(RESOURCES + "tetrisDub.wav"));
            myMainSoundClip.open(audioInput);
        } catch (LineUnavailableException | IOException | UnsupportedAudioFileException theException) {
            // A caught failure only prints the trace and construction carries on; the clip field
            // stays null if getClip itself threw, or holds an unopened clip if the file step
            // failed.
            theException.printStackTrace(); 
        }
    }

    //Music
    private void setUpGameOver() {
        try {
            myGameOverSoundClip = AudioSystem.getClip();
            final AudioInputStream audioInput = AudioSystem.getAudioInputStream(
                    getClass().getResource(RESOURCES + "gameOver.wav"));
            myGameOverSoundClip.open(audioInput);
        } catch (LineUnavailableException | IOException | UnsupportedAudioFileException theException) {
            theException.printStackTrace(); 
        }
    }

    //Set up myFrame
    private void setUpFrame() {
        final JPanel sidePanel = new JPanel();
        final JPanel tetrisPanel = new JPanel();
        final JPanel previewPiecePanel = new JPanel();
        final JPanel scoreBoardPanel = new JPanel();

        sidePanel.setLayout(new BorderLayout());
        myFrame.add(tetrisPanel, BorderLayout.WEST);
        myFrame.add(sidePanel, BorderLayout.EAST);

        sidePanel.add(previewPiecePanel, BorderLayout.NORTH);
        sidePanel.add(scoreBoardPanel, BorderLayout.CENTER);
       
        tetrisPanel.add(myTetrisBoard);
        previewPiecePanel.add(myTetrisPiece);
        scoreBoardPanel.add(myScoreBoard);
        // The menu bar gets the timer, key listener and both clips, so anything it does with them
        // acts on the same objects the rest of the window uses.
        myMenuBar = new CreateToolMenu(myFrame, myBoard, myTetrisBoard, myMoveTimer, myKeyListener, myScoreBoard,
                                       myMainSoundClip, myGameOverSoundClip);           //NOPMD
        myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // pack must come before centring so getWidth and getHeight report the real frame size.
        myFrame.pack();  
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();    //NOPMD
        // Centres the frame by splitting the spare screen space evenly; for example a 1920x1080
        // screen and a 400x600 frame give x = 760 and y = 240.
        final int x = (int) ((screenSize.getWidth() - myFrame.getWidth()) / 2);
        final int y = (int) ((screenSize.getHeight() - myFrame.getHeight()) / 2);
        myFrame.setLocation(x, y);
        myFrame.setVisible(true);
        myFrame.setResizable(false);
        
  
    }

    //KeyListener
    private void setUpKeyListeners() { 
        // Each action list holds the secondary binding first and the primary one second, so left
        // becomes [VK_A, VK_LEFT]; either key triggers the same move on the one board.
        final List<Integer> keysLeft = new ArrayList<>();
        keysLeft.add(SECONDARY_BOARD_KEYS.getLeftKeys());
        keysLeft.add(PRIMARY_BOARD_KEYS.getLeftKeys());
        
        final List<Integer> keysRight = new ArrayList<>();
        keysRight.add(SECONDARY_BOARD_KEYS.getRightKeys());
        keysRight.add(PRIMARY_BOARD_KEYS.getRightKeys());
        
        final List<Integer> keysDown = new ArrayList<>();
        keysDown.add(SECONDARY_BOARD_KEYS.getDownKeys());
        keysDown.add(PRIMARY_BOARD_KEYS.getDownKeys());
        
        final List<Integer> keysUp = new ArrayList<>();
        keysUp.add(SECONDARY_BOARD_KEYS.getUpKeys());
        keysUp.add(PRIMARY_BOARD_KEYS.getUpKeys());
        
        final List<Integer> keysDrop = new ArrayList<>();
        // Only one drop key is added; both bindings use VK_SPACE, so the list is [VK_SPACE].
        keysDrop.add(SECONDARY_BOARD_KEYS.getDropKeys());
        
        myKeyListener = new KeyInputAdapter(myBoard, keysLeft, keysRight, keysDown, keysUp, keysDrop);
    }

    //Set up myFrame fields.
    private void setUpFields() {
        myTetrisBoard = new TetrisBoardDrawingPanel(myFrame);
        myTetrisPiece = new TetrisPieceDrawingPanel();
        // Each tick after TIMER_DELAY (1000 ms) calls MoveListener, which advances the board one
        // step; the timer is passed to ScoreBoard and, later, the menu bar, which share it.
        myMoveTimer = new Timer(TIMER_DELAY, new MoveListener());
        myScoreBoard = new ScoreBoard(myMoveTimer);
    }

    //Start myFrame.
    public void start() {
        final ImageIcon image = new ImageIcon(getClass().getResource("/images/tetris.jpg"));
        myFrame.setIconImage(image.getImage());
        // Board notifications sent before start registers these observers reach none of them;
        // myMenuBar exists only after setUpFrame, so start must follow construction.
        myBoard.addObserver(myTetrisBoard);  
        myBoard.addObserver(myTetrisPiece);
        myBoard.addObserver(myMenuBar);
        myBoard.addObserver(myScoreBoard);
    }

    /**
     * Private class to implement ActionListener used to step the
     * board on each timer tick.
     * 
     */
    private class MoveListener implements ActionListener {   
        @Override
        public void actionPerformed(final ActionEvent theEvent) {
            // One board step per timer tick.
            myBoard.step();
        }
    }
}
