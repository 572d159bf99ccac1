/*
 * Runs an enemy that rushes toward the player's gun, halts to spin and spray shots, then flies off
 * along its last heading. The three movement modes GO, STOP and RETURN run in that order, timed by
 * modeTime, which update decrements before the mode switch each frame. The sprite's tilt, shown
 * through the vertical zoom, settles during GO.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

public class DemodoriPMS extends EnemyPMS {

    //処理モード
    protected int movingMode;
    protected int modeTime;
    private final static int MVMD_GO = 1; //移動
    private final static int MVMD_STOP = 0; //停止
    private final static int MVMD_RETURN = -1; //戻り

    private final static int NX = 30;
    private final static int NY = 30;

    //傾きの角度変更値
    protected final static double SPEED_KATAMUKI = Math.PI / 16; //角度の速度

    //スピード
    protected final static int SPEED = 8;

    //最大ＨＰ
    private final static int MAX_DEFENCE = 5; //ＨＰ

    //交互に弾を出すための判定
    private boolean flgShoot;

    //イエナシステム
    private AF2 main;

    //＜コンストラクタ＞
    DemodoriPMS(Polygon p, GradColor gcol, Applet app) {
        super(p, gcol, NX, NY, app);
        main = (AF2) app;
        col2 = Color.white; //被弾時の色
    }//Demodori

    //＜初期化＞
    //▼初期化
    @Override
    public int init(int noGroup) {
        super.init(-1);

        //初期位置
        ichi4Area(main.width, main.height);

        //角度（gunを向く）
        angle = Math.PI + angleToTarget(x, y, main.gunPms.x, main.gunPms.y);
        // Sets speed 8 along π plus the bearing to the gun, which the existing comment reads as
        // facing the gun's position at spawn.
        angleToSpeed(angle, SPEED);

        //処理モード
        movingMode = MVMD_GO;
        // The tilt starts at π and loses π/16 per frame, so it nears 0 just as the 16 GO frames
        // run out. With MODE_TATE this shows as the height shrinking to zero and growing back.
        modeTime = 16; //出現時の角度変化させる

        cntDefence = MAX_DEFENCE;

        //スプライト関連
        mode = MODE_TATE;

        //傾き
        katamuki = Math.PI; //自機を向く

        flgShoot = true; //撃ちだしフラグ

        setMatrix(); //マトリクス

        return -1;
    }//init

    //＜制御処理＞
    //update
    @Override
    public void update() {
        if (enabled == true) {
            //出現・戻りモードの時間
            modeTime--;

            //処理モードで分ける
            switch (movingMode) {
                case MVMD_GO: //走行
                    //0以外の場合は傾きを０へ移行させる
                    if (modeTime <= 0) {
                        movingMode = MVMD_STOP;
                        katamuki = 0;
                        // The stop lasts 30 to 44 frames, and both speeds are zeroed so the enemy
                        // holds its position.
                        modeTime = (int) (Math.random() * 15) + 30;
                        Xspeed = 0;
                        Yspeed = 0;
                    } else if (katamuki > 0) {
                        katamuki -= SPEED_KATAMUKI;
                    }
                    break;
                case MVMD_STOP: //停止
                    //角度
                    angle += Math.PI / 20;

                    //交互に弾を出すことで分かりやすく
                    if (flgShoot) {
                        //上を向いているわけではないのでgunを設定しても意味無し
                        shootNoLimit(main, x, y, angle + Math.PI, 10);
                        // Shots alternate frames starting with a shot, so a 30-frame stop fires 15
                        // shots while the aim turns π/20 per frame; each shot goes toward angle +
                        // π.
                        flgShoot = false;
                    } else {
                        flgShoot = true;
                    }

                    if (modeTime <= 0) {
                        movingMode = MVMD_RETURN;
                        //角度から移動値へ
                        angleToSpeed(angle, 16);
                    }

                    break;
                case MVMD_RETURN:
                    //画面外に出たら停止
                    if (x + NX / 2 < 0 || y + NY / 2 < 0 || x - NX / 2 > main.width || y - NY / 2 > main.height) {
                        // The enemy is removed only when the whole 30 px body is past an edge.
                        stop();
                    }

                    break;
            }//switch 
        }//if enable

        super.update(); //スプライトの処理
    }//update

    //▼自機弾に対する当たり判定
    @Override
    public int AtariGun() {
        return AtariGun(main, 150, 3);
    }

}
