/*
 * Drives a laser-firing enemy through a cycle of modes chosen in update: RETURN flies to an
 * upper-quarter point, READY turns to face down, START drops and sways, and ATACK holds a laser
 * aimed at main.gunPms. The cycle then repeats, or, once ctrLife has run out, ESCAPE leaves the
 * screen. AtariGun absorbs hits until cntDefence is spent, then END plays the explosion and stops.
 * init switches main.stage.stopAreaOn, and stop always switches stopAreaOff.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

public class Middle1PMS extends EnemyPMS{
  private static final int NX = 100;
  private static final int NY = 100;
  private static final int MAX_DEFENCE = 200;
  private static final double SPEED_ANGLE = Math.PI/300.0;
  private static final double MIN_SPEEDANGLE = Math.PI/60.0;
  private static final double MAX_SPEEDANGLE = Math.PI/11.0;
  private static final double MASK_ANGLE = Math.PI * 2.0;
  private static final int MAX_XSPEED = 12;
  private static final double MAX_KATAMUKI = Math.PI/4.0;
  private static final double HANI_TAMA = 7.0 * Math.PI/4.0;
  protected double speedAngle,speedAngle2;
  protected LaserPMS laser;
  private static final int MAX_CTREND = 30;
  private static final int MAX_CTRATACK = 60;
  private static final int MAX_CTRLIMIT = 100;
  private static final int MAX_LIFE = 1500;
  private int ctr,ctrLife;
  
  private static final int MODE_START = 1;
  private static final int MODE_ESCAPE = 2;
  private static final int MODE_RETURN = 4;
  private static final int MODE_READY = 5;
  private static final int MODE_ATACK = 3;
  private static final int MODE_END = 9;
  private int movingMode;
  
  private GradColor trueCol;
  
  protected int toX,toY;
  private static final double ANGLE = Math.PI/60.0;
  private static final int MAX_SPEED = 12;
  private static final int MIN_SPEED = 2;
  protected int speed;
  protected int fromX,fromY;
  private AF2 main;
  
  Middle1PMS(Polygon pol,GradColor col,Applet applet){
    super(pol,col,NX,NY,applet);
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
    laser = null;
    initReturn();
    ctrLife = MAX_LIFE;
    mode = MODE_YOKO;
    main.stage.stopAreaOn();
    super.setMatrix();
    return -1;
  }
  
  
  public void update(){
    if(enabled){
      // ctrLife falls on every enabled update in every mode. It is only checked when an attack
      // ends, so after about 1500 updates the next attack leads to ESCAPE instead of RETURN.
      ctrLife--;
      switch(movingMode){
        case MODE_START://居座り
        // Xspeed moves one step per update toward the screen centre, so it passes through exactly
        // 0 each time the sway reverses. The laser attack starts at such a crossing once the ship
        // is below mid-height. The tilt follows the speed: Xspeed 6 gives PI/8.
        if(y > (main.height >> 1)){
          if(Xspeed == 0){
            initAtack();
          }
        }
        if(x > (main.width >> 1)){
          if(Xspeed > -MAX_XSPEED){Xspeed--;}
        }else{
          if(Xspeed < MAX_XSPEED){Xspeed++;}
        }
        katamuki = MAX_KATAMUKI*Xspeed/MAX_XSPEED;
        if(main.nanido == 1){
          shoot(main,x,y);
        }
        break;
        case MODE_ESCAPE://逃げる
        angle = angleToTarget(angle,ANGLE,toX,toY,x,y);
        angleToSpeed(angle,speed);
        if(x < -100 || x > main.width+100 || y < -100 || y > main.height+100){
          stop();
        }
        break;
        case MODE_RETURN://初期位置に戻る 
        angle = angleToTarget(angle,ANGLE,toX,toY,x,y);
        angleToSpeed(angle,speed);
        // Arrival means x and y have reached or passed the target in the direction of travel from
        // fromX/fromY. This avoids needing an exact hit, since the ship moves several pixels per
        // update.
        if(((toX - fromX <= 0 && x <= toX) || (toX - fromX >= 0 && x >= toX)) && 
           ((toY - fromY <= 0 && y <= toY) || (toY - fromY >= 0 && y >= toY))){
          shootBig(angle+Math.PI,HANI_TAMA,8,12,x,y,main);
          initReady();
        }
        ctr--;
        // After the first 100 updates of RETURN, the ship slows by 1 per update inside the
        // upper-left region, but never below 6. + binds tighter than >>, so with width 400 the x
        // limit is (400+100)>>1 = 250.
        if(ctr < 0 && speed > MIN_SPEED+4 && x > -50 && x < (main.width+100>>1) && y > -50 && y < (main.height+100>>1)){
          speed--;
        }
        if(main.nanido == 1){
          if(y < main.height - (main.height>>2)){
            shoot(main,x,y,(Math.random() * (Math.PI) + Math.PI/2.0));
          }
        }
        break;
        case MODE_READY://レーザー構え
        toX = x;
        toY = main.height;
        // The target is straight below the ship. When angle comes within ANGLE of 0, the ship
        // faces down, and START begins.
        angle = angleToTarget(angle,ANGLE,toX,toY,x,y);
        angleToSpeed(angle,speed);
        if(speed > MIN_SPEED){
          speed-=1;
        }
        if(angle >= -ANGLE && angle <= ANGLE){
          initStart();
        }
        break;
        case MODE_ATACK://レーザー発射
        ctr--;
        // The laser is ended and cleared here so that the next attack creates a new one.
        if(ctr < 0){
          if(ctrLife < 0){
            initEscape();
          }else{
            initReturn();
          }
          if(laser != null){
            laser.initEnd();
            laser = null;
          }
        }else{
          // The laser is created once per attack and then moved every update to the ship's
          // position. It points half a turn from the angle toward main.gunPms.
          angle = angleToTarget(angle,ANGLE,main.gunPms.x,main.gunPms.y,x,y);
          if(laser == null){
            laser = shootLaser(main,x,y,48,100,600,Math.PI+angle);
          }
          if(laser != null){
            laser.setAngleAndPos(x,y,Math.PI+angle);
          }
        }
        break;
        case MODE_END:
        ctr--;
        if(ctr < 0){
          stop();
        }else{
          // Over the 30-update countdown, ctr values 29, 24, 19, 14, 9 and 4 each give fragments
          // and a sound, six bursts in all. A positive Xspeed halves toward 0, and a Yspeed above
          // 1 settles at 2 (for example 4, 3, 2, 2).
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
  
  public void initStart(){
    movingMode = MODE_START;
    if(x > (main.width >> 1)){
      Xspeed = -1;
    }else{
      Xspeed = 1;
    }
    Yspeed = 4;
    angle = 0.0;
  }
  
  private void initEscape(){
    movingMode = MODE_ESCAPE;
    toX = (main.width >> 1);
    toY = -200;
    speed = MAX_SPEED;
  }
  
  private void initReturn(){
    movingMode = MODE_RETURN;
    toX = (main.width >> 2);
    if(Math.random() < 0.5){
      toX += (main.width >> 1);
    }
    toY = (main.height >> 2);
    fromX = x;
    fromY = y;
    speed = MAX_SPEED;
    ctr = MAX_CTRLIMIT;
  }
  
  private void initReady(){
    movingMode = MODE_READY;
    toX = x;
    toY = main.height;
  }
  
  private void initAtack(){
    movingMode = MODE_ATACK;
    Xspeed = 0;
    Yspeed= 1;
    katamuki = 0;
    ctr = MAX_CTRATACK;
  }
  
  private void initEnd(){
    movingMode = MODE_END;
    ctr = MAX_CTREND;
    visible = false;
    checked = false;
    if(laser != null){
      laser.initEnd();
      laser = null;
    }
  }
  
  public int AtariGun(){
    // Each hit takes one point of the 200 defence and returns 0. The colour changes at 100 and at
    // 50 remaining. The hit that arrives when cntDefence is already 0 destroys the ship and
    // returns 3000.
    if(cntDefence > 0){
      cntDefence--;
      if(cntDefence == 100){
          gcol = main.gcol[2];
      }else{
        if(cntDefence == 50){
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
    return 3000;
  }
  
  public void stop(){
    main.stage.stopAreaOff();
    super.stop();
  }
}
