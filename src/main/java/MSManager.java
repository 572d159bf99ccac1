import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * The pool of every item, by kind: Stage's table, the spawners and the enemies take a free one
 * with getStartItem. It moves and draws the items and tests them against the shots and the ship.
 */
public class MSManager {
    /**
     * Kind and count of each item. Stage's table names the enemy kinds; 201 to 205 are the enemy
     * shot, the laser, the debris, the power-up and the bonus label.
     */
    private static final int[][] SUU = {
        {111, 4}, {112, 16}, {115, 12}, {118, 6}, {121, 3}, {122, 8}, {123, 16}, {124, 24},
        {125, 3}, {126, 3}, {127, 8}, {129, 1}, {130, 2}, {131, 2}, {132, 1}, {133, 2}, {134, 2},
        {140, 1}, {141, 1}, {142, 8}, {143, 1},
        {201, 64}, {202, 12}, {203, 64}, {204, 4}, {205, 8}};

    MoveSprite[] items;
    int[] kinds;
    private int suu;

    private AF2 main;

    MSManager(Applet p) {
        main = (AF2) p;
        for (int[] k : SUU) suu += k[1];
        items = new MoveSprite[suu];
        kinds = new int[suu];
        int n = 0;
        for (int[] k : SUU) {
            for (int i = 0; i < k[1]; i++, n++) {
                kinds[n] = k[0];
                items[n] = box(make(k[0], p));
            }
        }
    }

    private MoveSprite make(int kind, Applet p) {
        GradColor[] gc = AF2.gcol;
        switch (kind) {
            case 111: return new DestroyerPMS(null, Color.lightGray, p);
            case 112: return new TerajiPMS(null, gc[0], p);
            case 115: return new TosshinPMS(null, gc[1], p);
            case 118: return new CruiserPMS(null, gc[0], p);
            case 121: return new MtairetsuMS(p);
            case 122:
            case 123: return new TairetsuPMS(null, gc[3], p);
            case 124: return new HentaiPMS(null, gc[4], p);
            case 125: return new MteamMS(p);
            case 126: return new MhentaiMS(p);
            case 127: return new DemodoriPMS(null, gc[1], p);
            case 129: return new BossPMS(null, gc[1], p);
            case 130: return new BossHanePMS(null, gc[4], p);
            case 131: return new BossKataPMS(null, gc[4], p);
            case 132: return new BossScartPMS(null, Color.gray, p);
            case 133: return new BossUdePMS(null, gc[4], p);
            case 134: return new BossAshiPMS(null, gc[4], p);
            case 140: return new Middle3PMS(null, gc[3], p);
            case 141: return new Middle1PMS(null, gc[3], p);
            case 142: return new HoudaiPMS(null, gc[0], p);
            case 143: return new Middle2PMS(null, gc[3], p);
            case 201: return new TamaPMS(null, Color.orange, p);
            case 202: return new LaserPMS();
            case 203: return new HahenPMS();
            case 204: return new ItemPMS();
            default: return new BonusMS(p);
        }
    }

    /**
     * Placeholder art, as the shapes are missing: a polygon sprite with no model gets a box of its
     * own size.
     */
    static <T extends MoveSprite> T box(T ms) {
        if (ms instanceof PolygonMoveSprite && ((PolygonMoveSprite) ms).model == null) {
            PolygonMoveSprite pms = (PolygonMoveSprite) ms;
            int w = pms.nx >> 1;
            int h = pms.ny >> 1;
            pms.model = new Polygon(new int[] {-w, w, w, -w}, new int[] {-h, -h, h, h}, 4);
            pms.poly = new Polygon(new int[4], new int[4], 4);
        }
        return ms;
    }

    /**
     * A free item of that kind, or null when all are in use. The caller inits and starts it.
     */
    public MoveSprite getStartItem(int kind) {
        for (int i = 0; i < suu; i++) {
            if (kinds[i] == kind && !items[i].isEnabled()) return items[i];
        }
        return null;
    }

    public void update() {
        for (int i = 0; i < suu; i++) {
            if (items[i].isEnabled()) items[i].update();
        }
    }

    public void paint(Graphics g) {
        for (int i = 0; i < suu; i++) {
            items[i].paint(g);
        }
    }

    /**
     * The first enabled item that can be hit and meets ms, or null. Items whose checked is false
     * are never hit.
     */
    private MoveSprite atari(MoveSprite ms) {
        for (int i = 0; i < suu; i++) {
            if (items[i].isEnabled() && items[i].checked && items[i].AtariHantei(ms)) return items[i];
        }
        return null;
    }

    /**
     * A player's shot against the items: the item hit pays its score and ends the shot.
     */
    public boolean atariCheck(ShotMS shot) {
        MoveSprite item = atari(shot);
        if (item == null) return false;
        main.score += item.AtariGun();
        shot.Atari(item);
        return true;
    }

    /**
     * The ship against the items: both react through Atari.
     */
    public void atariCheck(GunPMS gun) {
        MoveSprite item = atari(gun);
        if (item != null) {
            item.Atari(gun);
            gun.Atari(item);
        }
    }

    /**
     * Stops the enabled items only, so that each stop runs once.
     */
    public void StopItems() {
        for (int i = 0; i < suu; i++) {
            if (items[i].isEnabled()) items[i].stop();
        }
    }

    /**
     * n pieces of debris flying out of the box nx by ny around (x, y).
     */
    public void makeHahen(int x, int y, int nx, int ny, Color col, int n) {
        for (int i = 0; i < n; i++) {
            HahenPMS h = (HahenPMS) getStartItem(203);
            if (h == null) return;
            h.init(x + (int) ((Math.random() - 0.5) * nx), y + (int) ((Math.random() - 0.5) * ny), col);
            h.start();
        }
    }
}
