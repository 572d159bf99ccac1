/*
 * Fires a volley for a player level from a pool of three ShotMS. Only the suuShot shots set up by
 * the last init are painted, updated and stopped.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

public class ShotManager extends Sprite {
	protected static final int MAX_LEVEL = 4;
	protected static final int MAX_SUU_SHOT = 3;
	protected int suuShot;
	protected ShotMS[] sms = new ShotMS[MAX_SUU_SHOT];
	protected static final int[] X = {0,0,20,30};
	protected static final int[] N = {3,5,3,3};
	protected static final int[] MX = {0,0,1,1};
	protected static final Color[] COL = {Color.white,Color.white,Color.white};
	protected int suu;

	private AF2 main;

	ShotManager(Applet parent){
		for(int i=0;i<MAX_SUU_SHOT;i++) {
			sms[i] = new ShotMS(COL[i],this,parent);
		}
		// suuShot is still 0 here, so the loop over shots does nothing.
		stop();
		main = (AF2)parent;
 }

 public void init(int x,int y, int level) {
  // Level maps to index suu. Level 1 fires one 3-line shot and level 2 one 5-line shot. Levels 3
  // and 4 add two 3-line shots 20 or 30 px to each side, drifting outward by 1 per update. level
  // must be 1 to 4 to index the tables.
  suu = level-1;
  suuShot = 0;
  sms[suuShot].init(x,y,N[suu],0);
  sms[suuShot].start();
  suuShot++;
  if((X[suu])!=0) {
   sms[suuShot].init(x-X[suu],y,N[suu],-MX[suu]);
   sms[suuShot].start();
   suuShot++;
   sms[suuShot].init(x+X[suu],y,N[suu], MX[suu]);
   sms[suuShot].start();
   suuShot++;
  }
 }

 public void paint(Graphics g) {
  if(visible) {
   for(int i=0;i<suuShot;i++) {
    sms[i].paint(g);
   }
  }
 }

 public void update() {
  if(enabled) {
   for(int i=0;i<suuShot;i++) {
    sms[i].update();
   }
  }
 }

 public void stop(){
  super.stop();
  for(int i=0;i<suuShot;i++) {
   if(sms[i].isEnabled()) sms[i].stop();
  }
 }
}
