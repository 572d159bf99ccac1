import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

/**
 * Base of the enemies: placing, hits, score and group bonus, and their shots.
 */
public class EnemyPMS extends D3PMS implements Enemys {
    protected static final int SPEED_TAMA = 8;

    protected int noGroup;
    protected int cntDefence;

    private AF2 main;

    EnemyPMS(Polygon p, GradColor gcol, int nx, int ny, Applet app) {
        super(p, gcol, nx, ny);
        main = (AF2) app;
    }

    EnemyPMS(Polygon p, Color col, int nx, int ny, Applet app) {
        super(p, col, nx, ny);
        main = (AF2) app;
    }

    public int init(int noGroup) {
        super.init();
        this.noGroup = noGroup;
        return -1;
    }

    /**
     * A hit shows for one frame only.
     */
    public void update() {
        if (enabled) {
            flgCol = false;
        }
        super.update();
    }

    /**
     * Just outside an edge: dire 0 top, 1 right, 3 left; ichi is the percent along that edge.
     */
    public void StartIchi(int dire, int ichi, int w, int h) {
        switch (dire) {
            case 0:
                x = w * ichi / 100;
                y = -(ny >> 1);
                break;
            case 1:
                x = w + (nx >> 1);
                y = h * ichi / 100;
                break;
            case 3:
                x = -(nx >> 1);
                y = h * ichi / 100;
                break;
        }
    }

    private static final int[] AREA_DIRE = {0, 3, 0, 1};
    private static final int[] AREA_ICHI = {0, 0, 50, 0};

    /**
     * Places the enemy in one of four areas: 0 top left, 1 left edge, 2 top right, 3 right edge.
     */
    public int ichi4Area(int w, int h) {
        int area = (int) (Math.random() * 4);
        StartIchi(AREA_DIRE[area], AREA_ICHI[area] + (int) (Math.random() * 50), w, h);
        return area;
    }

    /**
     * For a part that goes with its parent: it stops with it, and shatters once and hides when
     * the parent breaks up. True while the parent is whole.
     */
    protected boolean follow(MoveSprite parent) {
        if (!parent.enabled) {
            stop();
        } else if (!parent.visible) {
            if (visible) {
                main.msm.makeHahen(x, y, nx, ny, col, 3);
                hide();
            }
        } else {
            return true;
        }
        return false;
    }

    public int xToJiki() {
        return main.gunPms.x - x;
    }

    public int yToJiki() {
        return main.gunPms.y - y;
    }

    /**
     * Only while the centre is on screen.
     */
    public boolean AtariHantei(MoveSprite ms) {
        return x >= 0 && x <= AF2.width && y >= 0 && y <= AF2.height && super.AtariHantei(ms);
    }

    public boolean AtariHantei2(MoveSprite ms) {
        return super.AtariHantei(ms);
    }

    /**
     * Each hit takes one defence point; the hit at 0 destroys the enemy and pays score, plus the
     * group bonus when it was the last of its group.
     */
    public int AtariGun(AF2 main, int score, int suuHahen) {
        if (cntDefence > 0) {
            cntDefence--;
            flgCol = true;
            main.soundPlay(2);
            return 0;
        }
        main.msm.makeHahen(x, y, nx, ny, col, suuHahen);
        main.soundPlay(1);
        stop();
        if (noGroup >= 0) {
            main.stage.decMember(noGroup);
            score += main.stage.checkZenmetsu(noGroup, x, y);
        }
        return score;
    }

    //＜弾＞
    public void shoot(AF2 main, int x, int y) {
        shoot(main, x, y, angleToTarget(x, y, main.gunPms.x, main.gunPms.y));
    }

    public void shoot(AF2 main, int x, int y, double angle) {
        if (main.cntTama < main.nowMaxTama) {
            shootNoLimit(main, x, y, angle, SPEED_TAMA);
        }
    }

    /**
     * suu shots spread evenly over hani, centred on angle.
     */
    public void shootBig(double angle, double hani, int suu, int speed, int x, int y, AF2 main) {
        for (int i = 0; i < suu; i++) {
            if (main.cntTama < main.nowMaxTama) {
                shootNoLimit(main, x, y, angle + hani * (i - (suu - 1) / 2.0) / suu, speed);
            }
        }
    }

    public void shootNoLimit(AF2 main, int x, int y, double angle, int speed) {
        TamaPMS tama = (TamaPMS) main.msm.getStartItem(201);
        if (tama != null) {
            tama.init(x, y, angle, speed);
            tama.start();
            main.cntTama++;
        }
    }

    public LaserPMS shootLaser(AF2 main, int x, int y, int offLen, int nx, int len, double angle) {
        LaserPMS laser = (LaserPMS) main.msm.getStartItem(202);
        if (laser != null) {
            laser.init(x, y, offLen, nx, len, angle);
            laser.start();
        }
        return laser;
    }
}
