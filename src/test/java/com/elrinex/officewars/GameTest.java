/*
 * Plays the game screen under Robolectric with the PhoneSurface shadow on the view, so frames are
 * drawn into a bitmap only when a test asks. Each test opens a level from the start screen, draws
 * frames with pump, taps at screen positions, and reads the view's private lists and threads by
 * reflection. Scores, stock and end flags are read back from gp fields, and the end message is
 * checked by one pixel's colour. endGame runs after every test to stop both game threads, so no
 * thread from one test still runs in the next.
 */
package com.elrinex.officewars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import com.elrinex.officewars.utils.PreferenceConnector;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneSurface.class)
public class GameTest {

    /**
     * Set by game() for the latest game screen; endGame uses view to find the threads, and pump
     * draws into surface.
     */
    ActivityController<Main> controller;
    Main main;
    GameView view;
    PhoneSurface.Holder surface;

    /** Chooses a campaign level from the start screen and opens the game on its first records. */
    Main level(int button, int records) throws Exception {
        return game(chosen(button, records));
    }

    kompaniya chosen(int button, int records) throws Exception {
        kompaniya k = Screens.open(Screens.open(Screens.launch(), R.id.button1), R.id.button1);
        k.findViewById(button).performClick();
        // The map is cut after records groups of six values, and ur_razmer_ur is set to the new
        // size. With 2, values 0 to 11 remain, and levelWonAgainstTheMap reads the walkers' x from
        // values 0 and 6. With 0 the whole map is kept.
        if (records > 0) {
            // a short map keeps the test short
            gp.ur_karta.subList(records * 6, gp.ur_karta.size()).clear();
            gp.ur_razmer_ur = gp.ur_karta.size();
        }
        return k;
    }

    /** Opens the game screen that the given screen has just started. */
    Main game(Activity from) {
        // Builds Main from the intent the given screen last started, so that screen must already
        // have started it. The view is the first child of the content frame, and its holder comes
        // from the PhoneSurface shadow.
        controller = Robolectric.buildActivity(Main.class, shadowOf(from).getNextStartedActivity()).setup();
        main = controller.get();
        view = (GameView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        surface = ((PhoneSurface) Shadow.extract(view)).holder;
        return main;
    }

    /** Waits until the game's two threads have ended, as they do once the screen is left. */
    @After
    public void endGame() throws Exception {
        // Both flags are cleared before the joins, and each join waits at most 3 seconds.
        gp.rab = false;
        GameView.running = false;
        if (view != null) {
            ((Thread) get(view, "thred")).join(3000);
            ((Thread) get(view, "mThread")).join(3000);
        }
        // view is cleared so that a second call, after a test has already ended its game by hand,
        // joins nothing.
        view = null;
    }

    static Object get(Object o, String name) throws Exception {
        // Finds only fields declared on the object's own class, private ones included; a field
        // inherited from a superclass is not found.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @SuppressWarnings("unchecked")
    List<vrags> enemies() throws Exception {
        return (List<vrags>) get(view, "vrag");
    }

    @SuppressWarnings("unchecked")
    List<Bullet> shots() throws Exception {
        return (List<Bullet>) get(view, "ball");
    }

    void pump(BooleanSupplier until, int maxFrames) throws Exception {
        // Draws one frame at a time until the condition holds, failing if maxFrames go by first.
        // The condition is checked once more after the loop so the last frame counts.
        for (int i = 0; i < maxFrames && !until.getAsBoolean(); i++) surface.frame();
        assertTrue("not reached in " + maxFrames + " frames", until.getAsBoolean());
    }

    void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** Throws at a walking enemy's lower edge, ahead of where it walks. */
    void throwAt(vrags enemy) {
        tap(enemy.x + enemy.width2 / 2f, enemy.y + enemy.height2);
    }

    /** The message stays up for a few ticks of the spawner, then the game screen closes itself. */
    void waitForClose() throws Exception {
        // Polls for up to 10 seconds, idling the main looper on each pass so posted work, such as
        // a finish call, can run.
        for (int i = 0; i < 100 && !main.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(main.isFinishing());
    }

    int messagePixel() {
        // Samples 4 pixels inside the top left corner of a message box sh_soob wide, centred
        // across the screen at a third of its height. Alpha is masked off so the colour compares
        // as 0xRRGGBB.
        return surface.bitmap.getPixel(gp.xmax / 2 - gp.sh_soob / 2 + 4, gp.ymax / 3 + 4) & 0xffffff;
    }

    @Test
    public void levelWonAgainstTheMap() throws Exception {
        level(R.id.button1, 2);
        assertTrue(view.isShown());
        List<vrags> vrag = enemies();
        pump(() -> vrag.size() == 1, 60);
        // Each walker starts at the x held in its record's first map value.
        assertEquals((int) gp.ur_karta.get(0), vrag.get(0).x);
        vrags first = vrag.get(0);
        throwAt(first);
        // Throwing leaves or1_kolvo at 2; after the hit it is 3 again and the score is 8.
        assertEquals(2, gp.or1_kolvo);
        pump(() -> first.tipp == 4, 40);
        assertEquals(8, gp.ochki);
        assertEquals(3, gp.or1_kolvo);
        pump(() -> gp.tek_p_kompanii == 12 && vrag.size() == 1 && vrag.get(0) != first, 60);
        assertEquals((int) gp.ur_karta.get(6), vrag.get(0).x);
        vrags second = vrag.get(0);
        throwAt(second);
        // Two hits give 16 points and the green message. uroven then holds 3 for this level and 0
        // for the next, and n_save is 1.
        pump(() -> gp.kon_true, 100);
        assertEquals(16, gp.ochki);
        surface.frame();
        assertEquals(0x2E7D32, messagePixel());
        assertEquals(3, (int) gp.uroven.get(0));
        assertEquals(0, (int) gp.uroven.get(1));
        assertEquals(1, gp.n_save);
        waitForClose();
    }

    @Test
    @Config(qualifiers = "h240dp") // a short screen, walked through sooner
    public void escapesCostPointsAndFourMissesLose() throws Exception {
        level(R.id.button1, 0);
        gp.ochki = 20;
        pump(() -> gp.kon_prop_per == 1, 200);
        // A score of 20 drops to 12 on the first miss, with a 350 ms vibration and the miss sound.
        // After more misses the score is 0, the red message shows and the next level's uroven
        // entry is -1.
        assertEquals(12, gp.ochki);
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(350, shadowOf(vibrator).getMilliseconds());
        ShadowSoundPool sounds = shadowOf((android.media.SoundPool) get(view, "sounds"));
        assertTrue(sounds.wasResourcePlayed(R.raw.m_propustilit));
        pump(() -> gp.kon_lose, 200);
        assertEquals(0, gp.ochki);
        surface.frame();
        assertEquals(0xC62828, messagePixel());
        assertEquals(-1, (int) gp.uroven.get(1));
        waitForClose();
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void theGamePlaysNoMusicSoundsOrVibrationWhenTheyAreOff() throws Exception {
        setings settings = Screens.open(Screens.launch(), R.id.setings);
        // The three settings are clicked before the level opens. The game then starts no service,
        // plays neither the throw nor the miss sound, and never vibrates.
        for (int id : new int[] {R.id.fm, R.id.ze, R.id.vb}) settings.findViewById(id).performClick();
        level(R.id.button1, 1);
        assertNull(shadowOf(main).getNextStartedService());
        tap(100, 300);
        pump(() -> gp.kon_prop_per == 1, 200);
        ShadowSoundPool sounds = shadowOf((android.media.SoundPool) get(view, "sounds"));
        assertFalse(sounds.wasResourcePlayed(R.raw.piu));
        assertFalse(sounds.wasResourcePlayed(R.raw.m_propustilit));
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void tapsSelectAndFireWeapons() throws Exception {
        level(R.id.button4, 1);
        // Icons are shicono wide, counted from the right edge, so x = xmax - s * (n - 0.5) hits
        // weapon n: s/2 in gives weapon 1 and 2.5 s in gives weapon 3. Weapon 3 has no stock, so
        // weapon 1 stays chosen.
        int s = gp.shicono;
        tap(gp.xmax - s * 2.5f, s / 2f); // weapon 3 has no stock
        assertEquals(1, gp.tek_oruzh);
        tap(gp.xmax - s * 1.5f, s / 2f);
        assertEquals(2, gp.tek_oruzh);
        assertTrue(shots().isEmpty());
        tap(100, 300);
        // A throw with weapon 2 leaves from xmax / 2, ymax - 50 and lowers its stock to 14.
        assertEquals(14, gp.or2_kolvo);
        Bullet b = shots().get(0);
        assertEquals(2, b.tipor);
        assertEquals(gp.xmax / 2, b.x);
        assertEquals(gp.ymax - 50, b.y);
        tap(gp.xmax - s / 2f, s / 2f);
        tap(100, 300);
        assertEquals(1, shots().get(1).tipor);
        assertEquals(2, gp.or1_kolvo);
    }

    @Test
    public void aPencilHitsOneOfTwoOverlappingEnemiesAndAKnifeBoth() throws Exception {
        for (int weapon : new int[] {1, 3}) {
            kompaniya k = chosen(R.id.button1, 2);
            // the second walker, of the same type, follows at once where the first one is
            gp.ur_karta.set(4, 0);
            gp.ur_karta.set(6, gp.ur_karta.get(0));
            gp.ur_karta.set(5, 1);
            gp.ur_karta.set(11, 1);
            game(k);
            List<vrags> vrag = enemies();
            for (int i = 0; i < 50 && vrag.size() < 2; i++) Thread.sleep(100);
            vrags a = vrag.get(0), b = vrag.get(1);
            // or3_kolvo is set to 1 so weapon 3 can be chosen. Weapon 1 leaves one of the two
            // overlapping walkers in tipp 4 and weapon 3 both, with 8 points and or1_kolvo 3
            // either way.
            gp.or3_kolvo = 1;
            tap(gp.xmax - gp.shicono * (weapon - 0.5f), gp.shicono / 2f);
            throwAt(a);
            pump(() -> a.tipp == 4 || b.tipp == 4, 40);
            assertEquals(weapon == 1 ? 1 : 2, (a.tipp == 4 ? 1 : 0) + (b.tipp == 4 ? 1 : 0));
            assertEquals(8, gp.ochki);
            assertEquals(3, gp.or1_kolvo);
            // The game is torn down and ended inside the loop so the second round starts with no
            // old threads; the later @After call finds view null.
            controller.pause().stop().destroy();
            endGame();
        }
    }

    @Test
    public void bonusesAddStockOrForgiveAMiss() throws Exception {
        level(R.id.button1, 1);
        gp.or2_kolvo = gp.or3_kolvo = gp.or4_kolvo = 0;
        // From zero stock, bonuses 21, 22 and 23 give weapons 2, 3 and 4 stock of 15, 15 and 5.
        // Bonus 24 takes one miss off kon_prop_per, which stays at 0 when given twice from 1.
        view.bonus(21);
        view.bonus(22);
        view.bonus(23);
        assertEquals(15, gp.or2_kolvo);
        assertEquals(15, gp.or3_kolvo);
        assertEquals(5, gp.or4_kolvo);
        gp.kon_prop_per = 1;
        view.bonus(24);
        view.bonus(24);
        assertEquals(0, gp.kon_prop_per);
    }

    @Test
    public void hitTestCountsTouchingEdgesAndNeverADyingEnemy() throws Exception {
        level(R.id.button1, 1);
        // Each box is x, y, width and height. Boxes that meet at the point 10, 10 count as a hit
        // and a one-pixel gap does not. A last argument of 4 never hits, even when one box lies
        // inside the other.
        assertTrue(view.proverkastolrnoveniya(0, 0, 10, 10, 10, 10, 10, 10, 1));
        assertFalse(view.proverkastolrnoveniya(0, 0, 10, 10, 11, 0, 10, 10, 1));
        assertFalse(view.proverkastolrnoveniya(0, 0, 10, 10, 0, 11, 10, 10, 1));
        assertFalse(view.proverkastolrnoveniya(5, 5, 10, 10, 0, 0, 20, 20, 4));
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void relaxModeShowsTheScoreAndTheRecordKeepsTheBest() throws Exception {
        StartActivity start = Screens.launch();
        start.findViewById(R.id.button1).performClick();
        ActivityController<Agame> agame = Robolectric.buildActivity(Agame.class,
                shadowOf(start).getNextStartedActivity()).setup();
        agame.get().findViewById(R.id.button2).performClick();
        // Agame is paused and stopped as Main covers it; restart, start and resume bring it back
        // later so the record can be read.
        agame.pause().stop();
        game(agame.get());
        assertTrue(gp.relax);
        List<vrags> vrag = enemies();
        // a pencil at each walker while it still walks straight down, until one is hit
        java.util.Set<vrags> aimed = new java.util.HashSet<>();
        // the spawner adds walkers at any time, so the list is read by index, not iterated
        pump(() -> {
            for (int i = 0, n = vrag.size(); i < n; i++) {
                vrags v = vrag.get(i);
                // Each walker is thrown at only once, and only if it is not type 10 and is still
                // high up: tipp 1 above y 100 or tipp 3 above y 40.
                if (v.tipvraga != 10 && (v.tipp == 1 && v.y < 100 || v.tipp == 3 && v.y < 40) && aimed.add(v)) throwAt(v);
            }
            return gp.ochki > 0;
        }, 400);
        for (int i = 0, n = vrag.size(); i < n; i++) {
            int type = vrag.get(i).tipvraga;
            // Relax mode spawns only types 1, 3, 10 and types above 20.
            assertTrue(type == 1 || type == 3 || type == 10 || type > 20);
        }
        surface.frame();
        // A red pixel in the box from 30, 40 to 70, 70 shows the score was drawn at the top left.
        assertTrue("score at the top left", hasPixel(0xFF0000, 30, 40, 70, 70));
        int best = gp.ochki;
        main.onBackPressed();
        endGame();
        agame.restart().start().resume();
        assertEquals(best, PreferenceConnector.readInteger(agame.get(), "RECORD", 0));

        // a game left to the walkers ends after four misses, and the record stays
        agame.get().findViewById(R.id.button2).performClick();
        agame.pause().stop();
        game(agame.get());
        // as after some minutes of play, when the delay between walkers is the shortest
        view.uslozh_i = 60;
        // Here the game is lost to misses, with kon_soob 3 and the blue message. The record text
        // still shows the best score from the first game.
        pump(() -> gp.kon_lose, 400);
        assertEquals(3, gp.kon_soob);
        surface.frame();
        assertEquals(0x1565C0, messagePixel());
        waitForClose();
        agame.restart().start().resume();
        assertEquals("Рекорд  \n" + best, ((android.widget.TextView) agame.get().findViewById(R.id.rec)).getText().toString());
    }

    boolean hasPixel(int rgb, int left, int top, int right, int bottom) {
        for (int x = left; x < right; x++)
            for (int y = top; y < bottom; y++)
                if ((surface.bitmap.getPixel(x, y) & 0xffffff) == rgb) return true;
        return false;
    }

    @Test
    public void musicLoopsWhileTheGameIsOn() throws Exception {
        // Every media source reports a length of 1000 ms so the player can prepare and play.
        // Pausing Main stops the fonmusic service, and destroying the service stops the player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        level(R.id.button1, 1);
        Intent music = shadowOf(main).getNextStartedService();
        assertEquals(fonmusic.class.getName(), music.getComponent().getClassName());
        ServiceController<fonmusic> service = Robolectric.buildService(fonmusic.class, music).create().startCommand(0, 1);
        ShadowMediaPlayer player = shadowOf(service.get().player);
        assertTrue(player.isReallyPlaying());
        assertTrue(service.get().player.isLooping());
        assertEquals(gp.fm_gromkost, player.getLeftVolume(), 0);
        controller.pause();
        assertEquals(fonmusic.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(player.isReallyPlaying());
    }

    @Test
    public void bannerOfTheWidestIdThatFitsAndTheTimerEndWithTheScreen() throws Exception {
        int[] widths = {300, 320, 480, 720, 800};
        // Widths are in dp, each paired with the banner id expected there; at 300 no banner
        // controller exists. A banner's loaded flag turns false once the screen is destroyed.
        String[] banners = {null, "AD_ID_320", "AD_ID_468", "AD_ID_640", "AD_ID_728"};
        for (int i = 0; i < widths.length; i++) {
            RuntimeEnvironment.setQualifiers("w" + widths[i] + "dp");
            // Threads that exist before the level are recorded so the new "Timer-" thread started
            // with it can be found, and shown to end within 2 seconds after destroy.
            java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
            level(R.id.button1, 1);
            Thread timer = Thread.getAllStackTraces().keySet().stream()
                    .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).findFirst().get();
            Object banner = get(main, "myController");
            assertEquals(banners[i], banner == null ? null : get(banner, "bannerId"));
            if (banner != null) assertTrue((Boolean) get(banner, "loaded"));
            controller.pause().stop().destroy();
            if (banner != null) assertFalse((Boolean) get(banner, "loaded"));
            timer.join(2000);
            assertFalse(timer.isAlive());
            endGame();
        }
    }
}
