/*
 * Runs the whole game from one applet. init reads the size and parameters and builds the shared
 * fonts, sounds, sprite pool, ship, stage and screens, then opens the title. start launches a
 * thread that calls gameUpdate and repaint every WAIT milliseconds until stop clears that thread.
 * mode picks the screen: a click on the title calls startGame, endGame moves a game to the ending,
 * and startTitle stops every pooled item before showing the title again. gameUpdate, paint,
 * mouseDown and action all lock the applet, so a frame's update never overlaps its drawing or a
 * click.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * The applet: holds what every part shares, runs the game loop and joins the title, the game and
 * the ending. Params: nanido (difficulty), lang (1 English), target (frame of the copyright link).
 */
public class AF2 extends Applet implements Runnable {
    /**
     * Static so sprites can read the screen size as AF2.width and AF2.height; set once in init
     * from the applet's size.
     */
    public static int width, height;
    public static Font titleFont, mediumFont, bigFont, lankingFont;
    public static FontMetrics titleFm, mediumFm, bigFm, lankingFm;
    /**
     * [2] and [6] are the damage colours of the big enemies.
     */
    public static GradColor[] gcol = {
        new GradColor(Color.blue), new GradColor(Color.green), new GradColor(Color.orange),
        new GradColor(Color.cyan), new GradColor(Color.magenta), new GradColor(Color.gray),
        new GradColor(Color.red)};

    public MSManager msm;
    public StarManager starM;
    public GunPMS gunPms;
    public Stage stage;
    public ScoreList sl;
    /**
     * Colours cycle through the seven gcol entries, so the eighth label (i = 7) gets gcol[0]
     * again.
     */
    public MojiPMS[] mojiPms = new MojiPMS[8];
    /**
     * startGame resets cntTama to 0, and EnemyPMS starts an ordinary shot only while cntTama is
     * below nowMaxTama.
     */
    public int score, nanido, suuMaxTama, nowMaxTama, cntTama, lang;

    static final int MODE_TITLE = 0;
    static final int MODE_GAME = 1;
    static final int MODE_ENDING = 2;
    int mode;

    /**
     * Pause after each frame, so a frame takes 50 ms plus the update time, about 20 frames a
     * second at most.
     */
    private static final int WAIT = 50;
    /**
     * Loaded from the code base in init; entry i is played by soundPlay(i + 1).
     */
    private static final String[] SOUND = {"bomb.au", "hit.au"};
    private AudioClip[] clip = new AudioClip[SOUND.length];
    private Title title;
    private Ending ending;
    /**
     * volatile so that run sees the null that stop writes from another thread; each loop turn
     * compares this field with its own thread.
     */
    private volatile Thread thread;
    private Image offImage;
    private int mouseX, mouseY;
    private boolean click;

    public void init() {
        width = getSize().width;
        height = getSize().height;
        // A missing parameter makes parseInt throw NumberFormatException, so it reads as 0, like
        // any non-numeric value.
        nanido = getIntParameter("nanido");
        lang = getIntParameter("lang");
        titleFont = new Font("Serif", Font.BOLD | Font.ITALIC, 96);
        mediumFont = new Font("SansSerif", Font.BOLD, 14);
        bigFont = new Font("SansSerif", Font.BOLD, 28);
        lankingFont = new Font("SansSerif", Font.BOLD, 16);
        titleFm = getFontMetrics(titleFont);
        mediumFm = getFontMetrics(mediumFont);
        bigFm = getFontMetrics(bigFont);
        lankingFm = getFontMetrics(lankingFont);
        for (int i = 0; i < SOUND.length; i++) {
            clip[i] = getAudioClip(getCodeBase(), SOUND[i]);
        }

        // Built before the title because startTitle, called at the end of init, stops the items in
        // msm and starts the title.
        msm = new MSManager(this);
        starM = new StarManager(60, width, height, this);
        gunPms = MSManager.box(new GunPMS(Color.cyan, this));
        stage = new Stage(this);
        sl = new ScoreList(this);
        for (int i = 0; i < mojiPms.length; i++) {
            mojiPms[i] = MSManager.box(new MojiPMS(null, gcol[i % gcol.length], this));
        }
        title = new Title(this);
        ending = new Ending(this);
        startTitle();
    }

    private int getIntParameter(String name) {
        try {
            return Integer.parseInt(getParameter(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void start() {
        thread = new Thread(this);
        thread.start();
    }

    public void stop() {
        thread = null;
    }

    public void run() {
        // Ends after the current frame once stop clears the field, or once a later start replaces
        // it with a new thread.
        while (thread == Thread.currentThread()) {
            gameUpdate();
            repaint();
            try {
                Thread.sleep(WAIT);
            } catch (InterruptedException e) {
                // An interrupt ends the loop for good.
                return;
            }
        }
    }

    /**
     * One frame of the screen that is showing.
     */
    synchronized void gameUpdate() {
        switch (mode) {
            case MODE_TITLE:
                // A click that the title does not take starts a game.
                if (title.update(mouseX, mouseY, click) == 0 && click) {
                    title.EndOk();
                    startGame();
                }
                // Cleared every title frame so that one click is acted on once.
                click = false;
                break;
            case MODE_GAME:
                stage.update();
                msm.update();
                gunPms.update();
                // Collisions are tested after every sprite has moved, so they use this frame's
                // positions.
                msm.atariCheck(gunPms);
                starM.Move(0, 20);
                break;
            case MODE_ENDING:
                msm.update();
                ending.Update();
                break;
        }
    }

    private void startGame() {
        score = 0;
        cntTama = 0;
        stage.init();
        gunPms.init();
        gunPms.start();
        mode = MODE_GAME;
        // Takes keyboard focus so the arrow and space keys reach keyDown.
        requestFocus();
    }

    /**
     * Reached by the stage's end, the boss's death or the last life; acts once a game.
     */
    public void endGame() {
        // The stage's end, the boss's death and the last life can all call this; only the first
        // call in a game starts the ending.
        if (mode != MODE_GAME) return;
        mode = MODE_ENDING;
        ending.Start();
    }

    public void startTitle() {
        msm.StopItems();
        mode = MODE_TITLE;
        title.Start();
    }

    /**
     * 1 explosion, 2 hit.
     */
    public void soundPlay(int n) {
        // n must be 1 or 2; any other value falls outside the clip array.
        clip[n - 1].play();
    }

    /**
     * Skips the default clearing of the screen before painting, because paint covers the whole
     * area from the off-screen image.
     */
    public void update(Graphics g) {
        paint(g);
    }

    public synchronized void paint(Graphics g) {
        // Made on the first paint, at the size read in init.
        if (offImage == null) offImage = createImage(width, height);
        Graphics og = offImage.getGraphics();
        og.setColor(Color.black);
        og.fillRect(0, 0, width, height);
        starM.Paint(og);
        if (mode == MODE_TITLE) {
            title.Paint(og);
        } else {
            msm.paint(og);
            if (mode == MODE_GAME) gunPms.paint(og);
            og.setFont(mediumFont);
            og.setColor(Color.white);
            og.drawString("SCORE " + score + "   AREA " + stage.getArea() + "%   SHIP " + gunPms.zanki,
                    4, mediumFm.getAscent() + 2);
            if (mode == MODE_ENDING) ending.Paint(og);
        }
        og.dispose();
        g.drawImage(offImage, 0, 0, this);
    }

    //＜イベント＞
    public boolean mouseMove(Event e, int x, int y) {
        mouseX = x;
        mouseY = y;
        return true;
    }

    public synchronized boolean mouseDown(Event e, int x, int y) {
        mouseX = x;
        mouseY = y;
        // During the ending a click goes to the ending alone and does not set click.
        if (mode == MODE_ENDING) return ending.mouseDown();
        click = true;
        return true;
    }

    public synchronized boolean action(Event e, Object o) {
        return mode == MODE_ENDING && ending.action(e, o);
    }

    public boolean keyDown(Event e, int key) {
        // Returning false outside a game leaves the key to the default handling.
        if (mode != MODE_GAME) return false;
        gunPms.setKey(key, true);
        return true;
    }

    public boolean keyUp(Event e, int key) {
        if (mode != MODE_GAME) return false;
        gunPms.setKey(key, false);
        return true;
    }
}
