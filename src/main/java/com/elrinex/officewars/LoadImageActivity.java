/*
 * Lets the user pick a picture through a content chooser and turns the pick into a readable file
 * path. It previews the picture and goes on to CropImageActivity only once a path exists. onClick
 * starts the chooser under CHOOSE_image. onActivityResult passes the returned Uri to toFile, keeps
 * the result in imagePath and the ORIGINAL_IMAGE_PATCH preference, and decodes it into the
 * preview. The next button checks only imagePath, so the preference is what carries the path to
 * the next screen.
 */
package com.elrinex.officewars;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.elrinex.officewars.utils.PreferenceConnector;
import com.elrinex.officewars.utils.PreferenceKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks the photo for a new character. The chosen picture is kept as a file, and its path is
 * handed to CropImageActivity through the ORIGINAL_IMAGE_PATCH preference.
 */
public class LoadImageActivity extends Activity implements View.OnClickListener {

	/**
	 * Request code that onActivityResult matches; results for any other request are ignored.
	 */
	private static final int CHOOSE_image = 1;

	private ImageView initialImageView;
	/**
	 * Starts empty so the next button refuses to go on until a pick has produced a path. onCreate
	 * does not restore it, so a recreated activity starts empty again.
	 */
	private String imagePath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.load_image_layout);

		initialImageView = (ImageView) findViewById(R.id.ititialImage);
		findViewById(R.id.button1).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			// открыть фото из галереи
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_initial_image)), CHOOSE_image);
			break;
		case R.id.button2:
			// дальше только с выбранным фото
			if (TextUtils.isEmpty(imagePath)) {
				Toast.makeText(this, R.string.empty_incoming_image_path, Toast.LENGTH_SHORT).show();
			} else {
				startActivity(new Intent(this, CropImageActivity.class));
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled chooser, or a result without a Uri, leaves any earlier pick in place.
		if (requestCode == CHOOSE_image && resultCode == RESULT_OK && data != null && data.getData() != null) {
			String path = toFile(data.getData());
			// toFile returns an empty string when copying failed. A failed pick therefore replaces
			// neither the earlier path nor the preference, and decodes nothing.
			if (!TextUtils.isEmpty(path)) {
				imagePath = path;
				PreferenceConnector.writeString(this, PreferenceKeys.ORIGINAL_IMAGE_PATCH, imagePath);
				initialImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
			}
		}
	}

	// file:// отдаёт путь сразу, content:// копируется в файл приложения
	private String toFile(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		// Every content pick is copied over this same file in the app's files directory, so a
		// newer pick overwrites the older copy.
		File file = new File(getFilesDir(), "original_image");
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int n;
			// Copies in 8 KB chunks until read reports no more bytes.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return file.getAbsolutePath();
	}
}
