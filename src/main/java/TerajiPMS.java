import java.applet.Applet;
import java.awt.Polygon;

public class TerajiPMS extends EnemyPMS {
	
	protected final static double SPEED_KATAMUKI=Math.PI/24.0;
	
	public final static int NX=30;//定数が多いほどメモリｘスピードダウン
	public final static int NY=30;
		
	//移動関連
	private final static int SPEEDX=5;	//移動速度１フレームあたり　Xポイントずつ
	private final static int SPEEDY=4;	//移動同　Yポイントずつ
	protected int movex,movey;
	
	//弾関連
	protected final static int MAX_DEFENCE=0;
	
	private int xy,ichi;//xy 縦横方向指定0=横　1=縦	アイチ＝入射方向
	private AF2		main;		//上位オブジェクト
	
	TerajiPMS(Polygon p,GradColor gc,Applet gp) {
		super(p,gc,NX,NY,gp);
		main=(AF2)gp;
		movex=0;
		movey=0;
	}
	//移動関連  	　浮遊敵の設定
	public int  init(int grpNo) { 
		super.init(-1);
		cntDefence=0;	
		// Random 0 or 1: 0 means a sideways turn (MODE_YOKO), 1 means a vertical one (MODE_TATE).
		xy=(int)(Math.random()*2);	//0〜1乱数
		ichi=ichi4Area(AF2.width,AF2.height);
		angle=0;
		setMoveSpeed();
		Yspeed=SPEEDY;
		if (ichi<2)	Xspeed=SPEEDX;	//右からか左からか？
		else		Xspeed=-SPEEDX;
		// The start speed is pushed opposite to the later turn. For ichi<2 and xy=0, movex=-1
		// gives Xspeed=5+5=10. For xy=1, Yspeed=4+4=8.
		Xspeed-=movex*SPEEDX;
		Yspeed-=movey*SPEEDY;
		if (xy==0) 	 mode = MODE_YOKO;
		else		 mode = MODE_TATE;
		// Cleared so that update holds off the turn until the enemy lines up with the player.
		movex=0;
		movey=0;
		return -1;
	}
	//構築　テラジ用
	public void init(int sx,int sy,int dire,int s,int grpNo) {
		super.init(grpNo);
		cntDefence=0;	
		x=sx;
		y=sy;
		// Directions other than 0, 1 and 3 leave xy, ichi, angle and speeds as they were.
		switch (dire) {
		case 0:
			initTop(s);//s=speed
			break;
		case 1:
			initRight(s);
			break;
		case 3:
			initLeft(s);
			break;
		}
		movex=0;
		movey=0;
		mode = MODE_TATE;
	}
	public void initTop(int s) {
		xy=1;
		Xspeed=0;
		Yspeed=s;
		angle=0;
		ichi=1;
	}
	public void initLeft(int s) {
		xy=0;
		Xspeed=s;
		Yspeed=0;
		angle=-Math.PI/2;//右側にまっすぐ飛ぶ
		ichi=0;
	}
	public void initRight(int s) {
		xy=0;
		Xspeed=-s;
		Yspeed=0;
		angle=Math.PI/2;//左側にまっすぐ飛ぶ
		ichi=3;
	}
	protected void 	setMoveSpeed() {
		if (ichi<2)	//左からか右上か
			if (xy==0) 	{
				movex=-1;
				movey=0;
			}else{//左からYmaxに突撃
				movex=0;
				movey=-1;
			}
		else{//右からか右上か
			if (xy==0) {//右からXmaxに突撃
				movex=1;
				movey=0;
			}else{			//右からYmaxに突撃
				movex=0;
				movey=-1;
			}
		}
	}
	public void update() {
		if (enabled) {
			
			int dis=xToJiki();
			
			// Runs only once: after setMoveSpeed, movex or movey is nonzero, so the turn and the
			// shot are not repeated.
			if (movex==0 && movey==0 && (dis<nx && dis>-nx)) {//自機の正面にきたら
				setMoveSpeed();						//　移動方向を決める
				shoot(main,x,y);
			}
			
			// Adds 1 per update in the turn direction and keeps doing so until the enemy leaves
			// the screen.
			Xspeed+=movex;
			Yspeed+=movey;	
			if (movex!=0|| movey!=0) {
				// Tilts in steps of PI/24 up to about PI.
				if (katamuki<Math.PI)	katamuki+=SPEED_KATAMUKI;
			}			
			if (	x+NX/2<0 || y+NY/2<0	||	x-NX/2> AF2.width 	|| y-NY/2> AF2.height) stop();				
			
		}
		super.update();
	}
	public  int  	AtariGun() {	
		return super.AtariGun(main,NX+40,3);
	}
}
