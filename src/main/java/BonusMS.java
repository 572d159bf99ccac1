/*
 * Shows a number that drifts and then disappears. init places the text and picks a drift
 * direction, update counts down its lifetime and stops it, and paint draws it in its color with
 * the medium font. AtariHantei always returns false, so the label never registers a collision.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

public class BonusMS extends MoveSprite
{
    private AF2 main;

    protected int point;
    protected String strPoint;
    protected int cntPoint;
    protected Color col;

    /**
     * Every label starts with checked false.
     */
    BonusMS(Applet a){	

        super(0,0,1,1);
        checked = false;
        main = (AF2)a;
    }

    public void init()
    {
        init(0, 0, 0, Color.white);

    }
    /**
     * The anchor point is clamped into 0..main.width and 0..main.height before centering, so the
     * drift direction is chosen from the clamped point.
     */
    public void init(int p, int x, int y, Color c)
    {

        strPoint = String.valueOf(p);
        if((x < 0)) x = 0;
        else if(x > main.width) x = main.width;
        if(y < 0) y = 0;
        else if(y > main.height) y = main.height;

        // center the text horizontally on the given point
        this.x = x - (main.mediumFm.stringWidth(strPoint)>>1);

        this.y = y;
        col = c;
        // drift toward the center of the screen
        if(x < (main.width>>1))
            Xspeed = 1;
        else			Xspeed = -1;
        if(y < (main.height>>1)) Yspeed = 1;
        else			Yspeed = -1;

        // Lifetime counter: update decrements it once per enabled frame and stops the label at -1,
        // so it lasts 17 updates.
        cntPoint = 16;
    }

    public void update()
    {
        if(enabled)
        {
            cntPoint--;
            if(cntPoint < 0) stop();
        }
        super.update();
    }

    public void paint(Graphics g)
    {
        if(visible)
        {
            g.setColor(col);	
            g.setFont(main.mediumFont);
            g.drawString(strPoint, x, y);
        }
    }
    public boolean AtariHantei(MoveSprite ms)
    {
        return false;
    }
}
