/*
 * Checks the settings screen against the gp flags and the "recordf" preferences. The toggles and
 * sliders start from the launch defaults, and each change goes into gp and is saved at once. A
 * later launch must read the saved values back into gp. The second test checks that a saved volume
 * shows on its slider and that releasing the other slider leaves it unchanged.
 */
package com.elrinex.officewars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.View;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsAreShownSavedAndReadBackOnTheNextLaunch() throws Exception {
        setings s = Screens.open(Screens.launch(), R.id.setings);
        ToggleButton fm = s.findViewById(R.id.fm), ze = s.findViewById(R.id.ze), vb = s.findViewById(R.id.vb);
        SeekBar seekFm = s.findViewById(R.id.seekBarfm), seekZe = s.findViewById(R.id.seekBarze);
        assertTrue(fm.isChecked() && ze.isChecked() && vb.isChecked());
        // The sliders run from 0 to 100 for volumes from 0.0 to 1.0, so the default music volume
        // 0.5 shows as 50 and the effects volume 1.0 as 100.
        assertEquals(50, seekFm.getProgress());
        assertEquals(100, seekZe.getProgress());
        SharedPreferences recordf = s.getSharedPreferences("recordf", 0);

        // Turning music off hides and disables its slider; turning it on again restores both.
        fm.performClick();
        assertFalse(gp.fm);
        assertFalse(recordf.getBoolean("fm", true));
        assertEquals(View.INVISIBLE, seekFm.getVisibility());
        assertFalse(seekFm.isEnabled());
        fm.performClick();
        assertTrue(gp.fm);
        assertTrue(recordf.getBoolean("fm", false));
        assertEquals(View.VISIBLE, seekFm.getVisibility());
        assertTrue(seekFm.isEnabled());

        ze.performClick();
        assertFalse(gp.ze);
        assertFalse(recordf.getBoolean("ze", true));
        assertEquals(View.INVISIBLE, seekZe.getVisibility());
        vb.performClick();
        assertFalse(gp.vb);
        assertFalse(recordf.getBoolean("vb", true));

        seekFm.setProgress(73);
        // The test calls onStopTrackingTouch as the end of a drag would, and that is when progress
        // 73 becomes 0.73 in gp and in recordf.
        shadowOf(seekFm).getOnSeekBarChangeListener().onStopTrackingTouch(seekFm);
        assertEquals(0.73f, gp.fm_gromkost, 0);
        assertEquals(0.73f, recordf.getFloat("fm_g", 0), 0);
        assertEquals(1f, recordf.getFloat("ze_g", 0), 0);
        // The screen's sound pool must play the test music at the new volume and must not play the
        // piu effect while effects are off.
        ShadowSoundPool sound = shadowOf((SoundPool) GameTest.get(s, "sound"));
        assertEquals(0.73f, sound.getResourcePlaybacks(R.raw.testfm).get(0).leftVolume, 0);
        assertFalse(sound.wasResourcePlayed(R.raw.piu));

        // gp is changed by hand, so the next launch can only pass by overwriting it from recordf.
        gp.fm = gp.vb = true;
        gp.fm_gromkost = 0.5f;
        Screens.launch();
        assertFalse(gp.ze || gp.vb);
        assertTrue(gp.fm);
        assertEquals(0.73f, gp.fm_gromkost, 0);
        assertEquals(1f, gp.ze_gromkost, 0);
    }

    @Test
    public void aSavedVolumeIsShownAsSavedAndKeptByTheOtherSlider() throws Exception {
        // A first launch provides a context for writing fm_g = 0.53 before the second launch reads
        // it.
        Screens.launch().getSharedPreferences("recordf", 0).edit().putFloat("fm_g", 0.53f).commit();
        setings s = Screens.open(Screens.launch(), R.id.setings);
        SeekBar seekFm = s.findViewById(R.id.seekBarfm), seekZe = s.findViewById(R.id.seekBarze);
        assertEquals(53, seekFm.getProgress());
        shadowOf(seekZe).getOnSeekBarChangeListener().onStopTrackingTouch(seekZe);
        assertEquals(0.53f, s.getSharedPreferences("recordf", 0).getFloat("fm_g", 0), 0);
    }
}
