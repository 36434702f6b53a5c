/*
 * Runs the sound and vibration settings screen: three toggles and two volume sliders take their
 * starting state from the shared static fields in gp, and every change is written back both to gp
 * and to the "recordf" preferences file. onCreate wires the views and calls startgromkost to
 * position and show or hide the sliders, and only after that creates the SoundPool used for
 * previews. A toggle change saves its flag and, for music and effects, calls seekper to redo
 * slider visibility. Releasing a slider calls updategromkost to save both volumes, then plays a
 * short preview at the new level. onDestroy releases the SoundPool.
 */
package com.elrinex.officewars;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

public class setings extends Activity implements
        ToggleButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    ToggleButton toogleButton, toogleButton2, toogleButton3;

    // Название настроечного файла
    public static final String APP_PREFERENCES = "recordf";
    // Значения настроек
    public static final String seting_fm = "fm";
    public static final String seting_fm_g = "fm_g";
    public static final String seting_ze = "ze";
    public static final String seting_ze_g = "ze_g";
    public static final String seting_vb = "vb";

    SeekBar seekbar_fm, seekbar_ze;
    SharedPreferences mSettings;
    /**
     * Stays null until the end of onCreate, so nothing that runs earlier in onCreate may touch it.
     */
    private SoundPool sound;
    /**
     * Sample ids returned by load() in onCreate, passed to play() when a slider is released.
     */
    private int sExpze, sExpfm;
    // The stream of the last music preview, which stop() needs rather than the sound id.
    private int sStreamfm;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);  //При создании окна вызвать стандартую
        // инициализацию

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.seting);

        String custom_font = "fonts/dsbb.ttf";
        Typeface CF = Typeface.createFromAsset(getAssets(), custom_font);
        TextView txt;
        txt = (TextView) findViewById(R.id.textView1);
        txt.setTypeface(CF);

        txt = (TextView) findViewById(R.id.textView2);
        txt.setTypeface(CF);

        txt = (TextView) findViewById(R.id.textView3);
        txt.setTypeface(CF);

        txt = (TextView) findViewById(R.id.text);
        txt.setTypeface(CF);

        toogleButton = (ToggleButton) findViewById(R.id.fm);
        toogleButton.setOnCheckedChangeListener(this);

        toogleButton2 = (ToggleButton) findViewById(R.id.ze);
        toogleButton2.setOnCheckedChangeListener(this);

        toogleButton3 = (ToggleButton) findViewById(R.id.vb);
        toogleButton3.setOnCheckedChangeListener(this);

        // The listeners are attached before these setChecked calls, so restoring a true setting
        // fires onCheckedChanged. That only rewrites the same value and runs seekper. Only the
        // true branches can run here, and none of them touch sound, which is still null at this
        // point.
        if (gp.fm) {
            toogleButton.setChecked(true);
        }

        if (gp.ze) {
            toogleButton2.setChecked(true);
        }

        if (gp.vb) {
            toogleButton3.setChecked(true);
        }

        seekbar_fm = (SeekBar) findViewById(R.id.seekBarfm);
        seekbar_fm.setOnSeekBarChangeListener(this);

        seekbar_ze = (SeekBar) findViewById(R.id.seekBarze);
        seekbar_ze.setOnSeekBarChangeListener(this);

        // Setting progress from code does not fire onStopTrackingTouch, so opening the screen
        // neither saves the volumes nor plays a preview.
        startgromkost();

        // With a limit of one stream, starting a new preview can cut off one that is still
        // playing.
        sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // load() returns at once and decodes in the background, so a slider released right after
        // the screen opens may play nothing.
        sExpze = sound.load(this, R.raw.piu, 1);
        sExpfm = sound.load(this, R.raw.testfm, 1);
    }

    @Override
    protected void onDestroy() {
        sound.release();
        super.onDestroy();
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.fm: {

                if (isChecked) {
                    gp.fm = true;
                    // Сохраняем настройки Фоновой музыки
                    mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
                    Editor editor = mSettings.edit();
                    editor.putBoolean(seting_fm, true);
                    editor.commit();
                    // Re-runs the slider layout so the music slider is enabled and shown now that
                    // gp.fm is true.
                    seekper();
                } else {

                    gp.fm = false;
                    // Stops the stream saved by the last music preview. If no preview has played,
                    // sStreamfm is 0, and stopping a stream that is not playing has no effect.
                    sound.stop(sStreamfm); // остановить музыку

                    mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
                    Editor editor = mSettings.edit();
                    editor.putBoolean(seting_fm, false);
                    editor.commit();
                    seekper();
                }
                break;
            }

            case R.id.ze: {

                if (isChecked) {

                    gp.ze = true;

                    mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
                    Editor editor = mSettings.edit();
                    editor.putBoolean(seting_ze, gp.ze);
                    editor.commit();
                    seekper();

                } else {

                    gp.ze = false;

                    mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
                    Editor editor = mSettings.edit();
                    editor.putBoolean(seting_ze, gp.ze);
                    editor.commit();
                    seekper();
                }
                break;
            }

            case R.id.vb: {

                // Vibration has no slider, so unlike the two cases above it does not call seekper.
                if (isChecked) {

                    gp.vb = true;

                    mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
                    Editor editor = mSettings.edit();
                    editor.putBoolean(seting_vb, gp.vb);
                    editor.commit();

                } else {

                    gp.vb = false;

                    mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
                    Editor editor = mSettings.edit();
                    editor.putBoolean(seting_vb, gp.vb);
                    editor.commit();
                }
                break;
            }
        }

    }

    /**
     * Left empty, so dragging saves nothing; volumes are written only when the finger lifts, in
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // изменение
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // засекли, что коснулись
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // коснулись и сдвинули ползунок на позицию seekBar.getProgress();
        updategromkost();

        // Both volumes are saved first, so the preview below already plays at the new gp level.
        // Only the slider that was released gets a preview.
        switch (seekBar.getId()) {
            case R.id.seekBarfm: {
                // Arguments are left and right volume, priority 0, loop 0 (play once) and rate 1
                // (normal speed). The stream id is kept so switching music off can stop it; the
                // effects preview below discards its id.
                sStreamfm = sound.play(sExpfm, gp.fm_gromkost, gp.fm_gromkost, 0, 0, 1);
                break;
            }
            case R.id.seekBarze: {

                sound.play(sExpze, gp.ze_gromkost, gp.ze_gromkost, 0, 0, 1);
                break;
            }
        }
    }

    private void updategromkost() {

        // Progress is turned into a volume fraction: a slider at 53 gives 0.53f.
        gp.fm_gromkost = seekbar_fm.getProgress() / 100.0f;
        gp.ze_gromkost = seekbar_ze.getProgress() / 100.0f;

        // Сохраняем настройки громкости фоновой музыки
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        Editor editor = mSettings.edit();
        // Both sliders are saved on every release, even if only one moved, each in its own commit.
        editor.putFloat(seting_fm_g, seekbar_fm.getProgress() / 100.0f);
        editor.commit();

        // Сохраняем настройки громкости Звуковых эффектов
        editor = mSettings.edit();
        editor.putFloat(seting_ze_g, seekbar_ze.getProgress() / 100.0f);
        editor.commit();

    }

    /**
     * Uses local views that hide the fields with the same names. Math.round rounds, so a saved
     * 0.53 shows as 53. INVISIBLE keeps the slider's space, so the layout does not shift when it is
     * hidden.
     */
    private void startgromkost() {

        SeekBar seekbar_fm = (SeekBar) findViewById(R.id.seekBarfm);
        seekbar_fm.setOnSeekBarChangeListener(this);
        seekbar_fm.setProgress(Math.round(gp.fm_gromkost * 100.0f));

        SeekBar seekbar_ze = (SeekBar) findViewById(R.id.seekBarze);
        seekbar_ze.setOnSeekBarChangeListener(this);
        seekbar_ze.setProgress(Math.round(gp.ze_gromkost * 100.0f));

        // With its sound off, a slider is disabled as well as hidden, so its volume cannot change
        // until the toggle is switched back on.
        if (gp.fm) {
            seekbar_fm.setEnabled(true);
            seekbar_fm.setVisibility(View.VISIBLE);
        } else {
            seekbar_fm.setEnabled(false);
            seekbar_fm.setVisibility(View.INVISIBLE);
        }

        if (gp.ze) {
            seekbar_ze.setEnabled(true);
            seekbar_ze.setVisibility(View.VISIBLE);
        } else {
            seekbar_ze.setEnabled(false);
            seekbar_ze.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Repeats the steps of startgromkost after a toggle. Resetting progress from gp makes a slider
     * that reappears show the stored volume.
     */
    private void seekper() {
        SeekBar seekbar_fm = (SeekBar) findViewById(R.id.seekBarfm);
        seekbar_fm.setOnSeekBarChangeListener(this);
        seekbar_fm.setProgress(Math.round(gp.fm_gromkost * 100.0f));

        SeekBar seekbar_ze = (SeekBar) findViewById(R.id.seekBarze);
        seekbar_ze.setOnSeekBarChangeListener(this);
        seekbar_ze.setProgress(Math.round(gp.ze_gromkost * 100.0f));

        if (gp.fm) {
            seekbar_fm.setEnabled(true);
            seekbar_fm.setVisibility(View.VISIBLE);
        } else {
            seekbar_fm.setEnabled(false);
            seekbar_fm.setVisibility(View.INVISIBLE);
        }

        if (gp.ze) {
            seekbar_ze.setEnabled(true);
            seekbar_ze.setVisibility(View.VISIBLE);
        } else {
            seekbar_ze.setEnabled(false);
            seekbar_ze.setVisibility(View.INVISIBLE);
        }

    }
}
