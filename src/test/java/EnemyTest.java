/*
 * Tests enemy behaviour straight through the pool, without frames of play. hit puts the gun's
 * first shot on a target's position and expects the collision check to report a hit. enemy takes a
 * started item of a kind from the pool. The tests cover defence, the entrance from above, the
 * enemy-shot cap, laser collision and the Middle2 turrets.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EnemyTest {
    static void hit(AF2 af2, MoveSprite target) {
        ShotMS shot = af2.gunPms.shot.sms[0];
        shot.init(target.x, target.y, 3, 0);
        shot.start();
        assertTrue(af2.msm.atariCheck(shot));
    }

    static EnemyPMS enemy(AF2 af2, int kind) {
        EnemyPMS e = (EnemyPMS) af2.msm.getStartItem(kind);
        e.init(-1);
        e.start();
        return e;
    }

    @Test
    public void defenceTakesThatManyHitsBeforeDeath() throws Exception {
        AF2 af2 = TestHost.game();
        // Kind 118 is held at (200, 200) with zero speed, so each shot placed on it lands.
        EnemyPMS cruiser = (EnemyPMS) PoolTest.place(enemy(af2, 118), 200, 200);
        for (int i = 0; i < 10; i++) {
            hit(af2, cruiser);
            assertTrue(cruiser.isEnabled());
        }
        // Ten hits leave the cruiser alive with no score; the eleventh kills it and pays 360.
        assertEquals(0, af2.score);
        hit(af2, cruiser);
        assertFalse(cruiser.isEnabled());
        assertEquals(360, af2.score);
    }

    @Test
    public void singleTairetsuFliesInFromAboveTheTopEdge() throws Exception {
        AF2 af2 = TestHost.game();
        EnemyPMS single = enemy(af2, 122);
        af2.msm.update();
        assertTrue(single.isEnabled());
        // After one pool update the formation member is expected to have moved down, so that y
        // plus half of TairetsuPMS.NY is positive.
        assertTrue(single.y + TairetsuPMS.NY / 2 > 0);
    }

    @Test
    public void shootKeepsToTheStageCapButShootNoLimitDoesNot() throws Exception {
        TestHost host = new TestHost("http://127.0.0.1:1/");
        // The nanido param is put in before start so that init can read it.
        host.params.put("nanido", "1");
        AF2 af2 = host.start();
        af2.mouseDown(null, 10, 10);
        af2.gameUpdate();
        af2.stage.update();
        EnemyPMS cruiser = enemy(af2, 118);
        // Twenty shoot calls and one shootBig leave exactly 16 shots counted, while shootNoLimit
        // still adds one, so only shoot and shootBig keep to the stage's limit.
        for (int i = 0; i < 20; i++) cruiser.shoot(af2, 200, 100);
        cruiser.shootBig(Math.PI, 1.0, 5, 8, 200, 100, af2);
        assertEquals(16, af2.cntTama);
        cruiser.shootNoLimit(af2, 200, 100, Math.PI, 8);
        assertEquals(17, af2.cntTama);
    }

    @Test
    public void laserKillsTheShipAlongItsBeamOnly() throws Exception {
        AF2 af2 = TestHost.game();
        GunPMS gun = af2.gunPms;
        LaserPMS laser = enemy(af2, 111).shootLaser(af2, gun.x + 40, 100, 24, 24, 400, Math.PI);
        // The first beam starts 40 pixels right of the ship and points along PI, so it misses and
        // no life is lost; after it is moved to cross the ship, the ship loses one life.
        af2.msm.atariCheck(gun);
        assertEquals(3, gun.zanki);
        laser.setAngleAndPos(gun.x - 200, gun.y, Math.PI / 2);
        af2.msm.atariCheck(gun);
        assertEquals(2, gun.zanki);
    }

    @Test
    public void destroyingEveryTurretStartsMiddle2Attack() throws Exception {
        AF2 af2 = TestHost.game();
        Middle2PMS middle = (Middle2PMS) enemy(af2, 143);
        while (middle.movingMode == Middle2PMS.MODE_START) af2.msm.update();
        assertEquals(Middle2PMS.MODE_STOP, middle.movingMode);
        int turrets = 0;
        for (int i = 0; i < af2.msm.items.length; i++) {
            MoveSprite houdai = af2.msm.items[i];
            if (af2.msm.kinds[i] == 142 && houdai.isEnabled()) {
                turrets++;
                while (houdai.isEnabled()) hit(af2, houdai);
                af2.msm.update();
                assertEquals(turrets < 5 ? Middle2PMS.MODE_STOP : Middle2PMS.MODE_ATACK, middle.movingMode);
            }
        }
        assertEquals(5, turrets);
    }
}
