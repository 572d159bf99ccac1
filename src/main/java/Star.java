import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Single dot star with perspective. Screen size fields are static, so the last constructed Star
 * sets them for all stars.
 */
public class Star {
	//位置
	protected int		x,y,z;
	private boolean		enabled,visible;
	protected int		px,py;
	protected Color		pCol;
	
	//スクリーンサイズ等
	private static int 	scrW,scrH,scrCenterX,scrCenterY;
	
	//親クラス
	private AF2			main;
	
	Star(int w,int h,Applet p) {
		scrW=w;
		scrH=h;
		main=(AF2)p;
		scrCenterX=scrW/2;
		scrCenterY=scrH/2;
		pCol=Color.white;
		Stop();
	}
	public void 	Init(int sx,int sy,int sz) {
		x=sx;y=sy;z=sz;
		SetPaint();
	}
	public void 	InitP(int spx,int spy,int sz) {
		z=sz;
		pCol=Color.white;
		SetPx(spx);
		SetPy(spy);
	}
	public void		Paint(Graphics g) {
		if (visible) {
			g.setColor(pCol);
			g.drawLine(px,py,px,py);
		}
	}
	public void		Move(int x1,int y1,int z1) {
		x+=x1;
		y+=y1;
		z+=z1;
		SetPaint();
	}
	
	//プロパティ
	public int		GetPx()			 	{return px;}
	public int		GetPy()			 	{return py;}
	public int		GetZ()			 	{return z;}
	public boolean	Active()		 	{return enabled;}
	public void		SetPx(int spx)	 	{
		px=spx;
		// Inverse of SetPaint, so SetPaint gives back the same px for this z.
		x=(px-scrCenterX)*z;
	}
	public void		SetPy(int spy)	 	{
		py=spy;
		y=(py-scrCenterY)*z;
	}
	//イベント
	public void 	Start()			 	{
		enabled=true;
		visible=true;		 
	}
	public void 	Stop()			 	{
		enabled=false;
		visible=false;		
	}
	
	//仮想関数	
	protected void  SetPaint() {
		// Projection: with x=320, z=4 and center 160, px=320/4+160=240. When z<=0 the star is
		// moved off screen and turned black; a positive z makes it white again.
		if (z>0) {
			pCol=Color.white;
			px=x/z+scrCenterX;
			py=y/z+scrCenterY;
		}else { //見えなくする
			px=-1;
			py=-1;
			pCol=Color.black;
		}
	}
}
