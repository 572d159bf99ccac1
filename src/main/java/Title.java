import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.net.URL;
import java.util.Date;

public class Title
{
	private String		strCopyright;
	private Botan		btnCopyright;
	private String		strTarget;
	private int			mh;
	private int			mode;
	private static final int 	MODE_TITLE=0;
	private static final String	titleStr="2";
	private static final String strSub		="Version 1.0";
	private static final String strClick	="Click to start !";
	private static final String STR_COPY="Copyright ";
	private static final String STR_HN=" ACME";
	private static final int YEAR=1999; 
	private int hx,hy,hnx,hny;
	private int cnt;
	private static final int MODE_LIST=5;
	private static final int MODE_END=9;
	private static final int CNT_MAX=100;
	private static final String STR_URL="http://www.acme.example/";
	private int titleX,titleY,titleIndex,titleLen;
	private AF2 main;
	
	public Title(Applet p)
	{
		main				=(AF2)p;
		hx=AF2.width>>1;
        hy=AF2.height>>2;
		hnx=40;
		hny=40;
		
	//著作権情報　内容の作成
	int yyyy=getYYYY();	
	strCopyright=STR_COPY+String.valueOf(YEAR);
	// When the current year is later than YEAR, the line shows a range from YEAR to the current
	// year.
	if (yyyy>YEAR) strCopyright+="-"+String.valueOf(yyyy);
	strCopyright+=STR_HN;
	
	//リンク先情報　内容の作成
	strTarget=p.getParameter("target");
	// Without a target parameter, the link opens in a new window.
	if (strTarget==null) strTarget="_blank";
	
	//著作権表示ボタンの生成	
		mh=AF2.mediumFm.getHeight();
		btnCopyright=new Botan(AF2.width>>1,AF2.height-(mh<<1)	//x,y
					,strCopyright,AF2.mediumFont,AF2.mediumFm	//表示文字,フォント,フォントメトリック
					,Color.blue,Color.blue,Color.white				//各色
					   );

	//セキュリティチェックdeactive
	String myUrl=""+p.getCodeBase();
	// The button is deactivated when the applet's code base begins with STR_URL; a shorter code
	// base leaves it active.
	if (myUrl.length()>=STR_URL.length())
			if (myUrl.substring(0,STR_URL.length()).equals(STR_URL))
			btnCopyright.deactive();	
	}
	public void Start()
	{
		mode=MODE_TITLE;
		cnt=CNT_MAX;
		titleX=(AF2.width-AF2.titleFm.stringWidth(titleStr))>>1;
		titleY=(AF2.height-AF2.titleFm.getHeight())>>1;
		
		int x=0;
		// Letters step 40 pixels apart with one extra 40-pixel gap before the fifth, giving x =
		// 40, 80, 120, 160, 240, 280, 320, 360, all at y=80.
		for (int i=0;i<8;i++) {
			x+=hnx;
			if (i==4) x+=hnx;
			main.mojiPms[i].init(x,80);		
			main.mojiPms[i].start();
		}
	}
    private int getYYYY()
	{
	  Date dt;
	  int y=YEAR;
	  dt = new Date(); 
	  // Date.getYear counts years from 1900, hence the added 1900.
	  y=dt.getYear(); //1900年からの経過年が入る
	  y+=1900;
	  return y;
	}
	public void Stop()
	{
		main.msm.StopItems();
		mode=MODE_END;
	} 
  	public boolean EndOk()
  	{
  		Stop();
  		return true;
  	} 
	public boolean Paint(Graphics g) {
	    switch(mode)
	    {
	    case MODE_TITLE:
	   		for (int i=0;i<8;i++) main.mojiPms[i].paint(g);
	
			//タイトル表示
			g.setFont(main.titleFont);
			g.setColor(Color.blue);
			g.drawString(titleStr,titleX,titleY);
			
			//サブタイトル表示
			g.setFont(main.mediumFont);
			g.setColor(Color.yellow);
			g.drawString(strSub,(AF2.width-AF2.mediumFm.stringWidth(strSub))>>1,
									AF2.height>>1);	
			//開始位置指定	
			g.setFont(main.mediumFont);
			g.setColor(Color.pink);
			g.drawString(strClick,(AF2.width-AF2.mediumFm.stringWidth(strClick))>>1,
										(AF2.height>>1)+(mh<<1));
	   	   if (btnCopyright.isActive()) {	//下線表示
			g.setColor(Color.blue);
			g.drawLine(btnCopyright.getLeft(),	btnCopyright.getBottom()
						,btnCopyright.getRight(),	btnCopyright.getBottom());
	 	  }
		btnCopyright.paint(g);
			break;
		}
	    return true;
	} 
	public int update(int x,int y,boolean hit) {
		int rc=0;
		switch(mode)
	    {
	    case MODE_TITLE:
	   		for (int i=0;i<8;i++) main.mojiPms[i].update();
	   		cnt--;
	   		// Start resets cnt to 100, so the animation restarts every 101 updates.
	   		if (cnt<0) {
	   			cnt=CNT_MAX;
	   			Start();
	   		}
            // Errors from building the URL or showing the document are only printed; the click
            // still returns 1.
            if (btnCopyright.update(x,y,hit)) {//フレーム表示       
            	try {
                	URL cu=new URL(STR_URL);
                	main.getAppletContext().showDocument(cu,strTarget);
                }catch (Exception e)
                {
                	System.out.println("Title:"+e);
                }
                rc=1;
            }
            else if (btnCopyright.isOver()) {
            	rc=1;
            }
            break;
            }
		return rc;
	} 
}
