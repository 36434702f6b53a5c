/*
 * Drives the play menu and the campaign level screen from a fresh launch. The checks run against
 * the static gp fields and the "RECORD" and "masiv" preferences. The tests cover the record shown
 * and saved and the dialog shown when no character is switched on. They also cover the level
 * buttons drawn from saved levels, how a level button fills gp before starting Main, and how won
 * levels are saved when the level screen returns to the front. Each test begins with
 * Screens.launch, which sets gp.load and clears gp.uroven before StartActivity runs.
 */
package com.elrinex.officewars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.elrinex.officewars.utils.PreferenceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayMenuTest {

    @Test
    public void playMenuShowsAndKeepsTheRecord() throws Exception {
        StartActivity start = Screens.launch();
        // The saved record is 50 and the last score in gp.ochki is 70, so the menu must show 70
        // and write it back as the new record. No dialog shows, because the launch defaults switch
        // characters on.
        PreferenceConnector.writeInteger(start, "RECORD", 50);
        gp.ochki = 70;
        Agame agame = Screens.open(start, R.id.button1);
        assertEquals("Рекорд  \n70", ((TextView) agame.findViewById(R.id.rec)).getText().toString());
        assertEquals(70, PreferenceConnector.readInteger(agame, "RECORD", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A lower score of 30 must leave the record at 70, both on screen and in the preferences.
        gp.ochki = 30;
        agame = Screens.open(start, R.id.button1);
        assertEquals("Рекорд  \n70", ((TextView) agame.findViewById(R.id.rec)).getText().toString());
        assertEquals(70, PreferenceConnector.readInteger(agame, "RECORD", 0));
    }

    @Test
    public void noCharacterSwitchedOnClosesThePlayMenu() throws Exception {
        // All eight per_onoff flags are turned off before launch. The menu must then show the
        // error dialog, and its negative button must close the menu.
        SharedPreferences.Editor masiv = RuntimeEnvironment.getApplication().getSharedPreferences("masiv", 0).edit();
        for (int i = 0; i < 8; i++) masiv.putBoolean("per_onoff" + i, false);
        masiv.commit();
        Agame agame = Screens.open(Screens.launch(), R.id.button1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ощибочка вышла :(", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog's button click is handled through the main looper, so the looper is idled
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agame.isFinishing());
    }

    @Test
    public void campaignLevelButtonsFollowTheSavedLevels() throws Exception {
        // With urov0 = 2 and urov1 = 0, the first two buttons get the ur_2 and ur_0 backgrounds.
        // Level 3 keeps its default of -1 and shows as a blank, disabled ur_b button.
        RuntimeEnvironment.getApplication().getSharedPreferences("masiv", 0).edit()
                .putInt("urov0", 2).putInt("urov1", 0).commit();
        kompaniya k = Screens.open(Screens.open(Screens.launch(), R.id.button1), R.id.button1);
        Button b1 = k.findViewById(R.id.button1), b2 = k.findViewById(R.id.button2), b3 = k.findViewById(R.id.button3);
        assertTrue(b1.isEnabled() && b2.isEnabled());
        assertEquals("1", b1.getText().toString());
        assertEquals(R.drawable.ur_2, shadowOf(b1.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ur_0, shadowOf(b2.getBackground()).getCreatedFromResId());
        assertFalse(b3.isEnabled());
        assertEquals("", b3.getText().toString());
        assertEquals(R.drawable.ur_b, shadowOf(b3.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aLevelButtonFillsTheMapAndStartsTheGame() throws Exception {
        StartActivity start = Screens.launch();
        kompaniya k = Screens.open(Screens.open(start, R.id.button1), R.id.button1);
        // The fourth level button must fill gp with that level's weapon counts and map, clear
        // relax and start Main.
        k.findViewById(R.id.button4).performClick();
        Intent game = shadowOf(k).getNextStartedActivity();
        assertEquals(Main.class.getName(), game.getComponent().getClassName());
        assertEquals(4, gp.tek_urov);
        assertFalse(gp.relax);
        assertEquals(Arrays.asList(3, 15, 0, 0), Arrays.asList(gp.or1_kolvo, gp.or2_kolvo, gp.or3_kolvo, gp.or4_kolvo));
        // ur_karta holds records of six ints and ur_razmer_ur is its length, so that length is a
        // multiple of 6.
        assertEquals(gp.ur_karta.size(), gp.ur_razmer_ur);
        assertEquals(0, gp.ur_razmer_ur % 6);
        // x is placed across xmax less 130 px and shifted 80 px left, both scaled by the width
        int x = (int) ((gp.xmax - 130 * gp.index) * 0.5 - 80 * gp.index);
        // Level 1 chosen after level 4 must replace the map rather than add to it: 240 ints, which
        // is 40 records. get(18) is the first field of the fourth record and must equal x; for
        // xmax 320 and an index of 1, x = 190 * 0.5 - 80 = 15.
        k.findViewById(R.id.button1).performClick();
        assertEquals(240, gp.ur_razmer_ur);
        assertEquals(Arrays.asList((int) (-80 * gp.index), 0, 1, 15, 1000, 0), gp.ur_karta.subList(0, 6));
        assertEquals(x, (int) gp.ur_karta.get(18));
    }

    @Test
    public void backFromAWonLevelSavesTheLevelsOnce() throws Exception {
        Agame agame = Screens.open(Screens.launch(), R.id.button1);
        agame.findViewById(R.id.button1).performClick();
        // The level screen gets its own controller so the test can walk it through pause and
        // resume, as when coming back from the game.
        ActivityController<kompaniya> k = Robolectric.buildActivity(kompaniya.class,
                shadowOf(agame).getNextStartedActivity()).setup();
        k.get().findViewById(R.id.button1).performClick();
        // what the game leaves after a won level 1 with one miss
        gp.uroven.set(0, 2);
        gp.uroven.set(1, 0);
        gp.n_save = 1;
        // Coming back must write gp.uroven into masiv and redraw the buttons, so button2 shows "2"
        // once its entry is 0. Entries never set, such as urov9, are saved as -1.
        k.pause().stop().restart().start().resume();
        SharedPreferences masiv = k.get().getSharedPreferences("masiv", 0);
        assertEquals(2, masiv.getInt("urov0", -5));
        assertEquals(0, masiv.getInt("urov1", -5));
        assertEquals(-1, masiv.getInt("urov9", -5));
        assertEquals("2", ((Button) k.get().findViewById(R.id.button2)).getText().toString());
        // Level 3 is changed after the save and the screen is resumed again, but urov2 must stay
        // -1, so the levels are saved only once.
        gp.uroven.set(2, 0);
        k.pause().stop().restart().start().resume();
        assertEquals(-1, masiv.getInt("urov2", -5));
    }
}
