/*
 * Acts as both the stub and the context of AF2, so the applet runs in tests with no browser. It
 * serves params from a map, reports the codebase as the document base too, and hands out silent
 * clips and null images. It records the last URL asked of showDocument in shown. start builds an
 * applet on the title screen; game also clicks and runs one update to enter game mode.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The applet's host in the tests: its size, params and codebase, silent clips, and the last page
 * it was asked to show.
 */
class TestHost implements AppletStub, AppletContext {
    final Map<String, String> params = new HashMap<>();
    final URL codeBase;
    /**
     * Stays null until the applet calls showDocument, which lets BaseTest tell whether a click
     * opened a page.
     */
    URL shown;

    TestHost(String codeBase) throws Exception {
        this.codeBase = new URL(codeBase);
    }

    /**
     * A 400 by 480 applet, initialised as its host would, on the title screen.
     */
    AF2 start() {
        AF2 af2 = new AF2();
        af2.setStub(this);
        // The size is set before init, as a host would.
        af2.setSize(400, 480);
        af2.init();
        return af2;
    }

    static AF2 game() throws Exception {
        AF2 af2 = new TestHost("http://127.0.0.1:1/").start();
        // A click at (10, 10) and one gameUpdate take the title into MODE_GAME, as GameTest
        // asserts.
        af2.mouseDown(null, 10, 10);
        af2.gameUpdate();
        return af2;
    }

    public boolean isActive() { return true; }
    /**
     * The document base and the codebase are the same URL.
     */
    public URL getDocumentBase() { return codeBase; }
    public URL getCodeBase() { return codeBase; }
    public String getParameter(String name) { return params.get(name); }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int w, int h) { }

    public AudioClip getAudioClip(URL url) {
        // Every clip ignores play, loop and stop, so sounds are silent.
        return new AudioClip() {
            public void play() { }
            public void loop() { }
            public void stop() { }
        };
    }
    /**
     * No images are loaded; every request gets null.
     */
    public Image getImage(URL url) { return null; }
    public java.applet.Applet getApplet(String name) { return null; }
    public Enumeration<java.applet.Applet> getApplets() { return Collections.emptyEnumeration(); }
    public void showDocument(URL url) { shown = url; }
    /**
     * Both overloads keep only the URL and ignore the target frame.
     */
    public void showDocument(URL url, String target) { shown = url; }
    public void showStatus(String status) { }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
