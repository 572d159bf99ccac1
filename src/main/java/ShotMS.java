/*
 * One player shot made of up to five line sprites in an arrow shape, all moving with the shot;
 * level sets how many lines are active and the hit width. A hit or leaving the top edge stops the
 * whole ShotManager volley along with this shot.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

public class ShotMS extends MoveSprite {
	protected static final int MAX_SUU_LMS = 5;
	protected LineMoveSprite[] lms = new LineMoveSprite[MAX_SUU_LMS];
	protected static final int WIDE = 10;
	protected static final int LEN = 10;
	protected static final int[] X = {0,-WIDE,WIDE,-LEN*2,LEN*2};
	protected static final int[] Y = {-LEN*2,-LEN,-LEN,0,0};
	protected int level;
	private ShotManager manager;

	private AF2 main;

	ShotMS(Color col, ShotManager manager, Applet parent){
		super(0,0,1,1);
		for(int i=0;i<MAX_SUU_LMS;i++) {
			lms[i] = new LineMoveSprite(X[i],Y[i],X[i],Y[i]+LEN*3,col, 1, 1);
		}
		this.manager = manager;
		main = (AF2)parent;
 	}

 public void init(int x,int y, int level, int xSpeed) {
   this.x = x;
   this.y = y;
   this.level = level;
   // The hit box is (level-1)*WIDE wide and LEN*3 high, and the shot climbs by its own height each
   // update; for example, level 5 gives a 40 by 30 box moving 30 up.
   nx = (level-1)*WIDE;
   ny = LEN*3;
   Xspeed = xSpeed;
   Yspeed = -ny;
   for(int i=0;i<MAX_SUU_LMS;i++) {
    if(i<level) {
     lms[i].x = x;
     lms[i].y = y;
     lms[i].Xspeed = Xspeed;
     lms[i].Yspeed = Yspeed;
     lms[i].start();
    } else {
     lms[i].stop();
    }
   }
 }

 public void paint(Graphics g) {
  if(visible) {
   for(int i=0;i<MAX_SUU_LMS;i++) {
    lms[i].paint(g);
   }
   super.paint(g);
  }
 }

 public void update() {
  super.update();
  if(enabled) {
   if(main.msm.atariCheck(this)) {
    return;
   }
   for(int i=0;i<MAX_SUU_LMS;i++) {
    lms[i].update();
   }
   if(y < 0) {
    for(int i=0;i<MAX_SUU_LMS;i++) {
     lms[i].stop();
    }
    // The isEnabled check keeps manager.stop, which stops every enabled shot, from running again
    // once the volley is already down.
    if(manager.isEnabled()) manager.stop();
    stop();
   }
  }
 }

 public void Atari(MoveSprite ms){
  if(manager.isEnabled()) manager.stop();
  stop();
 }
}
