/*
 * Runs the name entry against a GameServer on a loopback port. send plays to the ending with a
 * given score, types a name, presses OK through action, and reads the message from Ending's
 * private strLank field by reflection. The server ranks each name only by its best score.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.awt.Button;
import java.awt.Event;
import java.awt.TextField;
import java.lang.reflect.Field;
import org.junit.Test;

public class RankingTest {
    /**
     * Plays to the name entry with that score, sends the name with OK, and reads the message shown.
     */
    static String send(AF2 af2, int score, String name) throws Exception {
        af2.mouseDown(null, 10, 10);
        af2.gameUpdate();
        af2.score = score;
        af2.endGame();
        // 60 frames pass before the name field is filled.
        for (int i = 0; i < 60; i++) af2.gameUpdate();
        ((TextField) af2.getComponent(0)).setText(name);
        Button ok = (Button) af2.getComponent(1);
        // An ACTION_EVENT whose target is the OK button stands in for a press of it.
        af2.action(new Event(ok, Event.ACTION_EVENT, ok.getLabel()), ok.getLabel());
        Field ending = AF2.class.getDeclaredField("ending");
        ending.setAccessible(true);
        Field lank = Ending.class.getDeclaredField("strLank");
        lank.setAccessible(true);
        String message = (String) lank.get(ending.get(af2));
        // After a successful send, this click is followed by the title mode; after an error the
        // mode stays at the ending.
        af2.mouseDown(null, 10, 10);
        return message;
    }

    @Test
    public void serverRanksEachSentScore() throws Exception {
        HttpServer server = GameServer.start(0);
        try {
            AF2 af2 = new TestHost("http://127.0.0.1:" + server.getAddress().getPort() + "/").start();
            assertEquals("You are the   1st prize!", send(af2, 60000, "ACE"));
            assertEquals(AF2.MODE_TITLE, af2.mode);
            assertEquals("You are the   2nd prize!", send(af2, 55000, "BOB"));
            // ACE takes first place with 60000 and BOB second with 55000. ACE's 50000 is below
            // ACE's own best, so the server answers 0 and the applet shows the apology.
            assertEquals("Sorry, It isn't your best score.", send(af2, 50000, "ACE"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noServerGivesTheSendError() throws Exception {
        HttpServer server = GameServer.start(0);
        int port = server.getAddress().getPort();
        // Starting and then stopping a server yields a port with no listener, so the send fails;
        // the OK button is then enabled again for a retry.
        server.stop(0);
        AF2 af2 = new TestHost("http://127.0.0.1:" + port + "/").start();
        assertEquals("Data transmitting error", send(af2, 60000, "ACE"));
        assertEquals(AF2.MODE_ENDING, af2.mode);
        assertTrue(af2.getComponent(1).isEnabled());
    }
}
