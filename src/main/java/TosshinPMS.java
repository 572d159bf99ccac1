/*
 * Enemy that falls from a random start, speeding its fall by one per update up to 15, and turns
 * its x speed toward the player; it spins a fixed angle per update and stops after passing the
 * bottom edge.
 */
import java.applet.Applet;
import java.awt.Polygon;

//åyåıìGÅiden2ÅjÅFñCí èàí∑Ç© ÇÁí ìÀÅi1P1âÒç›ÇË2ñ≥ììÅj
public class TosshinPMS extends EnemyPMS{
	protected static final double SPEED_KATAMUKI = Math.PI/9;
	private static final int NX = 20;
	private static final int NY = 30;
    protected static final int MAX_DEFENCE = 0;
    private AF2 main;
    TosshinPMS(Polygon pPolygon, GradColor pColorSet, Applet pApplet){
    	super(pPolygon,pColorSet,NX,NY,pApplet);
    	main = (AF2)pApplet;
    }
    public int init(int noGroup){
    	super.init(-1); // ãóó£ÇóêêîÇ∆Ç∑ÇÈÇÃÇ≈êeëÃÇ∆åàÇﬂÇÈ

    	Xspeed = 0;
    	Yspeed = 4;
    	int ichi = (int) (Math.random() * 100);
    	StartIchi(0,ichi,main.width,main.height);
    	mode = MODE_YOKO;
    	cntDefence = MAX_DEFENCE;
    	return -1;
    }
    public void update(){
    	if (enabled){
    		// leave once the body has fully passed the bottom edge
    		if (y-NY/2> main.height){
    			stop();
    			return;
    		}
    		if (Yspeed<15) Yspeed++;

    		// é©ã@Ç∆ìØÇ∂XxÇ…ë“ã@Ç∑ÇÈ
    		int err = xToJiki()-getTimeToY()*Xspeed;
    		if (err<0) Xspeed--;
    		else if (err>0) Xspeed++;

    		// å¸Ç´ï‚ê≥
    		katamuki += SPEED_KATAMUKI;
    	}
    	super.update();
    }
    /**
     * Counts frames to cover the vertical gap as speed grows by one per frame: gap 10, Yspeed 4
     * gives 10-4=6, 6-5=1, 1-6<0, so 3; a gap of zero or less gives 0.
     */
    protected int getTimeToY(){
    	int tYdiff = yToJiki();
    	int dt = 0;
    	while (tYdiff >0){
    		tYdiff -= Yspeed+dt;
    		dt++;
    	}
    	return dt;
    }
    public int AtariGun(){
    	return AtariGun(main,50,3);
    }
}
