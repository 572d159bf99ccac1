/*
 * Controls a cruiser enemy that enters from a random side, halts, fires twin shot volleys, then
 * curves away until it leaves past the top edge. init picks the direction, entry coordinate and
 * curve direction at random. update then runs three modes in order (start, attack, escape), with
 * the countdown ctr timing the first two, and calls stop() once y drops below -NY/2.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Polygon;

public class CruiserPMS extends EnemyPMS {

    //サイズ
    private static final int NX = 80; //XSIZE
    private static final int NY = 40; //YSIZE
    private static final int MAX_DEFENCE = 10; //ＨＰ

    //傾きの角度変更値
    protected static final double SPEED_KATAMUKI = Math.PI / 30; //角度の速度
    protected double speedKatamuki;

    //移動角度の変更値
    protected final static double SPEED_ANGLE = Math.PI / 200; //角度の速度
    protected double speedAngle;

    //旋回ミサイルオフセット
    protected int offx, offy;

    //停止時間
    private static final int MAX_CTRSTART = 30; //停止時間
    private static final int MAX_CTRATACK = 10; //攻撃時間
    private int ctr;

    //制御モード
    private static final int MODE_START = 1; //スタートモード
    private static final int MODE_ATACK = 3; //アタックモード
    private static final int MODE_ESCAPE = 5; //エスケープモード
    private int movingMode; //制御モード

    //イエナシステム
    private AF2 main;

    //＜コンストラクタ＞
    CruiserPMS(Polygon p, GradColor gcol, Applet app) {
        super(p, gcol, NX, NY, app);
        main = (AF2) app;
        col2 = Color.white; //被弾時の色
    }//Cruiser

    //＜初期設定＞
    //init
    @Override
    public int init(int noGroup) {
        super.init(-1);

        //スタート時の方向と傾き落下速度
        int startDire;
        // Direction code 1 goes with a leftward speed of 8 and code 3 with a rightward 8; the tilt
        // turns the matching way.
        if (Math.random() < 0.5) {
            startDire = 1;
            Xspeed = -8;
            speedKatamuki = -SPEED_KATAMUKI;
        } else {
            startDire = 3;
            Xspeed = 8;
            speedKatamuki = SPEED_KATAMUKI;
        }

        //ミサイルオフセット
        offx = 40;
        offy = 20;

        //スタート
        int startI = 40 + (int) (Math.random() * 10);
        StartIchi(startDire, startI, main.width, main.height);

        //初期化
        cntDefence = MAX_DEFENCE;

        movingMode = MODE_START;
        ctr = MAX_CTRSTART; //コントローラ

        //角度
        angle = 0; //角度
        // The escape curve bends one way or the other by π/200 per frame, chosen here at random.
        if (Math.random() < 0.5) {
            speedAngle = SPEED_ANGLE;
        } else {
            speedAngle = -SPEED_ANGLE;
        }

        mode = MODE_YOKO; //出現準備へ

        setMatrix(); //マトリクス
        return -1;
    }//init

    //＜制御処理＞
    //update
    @Override
    public void update() {
        if (enabled == true) {
            switch (movingMode) {
                case MODE_START: //スタートモード

                    ctr--;
                    // ctr starts at 30 and the switch happens when it goes below zero, so the ship
                    // glides for 31 frames before stopping to attack.
                    if (ctr < 0) {
                        movingMode = MODE_ATACK;
                        ctr = MAX_CTRATACK;
                        Xspeed = 0;
                    }

                    //傾き
                    if (katamuki < Math.PI) {
                        katamuki += speedKatamuki;
                    }//if katamuki

                    break;
                case MODE_ATACK: //アタックモード

                    //２フレームに１回
                    if ((ctr % 2) == 0) {
                        //上を向いているわけではないのでgunを設定しても意味無し
                        shootNoLimit(main, x + offx, y + offy, Math.PI, 12);
                        // Fires on even ctr values 10, 8, 6, 4, 2 and 0, giving six volleys of two
                        // shots over the 11 attack frames, each pair leaving from x ± 40, y + 20.
                        shootNoLimit(main, x - offx, y + offy, Math.PI, 12);
                        // Negating offx only swaps which of the two shots is fired first; the pair
                        // still leaves from x ± 40.
                        offx = -offx;
                    }

                    ctr--;
                    if (ctr < 0) {
                        movingMode = MODE_ESCAPE;
                    }
                    break;
                case MODE_ESCAPE: //脱出モード

                    // Escape ends in stop() once y is below −20 (−NY/2). Until then the heading
                    // drifts by speedAngle each frame and the ship moves at 10 along π + angle.
                    if (y < -NY / 2) {
                        stop();
                    } else {
                        //角度
                        angle += speedAngle;
                        //角度から移動値へ
                        angleToSpeed(Math.PI + angle, 10);
                    }
                    break;
            }//switch 
        }//if enable

        super.update(); //スプライトの処理
    }//update

    //▼自機弾に対する当たり判定
    @Override
    public int AtariGun() {
        return AtariGun(main, 360, 3);
    }
}
