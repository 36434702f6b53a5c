/*
 * Checks StartActivity's launch. The splash keeps most menu buttons disabled for a while, and a
 * first launch writes defaults into gp. Values saved in the "recordf" and "masiv" preferences are
 * restored into gp, and each menu button must lead to its action or screen. The splash is timed on
 * the main looper's clock, idled by 2500 ms, not on real time.
 */
package com.elrinex.officewars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void splashThenMenu() {
        // Built without Screens.launch so the splash can be checked before the looper runs. Buy
        // stays enabled during the splash while the other buttons are not.
        StartActivity a = Robolectric.setupActivity(StartActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.splashscreen).getVisibility());
        for (int id : new int[] {R.id.button1, R.id.vp, R.id.setings, R.id.sprav, R.id.reit, R.id.share})
            assertFalse(a.findViewById(id).isEnabled());
        assertTrue(a.findViewById(R.id.buy).isEnabled());
        // After 2500 ms of looper time the splash view is gone and all six buttons are enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.GONE, a.findViewById(R.id.splashscreen).getVisibility());
        for (int id : new int[] {R.id.button1, R.id.vp, R.id.setings, R.id.sprav, R.id.reit, R.id.share})
            assertTrue(a.findViewById(id).isEnabled());
    }

    @Test
    public void firstLaunchGivesDefaults() {
        StartActivity a = Screens.launch();
        assertTrue(gp.fm && gp.ze && gp.vb);
        assertEquals(0.5f, gp.fm_gromkost, 0);
        assertEquals(1f, gp.ze_gromkost, 0);
        // There are eight character slots: types 1 to 5 in the first five and 0 in the last three,
        // with slot 7 named "Пусто", and only slots 0 and 2 are on. uroven has eleven entries: 0,
        // then nine -1s, then 0.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 0, 0, 0), gp.per_tip);
        assertEquals(Arrays.asList(true, false, true, false, false, false, false, false), gp.per_onoff);
        assertEquals("Пусто", gp.per_name.get(7));
        assertEquals(Arrays.asList(0, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0), gp.uroven);
        // a second onStart in the same process keeps the lists as they are
        gp.per_onoff.set(1, true);
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(8, gp.per_tip.size());
        assertTrue(gp.per_onoff.get(1));
        assertEquals(320, gp.xmax);
    }

    @Test
    public void launchRestoresWhatTheScreensSaved() {
        Context c = RuntimeEnvironment.getApplication();
        // Saved values are written before launch, so the launch must take every gp value from them
        // rather than from defaults.
        c.getSharedPreferences("recordf", 0).edit().putBoolean("fm", false).putBoolean("ze", false)
                .putBoolean("vb", false).putFloat("fm_g", 0.3f).putFloat("ze_g", 0.7f).commit();
        // Slot 0 is switched off and slot 6 gets a saved character with paths, a name and type 13;
        // slot 5 has nothing saved and keeps type 0.
        c.getSharedPreferences("masiv", 0).edit().putBoolean("per_onoff0", false).putBoolean("per_onoff6", true)
                .putString("per_prevu6", "/x/vasya_pr.png").putString("per_per6", "/x/vasya.png")
                .putString("per_name6", "Вася").putInt("per_tip6", 13).putInt("urov0", 3).putInt("urov1", 0).commit();
        Screens.launch();
        assertFalse(gp.fm || gp.ze || gp.vb);
        assertEquals(0.3f, gp.fm_gromkost, 0);
        assertEquals(0.7f, gp.ze_gromkost, 0);
        assertFalse(gp.per_onoff.get(0));
        assertTrue(gp.per_onoff.get(6));
        assertEquals("/x/vasya_pr.png", gp.per_prevu.get(6));
        assertEquals("/x/vasya.png", gp.per_per.get(6));
        assertEquals("Вася", gp.per_name.get(6));
        assertEquals(13, (int) gp.per_tip.get(6));
        assertEquals(0, (int) gp.per_tip.get(5));
        // urov0 and urov1 are read back as 3 and 0, while urov2 was never saved and stays -1.
        assertEquals(Arrays.asList(3, 0, -1), gp.uroven.subList(0, 3));
    }

    @Test
    public void menuButtons() {
        StartActivity a = Screens.launch();
        // Buy starts nothing and only shows a toast.
        a.findViewById(R.id.buy).performClick();
        assertEquals("Пока не доступно", ShadowToast.getTextOfLatestToast());

        // Share wraps a plain-text ACTION_SEND intent in a chooser. Rate opens the same store link
        // with ACTION_VIEW.
        a.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String link = "http://play.google.com/store/apps/details?id=com.elrinex.officewars";
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

        a.findViewById(R.id.reit).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());

        // Each menu button must start its screen. getNextStartedActivity takes each intent off the
        // queue, so none is left after the loop.
        Class<?>[] screens = {Agame.class, vibper.class, setings.class, MainActivity.class};
        int[] ids = {R.id.button1, R.id.vp, R.id.setings, R.id.sprav};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
