/*
 * Plays the boss (kind 129) through its forms by driving the sprite pool directly. count scans the
 * pool's parallel kinds and items arrays and totals the enabled items of one kind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BossTest {
    static int count(AF2 af2, int kind) {
        int n = 0;
        for (int i = 0; i < af2.msm.items.length; i++) {
            if (af2.msm.kinds[i] == kind && af2.msm.items[i].isEnabled()) n++;
        }
        return n;
    }

    @Test
    public void bossTransformsFightsAndDiesIntoMissionComplete() throws Exception {
        AF2 af2 = TestHost.game();
        BossPMS boss = (BossPMS) EnemyTest.enemy(af2, 129);
        while (!boss.modeFighter()) af2.msm.update();
        assertEquals(2, count(af2, 130));
        BossScartPMS skirt = (BossScartPMS) af2.msm.items[PoolTest.indexOf(af2, 132)];
        while (skirt.isEnabled()) af2.score += skirt.AtariGun();
        assertEquals(BossPMS.FORM_BATTLE, boss.noForm);
        for (int i = 0; i < 300 && !boss.modeBattle(); i++) af2.msm.update();
        assertTrue(boss.modeBattle());
        assertEquals(0, count(af2, 130));
        assertEquals(2, count(af2, 133));
        assertEquals(2, count(af2, 134));
        // Calls AtariGun until it returns nonzero, taking that as the killing hit; the test then
        // expects area 100 and, within 40 updates, the boss gone and the ending mode.
        while (boss.AtariGun() == 0) { }
        assertEquals(100, af2.stage.getArea());
        for (int i = 0; i < 40 && boss.isEnabled(); i++) af2.msm.update();
        assertFalse(boss.isEnabled());
        assertEquals(AF2.MODE_ENDING, af2.mode);
    }
}
