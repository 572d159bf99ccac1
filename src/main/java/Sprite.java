/**
 * Base of every sprite: enabled makes it move, visible makes it draw.
 */
public class Sprite {
    protected boolean enabled, visible;

    public void start() {
        enabled = true;
        visible = true;
    }

    public void stop() {
        enabled = false;
        visible = false;
    }

    public void hide() {
        visible = false;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
