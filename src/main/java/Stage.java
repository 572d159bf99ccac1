/*
 * Plays one stage from the static SeqTable, handling at most one table entry per update call:
 * waits, single-level repeats, pauses, and item or enemy codes spawned through
 * main.msm.getStartItem. The constructor first walks the whole table with updateCount, which uses
 * the same read position and counters, to learn the stage length in ticks. That length turns the
 * tick counter cntTab into the area percentage and into a bullet cap rising from minTama to
 * suuMaxTama. Enemies that report a group size are tallied in a ring of 100 group slots, and a
 * group wiped out starts a 500-point bonus.
 */
import java.applet.Applet;
import java.awt.Color;

public class Stage {

	//シーケンステーブル　命令
	protected static final int KIND_SEQ_WAIT	=0;
	/**
	 * FOR takes a repeat count and saves the position after it; LOOP jumps back there, so only one
	 * loop level exists at a time and a count of 0 or 1 runs the body once.
	 */
	protected static final int KIND_SEQ_FOR		=1;
	protected static final int KIND_SEQ_LOOP	=2;
	protected static final int KIND_SEQ_GROUP	=3;
	protected static final int KIND_SEQ_STOP	=4;
	/**
	 * update steps past this marker, pushing ixSeqTab to SeqTable.length, which calls
	 * main.endGame(); updateCount stops on it instead.
	 */
	protected static final int KIND_SEQ_END		=-1;

	//シーケンステーブル
	protected static final int SeqTable[] = {
		KIND_SEQ_WAIT,10,
		KIND_SEQ_FOR,2,
			126,
			KIND_SEQ_WAIT,50,
		KIND_SEQ_LOOP,
		204,
		KIND_SEQ_FOR,3,
			118,
			KIND_SEQ_WAIT,40,
		KIND_SEQ_LOOP,
		204,
		121,
		126,
		KIND_SEQ_WAIT,50,
		KIND_SEQ_FOR,3,
			126,118,
			KIND_SEQ_WAIT,50,
		KIND_SEQ_LOOP,
		204,
		KIND_SEQ_FOR,3,
			112,112,118,112,112,
			KIND_SEQ_WAIT,50,
		KIND_SEQ_LOOP,
		204,
		KIND_SEQ_FOR,3,
			KIND_SEQ_WAIT,10,
			122,
		KIND_SEQ_LOOP,
		118,
		KIND_SEQ_WAIT,50,
		141,
		KIND_SEQ_FOR,3,
			KIND_SEQ_WAIT,50,
			118,
		KIND_SEQ_LOOP,
		KIND_SEQ_STOP,
		204,
		KIND_SEQ_WAIT,40,
		KIND_SEQ_FOR,8,
			KIND_SEQ_WAIT,10,
			115,
		KIND_SEQ_LOOP,
		KIND_SEQ_FOR,3,
			118,
			KIND_SEQ_WAIT,20,
		KIND_SEQ_LOOP,
		204,
		KIND_SEQ_FOR,6,
			115,
		KIND_SEQ_LOOP,
		KIND_SEQ_FOR,3,
			KIND_SEQ_WAIT,10,
			111,
		KIND_SEQ_LOOP,
		KIND_SEQ_WAIT,30,
		204,
		KIND_SEQ_FOR,8,
			KIND_SEQ_WAIT,10,
			112,
		KIND_SEQ_LOOP,
		KIND_SEQ_FOR,8,
			KIND_SEQ_WAIT,2,
			122,
		KIND_SEQ_LOOP,
		KIND_SEQ_WAIT,20,
		204,
		KIND_SEQ_FOR,8,
			115,
		KIND_SEQ_LOOP,
		KIND_SEQ_WAIT,50,
		140,
		KIND_SEQ_STOP,
		204,
		KIND_SEQ_WAIT,50,
		KIND_SEQ_FOR,3,
			KIND_SEQ_WAIT,20,
			127,
		KIND_SEQ_LOOP,
		KIND_SEQ_FOR,3,
			125,112,112,112,112,112,
			KIND_SEQ_WAIT,40,
		KIND_SEQ_LOOP,
		204,
		KIND_SEQ_FOR,5,
			KIND_SEQ_WAIT,10,
			127,
		KIND_SEQ_LOOP,
		KIND_SEQ_FOR,3,
			118,115,115,115,115,115,
			KIND_SEQ_WAIT,40,
		KIND_SEQ_LOOP,
		204,
		KIND_SEQ_FOR,8,
			KIND_SEQ_WAIT,8,
			127,115,112,
		KIND_SEQ_LOOP,
		KIND_SEQ_FOR,3,
			121,122,122,111,111,
			KIND_SEQ_WAIT,40,
		KIND_SEQ_LOOP,
		204,204,204,
		KIND_SEQ_WAIT,50,
		129,
		KIND_SEQ_STOP,
		KIND_SEQ_END				//end of stage
		};

	protected int		ixSeqTab,cntSeqWait,svIxSeqTab,cntSeqLoop;
	/**
	 * cntTab counts ticks played; tabLength is the tick count of the whole table and is at least 1
	 * after the constructor.
	 */
	private int cntTab,tabLength;
	private boolean flgStop;	//演出などで　エリア管理を止める場合
	
	//グループ処理
	protected int		cntGroup,cntMemberGroup;	//グループのカウント
	protected static final int SUU_MAXGROUP=100;
	protected int[]		suuMember=new int[SUU_MAXGROUP];
	private int			memberX,memberY;//グループ人数０の時アイテム発生位置
	
	//パワーアップアイテム関連
	private int minTama,ritsuTama;
	private boolean flgItem;
	
	//他オブジェクト
	private AF2 main;
	private MoveSprite	ms;
	private Enemys		es;
	private BonusMS		bms;
	
	public Stage(Applet p) {
		main=(AF2)p;
		init();
		// Dry run where each updateCount call is one tick. For a table WAIT,2,END the calls return
		// false three times, and the extra increment counts the call that hits END, so tabLength
		// becomes 4.
		tabLength=0;
		while(!updateCount()) tabLength++;
		tabLength++;
	
		switch (main.nanido) {
		case 1:	//EASY
			minTama=16;
			main.suuMaxTama=32;	//自機の弾数を増やす		
			break;
		case 2:
			minTama=0;
			main.suuMaxTama=0;
			break;
		default: //NORMAL
			minTama=0;
			main.suuMaxTama=16;
		}
		// The bullet cap grows linearly with progress; on EASY halfway through (cntTab =
		// tabLength/2), nowMaxTama is 16/2+16 = 24.
		ritsuTama=main.suuMaxTama-minTama;
	}
	
	//初期化
	public void init() {
		ixSeqTab	=0;
		cntSeqWait	=0;
		cntTab		=0;
		cntGroup	=0;
		cntMemberGroup=0;
		flgItem		=false;
	}
	
	//アップデート
	public void update() {	
		if (cntSeqWait<=0) {
			//ウェイトカウント 0になっていたら次のコマンドを読み出し
			switch (SeqTable[ixSeqTab]) {
			case KIND_SEQ_END:	//1.ステージ終了
				ixSeqTab++;
				break;
			case KIND_SEQ_WAIT:	//2.ウェイトコマンド
				ixSeqTab++;
				cntSeqWait=SeqTable[ixSeqTab];
				ixSeqTab++;
				break;
			case KIND_SEQ_FOR:	//3.繰り返し開始
				ixSeqTab++;
				cntSeqLoop=SeqTable[ixSeqTab];
				ixSeqTab++;
				svIxSeqTab=ixSeqTab;
				break;
			case KIND_SEQ_LOOP:	//4.繰り返し終了
				cntSeqLoop--;
				if (cntSeqLoop<=0) ixSeqTab++;
				else ixSeqTab=svIxSeqTab;
				break;
			case KIND_SEQ_GROUP://5グループ区切り
				// If the group being closed has no members left, its bonus starts at the position
				// last stored by checkZenmetsu.
				if (cntMemberGroup<=0) main.score+=startBonus(memberX,memberY);
				initNextGroup();
				ixSeqTab++;
				break;
			case KIND_SEQ_STOP:	//6.一時ストップ
				// While stopAreaOn is in effect, the pointer stays on STOP and the method returns
				// before cntTab advances, which freezes the area.
				if (flgStop) {
					cntSeqWait=0;//ストップ解除待ち
					return;
				}else
				ixSeqTab++;
				break;				
			default:			//その他はアイテムなどの定数
				int	kind=SeqTable[ixSeqTab];
				// On EASY, code 204 is skipped on every other occurrence, starting with the first;
				// when nanido is 2 it is always skipped. A skip returns early, so that tick adds
				// nothing to cntTab.
				if (main.nanido==1 && kind== 204) {
					//EASYでは1回おきに出す
					if (flgItem==false) {
						flgItem=true;
						ixSeqTab++;
						return ;
					}else {
						flgItem=false;
					}
				}
				else if (main.nanido==2 && kind== 204) {
					ixSeqTab++;
					return ;
				}
				ms=main.msm.getStartItem(SeqTable[ixSeqTab]);
				ixSeqTab++;
				if (ms!=null) {
					if (ms instanceof Enemys) {
						es=(Enemys)ms;
						// A positive return is the new group's size: it is added to the open
						// group, and the group is closed at once.
						int grp=es.init(cntGroup);
						if (grp>0) {
							cntMemberGroup+=grp;
							initNextGroup();
						}							
					}else {
						ms.init();
					}
					ms.start();
				}
			}
			if (ixSeqTab>=SeqTable.length) main.endGame();	//ステージ終了判定
		}else if(SeqTable[ixSeqTab]==KIND_SEQ_END) {
			return ;
		}else cntSeqWait--;
		cntTab++;
		main.nowMaxTama=cntTab*ritsuTama/tabLength+minTama;
	}
	//カウントアップのみ→終了:true
	public boolean updateCount() {
		boolean rc=false;
		if (cntSeqWait<=0) {
			switch (SeqTable[ixSeqTab]) {
			case KIND_SEQ_END:	//1.ステージ終了
				rc=true;
				break;
			case KIND_SEQ_WAIT:	//2.ウェイトコマンド
				ixSeqTab++;
				cntSeqWait=SeqTable[ixSeqTab];
				ixSeqTab++;
				break;
			case KIND_SEQ_FOR:	//3.繰り返し開始
				ixSeqTab++;
				cntSeqLoop=SeqTable[ixSeqTab];
				ixSeqTab++;
				svIxSeqTab=ixSeqTab;
				break;
			case KIND_SEQ_LOOP:	//4.繰り返し終了
				cntSeqLoop--;
				if (cntSeqLoop<=0) ixSeqTab++;
				else ixSeqTab=svIxSeqTab;
				break;
			default:			//その他
				ixSeqTab++;
				break;	
			}	
		}else if(SeqTable[ixSeqTab]!= KIND_SEQ_END) cntSeqWait--;
		return rc;
	}
	
	//ＡＲＥＡ-----------------------------
	public int getArea() {			//エリア取得 0〜100％
		// Example: cntTab 450 of tabLength 900 gives 50; values past the table length clamp to
		// 100.
		int rc=cntTab*100/tabLength;
		if (rc>100) rc=100;
		return rc;
	}
	public void completeArea() {	//エリア管理終了
		cntTab=tabLength;
	}
	public void stopAreaOn() 	{//演出など　一時ストップ開始
		flgStop=true;	
	}
	public void stopAreaOff() 	{//演出など　一時ストップ終了
		flgStop=false;	
	}
	public  void 	backAndStop() 	{//死亡からの復帰　最大100カウント前まで戻す
		// Rewinds progress by up to 100 ticks and delays the next command by the same amount; with
		// cntTab 60, both move by 60. Nothing changes while the pointer rests on a STOP.
		if (SeqTable[ixSeqTab]!= KIND_SEQ_STOP) {
			int mabiki=100;
			if (cntTab<mabiki) mabiki=cntTab;
			cntTab		-=mabiki;
			cntSeqWait	+=mabiki;
		}
	}
	
	//グループ-----------------------------
	protected void initNextGroup() {
		suuMember[cntGroup]=cntMemberGroup;
		cntGroup++;
		// Group numbers wrap from 99 to 0, reusing old slots.
		cntGroup%=SUU_MAXGROUP;
		cntMemberGroup=0;
	}
	public	int 	getGroupNo() {		//グループNo 取得
		return cntGroup;
	}
	public	void 	decMember(int n) {	//グループ人数−−
		// The group still being filled keeps its count in cntMemberGroup, not in suuMember.
		if (cntGroup==n) cntMemberGroup--;
		else suuMember[n]--;
	}
	public	int 	getSuuMember(int no){//グループの人数を取得
		return suuMember[no];
	}
	public	int 	checkZenmetsu(int n,int x,int y){	//グループの人数=0？→ボーナススタート人数０以前のグループも含む
		int rc=0;
		// Only a closed group whose count reached zero pays out. For the open group, the position
		// is saved for the GROUP command instead. Returns 500 or 0.
		if (cntGroup!=n && suuMember[n]==0) rc=startBonus(x,y);
		else if (cntGroup==n){
			memberX=x;
			memberY=y;
		}
		return rc;
	}
	protected int  	startBonus(int x,int y){	//ボーナススタート
		int	bonus=500;
		bms=(BonusMS)main.msm.getStartItem(205);
		if (bms!=null) {
			bms.init(bonus,x,y,Color.white);
			bms.start();
		}
		return bonus;
	}
}
