import java.awt.Color;

/**
 * The power-up: falls from the top; the ship that touches it gets a wider volley.
 */
public class ItemPMS extends PolygonMoveSprite {
    private static final int NX = 20;
    private static final int NY = 20;
    private static final int SPEED = 3;

    ItemPMS() {
        super(null, Color.green, NX, NY);
    }

    public void init() {
        super.init();
        x = NX + (int) (Math.random() * (AF2.width - NX * 2));
        y = -NY;
        Yspeed = SPEED;
        setMatrix();
    }

    public void update() {
        if (enabled) {
            angle += 0.2;
            if (y - NY / 2 > AF2.height) stop();
        }
        super.update();
    }

    public boolean AtariHantei(MoveSprite ms) {
        return ms instanceof GunPMS && super.AtariHantei(ms);
    }

    /**
     * Picked up: the ship raises its level in its own Atari.
     */
    public void Atari(MoveSprite ms) {
        stop();
    }
}
