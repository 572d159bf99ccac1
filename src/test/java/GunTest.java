/*
 * Tests the player's ship against pickups and hazards. touch takes a started item of a kind, sets
 * it on the ship with zero speed and runs the ship's collision check against the pool. Kind 204
 * acts as a power-up and kind 201 costs a life.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GunTest {
    static void touch(AF2 af2, int kind) {
        MoveSprite ms = af2.msm.getStartItem(kind);
        ms.init();
        ms.start();
        PoolTest.place(ms, af2.gunPms.x, af2.gunPms.y);
        af2.msm.atariCheck(af2.gunPms);
    }

    @Test
    public void powerUpsWidenTheVolleyUpToTheMaxLevel() throws Exception {
        AF2 af2 = TestHost.game();
        GunPMS gun = af2.gunPms;
        gun.setKey(' ', true);
        gun.update();
        assertEquals(1, gun.shot.suuShot);
        assertEquals(3, gun.shot.sms[0].level);
        // Stops the first volley so that the next update fires a new one at the raised level.
        gun.shot.stop();
        touch(af2, 204);
        touch(af2, 204);
        gun.update();
        // After two power-ups, the next volley has three shots.
        assertEquals(3, gun.shot.suuShot);
        for (int i = 0; i < 4; i++) touch(af2, 204);
        // Six power-ups in all reach ShotManager.MAX_LEVEL.
        assertEquals(ShotManager.MAX_LEVEL, gun.level);
    }

    @Test
    public void hitCostsALifeAndRewindsTheStage() throws Exception {
        AF2 af2 = TestHost.game();
        // Advances the stage 150 steps so that a rewind after the hit shows as a smaller area.
        for (int i = 0; i < 150; i++) af2.stage.update();
        int area = af2.stage.getArea();
        touch(af2, 201);
        assertEquals(2, af2.gunPms.zanki);
        assertEquals(1, af2.gunPms.level);
        assertTrue(af2.stage.getArea() < area);
        assertTrue(af2.gunPms.getFukkatsu());
        // While the ship is reviving (getFukkatsu), a second touch costs no life.
        touch(af2, 201);
        assertEquals(2, af2.gunPms.zanki);
    }

    @Test
    public void lastHitEndsTheGame() throws Exception {
        AF2 af2 = TestHost.game();
        af2.gunPms.zanki = 1;
        touch(af2, 201);
        assertFalse(af2.gunPms.isEnabled());
        assertEquals(AF2.MODE_ENDING, af2.mode);
    }
}
