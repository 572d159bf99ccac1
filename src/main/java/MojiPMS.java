/*
 * Flies a polygon sprite in from a random screen edge to a target point while spinning its angle
 * and katamuki. init picks the edge point, derives the velocity from the direction to the target,
 * and randomizes both rotations. update then runs the MODE_GO arrival test each frame. Once the
 * target is reached or passed, the sprite snaps there and switches to MODE_STOP, which keeps
 * turning both values until each settles on 0. super.update runs after the mode logic on every
 * call.
 */
import java.applet.Applet;
import java.awt.Polygon;

public class MojiPMS extends D3PMS {
	private static final int NX = 40;
	private static final int NY = 50;

	private static final int SPEED = 12;
	private static final double PI2 = Math.PI*2.0;
	private static final double SPEED_ANGLE = PI2 / 32;
	/**
	 * Half a step (PI2 / 64) before a full turn.
	 */
	private static final double MAX_ANGLE = PI2 - PI2 / 64;
	private static final double MIN_ANGLE = PI2 / 64;
	private static final double SPEED_KATAMUKI = PI2 / 32;
	private static final double MAX_KATAMUKI = PI2 - PI2 / 64;
	private static final double MIN_KATAMUKI = PI2 / 64;

	protected int toX,toY;
	protected static final int MODE_GO = 0;
	protected static final int MODE_STOP = 1;
	protected static final int MODE_RETURN = 2;
	protected int movingMode;

	private AF2 main;

 MojiPMS(Polygon src,GradColor col, Applet parent){
  super(src,col,NX,NY);
  main = (AF2)parent;
 }

 public void init(int toX,int toY) {
 	super.init();
  this.toX=toX;
  this.toY=toY;
	// Half the time the start is on the top or bottom edge at a random x; otherwise it is on the
	// left or right edge at a random y.
	if (Math.random() <0.5) {
		x = (int)(Math.random()*main.width);
		if (Math.random() < 0.5) {
	 	 y = 0;
		}else {
	 	 y = main.height;
		}
	}else {
		y = (int)(Math.random()*main.height);
		if (Math.random() < 0.5) {
	 	 x = 0;
		} else {
	 	 x = main.width;
		}
	}
	angleToSpeed(Math.PI+angleToTarget(x,y,this.toX,this.toY),SPEED);
	angle = Math.PI * Math.random();
	katamuki = -Math.PI * Math.random();
	if(Math.random() < 0.5) {
   mode = MODE_STOP;
  } else {
   mode = MODE_RETURN;
  }
  super.setMatrix();
  movingMode = MODE_GO;
 }

 public void update() {
	if(enabled) {
  switch (movingMode) {
   case MODE_GO:
    // Arrival is tested per axis in the direction of travel, so the first axis to reach or pass
    // its target ends the flight, and both coordinates then snap to the target.
    if ((Xspeed < 0 && x <= toX) ||
        (Xspeed > 0 && x >= toX) ||
        (Yspeed < 0 && y <= toY) ||
        (Yspeed > 0 && y >= toY)){
     x = toX;
     y = toY;
     Xspeed = 0;
     Yspeed = 0;
     movingMode = MODE_STOP;
    }
    angle = (angle + SPEED_ANGLE) % PI2;
    katamuki = (katamuki + SPEED_KATAMUKI) % PI2;
    // Java % keeps the dividend's sign, so katamuki stays in (-PI, PI] here, and tilts that start
    // negative can stay negative.
    if (katamuki > Math.PI) {
			katamuki -= PI2;
		}
    break;
   case MODE_STOP:
    // Spins on until within half a step of a full turn, then snaps to 0. A value at or below
    // MIN_ANGLE snaps at once.
    if(angle>=MAX_ANGLE || angle<=MIN_ANGLE) {
     angle = 0.0;
    } else if(angle != 0.0) {
     // A step that overshoots the full turn wraps to a value at or below MIN_ANGLE, which snaps to
     // 0 on the next frame.
     angle = (angle + SPEED_ANGLE) % PI2;
    }
    // Every value at or below MIN_KATAMUKI snaps to 0 at once, including any negative tilt left by
    // MODE_GO; only larger values spin on toward the full turn.
    if(katamuki>=MAX_KATAMUKI || katamuki<=MIN_KATAMUKI) {
     katamuki = 0.0;
    } else if(katamuki != 0.0) {
     katamuki = (katamuki + SPEED_KATAMUKI) % PI2;
    }
    break;
  }
	}
  super.update();
 }
}
