import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class BaseTest {
    @Test
    public void angleToSpeedMovesTowardTheAngle() {
        PolygonMoveSprite pms = new PolygonMoveSprite(null, Color.white, 1, 1);
        // The expected values match turning the vector (0, -8) by PI/2 with MatrixPolygon's
        // formulas: x' = 0·0 - (-8)·1 = 8 and y' = 0·1 + (-8)·0 = 0.
        pms.angleToSpeed(Math.PI / 2, -8);
        assertEquals(8, pms.Xspeed);
        assertEquals(0, pms.Yspeed);
    }

    @Test
    public void modelIsScaledThenTurnedThenMoved() {
        // Model point (0, -10) is zoomed to (0, -20), turned by PI/2 to (20, 0) and moved by (100,
        // 50), which gives the expected (120, 50).
        PolygonMoveSprite pms = new PolygonMoveSprite(new Polygon(new int[] {0}, new int[] {-10}, 1), Color.white, 1, 1);
        pms.init();
        pms.x = 100;
        pms.y = 50;
        pms.angle = Math.PI / 2;
        pms.zoomX = 2.0;
        pms.zoomY = 2.0;
        pms.setMatrix();
        pms.start();
        // The asserts read poly only after paint, so the test relies on paint writing the
        // transformed points into poly.
        pms.paint(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertEquals(120, pms.poly.xpoints[0]);
        assertEquals(50, pms.poly.ypoints[0]);
    }

    private static void clickCopyright(AF2 af2) {
        int x = AF2.width / 2;
        int y = AF2.height - 2 * AF2.mediumFm.getHeight() - 2;
        af2.mouseMove(null, x, y);
        af2.mouseDown(null, x, y);
        af2.gameUpdate();
    }

    @Test
    public void copyrightClickOpensTheSiteAndStaysOnTheTitle() throws Exception {
        TestHost host = new TestHost("http://127.0.0.1:1/");
        AF2 af2 = host.start();
        clickCopyright(af2);
        assertNotNull(host.shown);
        assertEquals(AF2.MODE_TITLE, af2.mode);
    }

    @Test
    public void copyrightOnTheSiteItselfIsNotClickable() throws Exception {
        TestHost host = new TestHost("http://www.acme.example/af2/");
        AF2 af2 = host.start();
        clickCopyright(af2);
        assertNull(host.shown);
    }
}
