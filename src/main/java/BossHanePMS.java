import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

/**
 * A wing of the boss in its fighter form. When the boss transforms it folds away and hands its
 * side over to an arm (initUde).
 */
public class BossHanePMS extends EnemyPMS {
    private static final int NX = 60;
    private static final int NY = 30;
    private static final int MAX_DEFENCE = 30;
    // offset from the boss position
    private static final int OFF_X = 80;
    private static final int OFF_Y = 10;
    private static final double SPEED_KATAMUKI = Math.PI / 30;

    protected int sayuu;
    protected int offx;

    private AF2 main;
    private BossPMS boss;

    BossHanePMS(Polygon pg, GradColor gc, Applet a) {
        super(pg, gc, NX, NY, a);
        main = (AF2) a;
        col2 = Color.white;
    }

    /**
     * Registers one pending transformation with the boss; stop() balances it.
     */
    public void init(int sy, int noGroup, BossPMS boss) {
        super.init(-1);
        this.boss = boss;
        sayuu = sy;
        offx = sayuu == BossKataPMS.SAYUU_LEFT ? -OFF_X : OFF_X;
        x = boss.x + offx;
        y = boss.y + OFF_Y;
        cntDefence = MAX_DEFENCE;
        mode = MODE_YOKO;
        setMatrix();
        boss.startTranceHane();
    }

    public void update() {
        if (enabled && follow(boss)) {
            x = boss.x + offx;
            y = boss.y + OFF_Y;
            if (boss.noForm == BossPMS.FORM_BATTLE) {
                // folds edge-on, then the arm of this side takes over
                katamuki += SPEED_KATAMUKI;
                if (katamuki >= Math.PI / 2) {
                    boss.initUde(sayuu);
                    stop();
                }
            }
        }
        super.update();
    }

    public int AtariGun() {
        return AtariGun(main, 400, 8);
    }

    public void stop() {
        super.stop();
        boss.endTranceHane();
    }
}
