/*
 * Launches a formation. init picks a start point and side, spawns a TerajiPMS leader there, and
 * reports 5 members. update then counts frames: on the 4th and the 8th it spawns a pair of
 * HentaiPMS members mirrored about the leader, then stops. ichi 0 is the top edge, 1 the right
 * edge and 3 the left edge. Members are offset across the entry direction, with heading offsets of
 * one and then two MEMBER_ANGLE steps, mirrored within each pair.
 */
import java.applet.Applet;

public class MteamMS extends MoveSprite implements Enemys {
	protected static final double MEMBER_ANGLE=Math.PI/7;
	protected static final int MAX_SPEED=8;

	protected int noGroup;
	protected int interval;
	private int x0,y0;
	private double angle0;
	private int ichi,speed;
	private AF2 main;
	private HentaiPMS mem;
	private TerajiPMS tms;

	public MteamMS(Applet parent){
		super(0,0,1,1);
 		checked = false;
		main = (AF2)parent;
	}
	public int init(int noGroup) {
		initIchi();
		interval = 0;
		this.noGroup = noGroup;
		speed = MAX_SPEED;
		makeLeader();
		return 5;
	}
	protected void initIchi() {
		if(Math.random()<0.3) {
			// Top starts keep x within the middle half of the width; for example, width 400 gives
			// 100 to 299.
			x0=(int)(Math.random()*(main.width>>1)+(main.width>>2));
			y0=-15;
			angle0=0.0;
			ichi = 0;
		} else {
			if(Math.random()<0.5) {
				x0=0;
				angle0=-Math.PI/2;
				ichi = 3;
			} else {
				x0=main.width;
				angle0=Math.PI/2;
				ichi = 1;
			}
			y0=(int)(Math.random()*(main.height>>2)+(main.height>>2));
		}
	}

	public void update() {
		if(enabled) {
  		interval++;
			// There is no super.update call, so the emitter itself never moves, and a null pool
			// item simply leaves a member out.
			switch(interval) {
			case 4:
				switch(ichi) {
				case 0:
					makeMember(-23,0,MEMBER_ANGLE);
					makeMember( 23,0,-MEMBER_ANGLE);
					break;
				case 1:
					makeMember(0,-23,angle0+MEMBER_ANGLE);
					makeMember(0, 23,angle0-MEMBER_ANGLE);
					break;
				case 3:
					makeMember(0,-23,angle0-MEMBER_ANGLE);
					makeMember(0, 23,angle0+MEMBER_ANGLE);
					break;
				}
				break;
			case 8:
				switch(ichi) {
				case 0:
					makeMember(-38,0,MEMBER_ANGLE*2);
					makeMember( 38,0,-MEMBER_ANGLE*2);
					break;
				case 1:
					makeMember(0,-38,angle0+MEMBER_ANGLE*2);
					makeMember(0, 38,angle0-MEMBER_ANGLE*2);
					break;
				case 3:
					makeMember(0,-38,angle0-MEMBER_ANGLE*2);
					makeMember(0, 38,angle0+MEMBER_ANGLE*2);
					break;
				}
				stop();
				break;
			}
  	}
	}
 protected void makeMember(int x,int y,double a) {
  mem = (HentaiPMS)main.msm.getStartItem(124);
  if(mem != null) {
   mem.init(x0+x,y0+y,angle0,a,speed,0,noGroup);
   mem.start();
  }
 }
 protected void makeLeader() {
  tms = (TerajiPMS)main.msm.getStartItem(112);
  if(tms != null) {
   tms.init(x0,y0,ichi,speed,noGroup);
   tms.start();
  }
 }
}
