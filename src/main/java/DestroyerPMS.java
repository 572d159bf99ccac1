/*
 * Runs an enemy that enters from one edge aimed at the gun, homes in while its speed falls, then
 * holds its heading as the speed runs down to −16, firing a laser on a fixed cycle. ctr counts
 * frames from init and drives both the speed decay and the 50-frame laser cycle. stop() ends any
 * held beam before the base stop.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

public class DestroyerPMS extends EnemyPMS {

    //サイズ
    private static final int NX = 36; //XSIZE
    private static final int NY = 36; //YSIZE
    private static final int MAX_DEFENCE = 6; //ＨＰ

    //傾きの角度変更値
    private static final double SPEED_ANGLE = Math.PI / 180; //角度の速度
    protected double speedAngle;

    //速さ
    private static final int MAX_SPEED = 16; //移動速度
    protected int speed; //移動速度

    //レーザー
    protected LaserPMS laser;

    //制御
    private int ctr; //制御

    //イエナシステム
    private AF2 main;

    //＜コンストラクタ＞
    DestroyerPMS(Polygon p, Color col, Applet app) {
        super(p, col, NX, NY, app);
        main = (AF2) app;
        col2 = Color.white; //被弾時の色
    }//Destroyer

    //＜初期設定＞
    //init
    @Override
    public int init(int noGroup) {
        super.init(-1);

        //スタート
        int startDire = 0;
        // speed falls by 1 every second frame from 16, reaching 0 after 32 frames and −16 after 64
        // frames, where it stays.
        speed = MAX_SPEED; //プラスの間は減速

        int startI = (int) (Math.random() * 100);
        StartIchi(startDire, startI, main.width + ny, main.height);

        //角度
        angle = Math.PI + angleToTarget(x, y, main.gunPms.x, main.gunPms.y);
        angleToSpeed(angle, speed);

        //初期化
        cntDefence = MAX_DEFENCE;

        ctr = 0;

        laser = null;

        setMatrix(); //マトリクス

        return -1;
    }//init

    //＜制御処理＞
    //update
    @Override
    public void update() {
        if (enabled == true) {
            ctr++;

            // Removal happens once the body is fully off screen.
            if (x + NX / 2 < 0 || y + NY / 2 < 0 || x - NX / 2 > main.width || y - NY / 2 > main.height) {
                stop();
            } else {
                //移動速度の調整
                if (ctr % 2 == 0 && speed > -MAX_SPEED) {
                    speed--;
                }

                //レーザー処理
                int phase = ctr % 50;
                // The beam fires when ctr % 50 is 10 and ends at 0, so it is on for 40 of every 50
                // frames; the first beam starts at frame 10.
                if (phase == 10) {
                    if (laser == null) {
                        laser = shootLaser(main, x + Xspeed, y + Yspeed, 24, 24, 400, Math.PI + angle);
                    }
                } else if (phase == 0) {
                    //終わる
                    if (laser != null) {
                        laser.initEnd();
                        laser = null;
                    }
                }

                //レーザーの位置と角度を合わせる
                if (laser != null) {
                    // The beam follows the ship each frame, offset by the current speed and
                    // pointed at π + angle.
                    laser.setAngleAndPos(x + Xspeed, y + Yspeed, Math.PI + angle);
                }

                //角度から移動値へ
                //上を向いているわけではないのでgunを設定しても旋回が早く、むらが出来る
                if (speed > 0) {
                    //360°で戻っても現在からの相対的な計算なのでOKのハズ
                    angle = angleToTarget(Math.PI + angle, SPEED_ANGLE, x, y,
                            main.gunPms.x, main.gunPms.y) - Math.PI;
                }
                // Homing runs only while speed is positive: angleToTarget turns π + angle toward
                // the gun with SPEED_ANGLE (1°) as its step, and subtracting π converts back. Once
                // speed reaches zero the heading is frozen, and angleToSpeed receives the zero or
                // negative speed.
                angleToSpeed(angle, speed);
            }//if
        }//if enable
        super.update(); //スプライトの処理
    }//update

    @Override
    public void stop() {
        //レーザーは削除しないと(^^;
        if (laser != null) {
            // Releasing the beam before super.stop keeps a beam from outliving the ship.
            laser.initEnd();
            laser = null;
        }

        super.stop(); //死亡
    }//stop

    //▼自機弾に対する当たり判定
    @Override
    public int AtariGun() {
        return AtariGun(main, 180, 3);
    }

}
