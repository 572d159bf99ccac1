/*
 * Enemy polygon that enters at the top centre, counts down, fires once, and then curves while
 * speeding up. It leaves through stop() once fully off screen. Tilt changes every tick in the
 * direction given by the sign of the turn rate.
 */
import java.applet.Applet;
import java.awt.Polygon;

public class TairetsuPMS extends EnemyPMS {

	public final static int NX=30;
	public final static int NY=30;	//円なんだからnx=nyにしなきゃ
		
	//移動関連
	public final static double SPEED_ANGLE=Math.PI/600;
	protected final static double SPEED_KATAMUKI=Math.PI/30.0;
	protected double	speedAngle,speedKatamuki;
	protected int		speed,count,cntDown;
	//弾関連
	protected final static int MAX_SPEED=16;
	protected final static int MAX_DEFENCE=0;
		
	private AF2		main;	//上位オブジェクト
	
	TairetsuPMS(Polygon p,GradColor gc,Applet gp) {
		super(p,gc,NX,NY,gp);
		main=(AF2)gp;
	}
	public int 	init(int groupNo) {
		// Ignores groupNo and starts at speed 8, turn rate PI/12 and count 20 with group -1.
		// Returning -1 tells Stage not to open a group.
		init(AF2.width/2,-NX/2,0,8,
			Math.PI/12,20,-1);
		return -1;
	}
	public void 	init(int sx,int sy,double sa,int sp,double sas,int c,int grpNo) {
		//行列の設定　設定値から少し変わっていく
		super.init(grpNo);
		cntDefence=0;
				
		x=sx;
		y=sy;
		angle=sa;
		speed=sp;
		speedAngle=sas;
		count=c;
		cntDown=c;
		if (sas>0) speedKatamuki=SPEED_KATAMUKI;
		else speedKatamuki=-SPEED_KATAMUKI;
		angleToSpeed(sa,sp);
		
		mode = MODE_YOKO;
		setMatrix();
	}
	public void 	update() {
		if (enabled) {
			cntDown--;
			katamuki+=speedKatamuki;
			if (cntDown==0) shoot(main,x,y);		
			// With count 20: it shoots on tick 20, turns on ticks 21 to 39, and its speed rises
			// from 8 to the cap of 16 within eight of those ticks.
			if (cntDown<0 && cntDown>-count) {
				angle+=speedAngle;
				angleToSpeed(angle,speed);
				if (speed<MAX_SPEED) speed++;
			}
			if (	x+NX/2<0 || y+NY/2<0	||	x-NX/2> AF2.width 	|| y-NY/2> AF2.height) stop();	
		}
		super.update();
	}
	public int		AtariGun() {
		return super.AtariGun(main,NX,3);
	}
}
