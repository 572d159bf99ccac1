import java.awt.Color;
import java.awt.Polygon;

/**
 * An enemy's beam, nx wide, from offLen to offLen+len along angle from (x, y). It hits only the
 * player's ship.
 */
public class LaserPMS extends PolygonMoveSprite {
    protected int offLen, len;
    private MatrixPolygon back = new MatrixPolygon();

    LaserPMS() {
        super(new Polygon(new int[4], new int[4], 4), Color.pink, 1, 1);
    }

    public void init(int x, int y, int offLen, int nx, int len, double angle) {
        super.init();
        this.offLen = offLen;
        this.len = len;
        this.nx = nx;
        int w = nx >> 1;
        model = new Polygon(new int[] {-w, w, w, -w},
                new int[] {-offLen, -offLen, -offLen - len, -offLen - len}, 4);
        setAngleAndPos(x, y, angle);
    }

    public void setAngleAndPos(int x, int y, double angle) {
        this.x = x;
        this.y = y;
        this.angle = angle;
        setMatrix();
    }

    public void initEnd() {
        stop();
    }

    /**
     * The ship is turned back into the beam's frame, where the beam is an upright box.
     */
    public boolean AtariHantei(MoveSprite ms) {
        if (!(enabled && ms.enabled && ms instanceof GunPMS)) {
            return false;
        }
        back.initMatrix();
        back.setHenkanAngle(-angle);
        double bx = back.henkanX(ms.x - x, ms.y - y);
        double by = back.henkanY(ms.x - x, ms.y - y);
        return Math.abs(bx) < (nx + ms.nx) / 2 && by < -offLen + ms.ny / 2 && by > -offLen - len - ms.ny / 2;
    }
}
