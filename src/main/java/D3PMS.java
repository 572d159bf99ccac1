/*
 * Fakes a 3D rotation of a flat polygon sprite by scaling one axis with the cosine of a tilt angle
 * and shading it with the sine. setKatamukiYoko or setKatamukiTate picks the scaled axis and
 * stores the tilt. setZoom, run from init and from each enabled update, applies them, and MODE_OFF
 * restores the size saved at construction.
 */
import java.awt.Color;
import java.awt.Polygon;

/**
 * ３Dポリゴン（矩形）
 */
class D3PMS extends PolygonMoveSprite {

    //グラデーション
    protected GradColor gcol;

    //内部パラメータ
    protected double katamuki; //傾き
    protected int mode;

    protected static final int MODE_OFF = 0; //Zoomなし
    protected static final int MODE_TATE = 1; //縦型(nyを変更）
    protected static final int MODE_YOKO = 2; //横型(nxを変更）

    //セーブ
    private int svnx;
    private int svny;

    //＜コンストラクタ＞
    public D3PMS(Polygon p, Color col, int nx, int ny) {
        super(p, col, nx, ny);
        // The constructor sizes are kept so zooming always scales from the original size rather
        // than from the previous frame's size.
        svnx = nx;
        svny = ny;
    }

    public D3PMS(Polygon p, GradColor gcol, int nx, int ny) {
        super(p, gcol.getColor(128), nx, ny);
        this.gcol = gcol;
        svnx = nx;
        svny = ny;
    }

    //＜初期設定＞
    //init
    @Override
    public void init() {
        super.init();

        //無効ステータス
        katamuki = 0;
        setZoom();
        mode = MODE_OFF;
    }//init

    //＜制御処理＞
    //update
    @Override
    public void update() {
        if (enabled == true) {
            setZoom();
        }//if enable
        super.update(); //スプライトの処理
    }//update

    //▼Zoom変更
    protected void setZoom() {

        if (mode == MODE_OFF) {
            //Zoomなし
            zoomX = 1.0f;
            zoomY = 1.0f;
            nx = svnx;
            ny = svny;
            if (gcol != null) {
                col = gcol.getColor(127);
            }
            return;
        }

        //傾きから拡大率と色を求める
        double z1 = Math.cos(katamuki);
        double z2 = Math.sin(katamuki);

        // col0 runs from 1 to 255 as sin goes from −1 to 1, and where cos is negative the index is
        // mirrored. For example, tilt π/2 gives cos 0, size 0 and col0 255, while tilt π gives cos
        // −1, full size, col0 128 and colour index 127.
        int col0 = (int) (127 * z2 + 128);
        if (gcol != null) {
            if (z1 < 0) {
                col = gcol.getColor(255 - col0);
            } else {
                col = gcol.getColor(col0);
            }
        }

        switch (mode) {
            case MODE_TATE:
                zoomY = z1;
                // A negative cos gives a negative size, so the size is flipped back to positive
                // while the sign stays in the zoom factor.
                ny = (int) (svny * zoomY);
                //負の場合は正にする
                if (ny < 0) {
                    ny = -ny;
                }
                break;
            case MODE_YOKO:
                zoomX = z1;
                nx = (int) (svnx * zoomX);
                //負の場合は正にする
                if (nx < 0) {
                    nx = -nx;
                }
                break;
        }//switch

    }//setZoom

    //▼横傾き初期化
    public void setKatamukiYoko(double kata) {
        // Only stores the tilt and mode; the sprite changes on the next setZoom call.
        katamuki = kata;
        mode = MODE_YOKO;
    }//setKatamukiYoko

    //▼縦傾き初期化
    public void setKatamukiTate(double kata) {
        katamuki = kata;
        mode = MODE_TATE;
    }//setKatamukiTate
}//D3PMS
