/*
 * Draws a single line between the two end points x1, y1 and x2, y2, taken relative to the sprite
 * position.
 */
import java.awt.Color;
import java.awt.Graphics;

/**
 * A moving line from (x+x1, y+y1) to (x+x2, y+y2).
 */
public class LineMoveSprite extends MoveSprite {
    protected int x1, y1, x2, y2;
    protected Color col;

    LineMoveSprite(int x1, int y1, int x2, int y2, Color col, int nx, int ny) {
        // The position starts at (0, 0); the ends are offsets from it.
        super(0, 0, nx, ny);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.col = col;
    }

    public void paint(Graphics g) {
        if (visible) {
            g.setColor(col);
            g.drawLine(x + x1, y + y1, x + x2, y + y2);
        }
    }
}
