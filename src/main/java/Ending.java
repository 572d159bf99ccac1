/*
 * Shows the end-of-game screen and, for qualifying runs, a name entry form that submits the score.
 * Start resets a 60-frame countdown; Update, called each frame, counts it down and then asks EndOk
 * whether to go to the title or switch to entry mode. StartEntry sets up that mode by sizing and
 * showing the text field and two buttons. action handles the buttons: OK checks the name and sends
 * it through main.sl, after which a mouse click returns to the title, and Cancel returns at once.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.TextField;

/**
 *
 * GAMEOVER / MISSION COMPLETE
 */
public class Ending {

    private static final int TIME_END = 60; //フレーム

    
    /**
     * Public and mutable. A value of −1 turns off name entry; otherwise a score at or above it, or
     * an area of 100 or more, opens entry.
     */
    public int MIN_SCORE = 50000;
    private static final String strGameover = "GAME OVER";
    private static final String strComplete = "MISSION COMPLETE !!";
    private static final String STR_LANKING = "Nice play !";
    private static final String STR_NAMEIN = "Try to input your name.";

    private String strLank;
    private String strNameIn;

    private int ctrEnd; //終了制御用
    private int lankX, lankY; //ランキングメッセージ座標
    private int nameX, nameY; //インプットメッセージ座標

    private int lank; //ランキング
    private int mode; //制御モード
    private static final int MODE_END = 0; //終了モード
    private static final int MODE_LIST = 5; //リスト入力モード

    private AF2 main;
    private TextField txtName;
    private Button btnOk, btnCancel;

    private boolean sended;

    //＜コンストラクタ＞
    public Ending(Applet app) {
        //イエナへの参照
        main = (AF2) app;

        //コンポーネント初期化
        main.setLayout(new FlowLayout(FlowLayout.CENTER,
                10, main.height / 2));
        //名前入力欄
        txtName = new TextField(12);
        btnOk = new Button("OK");
        btnCancel = new Button("Cancel");
        //サイズ　移動はStartEntry内で
        //OFF状態へ
        main.add(txtName);
        // The components are added once here; StopEntry keeps them hidden until StartEntry sizes,
        // places and shows them.
        main.add(btnOk);
        main.add(btnCancel);
        StopEntry();
    }//Ending

    //＜初期設定＞
    //　Start
    public void Start() {
        mode = MODE_END;
        ctrEnd = TIME_END;
        //gunのキークリア
        main.gunPms.clearKeybuf();
    }//Start

    //	Stop
    public void Stop() {
    }//Stop

    //	StartEntry
    public void StartEntry() {
        strLank = STR_LANKING;
        strNameIn = STR_NAMEIN;
        //表示位置
        lankX = (main.width - main.lankingFm.stringWidth(strLank)) / 2;
        // Both texts are centred horizontally and placed two line heights and one line height
        // above the screen middle.
        lankY = main.height / 2 - main.lankingFm.getHeight() * 2;
        nameX = (main.width - main.lankingFm.stringWidth(strNameIn)) / 2;
        nameY = main.height / 2 - main.lankingFm.getHeight();

        //色
        txtName.setBackground(Color.white);
        txtName.setForeground(Color.black);
        btnOk.setBackground(Color.gray);
        btnOk.setForeground(Color.black);
        btnCancel.setBackground(Color.gray);
        btnCancel.setForeground(Color.black);

        //サイズ
        txtName.resize(main.width/3, main.height*3/32);
        // Sizes and positions scale with the screen: on 640×480 the field is 213×45 at (214, 240),
        // and both buttons are 80×30 at x 280, with OK at y 300 and Cancel at y 360.
        btnOk.resize(main.width/8, main.height/16);
        btnCancel.resize(main.width/8, main.height/16);
        //位置
        txtName.move(main.width / 2 - main.width/6, main.height / 2);
        btnOk.move(main.width / 2 - main.width/16, main.height / 2 + main.height/8);
        btnCancel.move(main.width / 2 - main.width/16, main.height / 2 + main.height/4);
        //ON状態へ
        txtName.show();
        btnOk.show();
        btnCancel.show();

        txtName.enable();
        btnOk.enable();
        btnCancel.enable();
        txtName.requestFocus();

        // sended stays false until a send succeeds, so mouseDown ignores clicks while the form is
        // in use.
        sended = false;
    }//StartEntry

    //	StopEntry
    public void StopEntry() {
        txtName.hide();
        btnOk.hide();
        btnCancel.hide();
    }//StopEntry

    //	EndOk
    public boolean EndOk() {
        //ランキング入力モード
        if (mode == MODE_LIST) {
            // Once in list mode, further calls stop the gun and return false, so the caller does
            // not go to the title.
            main.gunPms.stop();
            return false;
        }
        else {
        	//ステージ１００クリアかスコアが５万以上ならＳＣＯＲＥ一覧入力へ
            if (MIN_SCORE != -1 && (main.score >= MIN_SCORE || main.stage.getArea()>=100)) {
                // Switching mode makes Update take the list branch from the next frame, so Update
                // triggers the form only once.
                mode = MODE_LIST;
                StartEntry();
                return false;
            }
            else {
                Stop();
                return true;
            }
        }
    }//EndOk

    //	Paint
    public void Paint(Graphics g) {
        //ゲーム終了時に自機が表示されないことへの対応（状況に依って対応すること）
        if(main.stage.getArea() == 100) main.gunPms.paint(g);
        switch (mode) {
            case MODE_END:
                //メッセージ表示
                g.setFont(main.bigFont);
                g.setColor(Color.yellow);
                // Area exactly 100 counts as completion here, while EndOk accepts 100 or more for
                // name entry.
                if(main.stage.getArea() == 100) g.drawString(strComplete,(main.width-main.bigFm.stringWidth(strComplete))/2,main.height/2);
                else g.drawString(strGameover,(main.width-main.bigFm.stringWidth(strGameover))/2,main.height/2);
                break;
            case MODE_LIST:
                //インプット
                g.setFont(main.lankingFont);
                g.setColor(Color.yellow);
                g.drawString(strLank, lankX, lankY);
                g.setColor(Color.cyan);
                g.drawString(strNameIn, nameX, nameY);
                break;
            default:
                break;
        }//switch
    }//Paint

    //	Update
    public void Update() {
        main.gunPms.update();
        switch (mode) {
            case MODE_END:
                ctrEnd--;
                if (ctrEnd <= 0) {
                    // After the countdown reaches zero, EndOk either sends the game to the title
                    // or switches to list mode.
                    if(EndOk()) main.startTitle();
                }
                main.starM.Move(0,100);
                //復活中でなければ自機を画面上へ上昇させる
            	if(!main.gunPms.getFukkatsu() && main.gunPms.y + main.gunPms.ny > 0) main.gunPms.y -= 24;
                break;
            case MODE_LIST:
                main.starM.Move(0,100);
                break;
            default:
                break;
        }//switch

    }//Update

    //	▼マウス押下
    public boolean mouseDown() {
        if (sended) {
            StopEntry();
            Stop();
            main.startTitle();
            return true;
        }
        return false;
    }//mouseDown

    //	▼アクション(ＯＫボタン、キャンセルボタン)
    public boolean action(Event evt, Object obj) {
        //ボタンが押された場合
        if (evt.target instanceof Button) {
            // After a name passes the check the buttons are disabled, so their events are
            // swallowed here until a failed send re-enables them.
            if (!btnOk.isEnabled()) {
                return true;
            }

            if (((String) obj).equals(btnOk.getLabel())) {
                String strInput = txtName.getText();
                //名前のチェック
                int errChk = main.sl.checkName(strInput);
                setMessage(errChk);
                // A negative code from checkName means the name was rejected; the message is shown
                // and the field keeps focus for another try.
                if (errChk < 0) {
                    txtName.requestFocus();
                    return true;
                }
                //入力後は無効にする
                txtName.disable();
                btnOk.disable();
                btnCancel.disable();
                //repaint()
                main.repaint();
                //送る
                errChk = main.sl.AddScore(main.score, strInput, main.stage.getArea());
                setMessage(errChk);
                // If errorTrans reports an error, the buttons are re-enabled for a retry;
                // otherwise sended lets the next mouse click return to the title. The text field
                // stays disabled either way.
                if (!main.sl.errorTrans(errChk)) {
                    sended = true;
                }
                else {
                    btnOk.enable();
                    btnCancel.enable();
                    btnOk.requestFocus();
                }
            }//OK
            else {
                // Any other button, here Cancel, leaves for the title without sending.
                StopEntry();
                Stop();
                main.startTitle();
            }//キャンセル 
            return true;
        }
        return false;
    }//action

    // セットメッセージ
    private void setMessage(int errNo) {
        //メッセージセット(名前表示へ)
        strNameIn = main.sl.getMessage2(errNo);
        // Both messages come from the same code and are recentred because their widths change.
        nameX = (main.width - main.lankingFm.stringWidth(strNameIn)) / 2;

        strLank = main.sl.getMessage1(errNo);
        lankX = (main.width - main.lankingFm.stringWidth(strLank)) / 2;
    }

}//Ending
