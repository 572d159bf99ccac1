/*
 * The boss enemy, driven by a movingMode state machine that update advances once per frame. It
 * enters from above and swings around the upper center. After its BossScartPMS part is destroyed,
 * it switches to the battle form, flies to a ready spot, sweeps sideways and dashes at the player.
 * Once no ashi or ude parts remain, it chases the player. Its parts are taken from main.msm by
 * item number and report back through counters: startTrance and endTrance calls track pending
 * transformations, while deadKata, deadUde and deadAshi track the surviving parts. Defeat starts
 * an explosion countdown that ends the game.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

public class BossPMS extends EnemyPMS
{
    private static final int NX = 100;
    private static final int NY = 80;

    protected static final int MAX_DEFENCE = 320;
    private static final double	SPEED_ANGLE
        = Math.PI/600.0;
    private static final double MIN_SPEEDANGLE
        = Math.PI/300.0;
    private static final double MAX_SPEEDANGLE = 
        Math.PI/11.0;
    private static final double MASK_ANGLE = 2.0 * Math.PI;
    private static final double ANGLE = Math.PI/40.0;
    protected double	speedAngle;
    protected double	speedAngle2;
    protected double angleAtack;

    private static final int MAX_XSPEED = 14;
    private static final int ATACK_SPEED = 14;
    private static final int CHASE_SPEED = 10;
    private static final double MAX_KATAMUKI = Math.PI/4.0;
    protected int speed;
    protected int speedXspeed;
    protected int  toX;
     protected int toY;

    protected double shootAngle;
    protected double speedShootAngle;
    protected double minShootAngle;
    protected double maxShootAngle;
    protected static final double	SPEED_SHOOTANGLE
        = Math.PI/60.0;

    protected LaserPMS laser;


    private static final int MAX_CTREND = 30;
    private static final int MAX_CTRATACK = 90;
    private int ctr;

    private int movingMode;
    private static final int MODE_START = 1;
    private static final int MODE_FIGHTER = 2;
    private static final int MODE_READY = 3;
    private static final int MODE_BATTLE = 4;
    private static final int MODE_ATACK = 5;
    private static final int MODE_CHASE = 6;
    private static final int MODE_END = 9;

    private GradColor trueCol;

    protected static final int FORM_FIGHTER = 0;
    protected static final int FORM_BATTLE = 2;
    protected int noForm;
    /**
     * Counters of parts still transforming; getEndTrance is true only when all four are at or
     * below zero.
     */
    private int suuTranceUde;
    private int suuTranceAshi;
    private int suuTranceHane;
    private int suuTranceKata;
    // number of remaining parts
    private int suuKata;
    private int suuUde;
    /**
     * Side value of the last ude part lost; shootUde turns it into a horizontal offset of -80 for
     * 0 or +80 for 1.
     */
    private int deadUde;
    private int suuAshi;

    private AF2 main;

    private BossHanePMS haneP;
    private BossKataPMS kataP;
    private BossScartPMS scartP;
    private BossUdePMS udeP;
    private BossAshiPMS ashiP;

    BossPMS(Polygon pg, GradColor gc, Applet a)
        {
        super(pg, gc, NX, NY, a);	

        main = (AF2)a;
        col2 = Color.white;
        trueCol = gc;

        }
    public int init(int noGroup)
    {
        super.init(-1);
        checked = true;

        StartIchi(0, 50, main.width, main.height);
        // start just above the top edge of the screen
        y = - NY;
        Xspeed =  0;
        Yspeed = 8;

        cntDefence = MAX_DEFENCE;	

        movingMode = MODE_START;
        angle = 0.0;
        angleAtack = Math.PI;
        laser = null;
        gcol = trueCol;
        // These counters are cleared before the parts are spawned, since each BossKataPMS.init
        // calls startTranceKata on this boss.
        clearSuuTrance();
        initHane(0);
        initHane(1);

        suuKata = 0;
        initKata(BossKataPMS.SAYUU_LEFT);
        initKata(BossKataPMS.SAYUU_RIGHT);

        initScart();
        suuUde = 0;

        suuAshi = 0;

        noForm = FORM_FIGHTER;
        mode = MODE_YOKO;

        // stopAreaOn here is paired with stopAreaOff in stop.
        main.stage.stopAreaOn();
        super.setMatrix();


        return -1;
        }
    public void update()
    {
        if(enabled)
        {
            switch(movingMode)
            {
            case MODE_START:
                // The boss moves down at Yspeed 8 from y = -NY and switches to the fighter pattern
                // once y passes 40.
                if(y > 40) initRotate();
                break;
            case MODE_FIGHTER:
                ctr--;
                // Every second frame the velocity is nudged by one toward y = 80 and the
                // horizontal center, so the boss swings back and forth around that point rather
                // than settling.
                if(ctr%2 == 0)
                {
                    if(y > 80) Yspeed--;
                    else Yspeed++;
                    if(x > (main.width>>1)) Xspeed-- ;
                    else Xspeed++ ;
                }

                break;

            case MODE_READY:
                // brake once the target height has been reached
                if((Yspeed <= 0 && y <= (main.height >> 2))||
                   (Yspeed >= 0 && y >= (main.height >> 2)))
                {
                    // Past the target height both speeds step one unit toward zero each frame; for
                    // example, a component of 4 reaches zero after four frames.
                    if(Xspeed > 0) Xspeed--;
                    else if(Xspeed < 0) Xspeed++;
                    if(Yspeed > 0) Yspeed--;
                    else if(Yspeed < 0) Yspeed++;
                }


                shootUde();
                // The boss stays stopped here until every part has reported its transformation
                // ended.
                if(Xspeed == 0 && Yspeed == 0 && getEndTrance())
                {
                    initBattle();
                }

                break;
            case MODE_BATTLE:
            {
                // Xspeed ramps by one per frame between -14 and 14 and reverses at either end, and
                // the tilt follows it: Xspeed 7 gives π/4 × 7/14 = π/8.
                if((speedXspeed > 0 && Xspeed >= MAX_XSPEED)
                    ||
                    (speedXspeed < 0 && Xspeed <= -MAX_XSPEED))
                    {
                    speedXspeed = -speedXspeed;
                    }
                Xspeed += speedXspeed;

                katamuki = MAX_KATAMUKI*Xspeed/MAX_XSPEED;
                shootUde();
                ctr--;
                // A dash starts only after the 32–47 frame countdown set in initBattle has run
                // out, while ashi parts remain, and at a frame where the sweep passes Xspeed 0.
                if(ctr < 0 && suuAshi > 0
                    && Xspeed == 0)
                {
                    initAtack();
                }
                if(suuAshi == 0 && suuUde == 0)
                {
                    initChase();
                }

                // On nanido 1 the boss has a 20% chance per frame of a shot, but only while ctr is
                // above 16 or once the ashi parts are gone.
                if(main.nanido == 1 && (ctr > 16 || suuAshi == 0)&&
                    Math.random() < 0.2)
                    shoot(main, x , y);
                break;
            }
            case MODE_ATACK:
            {
                // The dash toward the player at speed 14 continues until the boss leaves the area
                // 0..width by 0..height-NY, and then it returns to the ready approach.
                if(y >= 0 && y <= (main.height - NY)
                    && x >= 0 && x <= (main.width))
                {
                    // still inside the play area
                }
                else
                {
                    initReady();
                }
                break;
            }
            case MODE_CHASE:
            {
                // speed only ramps while suuKata is zero. initChase sets speed to 0, so the boss
                // stays put while a BossKataPMS part remains. Each ramp frame also fires a shot.
                if(speed < CHASE_SPEED
                    && suuKata == 0)
                {
                    speed ++;
                        shoot(main, x, y, 20);
                }
                else if(main.nanido == 1 && Math.random() < 0.3)
                    shoot(main, x, y, Math.random() * Math.PI * 2.0);
                angle = angleToTarget(angle, ANGLE, main.gunPms.x, main.gunPms.y, x, y);
                // Velocity aims at the stored target. On arriving within speed of it, setTargetPos
                // takes the player's current position and resets speed to 0, so the boss moves in
                // bursts that accelerate from rest.
                angleToSpeed(angleToTarget(toX, toY, x, y), speed);
                if( x >= toX - speed
                    && x <= toX + speed
                    && y >= toY - speed
                    && y <= toY + speed)
                {
                    setTargetPos();
                }
                break;
            }
            case MODE_END:
                // Counting down from MAX_CTREND 30, fragments and sound play when ctr is 29, 24,
                // 19, 14, 9 and 4. When ctr drops below zero the boss stops and ends the game.
                // Returning here skips super.update.
                ctr --;
                if(ctr < 0)
                {
                    stop();
                    main.endGame();
                }
                else if(ctr%5 == 4)
                {
                    main.msm.makeHahen(x, y, nx>>1, ny>>1,col, 16);
                    main.soundPlay(1);
                }
                return;
            }

        }
        super.update();
    }
    protected void shootUde()
    {
        // Shots come only while exactly one ude part remains, with a 20% chance per frame, and
        // only in the upper half of the screen.
        if(suuUde == 1 && Math.random() < 0.2 && y < (main.height>>1))
        {
            shootAngle += speedShootAngle;
            // The aim steps by π/60 and reverses only after crossing a limit, so it can overshoot
            // the range by one step.
            if( shootAngle > maxShootAngle || shootAngle < minShootAngle)
            {
                speedShootAngle = - speedShootAngle;
            }

                // fire from the side of the remaining arm
                shoot(main, x + deadUde*160 - 80, y-15, shootAngle);
        }
    }
    private void initRotate()
    {
        movingMode = MODE_FIGHTER;	
        Xspeed = 6;
            // The swing begins away from the player: Xspeed 6 becomes -6 when the player is to the
            // right.
            if(main.gunPms.x > x)  Xspeed = -Xspeed;

        Yspeed = 6;
    }
    public void initReady()
    {
        movingMode = MODE_READY;
        // Picks a random x in width/4 .. 3·width/4 and heads for it at height/4 with speed
        // CHASE_SPEED*3/5, which integer arithmetic makes 6.
        int tox = (main.width>>2) + (int)(Math.random() * (main.width>>1));
        angleToSpeed(angleToTarget(tox, (main.height>>2), x, y), CHASE_SPEED*3/5);
    }
    public void initBattle()
    {
        movingMode = MODE_BATTLE;	
        if(x > (main.width>>1)) speedXspeed = -1 ;
        else speedXspeed = 1 ;
        Xspeed = 0;
        Yspeed = 0;
        ctr = (int)(Math.random() * 16.0) + 32;

    }
    public void initAtack()
    {

        movingMode = MODE_ATACK;	
        angleToSpeed(angleToTarget(main.gunPms.x, main.gunPms.y, x, y), ATACK_SPEED);
        katamuki = 0.0;
    }
    public void initChase()
    {
        movingMode = MODE_CHASE;	
        katamuki = 0.0;
        speed = 0;
        // A defence above 80 is dropped to 81, and the AtariGun call then takes it to 80 =
        // MAX_DEFENCE/4, giving the last color change and hit sound.
        if(cntDefence > MAX_DEFENCE/4)
        {
            cntDefence = MAX_DEFENCE/4 + 1;
            this.AtariGun();
        }
            // The target is set to the current position, so with speed 0 the first chase frame at
            // once calls setTargetPos.
            toX = x;
            toY = y;
    }
    protected  void setTargetPos()
    {
        toX = main.gunPms.x;
        toY = main.gunPms.y;
        speed = 0;
    }
    public boolean modeFighter()
    {
        return movingMode == MODE_FIGHTER;
    }
    public boolean modeReady()
    {
        return movingMode == MODE_READY;
    }
    public boolean modeBattle()
    {
        return movingMode == MODE_BATTLE;
    }

    public boolean modeAtack()
    {
        return movingMode == MODE_ATACK;
    }
    public void deadKata()
    {
        suuKata --;
    }
    /**
     * Side 1 aims between 0.6π and 0.8π, starting at 0.7π; the other side aims between -0.8π and
     * -0.6π, starting at -0.7π.
     */
    public void deadUde(int sy)
    {
        suuUde --;
        deadUde = sy;
        if(sy == BossUdePMS.SAYUU_RIGHT)
        {
            shootAngle = Math.PI*0.7;
            maxShootAngle = Math.PI*0.8;
            minShootAngle = Math.PI*0.6;
        }
        else
        {
            shootAngle = -Math.PI*0.7;
            maxShootAngle = -Math.PI*0.6;
            minShootAngle = -Math.PI*0.8;
        }
        speedShootAngle = SPEED_SHOOTANGLE;
    }
    public void deadAshi()
    {
        suuAshi --;
    }
    public int getSuuUde()
    {
        return suuUde;
    }
    public int getSuuAshi()
    {
        return suuAshi;
    }
    /**
     * Called when the BossScartPMS part is destroyed: the boss switches to the battle form, heads
     * for the ready spot and spawns the two ashi parts.
     */
    public void startTrance()
    {
        noForm = FORM_BATTLE;
        initReady();
        initAshi(BossKataPMS.SAYUU_LEFT);
        initAshi(BossKataPMS.SAYUU_RIGHT);


    }
    private void clearSuuTrance()
    {
        suuTranceUde = 0;
        suuTranceAshi = 0;
        suuTranceHane = 0;
        suuTranceKata = 0;
    }
    public void startTranceUde()
    {
        suuTranceUde ++;
    }
    public void startTranceAshi()
    {
        suuTranceAshi ++;
    }
    public void startTranceHane()
    {
        suuTranceHane ++;
    }
    public void startTranceKata()
    {
        suuTranceKata ++;
    }
    public void endTranceUde()
    {
        suuTranceUde --;
    }
    public void endTranceAshi()
    {
        suuTranceAshi --;
    }
    public void endTranceHane()
    {
        suuTranceHane --;
    }
    public void endTranceKata()
    {
        suuTranceKata --;
    }
    public boolean getEndTrance()
    {
        if(suuTranceUde <= 0 && suuTranceAshi <= 0 &&
            suuTranceHane <= 0 && suuTranceKata <= 0)
            return true;
        return false;
    }
    protected void initHane(int sy)
    {
        haneP = (BossHanePMS)(main.msm.getStartItem(130));
        if(haneP != null)
        {
            haneP.init(sy, noGroup, this);
            haneP.start();
        }
    }
    protected void initKata(int sy)
        {
        // suuKata is counted only when main.msm returns an item, so it matches the parts actually
        // started.
        kataP = (BossKataPMS)(main.msm.getStartItem(131));
        if(kataP != null)
        {
            suuKata ++;
            kataP.init(sy, noGroup, this);
            kataP.start();
        }
        }
    protected void initScart()
        {
        scartP= (BossScartPMS)(main.msm.getStartItem(132));
        if(scartP != null)
        {
            scartP.init(noGroup, this);
            scartP.start();
        }
        }
    protected void initUde(int sy)
    {
        udeP = (BossUdePMS)(main.msm.getStartItem(133));
        if(udeP != null)
        {
            suuUde ++;
            udeP.init(sy, noGroup, this);
            udeP.start();
        }
    }
    protected void initAshi(int sy)
    {
        ashiP= (BossAshiPMS)(main.msm.getStartItem(134));
        if(ashiP != null)
        {
            suuAshi ++;
            ashiP.init(sy, noGroup, this);
            ashiP.start();
        }
    }
    public int AtariGun()
    {
        if(cntDefence > 0)
        {
            // Each hit costs one of 320 defence points, and the color changes at 160 and at 80.
            // The 321st hit, with defence already at 0, destroys the boss.
            cntDefence--;

            // change color as the defence drops
            if(cntDefence == MAX_DEFENCE/2)
                gcol = AF2.gcol[2];
            else if(cntDefence == MAX_DEFENCE/4)
                gcol = AF2.gcol[6];

            flgCol = true;
            main.soundPlay(2);
            return 0;
        }
        else
        {
            main.msm.makeHahen(x, y, nx, ny,col, 16);
            main.soundPlay(1);
            movingMode = MODE_END;
            ctr = MAX_CTREND;
            // Hiding the boss makes each BossKataPMS burst and hide, while the boss stays enabled
            // to run the MODE_END countdown.
            visible = false;
            checked = false;
            if(laser != null)
            {
                laser.initEnd();
                laser = null;
            }

            main.stage.completeArea();

            return 10000;
        }
    }
    public void stop()
    {
        main.stage.stopAreaOff();
        super.stop();
    }

}
