/*
 * Lets the user crop a stored photo to a fixed 60:77 frame, preview it as an ellipse, and save it
 * as a PNG before moving on to UnionImageActivity. Paths pass between screens through preferences:
 * ORIGINAL_IMAGE_PATCH is read when the screen is created, and CROPPED_IMAGE_PATCH is both deleted
 * at that point and written on save. The first button crops, masks and shows the result; the
 * second reads that result back, limits it to 150 px high, saves it and leaves. Back returns to
 * LoadImageActivity.
 */
package com.elrinex.officewars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.elrinex.officewars.utils.PreferenceConnector;
import com.elrinex.officewars.utils.PreferenceKeys;

import java.io.File;
import java.io.FileOutputStream;

public class CropImageActivity extends Activity implements View.OnClickListener{

	private final String LOG_TAG = CropImageActivity.class.getSimpleName();
	
	private Context context;
	private CropImageView cropImageView;
	private Button cropButton;
	private Button nextButton;
	private ImageView croppedImageView;
	private Matrix matrix;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //добавляем флаг, чтобы сделать окно полноэкранным
     	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);        
        
        setContentView(R.layout.crop_image_layout);
        
        //удаляем ранее сохраненное кропнутое фото из памяти устройства
        File file_l=new File( 
	  		    		PreferenceConnector.readString(CropImageActivity.this,
		    			PreferenceKeys.CROPPED_IMAGE_PATCH, ""));
	  		    	     // Deleting the crop from an earlier visit leaves only the file the next
	  		    	     // button saves.
	  		    	     if(file_l.exists())
	  		    	     {
	  		    	            file_l.delete();
	  		    	     }
	  		    	    
        
        ImageView imageV1 = (ImageView) findViewById(R.id.imageView1);
        ImageView imageV2 = (ImageView) findViewById(R.id.imageView2);
        ImageView imageV3 = (ImageView) findViewById(R.id.imageView3);
        //анимация для imageV1
     	Animation a1 = AnimationUtils.loadAnimation(this, R.anim.an);
     	imageV1.startAnimation(a1);
     	imageV2.startAnimation(a1);
     	imageV3.startAnimation(a1);
        
        String custom_font = "fonts/dsbb.ttf";
        Typeface CF = Typeface.createFromAsset(getAssets(),custom_font);
        TextView but1 = (TextView) findViewById(R.id.button1);
        but1.setTypeface(CF);
        TextView but2 = (TextView) findViewById(R.id.button2);
        but2.setTypeface(CF);
        

        
        context = this;
        cropButton = (Button) findViewById(R.id.button1);
        nextButton = (Button) findViewById(R.id.button2);
        cropImageView = (CropImageView) findViewById(R.id.iv_crop_image);
        // Width to height is 60:77, and fixing it stops the user from changing the shape that the
        // oval mask and the 150 px save work on.
        cropImageView.setAspectRatio(60, 77);
        cropImageView.setFixedAspectRatio(true);
        croppedImageView = (ImageView) findViewById(R.id.croppedImage);

        cropButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        
        //загрузка исходного файла
        //параметры изображения
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4, which halves memory for large photos; it
        // has no alpha, and transparency is added later in ARGB_8888.
        bfo.inPreferredConfig = Bitmap.Config.RGB_565;
        
        //получаем путь к файлу изображения и читаем его
		String incomingFilePath = PreferenceConnector.readString(CropImageActivity.this,
    			PreferenceKeys.ORIGINAL_IMAGE_PATCH, "");
			if(!TextUtils.isEmpty(incomingFilePath)){
	        	File file = new File(incomingFilePath);
	            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bfo);
	            // A file that is gone or cannot be decoded leaves the crop view empty too.
	            if (bitmap == null) return;
	            //если размера высоты или ширины картинки больше 1280 пикселей, уменьшаем
	            int razmer=0;
	            
	            if (bitmap.getHeight()>bitmap.getWidth())
	            {razmer=bitmap.getHeight();}
	            else {razmer=bitmap.getWidth();}
	            
	            // Example: 3000×2000 gives razmer 3000 and koef ≈ 0.4267, so the result is
	            // 1280×853; a 1279 px side is kept as is, and exactly 1280 is copied at scale 1.
	            if(razmer>1279)
	            {float koef=1280f/razmer;
	            int width = (int)(bitmap.getWidth() * koef);
	            int height = (int)(bitmap.getHeight() * koef);
	            Bitmap b= Bitmap.createScaledBitmap(bitmap, width, height, false);
	            cropImageView.setImageBitmap(b);
	            }
	            else { cropImageView.setImageBitmap(bitmap);}

	        }
        
		

      }
	
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        
            case R.id.button1:
                // getCroppedImage returns the area inside the crop frame as a bitmap; it is masked
                // before display, and only then is the next button enabled.
                Drawable cropped = new BitmapDrawable(getResources(), cropImageView.getCroppedImage());
                croppedImageView.setImageDrawable(getRoundedCornerImage(cropped));
                nextButton.setEnabled(true);
                break;
                
            case R.id.button2:
        	
            //проверка размера фото, если более 150 пикс., то уменьшить до 150. сохранить как отдельный фалй
                //получаем размер
                croppedImageView.buildDrawingCache();
                Drawable draw = croppedImageView.getDrawable();
                Bitmap bmap=((BitmapDrawable)draw).getBitmap();
                String patch = "";
                //если высота больше 150 пикселей
                if(bmap.getHeight()>150)
                	{int width = bmap.getWidth(); 
                     int height =  bmap.getHeight();
                     // Both factors come from the height, so the shape is kept: 600×770 gives
                     // about 0.195 and becomes 117×150.
                     float scaleWidth = 150f / height; 
                     float scaleHeight = 150f / height; 
                     Matrix matrix = new Matrix(); 
                     matrix.postScale(scaleWidth, scaleHeight);
                     Bitmap resizedBitmap = Bitmap.createBitmap( 
                     bmap, 0, 0, width, height, matrix, true); 
                     //сохранить новое фото
                     patch=saveIamge(resizedBitmap);
                     }
                //иначе сохранить исходное фото
                else { patch=saveIamge(croppedImageView.getDrawingCache());}
                
                if(!TextUtils.isEmpty(patch)){
                	
                // The path reaches the next screen only through preferences, because this intent
                // carries no extras.
                Intent intent = new Intent(CropImageActivity.this, UnionImageActivity.class);
                            
                PreferenceConnector.writeString(context,
    			PreferenceKeys.CROPPED_IMAGE_PATCH, patch);
                
                startActivity(intent);
                // finish removes this screen, so back from the next screen does not return here.
                finish();}
        	
        	
            default:
                break;
        }

    }
    
    @Override
	public void onBackPressed(){
		
		// Back goes explicitly to LoadImageActivity and closes this screen.
		Intent intent = new Intent(CropImageActivity.this, LoadImageActivity.class);
        startActivity(intent);
        finish();
		}
    
    /**
     * Masks the bitmap to the ellipse inscribed in its bounds. The ellipse is drawn opaque, then
     * SRC_IN draws the bitmap only where the ellipse is, leaving the corners transparent.
     */
    public Drawable getRoundedCornerImage(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // ARGB_8888 is needed so the area outside the ellipse can stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Only this paint's alpha matters, because under SRC_IN the final colours come from the
        // bitmap.
        paint.setColor(color);

        
        
        RectF rectF = new RectF(rect); // Get SRC Rect into a RECT F
 

        canvas.drawOval(rectF, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

       return new BitmapDrawable(this.getResources(), output);
    }
    
    //сохранение файла под новым именем и в конкретной папке (fname) в расширении png, используя данные полученные при предыдущем этапе
	private String saveIamge(final Bitmap finalBitmap) {

       String root = Environment.getExternalStorageDirectory().toString();
 File myDir = new File(root + gp.fdir); 
 myDir.mkdirs();
 // The file name depends only on gp.fdir and gp.fname, so each save replaces the previous crop.
 String fname = gp.fname+"_f.png";
 File file = new File (myDir, fname);
 if (file.exists ()) file.delete (); 
      // try-with-resources closes the stream whether or not compress succeeds; the quality 100 is
      // ignored for PNG, which is lossless.
      try (FileOutputStream out = new FileOutputStream(file)) {
           finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
           out.flush();
           } catch (Exception e) {
           e.printStackTrace();
           // A failed write gives no path, so the caller stays on this screen.
           return null;
           }
      return file.getAbsolutePath();
	}
	
}
