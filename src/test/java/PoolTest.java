/*
 * Tests the pool and the star field. Shots pass a spawner, a wiped-out formation pays a bonus,
 * enemy shots are counted and uncounted, and stars scroll, wrap and redraw. place pins a sprite at
 * a point with zero speed. indexOf finds the first pool slot of a kind. litRow returns the topmost
 * row with any non-black pixel, or -1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import org.junit.Test;

public class PoolTest {
    static MoveSprite place(MoveSprite ms, int x, int y) {
        ms.x = x;
        ms.y = y;
        ms.Xspeed = 0;
        ms.Yspeed = 0;
        return ms;
    }

    @Test
    public void volleyPassesASpawnerAndKillsTheEnemyBehindIt() throws Exception {
        AF2 af2 = TestHost.game();
        MtairetsuMS spawner = (MtairetsuMS) af2.msm.getStartItem(121);
        spawner.init(af2.stage.getGroupNo());
        spawner.start();
        // The spawner is at y 340, between the ship and the enemy at y 300, and both share the
        // ship's x, so the volley must pass the spawner to reach the enemy.
        place(spawner, af2.gunPms.x, 340);
        TerajiPMS enemy = (TerajiPMS) af2.msm.getStartItem(112);
        enemy.init(-1);
        enemy.start();
        place(enemy, af2.gunPms.x, 300);
        af2.gunPms.setKey(' ', true);
        af2.gunPms.update();
        af2.gunPms.setKey(' ', false);
        // Pressing and then releasing space over two updates fires; the spawner survives and
        // nothing is scored yet.
        af2.gunPms.update();
        assertTrue(spawner.isEnabled());
        assertEquals(0, af2.score);
        af2.gunPms.update();
        assertFalse(enemy.isEnabled());
        // The third update brings the volley to the enemy, which pays TerajiPMS.NX + 40 and also
        // ends the volley.
        assertEquals(TerajiPMS.NX + 40, af2.score);
        assertFalse(af2.gunPms.shot.isEnabled());
    }

    @Test
    public void wipedOutFormationPaysTheBonus() throws Exception {
        AF2 af2 = TestHost.game();
        MtairetsuMS spawner = (MtairetsuMS) af2.msm.getStartItem(121);
        while (!spawner.isEnabled()) af2.stage.update();
        for (int i = 0; i < 30; i++) spawner.update();
        ShotMS shot = af2.gunPms.shot.sms[0];
        int killed = 0;
        for (int i = 0; i < af2.msm.items.length; i++) {
            if (af2.msm.kinds[i] == 123 && af2.msm.items[i].isEnabled()) {
                // Each member in turn is moved to one spot and hit there by the reused first shot.
                place(af2.msm.items[i], 200, 200);
                shot.init(200, 200, 3, 0);
                shot.start();
                assertTrue(af2.msm.atariCheck(shot));
                killed++;
            }
        }
        assertEquals(5, killed);
        // Five kills pay 5 × NX plus a 500 bonus, and an item of kind 205 is expected to be
        // enabled.
        assertEquals(5 * TairetsuPMS.NX + 500, af2.score);
        assertTrue(af2.msm.items[indexOf(af2, 205)].isEnabled());
    }

    static int indexOf(AF2 af2, int kind) {
        int i = 0;
        while (af2.msm.kinds[i] != kind) i++;
        return i;
    }

    @Test
    public void stopItemsLeavesNoEnemyShotCounted() throws Exception {
        AF2 af2 = TestHost.game();
        CruiserPMS cruiser = (CruiserPMS) af2.msm.getStartItem(118);
        cruiser.init(-1);
        cruiser.start();
        // Three shots start 4 pixels above the bottom and two start at y 100. After three updates
        // the count falls from 5 to 2, so shots that leave are uncounted; StopItems then clears
        // the rest to 0.
        for (int i = 0; i < 3; i++) cruiser.shootNoLimit(af2, 200, AF2.height - 4, Math.PI, 8);
        for (int i = 0; i < 2; i++) cruiser.shootNoLimit(af2, 200, 100, Math.PI, 8);
        assertEquals(5, af2.cntTama);
        for (int i = 0; i < 3; i++) af2.msm.update();
        assertEquals(2, af2.cntTama);
        af2.msm.StopItems();
        assertEquals(0, af2.cntTama);
    }

    static int litRow(BufferedImage img) {
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                // The mask drops the alpha byte, so any nonzero RGB counts as lit.
                if ((img.getRGB(x, y) & 0xffffff) != 0) return y;
            }
        }
        return -1;
    }

    @Test
    public void starsScrollAndComeBackAtTheTop() throws Exception {
        AF2 af2 = new TestHost("http://127.0.0.1:1/").start();
        StarManager stars = new StarManager(1, AF2.width, AF2.height, af2);
        int last = -1;
        boolean back = false;
        for (int i = 0; i < 50; i++) {
            BufferedImage img = new BufferedImage(AF2.width, AF2.height, BufferedImage.TYPE_INT_RGB);
            stars.Paint(img.getGraphics());
            int y = litRow(img);
            assertTrue(y >= 0);
            // back becomes true once the lit row moves up, which only the wrap in StarManager.Move
            // (floorMod by the height) can cause while each step moves down by 100.
            back |= y < last;
            last = y;
            stars.Move(0, 100);
        }
        assertTrue(back);
    }

    @Test
    public void aStarBroughtBackInFrontIsDrawnAgain() throws Exception {
        AF2 af2 = new TestHost("http://127.0.0.1:1/").start();
        Star star = new Star(AF2.width, AF2.height, af2);
        star.Start();
        star.Init(0, 0, 0);
        // Re-initialising the star with depth 4 after depth 0 must still leave it drawn.
        star.Init(0, 0, 4);
        BufferedImage img = new BufferedImage(AF2.width, AF2.height, BufferedImage.TYPE_INT_RGB);
        star.Paint(img.getGraphics());
        assertTrue(litRow(img) >= 0);
    }
}
