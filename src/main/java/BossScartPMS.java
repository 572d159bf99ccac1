/*
 * A part that follows the boss every frame, 60 pixels below it. While the boss is in its fighter
 * mode, the part fires a volley of four shots at ctr 0 and again at ctr 7 of each 28-frame cycle.
 * When AtariGun returns a nonzero value, the part calls boss.startTrance, which moves the boss to
 * its battle form.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

public class BossScartPMS extends EnemyPMS
{
    private static final int NX = 200;
    private static final int NY = 50;

    private static final int MAX_DEFENCE = 100;

    // vertical offset from the boss position
    private static final int OFF_Y = 60;
    protected int ctr;

    protected static final int SUU_TAMA = 4;
    protected static final int SPEED_TAMA = 16;
    // shot interval in frames
    protected static final int KANKAKU = 28;
    /**
     * With NX 200 the four muzzles sit at x offsets -90, -30, 30 and 90.
     */
    protected static final int[] OFFX = {-NX*9/20, -NX*3/20, NX*3/20, NX*9/20};
    protected static final int OFFY = 28;

    protected static final double[] OFFANGLE
        = {
        Math.PI*1.2, Math.PI*1.1,
        -Math.PI*1.1, -Math.PI*1.2};

    private AF2 main;
    private BossPMS boss;


    BossScartPMS(Polygon pg, Color c, Applet a)
        {
        super(pg, c, NX, NY, a);	

        main = (AF2)a;
        col2 = Color.white;
        }
    public void init(int noGroup, BossPMS boss)
        {
        super.init(-1);
        this.boss = boss;

        this.x = boss.x;
        y = boss.y + OFF_Y;
        ctr = 0;

        cntDefence = MAX_DEFENCE;
        mode = MODE_YOKO;


        super.setMatrix();

        }
    public void update()
        {
        if(enabled)
            {
            flgCol = false;
            x = boss.x;
            y = boss.y + OFF_Y;
            if(boss.modeFighter() &&
                (ctr == 0 || ctr == 7))
                {
                for(int i = 0; i < SUU_TAMA; i++)
                    atack(i);
                }

            ctr ++;
            // ctr runs 0..27 and wraps, so volleys come 7 frames apart and then pause for 21
            // frames.
            ctr %= KANKAKU;
            }
        super.update();
        }

    protected void atack(int num)
        {

        // Each shot's direction is the part's current angle plus its fixed offset of ±1.1π or
        // ±1.2π.
        shootBig(angle+OFFANGLE[num], 0.0, 1, SPEED_TAMA
            , x + OFFX[num], y + OFFY, main);
        }
    public int AtariGun()	
        {
        int sc = AtariGun(main, 1400, 8);
        if(sc != 0)    boss.startTrance();
        return sc;
        }

}
