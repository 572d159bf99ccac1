import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A text button centred on x with its baseline at y. Colours: normal, pointed at, inactive.
 */
public class Botan {
    private String str;
    private Font font;
    private Color col, colOver, colOff;
    private int left, right, top, bottom, y;
    private boolean active, over;

    public Botan(int x, int y, String str, Font font, FontMetrics fm, Color c1, Color c2, Color c3) {
        this.str = str;
        this.font = font;
        this.y = y;
        col = c1;
        colOver = c2;
        colOff = c3;
        left = x - (fm.stringWidth(str) >> 1);
        right = left + fm.stringWidth(str);
        top = y - fm.getAscent();
        bottom = y + fm.getDescent();
        active = true;
    }

    public void deactive() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isOver() {
        return over;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * Takes the pointer and whether it clicked; true when an active button is clicked.
     */
    public boolean update(int x, int y, boolean hit) {
        over = x >= left && x <= right && y >= top && y <= bottom;
        return active && over && hit;
    }

    public void paint(Graphics g) {
        g.setFont(font);
        g.setColor(!active ? colOff : over ? colOver : col);
        g.drawString(str, left, y);
    }
}
