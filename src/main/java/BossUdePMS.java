/*
 * Drives one arm of a boss: each frame the arm pins itself to the boss position plus a fixed side
 * offset and runs a small state machine. After init, the arm turns its tilt while the boss is in
 * its battle form until the tilt lands inside a window. It then waits in battle mode until the
 * boss reports it is ready, and runs three attack phases that sweep a laser before waiting again.
 * The boss object is shared state: the arm reads its position, form and readiness, and reports
 * back through endTranceUde and deadUde. The laser field holds at most one beam, created by
 * startLaser and released by endLaser.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

public class BossUdePMS extends EnemyPMS {

    //サイズ
    private static final int NX = 40;
    private static final int NY = 40;
    private static final int MAX_DEFENCE = 40; //ＨＰ

    //オフセット座標(左右)
    private static final int OFF_X = 96;
    /**
     * OFF_X is applied with a sign per arm (−96 for the left arm, +96 for the right), while OFF_Y
     * moves both arms 15 px toward smaller y from the boss centre.
     */
    private static final int OFF_Y = -15;

    //腕の角度
    protected double speedKatamuki; //傾きの速度
    private static final double SPEED_KATAMUKI = Math.PI / 60; //3°
    /**
     * The window MIN..MAX is what the transform aims for: a tilt outside it keeps turning 3° per
     * frame. The left arm starts at −90° and the right at 270°, so each needs about 18 frames (54°
     * / 3°) to enter it.
     */
    private static final double MIN_KATAMUKI = -Math.PI / 5; //-36°
    private static final double MAX_KATAMUKI = Math.PI * 1.2; //216°

    //左腕、右腕か
    protected int sayuu; //0:左腕　１：右腕
    protected final static int SAYUU_LEFT = 0; //0:左腕
    protected final static int SAYUU_RIGHT = 1; //１：右腕

    //オフセット座標
    protected int offx;
    protected int offx2; //やられたときの座標用

    //移動値（X方向）
    protected int speedXspeed; //移動速度
    protected final static int SPEED_XSPEED = 2; //移動速度

    //角度
    protected double speedAngle; //回転速度
    protected final static double SPEED_ANGLE1 = Math.PI / 48; //3.75°
    protected final static double SPEED_ANGLE2 = -Math.PI / 60; //-3°
    protected final static double SPEED_ANGLE3 = Math.PI / 90; //2°

    //制御
    protected int ctr; //コントローラ
    /**
     * ctr counts down and a phase ends once it goes below zero, so attack 1 lasts 25 frames and
     * attack 2 lasts 33.
     */
    protected final static int CTR_ATACK1 = 24; //スライダーの動作時間
    protected final static int CTR_ATACK2 = 32; //スライダーの動作時間

    //制御モード
    protected int movingMode; //動作モード
    protected final static int MODE_TRANCE = 0; //モードトランス移動
    protected final static int MODE_BATTLE = 1; //モードバトル
    protected final static int MODE_ATACK1 = 2; //モード攻撃１
    protected final static int MODE_ATACK2 = 3; //モード攻撃２
    protected final static int MODE_ATACK3 = 4; //モード攻撃３

    //関連するアイテム
    protected LaserPMS laser; //レーザー

    //定数
    protected final static int OFFLEN = 30; //発射位置のオフセット
    protected final static int LAS_NX = 10; //発射幅

    //イエナシステム
    private AF2 main;

    //独自イエナ
    private BossPMS boss; //ボス

    //＜コンストラクタ＞
    //BossUde
    BossUdePMS(Polygon p, GradColor gcol, Applet app) {
        super(p, gcol, NX, NY, app);
        main = (AF2) app;
        col2 = Color.white; //被弾時の色
    }

    //＜初期処理＞
    //init
    public void init(int sy, int noGroup, BossPMS pms) {
        super.init(-1);
        boss = pms;
        sayuu = sy;

        //左腕と右腕で方向が変わる
        if (sy == SAYUU_LEFT) {
            //左腕
            offx = -OFF_X;
            offx2 = -1;
            // Any sy other than SAYUU_LEFT is treated as the right arm. The starting tilts −90°
            // and 270°, turning in opposite directions, mirror each other so both arms reach the
            // window together.
            katamuki = -Math.PI / 2; //腕の傾き
            speedKatamuki = SPEED_KATAMUKI; //腕の傾きの速度
        } else {
            //右腕
            offx = OFF_X;
            offx2 = 1;
            katamuki = Math.PI * 1.5; //腕の傾き
            speedKatamuki = -SPEED_KATAMUKI; //腕の傾きの速度
        }

        //固有のポジション
        x = pms.x + offx; //X座標
        // Placing the arm now gives it a correct position before the first update, which
        // recomputes it every frame.
        y = pms.y + OFF_Y; //Y座標

        cntDefence = MAX_DEFENCE;

        //モード初期化
        mode = MODE_YOKO; //出現準備へ
        // MODE_YOKO makes the inherited setZoom scale the width by cos(katamuki), so the arm
        // narrows and widens as its tilt turns.
        setMatrix(); //マトリクス
        movingMode = MODE_TRANCE;
        // Tells the boss an arm transform has begun; the arm later calls endTranceUde once its
        // tilt settles, or from stop if it dies first.
        pms.startTranceUde(); //モードトランス
    }

    //＜制御処理＞
    //update
    @Override
    public void update() {
        if (enabled) {
            //当たり判定はフレライに依存しなくする
            flgCol = false;

            //ボスに依存する
            if (boss.enabled == false) {
                //ボスが画面外へ行ったらイエナ自体を画面外のへ
                stop();
            } else if (boss.visible == false && visible == true) {
                //破片を出す
                main.msm.makeHahen(x, y, nx, ny, col, 3);
                //レーザーを終了する
                endLaser();
                //ボスを消す（画面遷移に向けて）
                hide();
                // Returning skips super.update for this frame after fragments are spawned, the
                // beam is ended and the arm is hidden. The visible check keeps this from repeating
                // while the arm stays hidden.
                return;
            }

            //このイエナの絶対位置を決める
            x = boss.x + offx; //X座標
            // Because the body is re-pinned to the boss every frame, the attack-1 drift is carried
            // only by Xspeed, which procLaser adds to the beam origin.
            y = boss.y + OFF_Y; //Y座標

            //処理モードで分ける
            switch (movingMode) {
                case MODE_TRANCE: //モードトランス

                    //トランスフォーム時の動作
                    switch (boss.noForm) {
                        case BossPMS.FORM_BATTLE: //フォームトランス時の動作
                            //腕の傾き
                            if (katamuki < MIN_KATAMUKI || katamuki > MAX_KATAMUKI) {
                                // Outside the window the tilt keeps turning. On the first frame it
                                // lands inside, the arm tells the boss and enters battle mode, so
                                // this branch does not run again before a new init. Any other boss
                                // form leaves the tilt unchanged.
                                katamuki += speedKatamuki;
                            } else {
                                boss.endTranceUde();
                                initBattle();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case MODE_BATTLE: //モード出現
                    if (boss.getEndTrance()) {
                        // Java binds && tighter than ||, so this reads as: the boss is ready, or
                        // the boss is in battle with getSuuAshi() at zero.
                        if (boss.modeReady() || boss.modeBattle() && boss.getSuuAshi() == 0) {
                            //処理
                            initAtack1();
                        }
                    }
                    break;
                case MODE_ATACK1: //モード攻撃１
                    angle += speedAngle; //現在の角度
                    // Xspeed changes by 2 per frame in the arm's outward direction (negative for
                    // the left arm), adding about 50 over the 25 frames of this phase.
                    Xspeed += speedXspeed;
                    procLaser(); //レーザー処理
                    ctr--;
                    if (ctr < 0) {
                        // By now the arm has turned 25 × 3.75° = 93.75°; initAtack2 snaps it back
                        // to exactly ±90°.
                        initAtack2();
                    }
                    break;
                case MODE_ATACK2: //モード攻撃２
                    angle += speedAngle; //現在の角度
                    procLaser(); //レーザー処理
                    ctr--;
                    if (ctr < 0) {
                        // Attack 2 turns back 33 × 3° = 99° from ±90°, leaving the left arm near
                        // −9° and the right arm near +9°.
                        initAtack3();
                    }
                    break;
                case MODE_ATACK3: //モード攻撃３
                    angle += speedAngle; //角度
                    procLaser(); //レーザー処理
                    // The sweep ends once the angle crosses zero, after a few 2° steps.
                    if ((sayuu == SAYUU_LEFT && angle > 0)
                            || (sayuu == SAYUU_RIGHT && angle < 0)) {
                        // initBattle zeroes the angle, so the next attack cycle starts from 0
                        // again.
                        initBattle();
                    }
                    break;
                default:
            }
        }

        // This runs on every path except the hide branch above, including after stop().
        super.update(); //スプライトの処理
    }//update

    //▼バトル初期化
    protected void initBattle() {
        angle = 0; //現在の角度
        movingMode = MODE_BATTLE; //モードバトル 
    }//initBattle

    //▼攻撃１初期化
    protected void initAtack1() {
        if (sayuu == SAYUU_LEFT) {
            speedAngle = SPEED_ANGLE1; //左腕の場合
            speedXspeed = -SPEED_XSPEED;
        } else {
            speedAngle = -SPEED_ANGLE1; //右腕の場合
            speedXspeed = SPEED_XSPEED;
        }

        ctr = CTR_ATACK1; //アームが開く角度（時間）

        // startLaser does nothing while a beam is still held, so re-entering attack 1 cannot
        // create a second beam.
        startLaser(); //レーザー開始

        movingMode = MODE_ATACK1;
    }//initAtack1

    //▼攻撃２初期化
    protected void initAtack2() {
        if (sayuu == SAYUU_LEFT) {
            speedAngle = SPEED_ANGLE2; //左腕の場合
            // Setting the angle here discards the 3.75° overshoot and starts the return sweep from
            // exactly 90° (or −90° for the right arm).
            angle = Math.PI / 2;
        } else {
            speedAngle = -SPEED_ANGLE2; //右腕の場合
            angle = -Math.PI / 2;
        }

        // Resetting Xspeed ends the sideways drift of the beam origin built up in attack 1.
        Xspeed = 0; //移動速度確定

        ctr = CTR_ATACK2; //攻撃２の時間

        movingMode = MODE_ATACK2;
    }//initAtack2

    //▼攻撃３初期化
    protected void initAtack3() {
        if (sayuu == SAYUU_LEFT) {
            speedAngle = SPEED_ANGLE3; //左腕の場合
        } else {
            speedAngle = -SPEED_ANGLE3; //右腕の場合
        }

        // The beam is released as attack 3 begins, so procLaser does nothing during that phase.
        endLaser(); //レーザー終了

        movingMode = MODE_ATACK3;
    }//initAtack3

    //＜レーザー関連＞
    //▼スタート
    protected void startLaser() {
        // The beam is fired toward angle + π, the reverse of the arm angle; procLaser keeps that
        // relation each frame.
        if (laser == null) {
            //発射
            laser = shootLaser(main, x, y, OFFLEN, LAS_NX, 600, angle + Math.PI);
        }
    }//startLaser

    //▼処理
    protected void procLaser() {
        if (laser != null) {
            // Using x + Xspeed lets the beam origin follow the attack-1 drift while the arm body
            // stays pinned to the boss.
            laser.setAngleAndPos(x + Xspeed, y, angle + Math.PI);
        }
    }//procLaser

    //▼終わる
    protected void endLaser() {
        if (laser != null) {
            // Clearing the field after initEnd lets startLaser fire a fresh beam in the next cycle
            // and makes repeated endLaser calls do nothing.
            laser.initEnd();
            laser = null;
        }
    }//endLaser

    //＜当たり判定＞
    //▼Atari判定1（その他のアイテム）
    //At
    @Override
    public boolean AtariHantei(MoveSprite sp) {

        return AtariHantei2(sp);

    }//At

    //▼弾に対する当たり判定
    //AtariGun
    @Override
    public int AtariGun() {
        return AtariGun(main, 400, 8);
    }

    //＜停止＞
    //▼ストップ
    @Override
    public void stop() {
        //Bossへ通知
        super.stop();
        // On death, or when the boss is disabled, the arm clears the boss's transform wait and
        // ends its beam before reporting through deadUde which side is gone.
        boss.endTranceUde();
        //関連アイテム停止
        endLaser();
        boss.deadUde(sayuu);
    }//Stop
}
