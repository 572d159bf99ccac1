/*
 * Polygon sprite whose model outline is scaled, rotated and placed at (x, y) into poly through a
 * MatrixPolygon, then filled. Each enabled update moves the sprite and rebuilds the matrix,
 * clearing flgHenkan. The next paint then transforms the model once and reuses poly until the
 * matrix changes again. Static helpers give the heading from one point to another and turn a
 * heading gradually toward a target.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

class PolygonMoveSprite extends MoveSprite {
 protected Polygon model,poly;
 protected Color col,col2;
 protected boolean flgCol;
 protected double angle;
 protected double zoomX,zoomY;
 protected MatrixPolygon matrix;
 protected boolean flgHenkan;

 public PolygonMoveSprite(Polygon src,Color col, int nx,int ny){
  super(0,0,1,1);
  model = src;
  this.col = col;
  this.col2 = col;
  this.nx = nx;
  this.ny = ny;
  if(src!=null) {
   int len = src.npoints;
   poly = new Polygon(new int[len],new int[len],len);
  }
  matrix = new MatrixPolygon();
 }

 public void init() {
  super.init();
  flgCol = false;
  angle = 0.0;
  zoomX = 1.0;
  zoomY = 1.0;
  setMatrix();
 }

 public void update() {
  super.update();
  if(enabled) {
   setMatrix();
  }
 }

 public void setMatrix() {
  matrix.initMatrix();
  matrix.setHenkanSize(zoomX,zoomY);
  matrix.setHenkanAngle(angle);
  matrix.setHenkanPos(x,y);
  flgHenkan = false;
 }

 public void paint(Graphics g) {
  if(visible) {
   if(!flgHenkan) {
    matrix.henkan(model,poly);
    flgHenkan = true;
   }
   // A zero zoom on one axis flattens the shape, so a white line of the box size is drawn instead;
   // if both zooms are zero, the code falls through to the fill.
   if (zoomX == 0.0 && zoomY != 0.0){
    g.setColor(Color.white);
    g.drawLine(x,y-ny/2,x,y+ny/2);
   } else if (zoomY == 0.0 && zoomX != 0.0){
    g.setColor(Color.white);
    g.drawLine(x-nx/2,y,x+nx/2,y);
   } else {
    if(flgCol) {
     g.setColor(col2);
    } else {
     g.setColor(col);
    }
    g.fillPolygon(poly);
   }
   super.paint(g);
  }
 }

 private MatrixPolygon mat = new MatrixPolygon();
 public void angleToSpeed(double angle, int speed){
  mat.initMatrix();
  mat.setHenkanAngle(angle);
  Xspeed = (int)mat.henkanX(0.0,speed);
  Yspeed = (int)mat.henkanY(0.0,speed);
 }

 /**
  * Headings use atan2(dx, -dy), so 0 points up the screen and values grow clockwise. Both headings
  * are normalized to [0, 2PI). If the shorter arc fits within speed, the result snaps to the
  * target; otherwise it steps by speed along the shorter way. For example, now 0.1, target 6.0,
  * speed 0.2: csub is 5.9 > PI, so the result is -0.1, left unnormalized.
  */
 public static double angleToTarget(double nowangle,double speed,int x1,int y1,int x2,int y2) {
  final double PI2 = Math.PI*2.0;
  double toangle = Math.atan2(x2-x1,-(y2-y1));
  double rc = 0;
  if (toangle < 0.0) {
  	toangle += PI2;
  }
  double nowa = nowangle % PI2;
  if(nowa < 0.0 ) {
  	nowa += PI2;
  }
  double csub = Math.abs(toangle-nowa);
  double arc = csub;
  if(arc > Math.PI) {
  	arc = PI2 - arc;
  }
  if(arc <= speed) {
  	rc = toangle;
  } else if((toangle <= Math.PI && nowa <= Math.PI)
  	||(toangle > Math.PI && nowa > Math.PI)) {
    if(toangle < nowa) {
    	rc = nowa - speed;
		} else {
			rc = nowa + speed;
		}
	} else if(nowa <= Math.PI) {
		if(csub < Math.PI) {
			rc =  nowa + speed;
		} else {
			rc =  nowa - speed;
		}
	} else {
		if(csub > Math.PI) {
			rc =  nowa + speed;
		} else {
			rc =  nowa - speed;
		}
	}
	return rc;
 }
 public static double angleToTarget(int x1,int y1,int x2,int y2) {
 	// The range is (-PI, PI]; for example, (0,0) to (10,0) gives PI/2.
 	return Math.atan2(x2-x1,-(y2-y1));
 }
}
