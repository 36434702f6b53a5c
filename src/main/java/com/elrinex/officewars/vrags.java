/*
 * Moves and draws one sprite object whose behaviour is fixed from gp's static fields when the
 * object is built. The constructor takes the source frame size from the bitmap, the on-screen size
 * from gp by tipvraga, and the start point, speed and direction from gp. Each onDraw call runs
 * update once, which moves the object and steps its animation according to tipp. It then copies
 * the sheet cell at column currentFrame, row napd into a width2 × height2 rectangle at x, y.
 * update sets dead when the dying animation or the bonus timer ends.
 */
package com.elrinex.officewars;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Random;

public class vrags {

    public int width;
	 public int height;
	 public float angle = 0;
	public int currentFrame = 0;
	private Bitmap bmp;
	public int x;
	public int y;
	private GameView gameView;
    private static final int BMP_COLUMNS = 4;
    private static final int BMP_ROWS = 4;
    /**
     * Sprite sheet row used by onDraw: 0 at start and for bonuses, 1 while napdu is +1, 2 while
     * napdu is -1, 3 while dying.
     */
    public int napd =0;
    public double msh;
    public int xs;
    public int xb;
    public int yb;
    public int speed;
    private int randommm;
    public int rand;
    public int napdu = 1;
    public boolean dead = false;
    /**
     * These are copied from gp when the object is created, so later changes to gp do not affect
     * this object; gp must be set up before construction.
     */
    public int pokaz_bon = gp.time_bonus;
    public int tipp =gp.tippoved;
    public int tipvraga =gp.tipvraga;
    public int width2;
    public int height2;
    public int width_dead;

    public vrags(GameView gameView, Bitmap bmp) {


        // размеры кадра спрайта: у врагов сетка 4x4, у бонусов один кадр
        if (tipvraga < 20 )
        {
            // For example, a 400×400 sheet gives 100×100 cells.
            this.width = bmp.getWidth() / BMP_COLUMNS;
            this.height = bmp.getHeight() / BMP_ROWS;
        } else {
            this.width = bmp.getWidth() ;
            this.height = bmp.getHeight() ;
        }

        // tipvraga values not listed here leave width2, height2 and width_dead at 0, so the
        // destination rectangle has no size.
        switch (tipvraga) {
            case 1:
                this.width2 = gp.sh_vrag1_f;
                this.height2 = gp.vs_vrag1_f;
                this.width_dead = gp.sh_vrag1_dead_f;
                break;

            case 2:
                this.width2 = gp.sh_vrag1;
                this.height2 = gp.vs_vrag1;
                this.width_dead = gp.sh_vrag1_dead;
                break;

            case 3:
                this.width2 = gp.sh_vrag2;
                this.height2 = gp.vs_vrag2;
                this.width_dead = gp.sh_vrag2_dead;
                break;

            case 4:
                this.width2 = gp.sh_vrag2;
                this.height2 = gp.vs_vrag2;
                this.width_dead = gp.sh_vrag2_dead;
                break;

            case 5:
                this.width2 = gp.sh_vrag5;
                this.height2 = gp.vs_vrag5;
                this.width_dead = gp.sh_vrag5_dead;
                break;

            case 10:
                this.width2 = gp.sh_vrag10;
                this.height2 = gp.vs_vrag10;
                this.width_dead = gp.sh_vrag10_dead;
                break;

            case 11:
                this.width2 = gp.sh_vrag1_f;
                this.height2 = gp.vs_vrag1_f;
                this.width_dead = gp.sh_vrag1_dead_f;
                break;

            case 12:
                this.width2 = gp.sh_vrag1;
                this.height2 = gp.vs_vrag1;
                this.width_dead = gp.sh_vrag1_dead;
                break;

            case 13:
                this.width2 = gp.sh_vrag2;
                this.height2 = gp.vs_vrag2;
                this.width_dead = gp.sh_vrag2_dead;
                break;

            case 14:
                this.width2 = gp.sh_vrag2;
                this.height2 = gp.vs_vrag2;
                this.width_dead = gp.sh_vrag2_dead;
                break;

            case 15:
                this.width2 = gp.sh_vrag5;
                this.height2 = gp.vs_vrag5;
                this.width_dead = gp.sh_vrag5_dead;
                break;

            case 21:
                this.width2 = gp.sh_bonus;
                this.height2 = gp.vs_bonus;
                this.width_dead = gp.sh_bonus_dead;
                break;

            case 22:
                this.width2 = gp.sh_bonus;
                this.height2 = gp.vs_bonus;
                this.width_dead = gp.sh_bonus_dead;
                break;

            case 23:
                this.width2 = gp.sh_bonus;
                this.height2 = gp.vs_bonus;
                this.width_dead = gp.sh_bonus_dead;
                break;

            case 24:
                this.width2 = gp.sh_bonus;
                this.height2 = gp.vs_bonus;
                this.width_dead = gp.sh_bonus_dead;
                break;
        }



    Random rnd = new Random();
    this.gameView = gameView;
	this.bmp = bmp;
	this.xs = 0;
    this.x = gp.xp;
    this.y = gp.yp;
    this.xb = gp.xp;
    this.yb = gp.yp;
    // The product is truncated toward zero, so 4.5 becomes a speed of 4.
    this.speed = (int) (gp.skorost * gp.index);
    // Gives 0 or 1. It picks the first sideways direction here when tippoved is 2, and again when
    // tipp 3 turns into tipp 2.
    randommm = rnd.nextInt(2);
        if (gp.tippoved == 2) {
            if(randommm == 1){
                this.napdu = 1;
                this.napd=1;
            }else{
                this.napdu = -1;
                this.napd=2;
            }
        }

	}
	/**
	 * Counts update calls while dying. Each dying frame is held for two calls.
	 */
	private int frameDelay = 0;

	// Функция обновления координат
	private void update() {


        // едет только вниз
        if (tipp == 1) {
            y = y + speed;
            // xs holds the y at the last frame change. With index 2 the frame advances after y has
            // moved more than 30 px, cycling through 0–3.
            if (y - xs > gp.index * 15) {
				currentFrame = (currentFrame + 1) % BMP_COLUMNS;
				xs=y;
			}
		}
        // берт влево вправо
        if (tipp == 2) {
            y = y + speed;


            // Together with the left check, this lets the sprite overhang each screen edge by
            // (width2 - width_dead)/2. For example, with width2 100 and width_dead 60 the margin
            // is 80, so it turns back once x passes xmax - 80, when its right side is 20 px past
            // xmax.
            if (x + speed > gp.xmax - ((width2 - width_dead) / 2+width_dead)) {              // Если конец страницы
                napdu = -1;  // двигаться в обратном направлении
                napd =2;
            }
            if (x + speed < 0 - (width2 - width_dead) / 2) { // Если начало страницы
                napdu = 1;         // двигаться в прямом направлении
                napd =1;
            }
            x = x + napdu*speed;
        if (y - xs > gp.index*15) {
            currentFrame = (currentFrame + 1) % BMP_COLUMNS;
            xs = y;
            }
        }
        // спускается до середины экрана, затем ходит влево-вправо
        if (tipp == 3) {
            // The limit uses the source cell height, not the drawn height2.
            if ( y < gp.ymax /2-height) {
                y = y + speed;
                if (y - xs > gp.index * 15) {
                    currentFrame = (currentFrame + 1) % BMP_COLUMNS;
                    xs = y;
                }
            }else {
                // The sideways movement begins on the next update, because the tipp 2 block has
                // already been skipped in this call.
                tipp = 2;
                if(randommm == 1){
                    this.napdu = 1;
                    this.napd=1;
                }else{
                    this.napdu = -1;
                    this.napd=2;
                }
            }
        }

        //если убиваем
        if (tipp == 4) {
            napd=3;
         // Whatever frame it starts on, the animation climbs to frame 3 and then marks the object
         // dead.
         if (currentFrame < 3 ) {
                if (frameDelay > 0) {
                    currentFrame++;
                    xs =0;
                    frameDelay = 0;
                }else {
                    frameDelay++;
                }
            }else{
                dead = true;
                }
        }

        //если бонус
        if (tipp == 11) {
            napd=0;
            currentFrame = 0;
                // Traces an ellipse around the start point, with radii width2 and height2. At 5°
                // per call, one lap takes 72 updates.
                x =   (int) (xb + (Math.cos(angle * 3.14 / 180) * this.width2)) ;
                y =  (int) (yb + (Math.sin(angle * 3.14 / 180) * this.height2)) ;
                angle = angle + 5;
            // With time_bonus 100 the bonus circles for 100 updates and is marked dead on the
            // 101st.
            if (pokaz_bon >0) {
                pokaz_bon --;
            }else {dead = true;}
        }
        msh = y;
        // For example, y = 800 gives 1.0, and y = 0 gives 0.5.
        msh = msh/1600+0.5;
	}
	public void onDraw(Canvas canvas) {
		update();
		// For bonuses, width is the whole bitmap and currentFrame and napd are 0, so the full
		// image is used.
		int srcX = currentFrame * width;
		int srcY = napd * height;
		Rect src = new Rect(srcX, srcY, srcX + width, srcY + height);
		Rect dst = new Rect(x, y, x + width2, y + height2);
		canvas.drawBitmap(bmp, src, dst, null);
	}

}
