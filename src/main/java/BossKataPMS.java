/*
 * One of two side parts that ride on the boss, mirrored by the side value passed to init. Each
 * init registers a pending transformation with the boss. While the boss is in its battle form,
 * update slides the part outward one pixel and tilts it by π/60 per frame until the tilt passes
 * its limit, then reports that transformation ended. Once the boss's getSuuAshi and getSuuUde are
 * both zero, the part falls away spinning, and stop reports both an ended transformation and a
 * death to the boss.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

public class BossKataPMS extends EnemyPMS
{
    private static final int NX = 30;
    private static final int NY = 40;

    private static final int MAX_DEFENCE = 40;
    // offset from the boss position
    private static final int OFF_X = 15;
    private static final int OFF_Y = -84;
    private static final double SPEED_KATAMUKI = Math.PI/60.0;
    private static final double MIN_KATAMUKI = Math.PI*0.3;
    private static final double MAX_KATAMUKI = Math.PI*0.7;

    protected double speedKatamuki;
    protected int offx;
    protected int offx2;
    protected boolean flgEndTrance;

    protected double speedAngle;
    protected static final double SPEED_ANGLE = Math.PI/10.0;
    protected static final int MAX_YSPEED = 10;
    protected int movingMode;
    protected static final int MODE_NORMAL = 0;
    protected static final int MODE_RAKKA = 1;
    protected static final int SAYUU_LEFT = 0;
    protected static final int SAYUU_RIGHT = 1;

    protected int sayuu;

    private AF2 main;
    private BossPMS boss;

    BossKataPMS(Polygon pg, GradColor gc, Applet a)
        {
        super(pg, gc, NX, NY, a);	

        main = (AF2)a;
        col2 = Color.white;
        }
    public void init(int sy, int noGroup, BossPMS boss)
    {
        super.init(-1);
        this.boss = boss;
        sayuu = sy;
        if(sayuu == SAYUU_LEFT)
        {
            offx = -OFF_X;
            offx2 = -1;
            speedKatamuki = SPEED_KATAMUKI;
        }
        else
        {
            offx = OFF_X;
            offx2 = 1;
            // The right part starts tilted at π and tilts down toward MIN_KATAMUKI, so it needs
            // about 42 steps of π/60 to pass 0.3π.
            katamuki = Math.PI;
            speedKatamuki = -SPEED_KATAMUKI;
        }
        x = boss.x + offx;
        y = boss.y + OFF_Y;

        cntDefence = MAX_DEFENCE;	
        mode = MODE_YOKO;

        initNormal();
        super.setMatrix();
        // Pairs with the endTranceKata sent when the tilt limit is passed; until then the boss's
        // getEndTrance stays false and it cannot leave its ready mode.
        boss.startTranceKata();
        flgEndTrance = false;
    }
    public void update()
    {
        if(enabled)
        {
            if(!boss.enabled)
            {
                stop();
            }
            else if(!boss.visible && visible)
            {
                main.msm.makeHahen(x, y, nx, ny, col, 3);
                hide();
            return;
            }
            switch(boss.noForm)
            {
            // In the fighter form the part only follows the boss, so its transformation does not
            // advance until the boss switches to FORM_BATTLE.
            case BossPMS.FORM_FIGHTER:
                x = boss.x + offx;
                y = boss.y + OFF_Y;
                break;
            case BossPMS.FORM_BATTLE:
                switch(movingMode)
                {
                case MODE_NORMAL:	
                    x = boss.x + offx;
                    y = boss.y + OFF_Y;
                    if(!flgEndTrance)
                    {
                        // slide outward and tilt until the transformation ends
                        offx += offx2;
                        katamuki += speedKatamuki;
                    if((sayuu == SAYUU_LEFT && katamuki > MAX_KATAMUKI) ||
                       (sayuu == SAYUU_RIGHT && katamuki < MIN_KATAMUKI)	)
                        {
                        boss.endTranceKata();
                        flgEndTrance = true;
                        }
                    }
                    else if(boss.getSuuAshi() == 0 && boss.getSuuUde() == 0)
                                initRakka();
                    break;
                    
                case MODE_RAKKA:
                    angle += speedAngle;
                    // While falling, Yspeed grows by one per frame up to 10 and angle spins by
                    // π/10, and the part stops once it is more than NY below the screen bottom.
                    if(Yspeed < MAX_YSPEED) Yspeed ++;
                    if(y > (main.height + NY)) stop();
                    
                }
                break;
            }
        }
        super.update();
    }
    protected void initNormal()
    {
        movingMode = MODE_NORMAL;
    }
    protected void initRakka()
    {
        movingMode = MODE_RAKKA;
        if(sayuu == SAYUU_LEFT)
        {
            Xspeed = -1;
            speedAngle = -SPEED_ANGLE;
        }
        else
        {
            Xspeed = 1;
            speedAngle = SPEED_ANGLE;
        }
        Yspeed = 0;
    }
    public boolean AtariHantei(MoveSprite ms)
    {
        return AtariHantei2(ms);
    }
    public int AtariGun()
    {
        return AtariGun(main, 400, 8);
    }
    public void stop()
    {
        super.stop();
        boss.endTranceKata();
        boss.deadKata();
    }
}
