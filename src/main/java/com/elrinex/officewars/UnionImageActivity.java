/*
 * Lets the user place a cropped face over a body sprite sheet, then stamps that face onto the
 * sheet's frames and saves the composite. onCreate reads the frame grid and face count from
 * preferences, shows the top-left quarter of the sheet, loads the cropped face from its stored
 * path and restores the face's stored size and position. Touch, the arrow buttons and the seek bar
 * all move or resize the face by rewriting its layout params. The save button builds a
 * LayerDrawable of face copies inset per frame, renders it at full and quarter size, writes both
 * PNGs, deletes the cropped file and opens vibper.
 */
package com.elrinex.officewars;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.elrinex.officewars.utils.PreferenceConnector;
import com.elrinex.officewars.utils.PreferenceKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UnionImageActivity extends Activity implements OnClickListener, OnTouchListener, OnSeekBarChangeListener {

	private static final String LOG_TAG = UnionImageActivity.class.getSimpleName();

	private ImageView body;
	private ImageView face;
	private ImageView rezImageView;
	private ImageView previewImageView;

	private RelativeLayout mainLayout;

	private Context context;

	/**
	 * w and h hold the face size last computed from the seek bar, in pixels.
	 */
	float dx = 0, dy = 0, w = 0, h = 0;

	private int faceCount;
	private int horizontalFrameCount;
	private int verticalFrameCount;
	private int frameWidth;
	private int frameHeight;
	static Bitmap previewBitmap;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.union_image_layout);
		String custom_font = "fonts/dsbb.ttf";

		Typeface CF = Typeface.createFromAsset(getAssets(), custom_font);

		((TextView) findViewById(R.id.button1)).setTypeface(CF);
		((TextView) findViewById(R.id.button2)).setTypeface(CF);
		((TextView) findViewById(R.id.button3)).setTypeface(CF);
		context = this;

		// Grid counts default to 0, and the save handler divides the sheet size by them, so both
		// must be stored before this screen opens.
		horizontalFrameCount = PreferenceConnector.readInteger(context, PreferenceKeys.HORIZONTAL_FRAME_COUNT, 0);
		verticalFrameCount = PreferenceConnector.readInteger(context, PreferenceKeys.VERTICAL_FRAME_COUNT, 0);
		faceCount = PreferenceConnector.readInteger(context, PreferenceKeys.FACES_COUNT, 0);
		initViews();
		loadBodyImage();
		File imgFile = new File(PreferenceConnector.readString(this, PreferenceKeys.CROPPED_IMAGE_PATCH, ""));
		if (imgFile.exists()) {
			Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			face.setImageBitmap(myBitmap);
		}
		// The face's measured size is only known after the first layout pass, so it is captured
		// once here and the listener removes itself. Until then defaultW and defaultH are 0, and
		// onProgressChanged skips resizing.
		face.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@SuppressLint("NewApi")
			@Override
			public void onGlobalLayout() {
				defaultW = face.getMeasuredWidth();
				defaultH = face.getMeasuredHeight();
				face.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		// setX and setY place the face at the stored coordinates; virav, called at the end of
		// onCreate, may then replace its layout params with the stored size and margins.
		face.setX(PreferenceConnector.readInteger(context, PreferenceKeys.FACES_PRE_X, 0));
		face.setY(PreferenceConnector.readInteger(context, PreferenceKeys.FACES_PRE_Y, 0));
		rezImageView.setVisibility(View.INVISIBLE);
		mainLayout.setOnTouchListener(this);
		saveImage.setOnClickListener(this);
		plus.setOnClickListener(this);
		upBigButton.setOnClickListener(this);
		upSmallButton.setOnClickListener(this);
		downSmallButton.setOnClickListener(this);
		downBigButton.setOnClickListener(this);
		rightSmallButton.setOnClickListener(this);
		rightBigButton.setOnClickListener(this);
		leftSmallButton.setOnClickListener(this);
		leftBigButton.setOnClickListener(this);
		minus.setOnClickListener(this);
		// The face has not been laid out yet, so this is 0 by 0; lp is reassigned in virav and
		// onProgressChanged.
		lp = new RelativeLayout.LayoutParams(face.getWidth(), face.getHeight());
		// Progress 100 fits the default maximum and means 100% of the measured size. The listener
		// is attached afterwards, so these calls trigger no resize.
		faceSizeSeek.setProgress(100);
		faceSizeSeek.setMax(200);
		faceSizeSeek.setOnSeekBarChangeListener(this);
		virav();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Centres the face horizontally on the touch point and shifts it up by half its height
		// plus a further 300 pixels. Returning true consumes the gesture, so later move events
		// also reach this method and the face follows the finger.
		ViewGroup.MarginLayoutParams params = (MarginLayoutParams) face.getLayoutParams();
		params.leftMargin = (int) event.getX() - face.getWidth() / 2;
		params.topMargin = (int) event.getY() - face.getHeight() / 2 - 300;
		face.setLayoutParams(params);
		return true;
	}

	private Button saveImage;
	private Button plus;
	private Button minus;
	private Button upBigButton;
	private Button upSmallButton;
	private Button downSmallButton;
	private Button downBigButton;
	private Button rightSmallButton;
	private Button rightBigButton;
	private Button leftSmallButton;
	private Button leftBigButton;
	private SeekBar faceSizeSeek;
	private ProgressBar pr;
	private int defaultW;
	private int defaultH;
	private RelativeLayout.LayoutParams lp;

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// button1 saves; button2 and button3 step the seek bar by one percent; button4 to button11
		// nudge the face by gp.sbig or gp.ssmall.
		switch (v.getId()) {
		case R.id.button1:

			saveImage.setEnabled(false);

			String frames = PreferenceConnector.readString(this, PreferenceKeys.BODY_IMAGE_PATCH, "boss1z.png");

			Bitmap myBitmap = getBitmapFromAsset(this, frames);

			// Integer division splits the sheet into the grid, e.g. a 1024 by 768 sheet with 4 by
			// 3 frames gives 256 by 256 frames; any remainder is dropped.
			frameWidth = myBitmap.getWidth() / horizontalFrameCount;
			frameHeight = myBitmap.getHeight() / verticalFrameCount;

			// One layer per face copy plus a final layer for the sheet. LayerDrawable draws layers
			// in array order, so the sheet is drawn on top of the faces.
			Drawable[] drawableArray = new Drawable[faceCount + 1];

			face.setDrawingCacheEnabled(true);

			// render the face view into its drawing cache so it can be copied
			face.buildDrawingCache(true);

			// Copies the face at its current on-screen size, so seek bar scaling is carried into
			// every layer.
			Bitmap bm = Bitmap.createBitmap(face.getDrawingCache(true), 0, 0, face.getWidth(), face.getHeight());

			face.setDrawingCacheEnabled(false); // clear drawing cache

			for (int i = 0; i < faceCount; i++) {
				drawableArray[i] = new BitmapDrawable(getResources(), bm);
			}
			drawableArray[faceCount] = new BitmapDrawable(getResources(), myBitmap);

			LayerDrawable layerDraw = new LayerDrawable(drawableArray);

			int k = 0;
			// Fills frames row by row and stops after faceCount layers. With 6 faces and 4
			// columns, layers 0 to 3 go on row 0 and layers 4 and 5 on row 1.
			for (int i = 0; i < verticalFrameCount && k < faceCount; i++) {
				for (int j = 0; j < horizontalFrameCount && k < faceCount; j++) {
					// Left and top insets are the face's offset plus the frame's origin; right and
					// bottom are what remains to the sheet edge, so each layer keeps the face's
					// size. Example: sheet width 1024, frame width 256, face x 40 and width 100,
					// column 1 gives left 296 and right 1024 - 396 = 628.
					int x1 = (int) face.getX() + frameWidth * j;
					int y1 = (int) face.getY() + frameHeight * i;
					int x2 = (int) (myBitmap.getWidth() - ((face.getX() + frameWidth * j) + face.getWidth()));

					int y2 = (int) (myBitmap.getHeight() - ((face.getY() + frameHeight * i) + face.getHeight()));

					layerDraw.setLayerInset(k, x1, y1, x2, y2);
					k++;
				}

			}
			// Sizes the result view to the whole sheet.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(myBitmap.getWidth(), myBitmap.getHeight());
			lp.width = myBitmap.getWidth();
			lp.height = myBitmap.getHeight();
			rezImageView.setLayoutParams(lp);

			rezImageView.setImageDrawable(layerDraw);
			// The output bitmap takes its size from the drawable's bounds, read only after
			// setImageDrawable has given the drawable to the view.
			Drawable drawable = rezImageView.getDrawable();
			Rect bounds = drawable.getBounds();
			Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.draw(canvas);
			// saveIamge returns null when the write failed, so no path is stored and no character
			// is added.
			String path = saveIamge(bitmap);
			// An empty or null path leaves the previously stored result path unchanged.
			if (!TextUtils.isEmpty(path)) {
				PreferenceConnector.writeString(context, PreferenceKeys.REZULT_IMAGE_PATCH, path);
			}
			Rect bounds2 = drawable.getBounds();
			// The drawable keeps its full bounds, so this quarter-size canvas clips it to the
			// top-left quarter, the same region loadBodyImage shows. Its return value is ignored.
			Bitmap bitmap2 = Bitmap.createBitmap(bounds2.width() / 4, bounds2.height() / 4, Config.ARGB_8888);
			Canvas canvas2 = new Canvas(bitmap2);
			drawable.draw(canvas2);

			saveIamgepr(bitmap2);

			// The cropped face is deleted only after both images have been written.
			File file = new File(PreferenceConnector.readString(this, PreferenceKeys.CROPPED_IMAGE_PATCH, ""));
			if (file.exists()) {
				file.delete();
			}

			gp.saveper = !TextUtils.isEmpty(path);

			// finish removes this screen, so back from vibper does not return here.
			startActivity(new Intent(this, vibper.class));

			finish();
			break;
		case R.id.button2:
			SeekBar seekbar = (SeekBar) findViewById(R.id.seekBar1);
			seekbar.setOnSeekBarChangeListener(this);
			seekbar.setProgress(seekbar.getProgress() - 1);
			break;
		case R.id.button3:
			SeekBar seekbar2 = (SeekBar) findViewById(R.id.seekBar1);
			seekbar2.setOnSeekBarChangeListener(this);
			seekbar2.setProgress(seekbar2.getProgress() + 1);
			break;
		// Each move rebuilds the margins from the face's current on-screen position plus or minus
		// a step: up and left subtract, down and right add.
		case R.id.button4:
			ViewGroup.MarginLayoutParams paramsa = (MarginLayoutParams) face.getLayoutParams();
			paramsa.leftMargin = (int) face.getX();
			paramsa.topMargin = (int) face.getY() - gp.sbig;
			face.setLayoutParams(paramsa);
			break;
		case R.id.button5:
			ViewGroup.MarginLayoutParams paramsb = (MarginLayoutParams) face.getLayoutParams();
			paramsb.leftMargin = (int) face.getX();
			paramsb.topMargin = (int) face.getY() - gp.ssmall;
			face.setLayoutParams(paramsb);
			break;
		case R.id.button6:
			ViewGroup.MarginLayoutParams paramse = (MarginLayoutParams) face.getLayoutParams();
			paramse.leftMargin = (int) face.getX() - gp.sbig;
			paramse.topMargin = (int) face.getY();
			face.setLayoutParams(paramse);
			break;
		case R.id.button7:
			ViewGroup.MarginLayoutParams paramsf = (MarginLayoutParams) face.getLayoutParams();
			paramsf.leftMargin = (int) face.getX() - gp.ssmall;
			paramsf.topMargin = (int) face.getY();
			face.setLayoutParams(paramsf);
			break;
		case R.id.button8:
			ViewGroup.MarginLayoutParams paramsg = (MarginLayoutParams) face.getLayoutParams();
			paramsg.leftMargin = (int) face.getX() + gp.ssmall;
			paramsg.topMargin = (int) face.getY();
			face.setLayoutParams(paramsg);
			break;
		case R.id.button9:
			ViewGroup.MarginLayoutParams paramsh = (MarginLayoutParams) face.getLayoutParams();
			paramsh.leftMargin = (int) face.getX();
			paramsh.topMargin = (int) face.getY() + gp.ssmall;
			face.setLayoutParams(paramsh);
			break;
		case R.id.button10:
			ViewGroup.MarginLayoutParams paramsi = (MarginLayoutParams) face.getLayoutParams();
			paramsi.leftMargin = (int) face.getX();
			paramsi.topMargin = (int) face.getY() + gp.sbig;
			face.setLayoutParams(paramsi);
			break;
		case R.id.button11:
			ViewGroup.MarginLayoutParams paramsj = (MarginLayoutParams) face.getLayoutParams();
			paramsj.leftMargin = (int) face.getX() + gp.sbig;
			paramsj.topMargin = (int) face.getY();
			face.setLayoutParams(paramsj);
			break;

		default:
			break;
		}

	}

	@SuppressLint("NewApi")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is a percentage of the measured face size; defaultW 200 at progress 150 gives
		// 300, and the maximum of 200 allows up to double. The zero check skips progress 0 and any
		// change before the first layout.
		w = defaultW * progress * 0.01f;
		h = defaultH * progress * 0.01f;
		if (w != 0 && h != 0) {
			// A fresh params object keeps the face at its current on-screen position while
			// changing only its size.
			lp = new RelativeLayout.LayoutParams((int) w, (int) h);
			lp.leftMargin = (int) face.getX();
			lp.topMargin = (int) face.getY();
			face.setLayoutParams(lp);
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * plus is button3 and minus is button2, matching the +1 and -1 steps in onClick.
	 */
	private void initViews() {
		face = (ImageView) findViewById(R.id.faceImageView);
		body = (ImageView) findViewById(R.id.bodyImageView);
		rezImageView = (ImageView) findViewById(R.id.rezImageView);
		previewImageView = (ImageView) findViewById(R.id.previewImageView);
		mainLayout = (RelativeLayout) findViewById(R.id.RelativeLayout2);
		faceSizeSeek = (SeekBar) findViewById(R.id.seekBar1);
		saveImage = (Button) findViewById(R.id.button1);
		plus = (Button) findViewById(R.id.button3);
		minus = (Button) findViewById(R.id.button2);
		upBigButton = (Button) findViewById(R.id.button4);
		upSmallButton = (Button) findViewById(R.id.button5);
		downSmallButton = (Button) findViewById(R.id.button9);
		downBigButton = (Button) findViewById(R.id.button10);
		rightSmallButton = (Button) findViewById(R.id.button8);
		rightBigButton = (Button) findViewById(R.id.button11);
		leftBigButton = (Button) findViewById(R.id.button6);
		leftSmallButton = (Button) findViewById(R.id.button7);

	}

	/**
	 * The existing file is replaced. gp.fper is set only after a successful write; a failed one
	 * returns null.
	 */
	private String saveIamge(Bitmap finalBitmap) {
		// Writes into gp.fdir under the external storage root; mkdirs creates the folders when
		// they are missing.
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + gp.fdir);
		myDir.mkdirs();
		String fname = gp.fname + ".png";

		File file = new File(myDir, fname);
		if (file.exists()) {
			file.delete();
		}

	
		try {
			// try-with-resources closes the stream even when compress throws; the inner catch logs
			// and returns null, the outer one returns null for any other Throwable.
			try (FileOutputStream out = new FileOutputStream(file)) {
				finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				gp.fper = myDir.toString() + "/" + fname;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} catch (Throwable e) {
			return null;
		}

		return file.getAbsolutePath();
	}

	/**
	 * Shows only the top-left quarter of each dimension of the stored sheet, falling back to
	 * boss1z.png; a 1024 by 1024 sheet shows 256 by 256.
	 */
	private void loadBodyImage() {
		String bodyImgFile = PreferenceConnector.readString(this, PreferenceKeys.BODY_IMAGE_PATCH, "boss1z.png");
		Bitmap myBitmap = getBitmapFromAsset(this, bodyImgFile);
		myBitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth() / 4, myBitmap.getHeight() / 4);
		body.setImageBitmap(myBitmap);
	}

	/**
	 * Returns null when the asset cannot be opened, because the IOException is swallowed, or when
	 * the stream cannot be decoded. try-with-resources closes the stream.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String strName) {
		AssetManager assetManager = context.getAssets();

		Bitmap bitmap = null;
		try (InputStream istr = assetManager.open(strName)) {
			bitmap = BitmapFactory.decodeStream(istr);
		} catch (IOException e) {

		}

		return bitmap;
	}

	/**
	 * Same steps as saveIamge with the _pr suffix, but it records gp.fper_pr and returns the path
	 * even when the write fails, since failures are only logged.
	 */
	private String saveIamgepr(Bitmap finalBitmap) {
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + gp.fdir);
		myDir.mkdirs();
		String fname = gp.fname + "_pr.png";

		File file = new File(myDir, fname);
		if (file.exists()) {
			file.delete();
		}

		
		try {
			try (FileOutputStream out = new FileOutputStream(file)) {
				finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				gp.fper_pr = myDir.toString() + "/" + fname;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			
		}

		return file.getAbsolutePath();
	}

	/**
	 * Back returns to CropImageActivity and closes this screen.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(context, CropImageActivity.class));
		finish();
	}

	/**
	 * Reads the stored face size and margins, falling back to the gp defaults, and applies them
	 * only when both width and height are non-zero.
	 */
	public void virav() {
		int w2 = PreferenceConnector.readInteger(context, PreferenceKeys.FACES_PRE_W, gp.w_f_v1);
		int h2 = PreferenceConnector.readInteger(context, PreferenceKeys.FACES_PRE_H, gp.h_f_v1);
		int x2 = PreferenceConnector.readInteger(context, PreferenceKeys.FACES_PRE_X2, gp.x_f_vrag1);
		int y2 = PreferenceConnector.readInteger(context, PreferenceKeys.FACES_PRE_Y2, gp.y_f_vrag1);
		if (w2 != 0 && h2 != 0) {
			lp = new RelativeLayout.LayoutParams(w2, h2);
			lp.leftMargin = x2;
			lp.topMargin = y2;
			face.setLayoutParams(lp);
		}

	}

}
