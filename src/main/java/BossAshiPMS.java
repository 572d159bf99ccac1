/*
 * A boss leg that starts edge-on and unfolds by pi/30 a frame, about 15 frames, while it is held
 * at the boss position plus its offset. When it lies flat it reports once through endTrance, and
 * from then on it fires at the player every 21 frames. Each init registers a pending
 * transformation with the boss. flgEndTrance makes sure that exactly one endTranceAshi answers it,
 * whether the leg finishes unfolding or is stopped first.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

/**
 * A leg of the boss: unfolds with the transformation, then follows the boss and fires. Its end
 * is reported through deadAshi.
 */
public class BossAshiPMS extends EnemyPMS {
    private static final int NX = 30;
    private static final int NY = 60;
    private static final int MAX_DEFENCE = 40;
    // offset from the boss position
    private static final int OFF_X = 40;
    private static final int OFF_Y = 70;
    private static final double SPEED_KATAMUKI = Math.PI / 30;
    private static final int KANKAKU = 20;

    protected int offx, ctr;
    protected boolean flgEndTrance;

    private AF2 main;
    private BossPMS boss;

    BossAshiPMS(Polygon pg, GradColor gc, Applet a) {
        super(pg, gc, NX, NY, a);
        main = (AF2) a;
        col2 = Color.white;
    }

    /**
     * Registers one pending transformation with the boss; endTrance balances it once.
     */
    public void init(int sy, int noGroup, BossPMS boss) {
        super.init(-1);
        this.boss = boss;
        // The left leg sits 40 to the left of the boss, any other side 40 to the right.
        offx = sy == BossKataPMS.SAYUU_LEFT ? -OFF_X : OFF_X;
        x = boss.x + offx;
        y = boss.y + OFF_Y;
        cntDefence = MAX_DEFENCE;
        mode = MODE_TATE;
        katamuki = Math.PI / 2;
        // ctr counts down from 20 and fires when it drops below 0, so there are 21 frames between
        // shots.
        ctr = KANKAKU;
        setMatrix();
        boss.startTranceAshi();
        flgEndTrance = false;
    }

    public void update() {
        if (enabled && follow(boss)) {
            x = boss.x + offx;
            y = boss.y + OFF_Y;
            if (!flgEndTrance) {
                // unfolds from edge-on
                katamuki -= SPEED_KATAMUKI;
                if (katamuki <= 0) {
                    katamuki = 0;
                    endTrance();
                }
            } else {
                ctr--;
                if (ctr < 0) {
                    ctr = KANKAKU;
                    shoot(main, x, y);
                }
            }
        }
        // Runs even when follow returns false, so the base sprite still moves and finishes its
        // frame.
        super.update();
    }

    protected void endTrance() {
        if (!flgEndTrance) {
            flgEndTrance = true;
            boss.endTranceAshi();
        }
    }

    public boolean AtariHantei(MoveSprite ms) {
        // Skips the on-screen test of EnemyPMS, so the leg can be hit while its centre is off
        // screen.
        return AtariHantei2(ms);
    }

    public int AtariGun() {
        // With cntDefence starting at 40, the first 40 hits only flash; the 41st destroys the leg
        // for 400 points and 8 pieces of debris.
        return AtariGun(main, 400, 8);
    }

    public void stop() {
        super.stop();
        // A leg stopped while still unfolding must still balance the transformation it registered
        // in init.
        endTrance();
        boss.deadAshi();
    }
}
