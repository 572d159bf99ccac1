/*
 * Runs a tall ship that reuses the Middle2PMS modes and hit handling but steers itself each update
 * with angleToTarget toward toX/toY at speed. It enters above the right side, heading down and to
 * the left. Past five eighths of the height it switches to ATACK, turns toward the top-right
 * corner and fires its five side lasers one after another. It speeds up during RETURN and stops
 * once it is fully above the screen.
 */
import java.applet.Applet;
import java.awt.Polygon;

public class Middle3PMS extends Middle2PMS{
  private static final int NX = 180;
  private static final int NY = 650;
  private static final int MAX_DEFENCE = 300;
  private static final int SPEED = 2;
  private static final int MAX_SPEED = 8;
  protected int speed;
  private static final double ANGLE = Math.PI/300.0;
  private static final int X = 40;
  private static final int Y = 40;
  protected int toX,toY;
  
  private static final int SUU_HOUDAI = 8;
  private static final int SAX = NX; 
  private static final int SAY = 54;
  private static final int OFFX = (SAX)/2;
  private static final int OFFY = (355-30);
  /**
   * OFFX and SAX/2 are both 90. So the eight turrets are three along y = 325 at x = -90, 0 and 90,
   * plus five down x = 90 at y = 54, 108, 162, 216 and 270.
   */
  private static final int[] houX = {-OFFX,0,SAX/2,OFFX,OFFX,OFFX,OFFX,OFFX};
  private static final int[] houY = {OFFY,OFFY,OFFY,SAY,SAY*2,SAY*3,SAY*4,SAY*5};
  
  private static final int SUU_LASER = 5;
  private static final int[] laserX = {-100,-120,-130,-120,-100};
  private static final int[] laserY = {-80,-50,0,50,80};
  protected LaserPMS[] laser = new LaserPMS[SUU_LASER];
  protected double[] offAngle = new double[SUU_LASER];
  protected int[] offLen = new int[SUU_LASER];
  private static final int KANKAKU = 5;
  private static final int LIFE = 40;
  protected int[] ctrLife = new int[SUU_LASER];
  private int ctrDebug;
  
  Middle3PMS(Polygon pol,GradColor col,Applet applet){
    super(pol,col,NX,NY,applet);
    for(int i=0;i<SUU_LASER;i++){
      // Each laser mount's offset is stored as a length and an angle so that the mount can rotate
      // with the ship. For example, (-100,-80) gives a length of (int)sqrt(16400) = 128, and
      // (-130,0) gives 130.
      offAngle[i] = angleToTarget(laserX[i],laserY[i],0,0) + Math.PI;
      offLen[i] = (int)Math.sqrt(laserX[i] * laserX[i] + laserY[i] * laserY[i]);
    }
  }
  
  public int init(int noGroup){
    // Calling the no-argument init skips Middle2PMS's start placement; initStart sets the position
    // instead. The overriding initHoudais places eight turrets.
    super.init();
    checked = true;
    cntDefence = MAX_DEFENCE;
    angle = 0.0;
    gcol = trueCol;
    suuHoudai = 0;
    initHoudais();
    initStart();
    ctrDebug = 0;
    main.stage.stopAreaOn();
    super.setMatrix();
    return -1;
  }
  
  public void update(){
    if(enabled){
      ctrDebug++;
      flgCol = false;
      angle = angleToTarget(angle,ANGLE,toX,toY,x,y);
      angleToSpeed(angle,speed);
      // -Y-OFFY is -365. At that point the ship, which started at y = -325, is treated as gone in
      // every mode.
      if(y < -Y - (OFFY)){
        System.out.println("Middle3PMS.update:stop " + x + " " + y + " " + ctrDebug);
        stop();
      }else{
        switch(movingMode){
          case MODE_START:
          if(y > (main.height>>1) + (main.height>>3)){
            initAtack();
          }
          break;
          case MODE_ATACK:
          //レーザー発射
          // Lasers start one per KANKAKU updates: ctr 0, 5, 10, 15, 20 start lasers 0 to 4.
          if(ctr%KANKAKU == 0 && ctr > -1 && ctr < SUU_LASER*KANKAKU){
            startLaser(ctr/KANKAKU);
          }
          for(int i=0;i<SUU_LASER;i++){
            procLaser(i);
          }
          
          ctr++;
          if(y < (main.height>>1)){
            initReturn();
          }
          break;
          case MODE_RETURN:
          // RETURN keeps the ATACK target and only raises the speed, one step per update, from 2
          // up to 8.
          if(speed < MAX_SPEED){
            speed += 1;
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
    }  
    // update2 moves the ship without running Middle2PMS's mode switch a second time.
    super.update2();
  }

  
  public void initStart(){
    movingMode = MODE_START;
    y = -OFFY;
    x = main.width-SAX/2;
    angle = 0.0;
    toX = main.width>>1;
    toY = main.height;
    speed = SPEED;
  }
  
  protected void initStop(){
    movingMode = MODE_STOP;
  }
  
  public void initReturn(){
    movingMode = MODE_RETURN;
  }
  
  protected void initAtack(){
    movingMode = MODE_ATACK;
    ctr=0;
    toX = main.width;
    toY = -NY;
  }
  
  protected void initEnd(){
    // Middle2PMS.AtariGun calls this override when the ship is destroyed, so every live laser is
    // also ended.
    super.initEnd();
    for(int i=0;i<SUU_LASER;i++){
      endLaser(i);
    }
  }
  
  protected void initHoudais(){
    for(int i=0;i<SUU_HOUDAI;i++){
      initHoudai(houX[i],houY[i]);
    }
  }
  
  /**
   * i is a laser index from 0 to 4; an occupied slot is left as it is.
   */
  protected void startLaser(int i){
    if(laser[i] == null){
      laser[i] = shootLaser(main,x,y,offLen[i],30,600,angle + offAngle[i]);
      ctrLife[i] = LIFE;
    }
  }
  
  protected void procLaser(int i){
    // After startLaser, a laser follows its mount for 40 updates. It ends on the 41st procLaser
    // call, when ctrLife drops below zero.
    if(laser[i] != null){
      laser[i].setAngleAndPos(x,y,angle + offAngle[i]);
      ctrLife[i]--;
      if(ctrLife[i] < 0){
        endLaser(i);
      }
    }
  }
  
  protected void endLaser(int i){
    if(laser[i] != null){
      laser[i].initEnd();
      laser[i] = null;
    }    
  }
  
  public boolean AtariHantei(MoveSprite ms){
    return AtariHantei2(ms);
  }
  
  public void stop(){
    main.stage.stopAreaOff();
    super.stop();
  }  
}
