/*
 * A formation member that flies at speed along angle. Once count runs out it turns each frame
 * toward angle2 and spins through katamuki. It is destroyed by one hit, paying 100 points plus any
 * group bonus, and it stops once its box has left the screen.
 */
import java.applet.Applet;
import java.awt.Polygon;

/**
 * A formation member: flies along angle, and after count updates turns to the heading angle2.
 */
public class HentaiPMS extends EnemyPMS {
    private static final int NX = 30;
    private static final int NY = 30;
    private static final double SPEED_ANGLE = Math.PI / 30;

    protected double angle2;
    protected int speed, count;

    private AF2 main;

    HentaiPMS(Polygon p, GradColor gc, Applet app) {
        super(p, gc, NX, NY, app);
        main = (AF2) app;
    }

    public void init(int sx, int sy, double sa, double sa2, int sp, int c, int grpNo) {
        super.init(grpNo);
        // No defence, so the first hit destroys it.
        cntDefence = 0;
        x = sx;
        y = sy;
        angle = sa;
        angle2 = sa2;
        speed = sp;
        count = c;
        angleToSpeed(angle, speed);
        mode = MODE_YOKO;
        setMatrix();
    }

    public void update() {
        if (enabled) {
            count--;
            // count keeps falling after it reaches 0; the turning ends once angle equals angle2
            // exactly.
            if (count < 0 && angle != angle2) {
                // A turn of at most pi/30 a frame, snapping to the target on the last step: going
                // from 0 to pi/2 takes 15 frames.
                if (Math.abs(angle2 - angle) <= SPEED_ANGLE) angle = angle2;
                else angle += Math.signum(angle2 - angle) * SPEED_ANGLE;
                angleToSpeed(angle, speed);
            }
            katamuki += SPEED_ANGLE;
            // Stops once the whole box is off screen.
            if (x + NX / 2 < 0 || y + NY / 2 < 0 || x - NX / 2 > AF2.width || y - NY / 2 > AF2.height) stop();
        }
        super.update();
    }

    public int AtariGun() {
        return AtariGun(main, 100, 3);
    }
}
