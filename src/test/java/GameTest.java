/*
 * Checks the game's mode flow. A title click starts the game mode, the ship and the stage
 * sequence. The ending returns to the title after a fixed frame count, and a high score opens the
 * name entry.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest {
    @Test
    public void clickOnTheTitleStartsTheStageAndTheShip() throws Exception {
        AF2 af2 = TestHost.game();
        assertEquals(AF2.MODE_GAME, af2.mode);
        assertTrue(af2.gunPms.isEnabled());
        af2.gameUpdate();
        assertTrue(af2.stage.ixSeqTab > 0);
    }

    @Test
    public void endingReturnsToTheTitleAfterSixtyFramesEvenWhenReachedTwice() throws Exception {
        AF2 af2 = TestHost.game();
        // 30 frames plus 29 frames keep the ending, and the 60th frame returns to the title. So
        // the second endGame, called at frame 30, does not restart the count.
        af2.endGame();
        for (int i = 0; i < 30; i++) af2.gameUpdate();
        af2.endGame();
        for (int i = 0; i < 29; i++) af2.gameUpdate();
        assertEquals(AF2.MODE_ENDING, af2.mode);
        af2.gameUpdate();
        assertEquals(AF2.MODE_TITLE, af2.mode);
    }

    @Test
    public void highScoreOpensTheNameEntry() throws Exception {
        AF2 af2 = TestHost.game();
        af2.score = 50000;
        af2.endGame();
        for (int i = 0; i < 70; i++) af2.gameUpdate();
        assertEquals(AF2.MODE_ENDING, af2.mode);
        // Component 0 is the name field that RankingTest fills as a TextField.
        assertTrue(af2.getComponent(0).isVisible());
    }
}
