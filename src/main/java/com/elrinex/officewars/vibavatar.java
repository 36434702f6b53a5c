/*
 * Lets the player pick one of five boss pictures as a character's look; each ImageView click calls
 * tes with its number from 1 to 5. tes writes a sprite sheet name, a 4 by 4 frame grid, a face
 * count of 12 and a face rectangle taken from gp's fields to preferences through
 * PreferenceConnector. It then stores a type code from 11 to 15 in gp.ftip and finishes with
 * RESULT_OK. The result Intent carries no extras, so the choice travels only through gp.ftip and
 * the stored preferences.
 */
package com.elrinex.officewars;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrinex.officewars.utils.PreferenceConnector;
import com.elrinex.officewars.utils.PreferenceKeys;

public class vibavatar  extends Activity  {

    /**
     * Sent back empty with RESULT_OK; nothing is ever put into it.
     */
    Intent inent = new Intent();

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);  //При создании окна вызвать  стандартную
        // инициализацию

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vipavatar);// установить разметку окна

        String custom_font ="fonts/dsbb.ttf";
        Typeface CF = Typeface.createFromAsset(getAssets(), custom_font);
        TextView  txt;
        txt = (TextView)findViewById(R.id.textView1);
        txt.setTypeface(CF);

        // The five listeners differ only in the number they pass to tes.
        ImageView imgView1 = (ImageView) findViewById(R.id.imageView1);
        imgView1.setOnClickListener( new  OnClickListener() {
            @Override  public void onClick(View v)  { tes(1); }
        } );

        ImageView imgView2 = (ImageView) findViewById(R.id.imageView2);
        imgView2.setOnClickListener( new  OnClickListener() {
            @Override  public void onClick(View v)  { tes(2); }
        } );

        ImageView imgView3 = (ImageView) findViewById(R.id.imageView3);
        imgView3.setOnClickListener( new  OnClickListener() {
            @Override  public void onClick(View v)  { tes(3); }
        } );

        ImageView imgView4 = (ImageView) findViewById(R.id.imageView4);
        imgView4.setOnClickListener( new  OnClickListener() {
            @Override  public void onClick(View v)  { tes(4); }
        } );

        ImageView imgView5 = (ImageView) findViewById(R.id.imageView5);
        imgView5.setOnClickListener( new  OnClickListener() {
            @Override  public void onClick(View v)  { tes(5); }
        } );
    }

    /**
     * A number outside 1 to 5 matches no branch, so nothing is written and the screen stays open.
     * Branches 3 and 4 write the same gp.*vrag2 rectangle and differ only in the image file and
     * the ftip value.
     */
    public void tes( int bossNumber ) {

        if (bossNumber==1){
            PreferenceConnector.writeString( this, PreferenceKeys.BODY_IMAGE_PATCH, "boss1z.png" );
            PreferenceConnector.writeInteger( this, PreferenceKeys.HORIZONTAL_FRAME_COUNT, 4);
            PreferenceConnector.writeInteger( this, PreferenceKeys.VERTICAL_FRAME_COUNT, 4);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_COUNT, 12);
            // Picture 1 takes the rectangle from the *_f fields: x 134, y 29, width 78, height
            // 105.
            PreferenceConnector.writeInteger(this, PreferenceKeys.FACES_PRE_X2, gp.x_f_vrag1_f);
            PreferenceConnector.writeInteger(this, PreferenceKeys.FACES_PRE_Y2, gp.y_f_vrag1_f);
            PreferenceConnector.writeInteger(this, PreferenceKeys.FACES_PRE_W, gp.w_f_v1_f);
            PreferenceConnector.writeInteger(this, PreferenceKeys.FACES_PRE_H, gp.h_f_v1_f);
            gp.ftip = 11;
            // setResult must come before finish so the caller receives RESULT_OK. finish() does
            // not leave tes, but the later ifs cannot match the same number.
            setResult(RESULT_OK, inent);
            finish();
        }

        if (bossNumber==2){
            PreferenceConnector.writeString( this, PreferenceKeys.BODY_IMAGE_PATCH, "boss2z.png" );
            PreferenceConnector.writeInteger( this, PreferenceKeys.HORIZONTAL_FRAME_COUNT, 4);
            PreferenceConnector.writeInteger( this, PreferenceKeys.VERTICAL_FRAME_COUNT, 4);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_COUNT, 12);
            // Picture 2 takes the rectangle from the vrag1 fields: x 73, y 38, width 89, height
            // 120.
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_X2, gp.x_f_vrag1);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_Y2, gp.y_f_vrag1);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_W, gp.w_f_v1);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_H, gp.h_f_v1);
            gp.ftip = 12;
            setResult(RESULT_OK, inent);
            finish();
        }

        if (bossNumber==3){
            PreferenceConnector.writeString(this, PreferenceKeys.BODY_IMAGE_PATCH, "boss3z.png" );
            PreferenceConnector.writeInteger(this, PreferenceKeys.HORIZONTAL_FRAME_COUNT, 4);
            PreferenceConnector.writeInteger(this, PreferenceKeys.VERTICAL_FRAME_COUNT, 4);
            PreferenceConnector.writeInteger(this, PreferenceKeys.FACES_COUNT, 12);
            // Picture 3 rectangle: x 128, y 41, width 78, height 106.
            PreferenceConnector.writeInteger(this, PreferenceKeys.FACES_PRE_X2, gp.x_f_vrag2);
            PreferenceConnector.writeInteger(this, PreferenceKeys.FACES_PRE_Y2, gp.y_f_vrag2);
            PreferenceConnector.writeInteger(this, PreferenceKeys.FACES_PRE_W, gp.w_f_v2);
            PreferenceConnector.writeInteger(this, PreferenceKeys.FACES_PRE_H, gp.h_f_v2);
            gp.ftip = 13;
            setResult(RESULT_OK, inent);
            finish();
        }

        if (bossNumber==4){
            PreferenceConnector.writeString( this, PreferenceKeys.BODY_IMAGE_PATCH, "boss4z.png" );
            PreferenceConnector.writeInteger( this, PreferenceKeys.HORIZONTAL_FRAME_COUNT, 4);
            PreferenceConnector.writeInteger( this, PreferenceKeys.VERTICAL_FRAME_COUNT, 4);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_COUNT, 12);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_X2, gp.x_f_vrag2);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_Y2, gp.y_f_vrag2);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_W, gp.w_f_v2);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_H, gp.h_f_v2);
            gp.ftip = 14;
            setResult(RESULT_OK, inent);
            finish();
        }

        if (bossNumber==5){
            PreferenceConnector.writeString( this, PreferenceKeys.BODY_IMAGE_PATCH, "boss5z.png" );
            PreferenceConnector.writeInteger( this, PreferenceKeys.HORIZONTAL_FRAME_COUNT, 4);
            PreferenceConnector.writeInteger( this, PreferenceKeys.VERTICAL_FRAME_COUNT, 4);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_COUNT, 12);
            // Picture 5 rectangle: x 144, y 61, width 78, height 105.
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_X2, gp.x_f_vrag5);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_Y2, gp.y_f_vrag5);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_W, gp.w_f_v5);
            PreferenceConnector.writeInteger( this, PreferenceKeys.FACES_PRE_H, gp.h_f_v5);
            gp.ftip = 15;
            setResult(RESULT_OK, inent);
            finish();
        }

    }

}
