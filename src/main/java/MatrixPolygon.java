import java.awt.Polygon;

/**
 * Transform of a model point: scale, then rotate, then move. Rotation is x' = x cos a - y sin a,
 * y' = x sin a + y cos a, so angle 0 keeps a point above the centre there and PI/2 turns it to the
 * right, as PolygonMoveSprite's angles expect.
 */
public class MatrixPolygon {
    private double zoomX, zoomY, cos, sin;
    private int posX, posY;

    public void initMatrix() {
        zoomX = 1.0;
        zoomY = 1.0;
        cos = 1.0;
        sin = 0.0;
        posX = 0;
        posY = 0;
    }

    public void setHenkanSize(double zx, double zy) {
        zoomX = zx;
        zoomY = zy;
    }

    public void setHenkanAngle(double a) {
        cos = Math.cos(a);
        sin = Math.sin(a);
    }

    public void setHenkanPos(int x, int y) {
        posX = x;
        posY = y;
    }

    public double henkanX(double x, double y) {
        return x * zoomX * cos - y * zoomY * sin + posX;
    }

    public double henkanY(double x, double y) {
        return x * zoomX * sin + y * zoomY * cos + posY;
    }

    /**
     * dst must have src's point count.
     */
    public void henkan(Polygon src, Polygon dst) {
        for (int i = 0; i < src.npoints; i++) {
            dst.xpoints[i] = (int) Math.round(henkanX(src.xpoints[i], src.ypoints[i]));
            dst.ypoints[i] = (int) Math.round(henkanY(src.xpoints[i], src.ypoints[i]));
        }
        dst.invalidate();
    }
}
