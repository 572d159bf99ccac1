/*
 * Sends out a wave of six HentaiPMS members from one shared start point, then stops itself. init
 * resets the counters and calls initIchi to pick the start point and heading. Each enabled update
 * counts interval down, and when it drops below zero the next member is launched through
 * makeMember. A member comes out every fifth update (updates 1, 6, 11, 16, 21 and 26), and update
 * 31 pushes member to 7, which calls stop.
 */
import java.applet.Applet;

public class MhentaiMS extends MoveSprite implements Enemys{
  private AF2 main;
  protected static final int SUU_MEMBER = 6;
  protected static final int MAX_INTERVAL = 4;
  protected static final double MEMBER_ANGLE = Math.PI/3.0;
  protected int member;
  protected int interval;
  private int x0;
  private int y0;
  protected int noGroup;
  
  protected double angle;
  protected double memberAngle;
  
  public MhentaiMS(Applet applet){
    super(0,0,1,1);
    checked = false;
    main = (AF2)applet;
  }
  
  /**
   * Always returns SUU_MEMBER, whatever group is passed.
   */
  public int init(int noGroup){
    this.noGroup = noGroup;
    member = 0;
    interval = 0;
    initIchi();
    return SUU_MEMBER;
  }
  
  /**
   * About thirty percent of waves start just above the top edge at a random x with angle 0. With
   * width 400, an x above 300 gives memberAngle +PI/3 and an x below 100 gives -PI/3. The other
   * waves enter at the left or right edge, at a height from a quarter up to (but not including)
   * half of the screen.
   */
  protected void initIchi(){
    if(Math.random() < 0.3){
      x0 = (int)(Math.random() * main.width);
      y0 = -15;
      angle = 0; 
      if(x0 > (main.width >> 1) + (main.width >> 2)){
        memberAngle = MEMBER_ANGLE;
      }else{
        if(x0 < (main.width >> 2)){
          memberAngle = -MEMBER_ANGLE;
        }else{
          memberAngle = 0;
        }
      }
    }else{
      if(Math.random() < 0.5){
        //左から
        x0 = 0;
        angle = - Math.PI/2.0;
      }else{
        //右から
        x0 = main.width;
        angle = Math.PI/2.0;
      }
      memberAngle = 0;
      y0 = (int)(Math.random() * (main.height >> 2))
           + (main.height >> 2);
    }
  }
  
  public void update(){
    if(enabled){
      interval--;
      if(interval < 0){
        member++;
        if(member > SUU_MEMBER){
          stop();
        }else{
          interval = MAX_INTERVAL;
          // A null result still counts toward the six members; that member is simply not launched.
          HentaiPMS mem = (HentaiPMS)
            main.msm.getStartItem(124);
          if(mem != null){
            makeMember(mem);
          }
        }
      }
    }
    super.update();
  }
  
  protected void makeMember(HentaiPMS mem){
    double angle2;
    // When memberAngle is 0, each member picks +PI/3 or -PI/3 on its own; otherwise every member
    // gets the same offset.
    if(memberAngle == 0.0){
      if(Math.random() < 0.5){
        angle2 = angle + MEMBER_ANGLE;
      }else{
        angle2 = angle - MEMBER_ANGLE;
      }
    }else{
      angle2 = angle + memberAngle;
    }
    mem.init(x0,y0,
			angle,angle2,
			8,16,
			noGroup);
    mem.start();
  }
}
