/*
 * Runs a touch shooting game on an Android SurfaceView using two worker threads and the static gp
 * state. A spawner thread, started in the constructor, sleeps time_slip milliseconds per tick. It
 * then adds enemies to vrag, at random in relax mode or from the flat level map, and once a round
 * is over it stops the game. A draw thread, started when the surface is created, paints about
 * twenty frames a second. Its onDraw call advances the game and draws the HUD, then testCollision
 * resolves hits; both run while the bullet and enemy list locks are held. Touches on the UI thread
 * either pick a weapon from the top-right icons or add a bullet to ball.
 */
package com.elrinex.officewars;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Holds the bitmaps, sound ids and both object lists. Score, ammo, level data and the end-of-round
 * flags live in gp.
 */
@SuppressLint({"WrongCall", "DrawAllocation"})
public class GameView extends SurfaceView implements Runnable {
    // Font for the HUD text, loaded by the GameThread constructor.
    private static Typeface CF = null;
    // Milliseconds the spawner sleeps before its next tick. Each relax spawn and each map entry
    // sets a new value, and the end of the map or of a round sets it back to 1000.
    public int time_slip = 1000;
    // Coordinates of the latest touch of any kind.
    public int shotX;
    public int shotY;
    // Position of the enemy in the latest hit, set by testCollision.
    public int vzX;
    public int vzY;
    static int test;
    // Draw loop flag, written through GameThread.setRunning. Because it is static, every instance
    // shares it.
    static boolean running = false;
    Random rnd = new Random();
    boolean udar = false;
    // uslozh_s counts spawner ticks and uslozh_i counts difficulty steps, one every 11 ticks.
    // Relax mode turns uslozh_i into enemy speed and a shorter spawn delay.
    public int uslozh_s = 0;
    public int uslozh_i = 0;
    // The background, the four weapon icons, the miss-meter strip and the three end messages. Each
    // weapon icon has two halves: the left half is idle and the right half is selected.
    Bitmap fon, or1, or2, or3, or4, mozg, soob1, soob2, soob3;
    long timePrev = 0, timePrevFrame = 0, timePrevf = 0, timePrevFramef = 0;
    long timeNow, timeDelta, timeNowf, timeDeltaf;
    Context mContext;
    // fpst counts the frames in the current second, and fps keeps the last full count.
    private int fps = 0;
    int fpst = 0;
    private SurfaceHolder holder;
    // Taps add to ball and the spawner adds to vrag under each list's own lock, which the draw
    // thread holds while it walks them.
    private List<Bullet> ball = Collections.synchronizedList(new ArrayList<Bullet>());
    private List<vrags> vrag = Collections.synchronizedList(new ArrayList<vrags>());
    // Spawner thread running this view's run method; mThread is the draw thread.
    private Thread thred = new Thread(this);
    // Building it here creates the SoundPool, sound ids and font before the constructor body runs.
    private GameThread mThread = new GameThread(this);
    Bitmap players;
    private Bitmap bmp;
    private Bitmap balls;
    private SoundPool sounds;
    // Sound ids from SoundPool.load, played by zvuk and by the miss branch of onDraw.
    private int sExplosion;
    private int sExplosiondead;
    private int sExplosiondeadsheep;
    private int sExplosion_bonus;
    private int sExplosion_dead_s;
    private int sExplosion_prop;


    public GameView(final Context context) {
        super(context);
        // The spawner starts before any surface exists. Any sound it triggers is already loaded,
        // because field initializers, including the GameThread constructor, run before this body.
        thred.start();
        getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the draw loop, then retries the join after every interrupt until the
                // thread has ended, so no frame locks the canvas once the surface is gone.
                boolean retry = true;
                mThread.setRunning(false);
                while (retry) {
                    try {
                        mThread.join();
                        retry = false;
                    } catch (InterruptedException e) {
                    }
                }
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The flag is set before start so the loop's first check passes.
                mThread.setRunning(true);
                mThread.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }
        });
        fon = BitmapFactory.decodeResource(getResources(), R.drawable.fon4);
        or1 = BitmapFactory.decodeResource(getResources(), R.drawable.o1);
        or2 = BitmapFactory.decodeResource(getResources(), R.drawable.o2);
        or3 = BitmapFactory.decodeResource(getResources(), R.drawable.o3);
        or4 = BitmapFactory.decodeResource(getResources(), R.drawable.o4);
        mozg = BitmapFactory.decodeResource(getResources(), R.drawable.mozg);
        soob1 = BitmapFactory.decodeResource(getResources(), R.drawable.soob_up);
        soob2 = BitmapFactory.decodeResource(getResources(), R.drawable.soob_unp);
        soob3 = BitmapFactory.decodeResource(getResources(), R.drawable.soob_ro);
    }

    // The surface, and with it the draw thread, is gone before the view leaves its window, so no
    // sound plays after this.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sounds.release();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Records the canvas height for the spawner and for the off-screen test below.
        gp.ymax = canvas.getHeight();
        Paint paint = new Paint();
        // Stretches the whole background bitmap over the canvas.
        Rect src2 = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawBitmap(fon, null, src2, null);
        gp.temp = ball.size() + vrag.size();
        // A win needs the map to be fully spawned and the enemy list empty; if a loss is already
        // flagged, the loss message is kept instead. run sets kon_end_per only in map mode.
        if ((vrag.size() == 0) & (gp.kon_end_per)) {
            gp.kon_true = true;
            if (gp.kon_lose) gp.kon_soob = 2;
            else gp.kon_soob = 1;
        }
        if (!gp.kon_true && !gp.kon_lose) {
            // Bullets with y above 10 are drawn. The rest have left the top and are removed, and a
            // tipor-1 bullet gives its ammo back.
            for (Iterator<Bullet> iterator = ball.iterator(); iterator.hasNext(); ) {
                Bullet ba = iterator.next();
                if (ba.y > 10) {
                    ba.onDraw(canvas);
                } else {
                    iterator.remove();
                    if (ba.tipor == 1) gp.or1_kolvo++;
                }
            }
            // Walks backwards so remove(i) never skips an element. An enemy stays only while it is
            // not dead and its y is at most ymax minus its height.
            for (int i = vrag.size() - 1; i >= 0; i--) {
                if (vrag.get(i).y <= gp.ymax - vrag.get(i).height && !vrag.get(i).dead) {
                    vrag.get(i).onDraw(canvas);
                } else {
                    // A live enemy past the bottom is a miss: 8 points are lost (floored at 0, so
                    // 5 points become 0), a sound plays, the device vibrates and the miss count
                    // rises. Type 10 leaves with no penalty.
                    if (!vrag.get(i).dead) {
                        if (vrag.get(i).tipvraga != 10) {
                            gp.ochki = gp.ochki - 8;
                            if (gp.ze) {
                                sounds.play(sExplosion_prop, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                            }
                            if (gp.ochki < 0) gp.ochki = 0;
                            vb(getContext());
                            gp.kon_prop_per++;
                        }
                    } else {
                        // A dead type-10 enemy sets the miss count to 4, so the check below ends
                        // the round as lost.
                        if (vrag.get(i).tipvraga == 10) gp.kon_prop_per = 4;
                    }
                    vrag.remove(i);
                }
            }
            // The fourth miss loses the round; relax mode shows its own end message instead of the
            // loss one.
            if (gp.kon_prop_per > 3) {
                gp.kon_lose = true;
                if (gp.relax) gp.kon_soob = 3;
                else gp.kon_soob = 2;
            }
        } else {
            // Message box sh_soob wide and vs_soob tall, centred horizontally, with its top a
            // third of the way down.
            Rect src3 = new Rect(gp.xmax / 2 - (gp.sh_soob / 2), gp.ymax / 3, gp.xmax / 2 + (gp.sh_soob / 2), gp.ymax / 3 + gp.vs_soob);
            switch (gp.kon_soob) {
                case 1:
                    canvas.drawBitmap(soob1, null, src3, null);
                    // n_save makes the result be stored once rather than every frame. Index
                    // tek_urov - 1 gets 3 minus the misses (0 misses store 3, 3 misses store 0),
                    // and the next level's entry changes from -1 to 0.
                    if (gp.n_save == 0) {
                        gp.n_save = 1;
                        switch (gp.kon_prop_per) {
                            case 0:
                                gp.uroven.set(gp.tek_urov - 1, 3);
                                if (gp.uroven.get(gp.tek_urov) == -1)
                                    gp.uroven.set(gp.tek_urov, 0);
                                break;
                            case 1:
                                gp.uroven.set(gp.tek_urov - 1, 2);
                                if (gp.uroven.get(gp.tek_urov) == -1)
                                    gp.uroven.set(gp.tek_urov, 0);
                                break;
                            case 2:
                                gp.uroven.set(gp.tek_urov - 1, 1);
                                if (gp.uroven.get(gp.tek_urov) == -1)
                                    gp.uroven.set(gp.tek_urov, 0);
                                break;
                            case 3:
                                gp.uroven.set(gp.tek_urov - 1, 0);
                                if (gp.uroven.get(gp.tek_urov) == -1)
                                    gp.uroven.set(gp.tek_urov, 0);
                                break;
                        }
                    }
                    break;
                case 2:
                    canvas.drawBitmap(soob2, null, src3, null);
                    break;
                case 3:
                    canvas.drawBitmap(soob3, null, src3, null);
                    break;

            }
        }
        // The top-left number is the score in relax mode and, otherwise, the map entries still to
        // come.
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(CF);
        paint.setAntiAlias(true);
        paint.setTextSize(gp.sizetextrek);
        if (gp.relax)
            canvas.drawText(Integer.toString(gp.ochki), 30, 70, paint);
        else
            canvas.drawText(Integer.toString(gp.ostalos), 30, 70, paint);
        paint.setTextSize(gp.sizetextor);
        // Weapon icons run right to left from the top-right corner: slot n spans xmax - n*shicono
        // to xmax - (n-1)*shicono. The selected weapon uses the right half of its bitmap, and each
        // ammo count is drawn at its slot's bottom-left.
        Rect raz3 = new Rect(0, 0, or1.getWidth() / 2, or1.getHeight());
        if (gp.tek_oruzh == 1)
            raz3 = new Rect(or1.getWidth() / 2, 0, or1.getWidth(), or1.getHeight());
        Rect src3b = new Rect(gp.xmax - gp.shicono, 0, gp.xmax, gp.shicono);
        canvas.drawBitmap(or1, raz3, src3b, null);
        canvas.drawText(Integer.toString(gp.or1_kolvo), gp.xmax - gp.shicono, gp.shicono, paint);
        Rect raz4 = new Rect(0, 0, or2.getWidth() / 2, or2.getHeight());
        if (gp.tek_oruzh == 2)
            raz4 = new Rect(or2.getWidth() / 2, 0, or2.getWidth(), or2.getHeight());
        Rect src4 = new Rect(gp.xmax - gp.shicono * 2, 0, gp.xmax - gp.shicono, gp.shicono);
        canvas.drawBitmap(or2, raz4, src4, null);
        canvas.drawText(Integer.toString(gp.or2_kolvo), gp.xmax - gp.shicono * 2, gp.shicono, paint);
        Rect raz5 = new Rect(0, 0, or3.getWidth() / 2, or3.getHeight());
        if (gp.tek_oruzh == 3)
            raz5 = new Rect(or3.getWidth() / 2, 0, or3.getWidth(), or3.getHeight());
        Rect src5 = new Rect(gp.xmax - gp.shicono * 3, 0, gp.xmax - gp.shicono * 2, gp.shicono);
        canvas.drawBitmap(or3, raz5, src5, null);
        canvas.drawText(Integer.toString(gp.or3_kolvo), gp.xmax - gp.shicono * 3, gp.shicono, paint);
        Rect raz6 = new Rect(0, 0, or4.getWidth() / 2, or4.getHeight());
        if (gp.tek_oruzh == 4)
            raz6 = new Rect(or4.getWidth() / 2, 0, or4.getWidth(), or4.getHeight());
        Rect src6 = new Rect(gp.xmax - gp.shicono * 4, 0, gp.xmax - gp.shicono * 3, gp.shicono);
        canvas.drawBitmap(or4, raz6, src6, null);
        canvas.drawText(Integer.toString(gp.or4_kolvo), gp.xmax - gp.shicono * 4, gp.shicono, paint);
        // The mozg strip holds four equal columns, picked by the miss count, and 4 or more misses
        // show the last one. With width 400 and 2 misses, the source is 200..300.
        Rect raz7 = new Rect((mozg.getWidth() / 4) * Math.min(gp.kon_prop_per, 3), 0, (mozg.getWidth() / 4) * (Math.min(gp.kon_prop_per, 3) + 1), mozg.getHeight());

        // Fifth slot, left of the weapons. onTouchEvent's icon strip does not include it, so a tap
        // here fires.
        Rect src7 = new Rect(gp.xmax - gp.shicono * 5, 0, gp.xmax - gp.shicono * 4, gp.shicono);
        canvas.drawBitmap(mozg, raz7, src7, null);
    }

    // Checks every bullet against every enemy. Callers hold both list locks, because bullets and
    // enemies are removed through the iterators.
    private void testCollision() {
        for (Iterator<Bullet> iterator = ball.iterator(); iterator.hasNext(); ) {
            Bullet ba = iterator.next();

            for (Iterator<vrags> iterator2 = vrag.iterator(); iterator2.hasNext(); ) {

                vrags va = iterator2.next();
                // The hit box is width_dead wide, centred within width2, and height2 tall: width2
                // 80 and width_dead 40 give x+20 to x+60. An enemy already at tipp 4 never counts.
                udar = proverkastolrnoveniya(ba.x, ba.y, ba.width, ba.height, (va.x + ((va.width2 - va.width_dead) / 2)), va.y, va.width_dead, va.height2, va.tipp);
                if (udar) {
                    vzX = va.x;
                    vzY = va.y;
                    // Types above 20 are bonuses: they are applied, sounded and removed at once,
                    // and the bullet flies on.
                    if (va.tipvraga > 20) {
                        bonus(va.tipvraga);
                        zvuk(va.tipvraga, 0);
                        iterator2.remove();
                    } else {
                        // Type 10 dies only from bullets whose tipor is neither 2 nor 4, and the
                        // bullet is never spent on it. Once the enemy is dead, onDraw ends the
                        // round.
                        if (va.tipvraga == 10) {
                            if (ba.tipor != 2 && ba.tipor != 4) {
                                zvuk(va.tipvraga, 0);
                                va.tipp = 4;
                                va.currentFrame = -1;
                            }
                        } else {
                            zvuk(va.tipvraga, 0);
                            // A normal bullet is spent on its first hit: a pencil refunds its
                            // ammo, the enemy is marked dying for 2 × kolvo_och points, and break
                            // stops testing the removed bullet.
                            if (!ba.super_o) {
                                if (ba.tipor == 1) gp.or1_kolvo++;
                                gp.ochki = gp.ochki + ba.kolvo_och * 2;
                                va.tipp = 4;
                                va.currentFrame = -1;
                                iterator.remove();
                                break;

                            } else {
                                gp.ochki = gp.ochki + ba.kolvo_och * 2;
                                va.tipp = 4;
                                va.currentFrame = -1;
                            }
                        }
                    }

                }
            }
        }
    }

    // Decodes the bitmap again on every call and wraps it in a Bullet bound to this view.
    public Bullet createSprite(int resouce) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resouce);
        return new Bullet(this, bmp);
    }

    // Maps an enemy type to its sprite. Types 1-5 and 10 use boss art, 11-19 use the image file at
    // path per, 21-24 use bonus art, and any other type falls back to boss1. Every call decodes a
    // new bitmap.
    public vrags createvrag(int tipvraga, String per) {
        vrags va;
        if (tipvraga == 1) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.boss1);
            va = new vrags(this, bmp);
        } else if (tipvraga == 2) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.boss2);
            va = new vrags(this, bmp);
        } else if (tipvraga == 3) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.boss3);
            va = new vrags(this, bmp);
        } else if (tipvraga == 4) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.boss4);
            va = new vrags(this, bmp);
        } else if (tipvraga == 5) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.boss5);
            va = new vrags(this, bmp);
        } else if (tipvraga == 10) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.boss10);
            va = new vrags(this, bmp);
        } else if (tipvraga > 10 && tipvraga < 20) {
            Bitmap bmp = BitmapFactory.decodeFile(per);
            va = new vrags(this, bmp);
        } else if (tipvraga == 21) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.bonus_banan);
            va = new vrags(this, bmp);
        } else if (tipvraga == 22) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.bonus_nozh);
            va = new vrags(this, bmp);
        } else if (tipvraga == 23) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.bonus_nokia);
            va = new vrags(this, bmp);
        } else if (tipvraga == 24) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.bonus_mozg);
            va = new vrags(this, bmp);
        } else {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.boss1);
            va = new vrags(this, bmp);
        }
        return va;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every event clears gp.supero, so it is true only after a press that fires weapon 3 or 4.
        shotX = (int) event.getX();
        shotY = (int) event.getY();
        gp.supero = false;
        // Only a press acts; moves and lifts are consumed with no effect.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The four weapon slots share one strip. A tap there only selects, and weapons 2-4
            // need ammo to be chosen. Edges are exclusive: with xmax 1080 and shicono 100, x 980
            // lies in the strip but in no slot, so that tap does nothing.
            if (shotX > gp.xmax - gp.shicono * 4 && shotX < gp.xmax && shotY > 0 && shotY < gp.shicono) {
                if (shotX > gp.xmax - gp.shicono && shotX < gp.xmax && shotY > 0 && shotY < gp.shicono)
                    gp.tek_oruzh = 1;
                if (shotX > gp.xmax - gp.shicono * 2 && shotX < gp.xmax - gp.shicono && shotY > 0 && shotY < gp.shicono && gp.or2_kolvo > 0)
                    gp.tek_oruzh = 2;
                if (shotX > gp.xmax - gp.shicono * 3 && shotX < gp.xmax - gp.shicono * 2 && shotY > 0 && shotY < gp.shicono && gp.or3_kolvo > 0)
                    gp.tek_oruzh = 3;
                if (shotX > gp.xmax - gp.shicono * 4 && shotX < gp.xmax - gp.shicono * 3 && shotY > 0 && shotY < gp.shicono && gp.or4_kolvo > 0)
                    gp.tek_oruzh = 4;
            } else {
                // Anywhere else, the current weapon fires if it has ammo. An empty weapon 2, 3 or
                // 4 falls back to weapon 1 without firing, since the weapon-1 branch has already
                // been passed; the next tap throws a pencil.
                if (gp.tek_oruzh == 1 && gp.or1_kolvo > 0) {
                    ball.add(createSprite(R.drawable.karandash));
                    gp.or1_kolvo--;
                    zvuk(0, 1);
                }
                if (gp.tek_oruzh == 2) {
                    if (gp.or2_kolvo > 0) {
                        ball.add(createSprite(R.drawable.banan));
                        gp.or2_kolvo--;
                        zvuk(0, 1);
                    } else gp.tek_oruzh = 1;
                }
                if (gp.tek_oruzh == 3) {
                    if (gp.or3_kolvo > 0) {
                        gp.supero = true;
                        ball.add(createSprite(R.drawable.nozh));
                        gp.or3_kolvo--;
                        zvuk(0, 1);
                    } else gp.tek_oruzh = 1;
                }
                if (gp.tek_oruzh == 4) {
                    if (gp.or4_kolvo > 0) {
                        gp.supero = true;
                        ball.add(createSprite(R.drawable.nokia));
                        gp.or4_kolvo--;
                        zvuk(0, 1);
                    } else gp.tek_oruzh = 1;
                }
            }

        }


        // Returns true for every event so the view keeps receiving the gesture.
        return true;
    }

    // Spawner loop. Each tick raises difficulty, sleeps, spawns according to the mode and runs the
    // end countdown. The loop lasts until gp.rab turns false, then it sets gp.fin.
    @Override
    public void run() {
        int i = 0;
        gp.tek_p_kompanii = 0;
        while (gp.rab) {
            try {
                // uslozh_s runs 1 to 11 and resets, so uslozh_i rises on every eleventh tick.
                uslozh_s++;
                if (uslozh_s > 10) {
                    uslozh_s = 0;
                    uslozh_i++;
                }
                // Sleeping comes first, so the first spawn waits the initial 1000 ms.
                Thread.sleep(time_slip);
                // The branch runs in relax mode until the game is lost.
                if (!gp.kon_lose && gp.relax) // если relax
                {
                    // Picks a random behaviour 1-3, a speed of 15 plus difficulty, and x in
                    // [-80*index, xmax - 210*index); xmax 1080 and index 1 give -80 to 870. Type
                    // and path share an index into v_per_tip and v_per_per, which must not be
                    // empty, since nextInt needs a positive bound.
                    gp.tippoved = rnd.nextInt(3) + 1;
                    gp.skorost = uslozh_i + 15;
                    gp.xp = (int) (rnd.nextDouble() * (gp.xmax - 130.0f * gp.index) - (80.0f * gp.index));
                    gp.yp = 1;
                    i = rnd.nextInt(gp.v_per_per.size());
                    gp.tipvraga = gp.v_per_tip.get(i);
                    vrag.add(createvrag(gp.tipvraga, gp.v_per_per.get(i)));
                    // The bound shrinks by 25 per difficulty step and stays at 25 from step 59 on,
                    // so nextInt always gets a positive bound.
                    time_slip = rnd.nextInt(Math.max(25, 1500 - uslozh_i * 25));
                    // nextInt(50) gives 1, 10, 20, 30 or 40 one time in 50 each, and rel_sur adds
                    // an extra spawn only for those values.
                    rel_sur(rnd.nextInt(50));
                }
                if (!gp.relax && !gp.kon_end_per) // уровень по карте
                {
                    // ur_karta is flat, six ints per entry: x, y, behaviour, speed, delay and
                    // type, where type 0 picks from the lists at random. ur_razmer_ur must be a
                    // multiple of 6, because offsets up to +5 are read.
                    if (gp.tek_p_kompanii < gp.ur_razmer_ur) {
                        // Counts the entries left after this one: a size of 60 at cursor 12 gives
                        // 48/6 - 1 = 7.
                        gp.ostalos = (gp.ur_razmer_ur - gp.tek_p_kompanii) / 6 - 1;
                        gp.xp = gp.ur_karta.get(gp.tek_p_kompanii);
                        gp.yp = gp.ur_karta.get(gp.tek_p_kompanii + 1);
                        gp.tippoved = gp.ur_karta.get(gp.tek_p_kompanii + 2);
                        time_slip = gp.ur_karta.get(gp.tek_p_kompanii + 4);
                        if (gp.ur_karta.get(gp.tek_p_kompanii + 5) == 0) {
                            i = rnd.nextInt(gp.v_per_per.size());
                            gp.tipvraga = gp.v_per_tip.get(i);
                            gp.skorost = gp.ur_karta.get(gp.tek_p_kompanii + 3);
                            vrag.add(createvrag(gp.tipvraga, gp.v_per_per.get(i)));

                        } else {
                            gp.tipvraga = gp.ur_karta.get(gp.tek_p_kompanii + 5);
                            gp.skorost = gp.ur_karta.get(gp.tek_p_kompanii + 3);
                            // For a fixed type, the speed field also sets time_bonus. The path is
                            // a single space because only types 11-19 read it.
                            gp.time_bonus = gp.ur_karta.get(gp.tek_p_kompanii + 3);
                            vrag.add(createvrag(gp.tipvraga, " "));
                        }
                        gp.tek_p_kompanii = gp.tek_p_kompanii + 6;
                    } else {
                        // With the map exhausted, onDraw can declare a win once the enemy list is
                        // empty.
                        gp.kon_end_per = true;
                        time_slip = 1000;
                    }
                }
                // After a win or loss, each one-second tick spends one unit of kon_povtor_soob
                // while the message shows. When none are left, both loops are stopped.
                if (gp.kon_true | gp.kon_lose)//уснуть
                {
                    time_slip = 1000;
                    if (gp.kon_povtor_soob > 0) {
                        gp.kon_povtor_soob--;
                    } else {
                        gp.rab = false;
                        mThread.setRunning(false);
                        Thread.sleep(250);
                    }

                }
            } catch (InterruptedException e) {
                // Only interrupts are caught, and the loop goes on with its next tick.
                e.printStackTrace();
            }
        }
        // Set once the spawner loop has ended.
        gp.fin = true;
    }

    // Called on each miss; vibrates for gp.vbtime milliseconds when gp.vb is on.
    public void vb(Context con) {
        mContext = con;
        if (gp.vb) {
            Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(gp.vbtime);
        }
    }

    public void finnn(Context con) {
        mContext = con;
        mContext.getSystemService((String) null);
    }

    // Axis-aligned box test: the boxes overlap unless one lies wholly past the other. Touching
    // edges count as a hit, so a bullet whose right edge is 10 hits an enemy at x 10. tipp 4
    // always gives false.
    public boolean proverkastolrnoveniya(int xa, int ya, int width_balla, int height_balla, int xv, int yv, int widthv, int heightv, int tipp) {
        return tipp != 4 &&
                !(ya + height_balla < yv || xa > xv + widthv || xa + width_balla < xv || ya > yv + heightv);
    }


    // Bonus 21 and 22 add 15 ammo to weapons 2 and 3, 23 adds 5 to weapon 4, and 24 takes back one
    // miss without going below zero; any other type does nothing.
    public void bonus(int tip) {
        switch (tip) {
            case 21:
                gp.or2_kolvo += 15;
                break;
            case 22:
                gp.or3_kolvo += 15;
                break;
            case 23:
                gp.or4_kolvo += 5;
                break;
            case 24:
                if (gp.kon_prop_per > 0) gp.kon_prop_per--;
                break;
        }
    }

    // Plays only when gp.ze is on, at gp.ze_gromkost on both channels, with no loop and normal
    // rate. tipsob 1 adds the shot sound. tipper adds a bonus sound for 21-24, its own sound for
    // 10, the sheep sound for 3, 4, 13 and 14, and the other death sound for 1, 2, 5, 11, 12 and
    // 15; 0 and other types add none.
    public void zvuk(int tipper, int tipsob) {
        if (gp.ze) {
            if (tipsob == 1)
                sounds.play(sExplosion, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
            switch (tipper) {
                case 21:
                    sounds.play(sExplosion_bonus, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 22:
                    sounds.play(sExplosion_bonus, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 23:
                    sounds.play(sExplosion_bonus, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 24:
                    sounds.play(sExplosion_bonus, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 1:
                    sounds.play(sExplosiondead, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 2:
                    sounds.play(sExplosiondead, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 3:
                    sounds.play(sExplosiondeadsheep, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 4:
                    sounds.play(sExplosiondeadsheep, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 5:
                    sounds.play(sExplosiondead, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 10:
                    sounds.play(sExplosion_dead_s, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 11:
                    sounds.play(sExplosiondead, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 12:
                    sounds.play(sExplosiondead, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 13:
                    sounds.play(sExplosiondeadsheep, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 14:
                    sounds.play(sExplosiondeadsheep, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
                case 15:
                    sounds.play(sExplosiondead, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                    break;
            }
        }
    }

    // Relax-mode extras: 1 adds a type-10 enemy at a random x, as a normal spawn does. Values 10
    // to 40 add bonus types 21 to 24 at screen centre with behaviour 11 and time_bonus 80, and any
    // other value adds nothing.
    public void rel_sur(int par) {
        switch (par) {
            case 1:
                gp.tippoved = rnd.nextInt(3) + 1;
                gp.xp = (int) (rnd.nextDouble() * (gp.xmax - 130.0f * gp.index) - (80.0f * gp.index));
                gp.yp = 1;
                gp.tipvraga = 10;
                vrag.add(createvrag(gp.tipvraga, " "));
                break;
            case 10:
                gp.tippoved = 11;
                gp.xp = (int) (gp.xmax * 0.5);
                gp.yp = (int) (gp.ymax * 0.5);
                gp.tipvraga = 21;
                gp.time_bonus = 80;
                vrag.add(createvrag(gp.tipvraga, " "));
                break;
            case 20:
                gp.tippoved = 11;
                gp.xp = (int) (gp.xmax * 0.5);
                gp.yp = (int) (gp.ymax * 0.5);
                gp.tipvraga = 22;
                gp.time_bonus = 80;
                vrag.add(createvrag(gp.tipvraga, " "));
                break;
            case 30:
                gp.tippoved = 11;
                gp.xp = (int) (gp.xmax * 0.5);
                gp.yp = (int) (gp.ymax * 0.5);
                gp.tipvraga = 23;
                gp.time_bonus = 80;
                vrag.add(createvrag(gp.tipvraga, " "));
                break;
            case 40:
                gp.tippoved = 11;
                gp.xp = (int) (gp.xmax * 0.5);
                gp.yp = (int) (gp.ymax * 0.5);
                gp.tipvraga = 24;
                gp.time_bonus = 80;
                vrag.add(createvrag(gp.tipvraga, " "));
                break;
        }
    }

    // Draw thread. Its constructor runs while GameView's fields are initialised: it creates a
    // ten-stream SoundPool, loads six sounds and the HUD font, and resets the score.
    @SuppressLint("WrongCall")
    public class GameThread extends Thread {

        private GameView view;


        public GameThread(GameView view) {
            this.view = view;
            sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

            sExplosion = sounds.load(getContext(), R.raw.piu, 1);
            sExplosiondead = sounds.load(getContext(), R.raw.monstr_end, 1);
            sExplosiondeadsheep = sounds.load(getContext(), R.raw.sheep, 1);
            sExplosion_bonus = sounds.load(getContext(), R.raw.dig_gold, 1);
            sExplosion_dead_s = sounds.load(getContext(), R.raw.dig_kill, 1);
            sExplosion_prop = sounds.load(getContext(), R.raw.m_propustilit, 1);
            final String custom_font = "fonts/dsbb.ttf";
            CF = Typeface.createFromAsset(getContext().getAssets(), custom_font);
            gp.ochki = 0;
        }

        /**
         * Writes the static flag that run polls; the surface callback and this loop both use it to
         * stop drawing.
         */
        public void setRunning(boolean run) {
            running = run;
        }

        @Override
        public void run() {
            while (running) {
                Canvas canvas = null;
                try {
                    // Every frame adds to fpst. Once 1000 ms have passed, fps takes the count and
                    // a new second begins.
                    timeNowf = System.currentTimeMillis();
                    timeDeltaf = timeNowf - timePrevFramef;
                    if (timeDeltaf >= 1000) {
                        fps = fpst;
                        fpst = 0;
                        timePrevFramef = System.currentTimeMillis();
                    } else {
                        fpst++;
                    }
                    timeNow = System.currentTimeMillis();
                    timeDelta = timeNow - timePrevFrame;
                    // Sleeps out the rest of 50 ms since the previous frame began, capping drawing
                    // at about 20 frames a second.
                    if (timeDelta < 50) {
                        try {
                            Thread.sleep(50 - timeDelta);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    timePrevFrame = System.currentTimeMillis();
                    // Locks are taken in order: holder, then ball, then vrag, so taps and the
                    // spawner cannot add while the lists are iterated. testCollision runs after
                    // onDraw, so bullets removed at the top are never tested.
                    canvas = view.getHolder().lockCanvas();
                    synchronized (view.getHolder()) {
                        // Once gp.rab turns false, this loop stops as well.
                        if (gp.rab) {
                            synchronized (ball) {
                                synchronized (vrag) {
                                    onDraw(canvas);
                                    testCollision();
                                }
                            }
                        } else setRunning(false);
                    }
                } catch (Exception e) {
                } finally {
                    // Any exception skips the rest of the frame, but a locked canvas is still
                    // posted so the surface is released.
                    if (canvas != null) {
                        view.getHolder().unlockCanvasAndPost(canvas);
                    }
                }
            }
        }

    }
}
