import java.awt.Color;

/**
 * A piece of debris: flies out from where something broke and is gone after a while.
 */
public class HahenPMS extends PolygonMoveSprite {
    private static final int NX = 6;
    private static final int NY = 6;
    private static final int LIFE = 16;
    private int ctr;

    HahenPMS() {
        super(null, Color.white, NX, NY);
        checked = false;
    }

    public void init(int x, int y, Color c) {
        super.init();
        this.x = x;
        this.y = y;
        col = c;
        angle = Math.random() * Math.PI * 2;
        angleToSpeed(angle, -4 - (int) (Math.random() * 8));
        ctr = LIFE;
        setMatrix();
    }

    public void update() {
        if (enabled) {
            angle += 0.5;
            ctr--;
            if (ctr < 0) stop();
        }
        super.update();
    }
}
