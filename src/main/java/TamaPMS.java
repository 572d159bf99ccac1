/*
 * Enemy bullet polygon, aimed at a target point or sent at a given angle. It spins by PI/3 each
 * update and alternates its colour on every visible paint. When stopped, it lowers main.cntTama.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class TamaPMS extends PolygonMoveSprite {
	//4x4=16点
	protected final static int NX=4;	
	protected final static int NY=4;
	
	//移動関連
	protected double 	speedAngle;	//回転→基本動作
		
	//弾関連
	protected AF2		main;	//上位オブジェクト
	
	TamaPMS(Polygon p,Color gc,Applet gp) {
		super(p,gc,NX,NY);
		zoomX=3;
		zoomY=3;
		main=(AF2)gp;
		col2=Color.red;
	}
	
	//移動関連
	public void 			init(int sx,int sy,int playerX,int playerY,int sp) {
		//x,y設定
		x=sx;
		y=sy;
		//angle,speed設定
		angle=angleToTarget(sx,sy,playerX,playerY);
		angleToSpeed(angle,-sp);
		this.speedAngle=Math.PI/3;
		//行列の設定　１回きり
		super.setMatrix();
	}
	public void 			init(int sx,int sy,double sa,int sp) {
		//x,y設定
		x=sx;
		y=sy;
		//angle,speed設定
		angle=sa;
		angleToSpeed(angle,-sp);
		this.speedAngle=Math.PI/3;
		//行列の設定　１回きり
		super.setMatrix();
	}
	public void 			paint(Graphics g) {
		//表示ごとに色を切り替える
		if (visible)
			if (flgCol) 	flgCol=false;
			else 		flgCol=true;
		super.paint(g);
	}
	public void 			update() {
		if (enabled) {
			angle+=speedAngle;
			// The bullet is stopped once it is more than 2 pixels outside the screen.
			if (x<-2 || y<-2	||	x> AF2.width+2 || y> AF2.height+2) stop();
		}
		super.update();
	}
	public void 			stop() {
		main.cntTama--;
		super.stop();
	}
	public boolean 			AtariHantei(MoveSprite ms) {
		// Only the player's gun sprites (GunPMS) can collide with a bullet, and hitting one scores
		// nothing, since AtariGun returns 0.
		if (ms instanceof GunPMS) return super.AtariHantei(ms);
		else return false;
	}
	public int 				AtariGun() {
		return 0;
	}
}
