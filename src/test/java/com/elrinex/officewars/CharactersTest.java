/*
 * Drives the character screens end to end under Robolectric with native graphics. It covers the
 * list of characters stored in the "masiv" preferences, the refusal when no slot is free and the
 * naming rules. It also covers picking a photo, cropping a face, placing the face on a body sheet
 * and the new character walking in the game. Tests reach each screen by clicking a button and
 * starting, through Screens, the intent the previous screen recorded. returnTo hands results back
 * as the system would. Real PNG files are written into the app's files, cache and external storage
 * directories so the screens decode actual images.
 */
package com.elrinex.officewars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrinex.officewars.utils.PreferenceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CharactersTest {

    /**
     * Writes a solid w by h PNG to the given file and returns that file, so screens under test
     * decode a real picture.
     */
    static File png(File file, int w, int h, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * Runs the main looper's pending work, such as posted tasks, before the test reads views.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers the result of the screen that the given one started for a result, as the system does. */
    static void returnTo(Activity caller, Activity called) {
        // Takes the recorded request off the caller's queue so its request code is matched, then
        // delivers the called screen's result code and intent to the caller's onActivityResult.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    static AlertDialog dialog() {
        // Asserts that the latest dialog is showing and dismisses it with its negative button. It
        // then clears the shadow's record so a later call cannot find this dialog again. The
        // dialog is returned so a caller can read its title.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowAlertDialog.reset();
        return d;
    }

    /** Starts a new character from the character screen and picks the third body for it. */
    static vibavatar thirdBodyChosen(vibper v) throws Exception {
        v.findViewById(R.id.button1).performClick();
        // The request is only peeked, not taken, so it stays queued for a later returnTo.
        vibavatar avatar = (vibavatar) Screens.start(shadowOf(v).peekNextStartedActivityForResult().intent);
        avatar.findViewById(R.id.imageView3).performClick();
        return avatar;
    }

    @Test
    public void choosingCharacters() throws Exception {
        // Slot 5 is written straight into the "masiv" preferences with type 11, a name, both
        // picture paths and its on-state. The list screen then shows a stored custom character
        // beside the built-in ones.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File preview = png(new File(dir, "vasya_pr.png"), 40, 40, Color.BLUE), sheet = png(new File(dir, "vasya.png"), 40, 40, Color.BLUE);
        RuntimeEnvironment.getApplication().getSharedPreferences("masiv", 0).edit()
                .putString("per_prevu5", preview.getPath()).putString("per_per5", sheet.getPath())
                .putString("per_name5", "Вася").putInt("per_tip5", 11).putBoolean("per_onoff5", true).commit();
        vibper v = Screens.open(Screens.launch(), R.id.vp);
        // View number n shows slot n-1. Slot 1 is built in and drawn from a drawable, slot 5 from
        // the stored 40-pixel preview, and slot 6 is empty, so its toggle and delete button are
        // disabled.
        assertEquals(R.drawable.boss2_pr,
                shadowOf(((ImageView) v.findViewById(R.id.imageView2)).getDrawable()).getCreatedFromResId());
        assertEquals("фбр", ((TextView) v.findViewById(R.id.textView2)).getText().toString());
        assertEquals(40, ((ImageView) v.findViewById(R.id.imageView6)).getDrawable().getIntrinsicWidth());
        assertEquals("Вася", ((TextView) v.findViewById(R.id.textView6)).getText().toString());
        assertTrue(((ToggleButton) v.findViewById(R.id.toggleButton6)).isChecked());
        assertTrue(v.findViewById(R.id.button6).isEnabled());
        assertEquals(R.drawable.pustoi,
                shadowOf(((ImageView) v.findViewById(R.id.imageView7)).getDrawable()).getCreatedFromResId());
        assertFalse(v.findViewById(R.id.toggleButton7).isEnabled() || v.findViewById(R.id.button7).isEnabled());
        assertEquals("Пусто", ((TextView) v.findViewById(R.id.textView8)).getText().toString());

        SharedPreferences masiv = v.getSharedPreferences("masiv", 0);
        // Toggles 1, 3 and 6 were the ones on. After clicking them all eight per_onoff entries are
        // false, and slots 0 and 5 are already saved off.
        for (int id : new int[] {R.id.toggleButton1, R.id.toggleButton3, R.id.toggleButton6}) v.findViewById(id).performClick();
        assertEquals(Arrays.asList(false, false, false, false, false, false, false, false), gp.per_onoff);
        assertFalse(masiv.getBoolean("per_onoff0", true) || masiv.getBoolean("per_onoff5", true));
        // Leaving with no character on brings up a dialog, and the screen stays open.
        v.onBackPressed();
        dialog();
        assertFalse(v.isFinishing());

        // With slots 1 and 5 on, back finishes the screen. v_per_per and v_per_tip then hold just
        // those two: the built-in one by "boss2" and type 2, the stored one by its sheet path and
        // type 11.
        v.findViewById(R.id.toggleButton2).performClick();
        v.findViewById(R.id.toggleButton6).performClick();
        assertTrue(masiv.getBoolean("per_onoff1", false));
        v.onBackPressed();
        assertTrue(v.isFinishing());
        assertEquals(Arrays.asList("boss2", sheet.getPath()), gp.v_per_per);
        assertEquals(Arrays.asList(2, 11), gp.v_per_tip);

        // Deleting slot 5 removes both its picture files. It resets type, name and on-state in
        // memory and in preferences, after which the delete button is disabled.
        v.findViewById(R.id.button6).performClick();
        assertFalse(preview.exists() || sheet.exists());
        assertEquals(0, (int) gp.per_tip.get(5));
        assertEquals("Пусто", ((TextView) v.findViewById(R.id.textView6)).getText().toString());
        assertFalse(v.findViewById(R.id.button6).isEnabled());
        assertEquals(0, masiv.getInt("per_tip5", -1));
        assertEquals("Пусто", masiv.getString("per_name5", ""));
        assertFalse(masiv.getBoolean("per_onoff5", true));
    }

    @Test
    public void noFreeSlotNoNewCharacter() throws Exception {
        SharedPreferences.Editor masiv = RuntimeEnvironment.getApplication().getSharedPreferences("masiv", 0).edit();
        // Slots 5 to 7 each get type 11 and a name, so a request for a new character must be
        // refused.
        for (int i = 5; i < 8; i++) masiv.putInt("per_tip" + i, 11).putString("per_name" + i, "n" + i);
        masiv.commit();
        vibper v = Screens.open(Screens.launch(), R.id.vp);
        v.findViewById(R.id.button1).performClick();
        assertEquals("Невозможно создать персонаж", shadowOf(dialog()).getTitle().toString());
        // The refusal shows a titled dialog and starts no screen.
        assertNull(shadowOf(v).getNextStartedActivity());
    }

    @Test
    public void makingACharacterFromAPhotoThatThenPlays() throws Exception {
        vibper v = Screens.open(Screens.launch(), R.id.vp);
        vibavatar avatar = thirdBodyChosen(v);
        assertTrue(avatar.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(avatar).getResultCode());
        // Choosing the third body gives type 13, stores the body file name "boss3z.png", and
        // stores 106 under FACES_PRE_H for the screens that follow.
        assertEquals(13, gp.ftip);
        assertEquals("boss3z.png", PreferenceConnector.readString(avatar, "BODY_IMAGE_PATCH", ""));
        assertEquals(106, PreferenceConnector.readInteger(avatar, "FACES_PRE_H", 0));
        returnTo(v, avatar);

        vibname name = (vibname) Screens.start(shadowOf(v).peekNextStartedActivityForResult().intent);
        EditText edit = name.findViewById(R.id.editText1);
        // The cases are an empty name, "фбр", which choosingCharacters shows as slot 1's name, and
        // a name with a space. Each is refused by a dialog while the screen stays open and fname
        // stays empty.
        for (String refused : new String[] {"", "фбр", "Ivan 2"}) {
            edit.setText(refused);
            name.findViewById(R.id.button1).performClick();
            dialog();
            assertFalse(name.isFinishing());
            assertEquals("", gp.fname);
        }
        edit.setText("Ivan2");
        name.findViewById(R.id.button1).performClick();
        assertEquals("Ivan2", gp.fname);
        returnTo(v, name);
        // Once the name is returned, the list screen finishes and has started LoadImageActivity.
        assertTrue(v.isFinishing());

        LoadImageActivity load = (LoadImageActivity) Screens.start(shadowOf(v).getNextStartedActivity());
        // Going on before any pick only shows the toast.
        load.findViewById(R.id.button2).performClick();
        assertEquals(load.getString(R.string.empty_incoming_image_path), ShadowToast.getTextOfLatestToast());
        load.findViewById(R.id.button1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(load).getNextStartedActivityForResult();
        // The chooser wraps the real request in EXTRA_INTENT, so the action and type are checked
        // on the inner intent.
        Intent get = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        // A content Uri makes toFile copy the registered 300 by 400 PNG into the app's files. The
        // stored path therefore decodes to width 300.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        shadowOf(load.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(load).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        String original = PreferenceConnector.readString(load, "ORIGINAL_IMAGE_PATCH", "");
        assertEquals(300, BitmapFactory.decodeFile(original).getWidth());
        assertNotNull(((ImageView) load.findViewById(R.id.ititialImage)).getDrawable());
        load.findViewById(R.id.button2).performClick();
        assertTrue(load.isFinishing());

        CropImageActivity crop = (CropImageActivity) Screens.start(shadowOf(load).getNextStartedActivity());
        idle();
        // After idling, the crop screen's next button stays disabled until button1 is pressed.
        assertFalse(crop.findViewById(R.id.button2).isEnabled());
        crop.findViewById(R.id.button1).performClick();
        assertTrue(crop.findViewById(R.id.button2).isEnabled());
        crop.findViewById(R.id.button2).performClick();
        // The face is saved under the chosen name plus "_f". It is 150 pixels high with a width to
        // height ratio near 60 to 77, a transparent corner and the photo's colour at its centre.
        File faceFile = new File(Environment.getExternalStorageDirectory(), "Officewars/Ivan2_f.png");
        assertEquals(faceFile.getAbsolutePath(), PreferenceConnector.readString(crop, "CROPPED_IMAGE_PATCH", ""));
        Bitmap face = BitmapFactory.decodeFile(faceFile.getPath());
        assertEquals(150, face.getHeight());
        assertEquals(60 / 77f, face.getWidth() / 150f, 0.02f);
        assertEquals(0, Color.alpha(face.getPixel(0, 0)));
        assertEquals(Color.MAGENTA, face.getPixel(face.getWidth() / 2, 75));

        UnionImageActivity union = (UnionImageActivity) Screens.start(shadowOf(crop).getNextStartedActivity());
        idle();
        ImageView faceView = union.findViewById(R.id.faceImageView);
        // The face starts at x 128, y 41 and is 78 pixels wide. A touch at 172, 394 moves it right
        // to 133 and button6 moves it back, both by 5. button4 moves it up to 36 and button10 back
        // down to 41.
        assertEquals(128, (int) faceView.getX());
        assertEquals(41, (int) faceView.getY());
        assertEquals(78, faceView.getWidth());
        ViewGroup area = union.findViewById(R.id.RelativeLayout2);
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 172, 394, 0));
        idle();
        assertEquals(133, (int) faceView.getX());
        union.findViewById(R.id.button6).performClick();
        idle();
        assertEquals(128, (int) faceView.getX());
        union.findViewById(R.id.button4).performClick();
        idle();
        assertEquals(36, (int) faceView.getY());
        union.findViewById(R.id.button10).performClick();
        idle();
        assertEquals(41, (int) faceView.getY());
        SeekBar size = union.findViewById(R.id.seekBar1);
        // Progress 150 gives 117 pixels, 1.5 times the 78 at progress 100. The bar is set back to
        // 100 so the sheet is made at the starting size.
        size.setProgress(150);
        idle();
        assertEquals(117, faceView.getWidth());
        size.setProgress(100);
        idle();
        union.findViewById(R.id.button1).performClick();

        // The sheet is 960 wide and carries the face on more than one frame. The face point
        // 128+39, 41+53 is the photo's colour, and so is the same point 720 right and 480 down.
        // The same point 720 straight down is grey 0xFF424242 instead.
        Bitmap made = BitmapFactory.decodeFile(gp.fper);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Officewars/Ivan2.png").getPath(), gp.fper);
        assertEquals(960, made.getWidth());
        assertEquals(Color.MAGENTA, made.getPixel(128 + 39, 41 + 53));
        assertEquals(Color.MAGENTA, made.getPixel(720 + 128 + 39, 480 + 41 + 53));
        assertEquals(0xFF424242, made.getPixel(128 + 39, 720 + 41 + 53));
        // The preview is 240 wide, and the separate face file is deleted once the sheet exists.
        assertEquals(240, BitmapFactory.decodeFile(gp.fper_pr).getWidth());
        assertFalse(faceFile.exists());

        // Back on the list, slot 5 holds the new name, type 13 and the sheet path in preferences.
        vibper back = (vibper) Screens.start(shadowOf(union).getNextStartedActivity());
        assertEquals("Ivan2", ((TextView) back.findViewById(R.id.textView6)).getText().toString());
        assertEquals(13, (int) gp.per_tip.get(5));
        assertEquals(gp.fper, back.getSharedPreferences("masiv", 0).getString("per_per5", ""));

        // a later launch restores it; alone switched on, it walks in the game from its own sheet
        for (int id : new int[] {R.id.toggleButton1, R.id.toggleButton3}) back.findViewById(id).performClick();
        StartActivity start = Screens.launch();
        assertEquals("Ivan2", gp.per_name.get(5));
        kompaniya k = Screens.open(Screens.open(start, R.id.button1), R.id.button1);
        k.findViewById(R.id.button1).performClick();
        Main main = (Main) Screens.start(shadowOf(k).getNextStartedActivity());
        GameView view = (GameView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        @SuppressWarnings("unchecked")
        List<vrags> vrag = (List<vrags>) GameTest.get(view, "vrag");
        // The game adds enemies on its own thread, so the test polls for up to 3 seconds. It then
        // clears rab and waits up to 3 seconds for the thread before reading the first enemy's
        // type and width.
        for (int i = 0; i < 30 && vrag.isEmpty(); i++) Thread.sleep(100);
        gp.rab = false;
        ((Thread) GameTest.get(view, "thred")).join(3000);
        assertEquals(13, vrag.get(0).tipvraga);
        assertEquals(240, vrag.get(0).width);
    }

    @Test
    public void namesMayHoldYoAndDigitsButNoSpace() throws Exception {
        vibper v = Screens.open(Screens.launch(), R.id.vp);
        returnTo(v, thirdBodyChosen(v));
        // The naming intent is kept so a fresh naming screen can be started for each name. "Фёдор
        // 1" is refused for its space, while "Фёдор1" and "ЁЖ2" finish the screen and become
        // fname.
        Intent naming = shadowOf(v).peekNextStartedActivityForResult().intent;
        vibname screen = (vibname) Screens.start(naming);
        ((EditText) screen.findViewById(R.id.editText1)).setText("Фёдор 1");
        screen.findViewById(R.id.button1).performClick();
        dialog();
        assertFalse(screen.isFinishing());
        for (String name : new String[] {"Фёдор1", "ЁЖ2"}) {
            screen = (vibname) Screens.start(naming);
            ((EditText) screen.findViewById(R.id.editText1)).setText(name);
            screen.findViewById(R.id.button1).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(name, gp.fname);
        }
    }

    @Test
    public void aPhotoGoneOrAFileNotWrittenLeavesNoPathAndNoCharacter() throws Exception {
        vibper v = Screens.open(Screens.launch(), R.id.vp);
        returnTo(v, thirdBodyChosen(v));
        vibname name = (vibname) Screens.start(shadowOf(v).peekNextStartedActivityForResult().intent);
        ((EditText) name.findViewById(R.id.editText1)).setText("Ivan3");
        name.findViewById(R.id.button1).performClick();
        returnTo(v, name);
        // The photo arrives as a file Uri, so its own path is kept and no copy is made. Deleting
        // it before the crop screen starts leaves that screen with its next button disabled.
        LoadImageActivity load = (LoadImageActivity) Screens.start(shadowOf(v).getNextStartedActivity());
        File picture = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), 300, 400, Color.RED);
        load.findViewById(R.id.button1).performClick();
        shadowOf(load).receiveResult(shadowOf(load).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        load.findViewById(R.id.button2).performClick();
        Intent cropping = shadowOf(load).getNextStartedActivity();
        // the photo is gone when the crop screen opens, which then opens empty
        picture.delete();
        assertFalse(Screens.start(cropping).findViewById(R.id.button2).isEnabled());

        // a folder where the face file goes: the face is not written and the screen stays
        png(picture, 300, 400, Color.RED);
        // With the photo written again, a directory made at the face file's path makes saving the
        // face fail. The crop screen stays open and CROPPED_IMAGE_PATCH stays empty.
        CropImageActivity crop = (CropImageActivity) Screens.start(cropping);
        idle();
        File faceFile = new File(Environment.getExternalStorageDirectory(), "Officewars/Ivan3_f.png");
        File inTheWay = new File(faceFile, "file");
        assertTrue(inTheWay.mkdirs());
        crop.findViewById(R.id.button1).performClick();
        crop.findViewById(R.id.button2).performClick();
        assertFalse(crop.isFinishing());
        assertEquals("", PreferenceConnector.readString(crop, "CROPPED_IMAGE_PATCH", ""));

        // the same for the character's sheet: no path is kept and no character is added
        assertTrue(inTheWay.delete() && faceFile.delete());
        // Once the directory is removed, saving goes on to the union screen. There a directory at
        // the sheet's path makes that save fail too: REZULT_IMAGE_PATCH stays empty and slot 5 is
        // still type 0, shown as "Пусто".
        crop.findViewById(R.id.button2).performClick();
        UnionImageActivity union = (UnionImageActivity) Screens.start(shadowOf(crop).getNextStartedActivity());
        idle();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Officewars/Ivan3.png/file").mkdirs());
        union.findViewById(R.id.button1).performClick();
        assertEquals("", PreferenceConnector.readString(union, "REZULT_IMAGE_PATCH", ""));
        vibper back = (vibper) Screens.start(shadowOf(union).getNextStartedActivity());
        assertEquals(0, (int) gp.per_tip.get(5));
        assertEquals("Пусто", ((TextView) back.findViewById(R.id.textView6)).getText().toString());
    }

    @Test
    public void aPictureGivenAsAFileIsUsedWhereItLies() throws Exception {
        // A file Uri skips the copy in toFile, so ORIGINAL_IMAGE_PATCH holds the picture's own
        // cache path and the next button goes on to CropImageActivity.
        File picture = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), 30, 40, Color.RED);
        LoadImageActivity load = Robolectric.setupActivity(LoadImageActivity.class);
        load.findViewById(R.id.button1).performClick();
        shadowOf(load).receiveResult(shadowOf(load).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        assertEquals(picture.getPath(), PreferenceConnector.readString(load, "ORIGINAL_IMAGE_PATCH", ""));
        load.findViewById(R.id.button2).performClick();
        assertEquals(CropImageActivity.class.getName(), shadowOf(load).getNextStartedActivity().getComponent().getClassName());
    }
}
