/*
 * Builds a 256-step colour ramp once in the constructor, so getColor only looks up an index from 0
 * to 255.
 */
import java.awt.Color;

/**
 * Gradient from black (0) through the colour (128) to white (255), for the tilt of D3PMS.
 */
public class GradColor {
    private Color[] col = new Color[256];

    public GradColor(Color c) {
        for (int i = 0; i < 256; i++) {
            if (i < 128) {
                // For red (255, 0, 0), i = 64 gives (127, 0, 0).
                col[i] = new Color(c.getRed() * i / 128, c.getGreen() * i / 128, c.getBlue() * i / 128);
            } else {
                int t = i - 128;
                // t runs from 0 to 127, so i = 255 reaches white; for red, i = 191 gives t = 63
                // and (255, 126, 126).
                col[i] = new Color(c.getRed() + (255 - c.getRed()) * t / 127,
                        c.getGreen() + (255 - c.getGreen()) * t / 127,
                        c.getBlue() + (255 - c.getBlue()) * t / 127);
            }
        }
    }

    public Color getColor(int i) {
        return col[i];
    }
}
