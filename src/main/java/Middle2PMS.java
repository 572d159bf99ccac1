/*
 * Runs an enemy that comes down from above, stops, and carries HoudaiPMS turrets. It uses
 * movingMode in update: START descends at 1 pixel per update until y passes Y (40), STOP waits up
 * to 160 updates, and then RETURN rises off the top. If suuHoudai reaches 0 while stopped or
 * rising, ATACK dives down and off the bottom while spinning. Subclasses reuse this state machine
 * by overriding the init* methods, and they can call update2 to skip it.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

public class Middle2PMS extends EnemyPMS{
  private static final int NX = 400;
  private static final int NY = 80;
  private static final int MAX_DEFENCE = 100;
  protected GradColor trueCol;
  
  private static final double SPEED_KATAMUKI = Math.PI/300.0;
  private static final double MAX_SPEEDKATAMUKI = Math.PI/60.0;
  private static final int Y = NY >> 1;
  protected double speedKatamuki;
  protected static final int MAX_CTREND = 30;
  protected static final int MAX_CTRSTOP = 8*60/3;
  protected int ctr;
  protected static final int MODE_START = 1;
  protected static final int MODE_STOP = 2;
  protected static final int MODE_ATACK = 3;
  protected static final int MODE_RETURN = 4;
  protected static final int MODE_END = 9;
  protected int movingMode;
  
  private static final int SUU_HOUDAI = 5;
  private static final int[] houX = {-140,-70,0,70,140};
  private static final int[] houY = {30,20,10,20,30};
  protected int suuHoudai;
  private HoudaiPMS houP;
  
  protected AF2 main;
  
  Middle2PMS(Polygon pol,GradColor col,Applet applet){
    this(pol,col,NX,NY,applet);
  }
  
  Middle2PMS(Polygon pol,GradColor col,int nx,int ny,Applet applet){
    super(pol,col,nx,ny,applet);
    main = (AF2)applet;
    col2 = Color.white;
    trueCol = gcol;
  }
  
  public int init(int noGroup){
    super.init(-1);
    checked = true;
    StartIchi(0,50,main.width,main.height);
    cntDefence = MAX_DEFENCE;
    angle = 0.0;
    gcol = trueCol;
    suuHoudai = 0;
    initHoudais();
    initStart();
    mode = MODE_YOKO;
    super.setMatrix();
    main.stage.stopAreaOn();
    return -1;
  }
  
  public void init(){
    //use in Middle3PMS
    super.init(-1);
  }
  
  public void update(){
    if(enabled){
      switch(movingMode){
        case MODE_START:
        // y is clamped to Y so that the stop position is exact whatever the speed.
        if(y > Y){
          y = Y;
          initStop();
        }
        break;
        case MODE_STOP:
        ctr--;
        if(ctr < 0){
          initReturn();
        }else{
          // suuHoudai counts only turrets that actually started. If none started, the dive begins
          // on the first STOP update.
          if(suuHoudai <= 0){
            initAtack();
          }
        }
        break;
        case MODE_ATACK:
        if(y > main.height+Y){
          stop();
        }
        // The spin rate grows by PI/300 per update until it is no longer below PI/60, so the tilt
        // speeds up during the dive.
        katamuki += speedKatamuki;
        if(speedKatamuki < MAX_SPEEDKATAMUKI){
          speedKatamuki+=SPEED_KATAMUKI;
        }
        if(main.nanido == 1){
          shoot(main,x,y,Math.random()*Math.PI + Math.PI/2.0);
        }
        break;
        case MODE_RETURN:
        if(y < -Y){
          stop();
        }else{
          if(suuHoudai <= 0){
            initAtack();
          }
        }
        break;
        case MODE_END:
        ctr--;
        if(ctr < 0){
          stop();
        }else{
          if(ctr % 5  == 4){
            main.msm.makeHahen(x,y,nx>>1,ny>>1,col,5);
            main.soundPlay(1);
          }
          if(Xspeed != 0){
            Xspeed >>= 1;
          }
          if(Yspeed > 1){
            Yspeed = (Yspeed >> 1) + 1;
          }
        }
        break;
      }
    }
    super.update();
  }
  
  /**
   * update2 runs only the EnemyPMS update, without this class's mode switch. Middle3PMS.update
   * calls it after running its own modes.
   */
  public void update2(){
    super.update();
  }
  
  public void initStart(){
    movingMode = MODE_START;
    Xspeed = 0;
    Yspeed = 1;
  }
  
  protected void initStop(){
    movingMode = MODE_STOP;
    Xspeed = 0;
    Yspeed = 0;
    ctr = MAX_CTRSTOP;
  }
  
  public void initReturn(){
    movingMode = MODE_RETURN;
    Xspeed = 0;
    Yspeed = -1;
  }
  
  protected void initAtack(){
    movingMode = MODE_ATACK;
    Xspeed = 0;
    Yspeed= 4;
    speedKatamuki = 0.0;
  }
  
  protected void initEnd(){
    movingMode = MODE_END;
    ctr = MAX_CTREND;
    visible = false;
    checked = false;
  }
  
  protected void initHoudai(int offX,int offY){
    //houdaiを作る
    houP = (HoudaiPMS)main.msm.getStartItem(142);
    if(houP != null){
      houP.init(offX,offY,noGroup,this);
      houP.start();
      suuHoudai++;
    }
  }
  
  protected void initHoudais(){
    for(int i=0;i<SUU_HOUDAI;i++){
      initHoudai(houX[i],houY[i]);
    }
  }
  
  public void decSuuHoudai(){
    //残りのhoudaiを1つ減らす
    suuHoudai--;
  }
  
  public int AtariGun(){
    // Each hit takes one point of the 100 defence and returns 0. The colour changes at 50 and at
    // 25 remaining. The hit that arrives when cntDefence is already 0 destroys the ship and
    // returns 2500.
    if(cntDefence > 0){
      cntDefence--;
      if(cntDefence == 50){
          gcol = main.gcol[2];
      }else{
        if(cntDefence == 25){
          gcol = main.gcol[6];
        }
      }
      flgCol = true;
      main.soundPlay(2);      
      return 0;
    }
    //破壊されたとき
    main.msm.makeHahen(x,y,nx,ny,col,5);
    main.soundPlay(1);
    initEnd();
    return 2500;
  }
  
  public void stop(){
    main.stage.stopAreaOff();
    super.stop();
  }
}
