/*
 * Spawns up to SUU_MEMBER TairetsuPMS sprites from one random start point, then disables itself.
 * init chooses the start and returns the member count.
 */
import java.applet.Applet;

public class MtairetsuMS extends MoveSprite implements Enemys {
	protected static final int SUU_MEMBER = 5;
	protected static final int MAX_INTERVAL = 4;

	protected int member;
	protected int interval;
	private int x0,y0;
	protected int noGroup;
	protected double angle;
	protected double angle0;
	private AF2 main;

	public MtairetsuMS(Applet parent){
		super(0,0,1,1);
 		checked = false;
		main = (AF2)parent;
	}
	public int init(int noGroup) {
		this.noGroup = noGroup;
		member = 0;
		interval = 0;
		initIchi();
		return SUU_MEMBER;
	}
	protected void initIchi() {
		if(Math.random()<0.3) {
			x0=(int)(Math.random()*main.width);
			y0=-15;
			angle0=0.0;
			if(x0<(main.width>>1)) {
				angle=-Math.PI/12;
			}else {
				angle=Math.PI/12;
			}
		} else {
			if(Math.random()<0.5) {
				x0=0;
				angle0=-Math.PI/2;
				angle=Math.PI/12;
			} else {
				x0=main.width;
				angle0=Math.PI/2;
				angle=-Math.PI/12;
			}
			// Side starts take a y in the second quarter of the height; for example, height 400
			// gives 100 to 199.
			y0=(int)(Math.random()*(main.height>>2)+(main.height>>2));
		}
	}

	public void update(){
		if(enabled) {
			// The first update after init spawns at once, and later spawns come every fifth
			// update. The sixth expiry stops the emitter, so a null pool item still uses up its
			// slot.
			interval--;
			if(interval<0) {
				member++;
				if(member>SUU_MEMBER) {
					stop();
				}else {
					interval = MAX_INTERVAL;
					TairetsuPMS p = (TairetsuPMS)main.msm.getStartItem(123);
					if(p != null) {
						makeMember(p);
					}
				}
			}
		}
		super.update();
	}

	protected void makeMember(TairetsuPMS p) {
		p.init(x0,y0,angle0,8,angle,16,noGroup);
		p.start();
	}
}
