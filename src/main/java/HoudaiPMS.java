import java.applet.Applet;
import java.awt.Polygon;

/**
 * A turret of a middle ship, kept at the ship's position plus its offset, firing at the player.
 * It goes with its ship and tells it when it ends.
 */
public class HoudaiPMS extends EnemyPMS {
    private static final int NX = 24;
    private static final int NY = 24;
    private static final int MAX_DEFENCE = 8;
    private static final int KANKAKU = 40;

    protected int offX, offY, ctr;

    private AF2 main;
    private Middle2PMS parent;

    HoudaiPMS(Polygon p, GradColor gc, Applet app) {
        super(p, gc, NX, NY, app);
        main = (AF2) app;
    }

    public void init(int offX, int offY, int grpNo, Middle2PMS parent) {
        super.init(grpNo);
        this.offX = offX;
        this.offY = offY;
        this.parent = parent;
        x = parent.x + offX;
        y = parent.y + offY;
        cntDefence = MAX_DEFENCE;
        ctr = (int) (Math.random() * KANKAKU);
        setMatrix();
    }

    public void update() {
        if (enabled && follow(parent)) {
            x = parent.x + offX;
            y = parent.y + offY;
            angle = angleToTarget(x, y, main.gunPms.x, main.gunPms.y);
            ctr--;
            if (ctr < 0) {
                ctr = KANKAKU;
                shoot(main, x, y);
            }
        }
        super.update();
    }

    public int AtariGun() {
        return AtariGun(main, 200, 3);
    }

    public void stop() {
        super.stop();
        parent.decSuuHoudai();
    }
}
