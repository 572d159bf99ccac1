/*
 * Base moving sprite: a centre point (x, y) with an nx by ny box, moved each update by Xspeed and
 * Yspeed while enabled, plus a box-overlap hit test between two sprites.
 */
import java.awt.Color;
import java.awt.Graphics;

public class MoveSprite extends Sprite {
	protected int x,y;
	protected int nx,ny;
	protected int Xspeed,Yspeed;
	protected boolean checked; //当たり判定

	MoveSprite(int x,int y, int nx, int ny) {
		super();
		this.x=x;
		this.y=y;
		this.nx=nx;
		this.ny=ny;
		checked=true;
	}
	public void init(){
		Xspeed = 0;
		Yspeed = 0;
	}
	public void init(int speed[]) {
		Xspeed = 0;
		Yspeed = 0;
	}
	public void update() {
  if(enabled) {
   y = y + Yspeed;
   x = x + Xspeed;
  }
	}
 public void paint(Graphics g) {
 }

 /**
  * 当たり判定範囲を描きます。
  */
 protected void paintHani(Graphics g) {
	if(checked) {
   g.setColor(Color.white);
   g.drawRect(x-(nx>>1), y-(ny>>1), nx, ny);
  }
 }
 public boolean AtariHantei(MoveSprite ms){
  // The boxes must overlap strictly. With nx 10 and ms.nx 4, ms.x must lie strictly between x-7
  // and x+7; odd sizes round down through >>1.
  return (enabled && ms.enabled
      && ms.x>x-(ms.nx>>1)-(nx>>1) && ms.x<x+(ms.nx>>1)+(nx>>1)
      && ms.y>y-(ms.ny>>1)-(ny>>1) && ms.y<y+(ms.ny>>1)+(ny>>1));
 }

 public void Atari(MoveSprite ms){}

 public int AtariGun(){
  stop();
  return 0;
 }
}
