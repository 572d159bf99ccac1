import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.util.Arrays;

/**
 * The player's ship: moves by the arrow keys, fires one ShotManager volley at a time with the
 * space key, and comes back after a hit while lives remain.
 */
public class GunPMS extends PolygonMoveSprite {
    private static final int NX = 20;
    private static final int NY = 30;
    private static final int SPEED = 8;
    private static final int MAX_ZANKI = 3;
    private static final int MAX_FUKKATSU = 40;

    // key buffer: left, right, up, down, fire
    private static final int[] KEYS = {Event.LEFT, Event.RIGHT, Event.UP, Event.DOWN, ' '};
    private boolean[] keybuf = new boolean[KEYS.length];

    protected int zanki, level, cntFukkatsu;
    protected ShotManager shot;

    private AF2 main;

    GunPMS(Color col, Applet parent) {
        super(null, col, NX, NY);
        shot = new ShotManager(parent);
        main = (AF2) parent;
    }

    public void init() {
        super.init();
        zanki = MAX_ZANKI;
        level = 1;
        cntFukkatsu = 0;
        initPos();
    }

    private void initPos() {
        x = AF2.width >> 1;
        y = AF2.height - NY * 2;
    }

    public void setKey(int key, boolean down) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i] == key) keybuf[i] = down;
        }
    }

    public void clearKeybuf() {
        Arrays.fill(keybuf, false);
    }

    /**
     * True while the ship comes back after a hit; it cannot be hit then.
     */
    public boolean getFukkatsu() {
        return cntFukkatsu > 0;
    }

    public void update() {
        if (enabled) {
            if (cntFukkatsu > 0) {
                cntFukkatsu--;
                visible = (cntFukkatsu & 2) == 0;
            }
            if (keybuf[0] && x > NX) x -= SPEED;
            if (keybuf[1] && x < AF2.width - NX) x += SPEED;
            if (keybuf[2] && y > NY) y -= SPEED;
            if (keybuf[3] && y < AF2.height - NY) y += SPEED;
            if (keybuf[4] && !shot.isEnabled()) {
                shot.init(x, y - (NY >> 1), level);
                shot.start();
            }
        }
        shot.update();
        super.update();
    }

    public void paint(Graphics g) {
        shot.paint(g);
        super.paint(g);
    }

    /**
     * The power-up raises the level; anything else costs a life unless the ship is coming back.
     */
    public void Atari(MoveSprite ms) {
        if (ms instanceof ItemPMS) {
            if (level < ShotManager.MAX_LEVEL) level++;
            return;
        }
        if (getFukkatsu()) return;
        main.msm.makeHahen(x, y, nx, ny, col, 8);
        main.soundPlay(1);
        zanki--;
        level = 1;
        main.stage.backAndStop();
        if (zanki > 0) {
            cntFukkatsu = MAX_FUKKATSU;
            initPos();
        } else {
            stop();
            main.endGame();
        }
    }

    public void stop() {
        super.stop();
        shot.stop();
    }
}
