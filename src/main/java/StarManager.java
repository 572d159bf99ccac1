import java.applet.Applet;
import java.awt.Graphics;

/**
 * The star field: moves its stars and brings back at the far edge those that leave the screen.
 */
public class StarManager {
    private static final int MAX_Z = 8;
    private Star[] stars;
    private int w, h;

    StarManager(int suu, int w, int h, Applet p) {
        this.w = w;
        this.h = h;
        stars = new Star[suu];
        for (int i = 0; i < suu; i++) {
            stars[i] = new Star(w, h, p);
            stars[i].InitP((int) (Math.random() * w), (int) (Math.random() * h), 1 + (int) (Math.random() * MAX_Z));
            stars[i].Start();
        }
    }

    /**
     * Moves every star by (x, y) world units, so near stars move farther on screen.
     */
    public void Move(int x, int y) {
        for (Star s : stars) {
            s.Move(x, y, 0);
            s.SetPx(Math.floorMod(s.GetPx(), w));
            s.SetPy(Math.floorMod(s.GetPy(), h));
        }
    }

    public void Paint(Graphics g) {
        for (Star s : stars) {
            s.Paint(g);
        }
    }
}
