/*
 * Lets the player pick one of ten campaign levels and opens the game screen with that level
 * loaded. onCreate sets up the window and font, and makes this activity the click listener for all
 * ten level buttons. onStart repaints each button from the matching entry of gp.uroven and, when
 * gp.n_save is 1, writes all ten entries to the "masiv" preferences. A click sets gp.tek_urov,
 * gp.relax, the four weapon counts and gp.ur_karta, a flat int list that dabav_vrag fills six
 * values per enemy. It then stores the list length in gp.ur_razmer_ur and starts Main, so every
 * one of those values is in place before startActivity runs.
 */
package com.elrinex.officewars;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * The activity is itself the listener for every level button, so one onClick picks the level by
 * view id.
 */
public class kompaniya extends Activity implements View.OnClickListener {
	

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);   
        // The screen is fixed to portrait whatever the device rotation is.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);      		
		// Убираем заголовок приложения
  		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  		// requestWindowFeature has to come before setContentView. Android throws an
  		// AndroidRuntimeException if a window feature is requested after content has been added.
  		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kompania);
        
        // The path is relative to the app's assets folder. If that file is missing,
        // Typeface.createFromAsset throws and this screen fails to open.
        String custom_font = "fonts/dsbb.ttf";
	    // One Typeface is created and shared by the title and all ten buttons. The buttons are
	    // cast to TextView below, which works because Button extends TextView, where setTypeface
	    // is defined.
	    Typeface CF = Typeface.createFromAsset(getAssets(), custom_font);
	    
	    ((TextView)findViewById(R.id.textView1)).setTypeface(CF);
	    ((TextView)findViewById(R.id.button1)).setTypeface(CF);
	    ((TextView)findViewById(R.id.button2)).setTypeface(CF);
	    ((TextView)findViewById(R.id.button3)).setTypeface(CF);
	    ((TextView)findViewById(R.id.button4)).setTypeface(CF);
	    ((TextView)findViewById(R.id.button5)).setTypeface(CF);
	    ((TextView)findViewById(R.id.button6)).setTypeface(CF);
	    ((TextView)findViewById(R.id.button7)).setTypeface(CF);
	    ((TextView)findViewById(R.id.button8)).setTypeface(CF);
	    ((TextView)findViewById(R.id.button9)).setTypeface(CF);
	    ((TextView)findViewById(R.id.button10)).setTypeface(CF);
	    
	    // Each level button sends its clicks to onClick here. If a button id is missing from the
	    // layout, findViewById returns null and the next call throws.
	    Button ur1 = (Button)findViewById(R.id.button1);
	    ur1.setOnClickListener(this); 
	    Button ur2 = (Button)findViewById(R.id.button2);
	    ur2.setOnClickListener(this); 
	    Button ur3 = (Button)findViewById(R.id.button3);
	    ur3.setOnClickListener(this); 
	    Button ur4 = (Button)findViewById(R.id.button4);
	    ur4.setOnClickListener(this); 
	    Button ur5 = (Button)findViewById(R.id.button5);
	    ur5.setOnClickListener(this); 
	    Button ur6 = (Button)findViewById(R.id.button6);
	    ur6.setOnClickListener(this); 
	    Button ur7 = (Button)findViewById(R.id.button7);
	    ur7.setOnClickListener(this); 
	    Button ur8 = (Button)findViewById(R.id.button8);
	    ur8.setOnClickListener(this); 
	    Button ur9 = (Button)findViewById(R.id.button9);
	    ur9.setOnClickListener(this); 
	    Button ur10 = (Button)findViewById(R.id.button10);
	    ur10.setOnClickListener(this); 
    }

	@Override
	public void onClick(View v) {
		// The case labels are R.id constants, and a Java switch needs compile-time constants,
		// which they are in an application module where R fields are final. Each case is wrapped
		// in braces so that every block can declare its own local named intent.
		switch (v.getId()) {
		case R.id.button1: {
					// gp.tek_urov is set to the button's number, so it runs from 1 to 10 across
					// the ten cases.
					gp.tek_urov=1;					
					// Every case sets gp.relax to false before loading, so a level started from
					// this screen never keeps a true value set elsewhere.
					gp.relax=false;
					// The clear must come first because dabav_vrag only appends. Without it, the
					// records of the previous pick would stay in front of the new ones, and
					// gp.ur_razmer_ur would count both.
					gp.ur_karta.clear();	
					// основное оружие
					gp.or1_kolvo=3; // снегопушка
					gp.or2_kolvo=0; // метатель кулера
					gp.or3_kolvo=0; // минигун
					gp.or4_kolvo=0; // ядро
					// gp.tek_p_kompanii is set to 0 in this case alone; the other nine cases leave
					// it holding whatever value it already had.
					gp.tek_p_kompanii=0;
					
					// добавить врагов
					dabav_vrag(0,0,1,15,1000,0);
					// Records land in gp.ur_karta in call order, so the order of these calls is
					// the order of the enemies in the list. In level 1 every call passes y 0,
					// tippov 1, skor_kadr 15 and tip_bonus 0; only x and time_slip vary, with
					// time_slip one of 1, 10, 500 or 1000.
					dabav_vrag(0.1,0,1,15,1000,0);
					dabav_vrag(0.2,0,1,15,1000,0);
					dabav_vrag(0.5,0,1,15,1000,0);
					dabav_vrag(0.6,0,1,15,1000,0);
					dabav_vrag(0.1,0,1,15,1000,0);
					dabav_vrag(0.9,0,1,15,1000,0);
					dabav_vrag(0.5,0,1,15,1000,0);
					dabav_vrag(0.99,0,1,15,1000,0);
					dabav_vrag(0.01,0,1,15,1,0);
					
					dabav_vrag(0.99,0,1,15,1,0);
					dabav_vrag(0.3,0,1,15,500,0);					
					dabav_vrag(0.6,0,1,15,1000,0);
					dabav_vrag(0.1,0,1,15,1000,0);
					dabav_vrag(0.2,0,1,15,1000,0);
					dabav_vrag(0.3,0,1,15,1000,0);
					dabav_vrag(0.9,0,1,15,10,0);
					dabav_vrag(0.8,0,1,15,1000,0);
					dabav_vrag(0.7,0,1,15,1000,0);
					
					dabav_vrag(0.01,0,1,15,1000,0);
					dabav_vrag(0.2,0,1,15,10,0);					
					
					dabav_vrag(0.5,0,1,15,1000,0);
					dabav_vrag(0.6,0,1,15,1000,0);
					dabav_vrag(0.1,0,1,15,10,0);
					
					dabav_vrag(0.99,0,1,15,10,0);
					dabav_vrag(0.2,0,1,15,1000,0);
					dabav_vrag(0.6,0,1,15,1000,0);
					dabav_vrag(0.3,0,1,15,1000,0);
					dabav_vrag(0.8,0,1,15,1000,0);
					dabav_vrag(0.1,0,1,15,1000,0);
					dabav_vrag(0.5,0,1,15,1000,0);
					dabav_vrag(0.9,0,1,15,1000,0);
					dabav_vrag(0.1,0,1,15,500,0);
					dabav_vrag(0.3,0,1,15,500,0);
					dabav_vrag(0.5,0,1,15,500,0);
					dabav_vrag(0.9,0,1,15,500,0);
					dabav_vrag(0.1,0,1,15,10,0);
					dabav_vrag(0.9,0,1,15,10,0);
					dabav_vrag(0.5,0,1,15,500,0);
					dabav_vrag(0.5,0,1,15,500,0);
					
				// Level 1 adds 40 records, so this stores 40 × 6 = 240. That is a count of ints,
				// not of enemies; the enemy count is this value divided by six.
				gp.ur_razmer_ur=gp.ur_karta.size();
				
				// The explicit Intent names Main directly. This activity is not finished here, and
				// whenever it returns to the foreground, onStart reads gp.uroven again and
				// repaints the buttons.
				Intent intent = new Intent();
				intent.setClass(this, Main.class);
				startActivity(intent);				
		break;
		}
		case R.id.button2: {
	
					// The first 31 calls of level 2 match level 1's first 31 in x, y, skor_kadr
					// and time_slip, with tippov 2 instead of 1.
					gp.tek_urov=2;					
					gp.relax=false;
					gp.ur_karta.clear();	
										
					// основное оружие
					gp.or1_kolvo=3;
					// Levels 1 to 3 all start with only the first weapon, 3 of it.
					gp.or2_kolvo=0;
					gp.or3_kolvo=0;
					gp.or4_kolvo=0;
				
					// добавить врагов
					dabav_vrag(0,0,2,15,1000,0);
					dabav_vrag(0.1,0,2,15,1000,0);
					dabav_vrag(0.2,0,2,15,1000,0);
					dabav_vrag(0.5,0,2,15,1000,0);
					dabav_vrag(0.6,0,2,15,1000,0);
					dabav_vrag(0.1,0,2,15,1000,0);
					dabav_vrag(0.9,0,2,15,1000,0);
					dabav_vrag(0.5,0,2,15,1000,0);
					dabav_vrag(0.99,0,2,15,1000,0);
					dabav_vrag(0.01,0,2,15,1,0);
					
					dabav_vrag(0.99,0,2,15,1,0);
					dabav_vrag(0.3,0,2,15,500,0);					
					dabav_vrag(0.6,0,2,15,1000,0);
					dabav_vrag(0.1,0,2,15,1000,0);
					dabav_vrag(0.2,0,2,15,1000,0);
					dabav_vrag(0.3,0,2,15,1000,0);
					dabav_vrag(0.9,0,2,15,10,0);
					dabav_vrag(0.8,0,2,15,1000,0);
					dabav_vrag(0.7,0,2,15,1000,0);
					
					dabav_vrag(0.01,0,2,15,1000,0);
					dabav_vrag(0.2,0,2,15,10,0);					
					
					dabav_vrag(0.5,0,2,15,1000,0);
					dabav_vrag(0.6,0,2,15,1000,0);
					dabav_vrag(0.1,0,2,15,10,0);
					
					dabav_vrag(0.99,0,2,15,10,0);
					dabav_vrag(0.2,0,2,15,1000,0);
					dabav_vrag(0.6,0,2,15,1000,0);
					dabav_vrag(0.3,0,2,15,1000,0);
					dabav_vrag(0.8,0,2,15,1000,0);
					dabav_vrag(0.1,0,2,15,1000,0);
					dabav_vrag(0.5,0,2,15,1000,0);
					
					// These eleven records pass skor_kadr 20 instead of 15. One of them has
					// time_slip 3000, the largest time_slip passed anywhere in this file.
					dabav_vrag(0.9,0,2,20,3000,0);
					dabav_vrag(0.1,0,2,20,500,0);					
					dabav_vrag(0.3,0,2,20,500,0);					
					dabav_vrag(0.5,0,2,20,500,0);					
					dabav_vrag(0.9,0,2,20,500,0);	
					dabav_vrag(0.1,0,2,20,10,0);
					dabav_vrag(0.9,0,2,20,10,0);
					dabav_vrag(0.5,0,2,20,10,0);
					dabav_vrag(0.5,0,2,20,500,0);					
					dabav_vrag(0.01,0,2,20,500,0);					
					dabav_vrag(0.2,0,2,20,500,0);
										
					dabav_vrag(0.5,0,2,15,1000,0);
					dabav_vrag(0.8,0,2,15,1000,0);
					dabav_vrag(0.9,0,2,15,10,0);
					dabav_vrag(0.5,0,2,15,10,0);
					dabav_vrag(0.1,0,2,15,10,0);
					dabav_vrag(0.9,0,2,15,1000,0);
					dabav_vrag(0.1,0,2,15,500,0);
					dabav_vrag(0.2,0,1,15,500,0);
				
				// Level 2 appends 50 records, giving 300 here.
				gp.ur_razmer_ur=gp.ur_karta.size();
				
				Intent intent = new Intent();
				intent.setClass(this, Main.class);
				startActivity(intent);
		break;
		}
		case R.id.button3: {
				
					// Level 3 repeats level 2's layout with tippov 3. In the closing group of
					// eight, three time_slip values drop from 10 to 1 and the last rises to 3000.
					// Eleven records with skor_kadr 18 follow at the end.
					gp.tek_urov=3;					
					gp.relax=false;					
					gp.ur_karta.clear();	
					// основное оружие
					gp.or1_kolvo=3;
					gp.or2_kolvo=0;
					gp.or3_kolvo=0;
					gp.or4_kolvo=0;
					
					// добавить врагов
					dabav_vrag(0,0,3,15,1000,0);
					dabav_vrag(0.1,0,3,15,1000,0);
					dabav_vrag(0.2,0,3,15,1000,0);
					dabav_vrag(0.5,0,3,15,1000,0);
					dabav_vrag(0.6,0,3,15,1000,0);
					dabav_vrag(0.1,0,3,15,1000,0);
					dabav_vrag(0.9,0,3,15,1000,0);
					dabav_vrag(0.5,0,3,15,1000,0);
					dabav_vrag(0.99,0,3,15,1000,0);
					dabav_vrag(0.01,0,3,15,1,0);
					
					dabav_vrag(0.99,0,3,15,1,0);
					dabav_vrag(0.3,0,3,15,500,0);					
					dabav_vrag(0.6,0,3,15,1000,0);
					dabav_vrag(0.1,0,3,15,1000,0);
					dabav_vrag(0.2,0,3,15,1000,0);
					dabav_vrag(0.3,0,3,15,1000,0);
					dabav_vrag(0.9,0,3,15,10,0);
					dabav_vrag(0.8,0,3,15,1000,0);
					dabav_vrag(0.7,0,3,15,1000,0);
					
					dabav_vrag(0.01,0,3,15,1000,0);
					dabav_vrag(0.2,0,3,15,10,0);					
					
					dabav_vrag(0.5,0,3,15,1000,0);
					dabav_vrag(0.6,0,3,15,1000,0);
					dabav_vrag(0.1,0,3,15,10,0);
					
					dabav_vrag(0.99,0,3,15,10,0);
					dabav_vrag(0.2,0,3,15,1000,0);
					dabav_vrag(0.6,0,3,15,1000,0);
					dabav_vrag(0.3,0,3,15,1000,0);
					dabav_vrag(0.8,0,3,15,1000,0);
					dabav_vrag(0.1,0,3,15,1000,0);
					dabav_vrag(0.5,0,3,15,1000,0);
					
					dabav_vrag(0.9,0,3,20,3000,0);
					dabav_vrag(0.1,0,3,20,500,0);					
					dabav_vrag(0.3,0,3,20,500,0);					
					dabav_vrag(0.5,0,3,20,500,0);					
					dabav_vrag(0.9,0,3,20,500,0);	
					dabav_vrag(0.1,0,3,20,10,0);
					dabav_vrag(0.9,0,3,20,10,0);
					dabav_vrag(0.5,0,3,20,10,0);
					dabav_vrag(0.5,0,3,20,500,0);					
					dabav_vrag(0.01,0,3,20,500,0);					
					dabav_vrag(0.2,0,3,20,500,0);
										
					dabav_vrag(0.5,0,3,15,1000,0);
					dabav_vrag(0.8,0,3,15,1000,0);
					dabav_vrag(0.9,0,3,15,1,0);
					dabav_vrag(0.5,0,3,15,1,0);
					dabav_vrag(0.1,0,3,15,1,0);
					dabav_vrag(0.9,0,3,15,1000,0);
					dabav_vrag(0.1,0,3,15,500,0);
					dabav_vrag(0.2,0,3,15,3000,0);
					// убогий				
					dabav_vrag(0.3,0,3,18,1,0);
					dabav_vrag(0.5,0,3,18,500,0);
					dabav_vrag(0.6,0,3,18,1,0);
					dabav_vrag(0.9,0,3,18,500,0);
					dabav_vrag(0.4,0,3,18,1,0);
					dabav_vrag(0.2,0,3,18,500,0);
					dabav_vrag(0.5,0,3,18,1,0);
					dabav_vrag(0.5,0,3,18,1,0);
					dabav_vrag(0.2,0,3,18,1,0);
					dabav_vrag(0.5,0,3,18,500,0);
					dabav_vrag(0.3,0,3,18,500,0);
							
					// Level 3 appends 61 records, so this stores 366.
					gp.ur_razmer_ur=gp.ur_karta.size();
					
					Intent intent = new Intent();
					intent.setClass(this, Main.class);
					startActivity(intent);
		break;	
		}
		case R.id.button4: { // Уровень 4
								
				// Level 4 is the first level to mix tippov 1 and 2 within one case. It is also the
				// first to give any of the second weapon, 15 of it.
				gp.tek_urov=4;
				
				gp.relax=false;				
				gp.ur_karta.clear();
				// основное оружие
				gp.or1_kolvo=3;
				gp.or2_kolvo=15;
				gp.or3_kolvo=0;
				gp.or4_kolvo=0;
								
				// добавить врагов
				dabav_vrag(0.5,0	,1,15,1000,0);
				dabav_vrag(0.1,0	,1,15,1000,0);
				dabav_vrag(0.2,0	,2,15,1000,0);
				dabav_vrag(0.4,0	,2,15,1000,0);
				 // доктор
				dabav_vrag(0.9,0	,2,15,10,0);
				
				dabav_vrag(0.2,0	,1,15,1000,0);
				dabav_vrag(0.7,0	,1,15,1000,0);
				dabav_vrag(0.6,0	,1,15,10,0);
				dabav_vrag(0.3,0	,1,15,1000,0);
				
				dabav_vrag(0.8,0	,2,15,100,0);
				dabav_vrag(0.9,0	,2,15,100,0);
								
				dabav_vrag(0.01,0	,1,15,100,0);
				dabav_vrag(0.99,0	,1,15,100,0);
				dabav_vrag(0.5,0	,1,15,100,0);
								
				dabav_vrag(0.4,0	,1,15,1000,0);
				// The record after this call is the only one in level 4 with tippov 11. It passes
				// y 0.6, skor_kadr 80 and tip_bonus 22, which sends it down dabav_vrag's other
				// branch. There x is 0.6 × gp.xmax with no edge insets, and y is 0.6 × gp.ymax
				// instead of 0.
				dabav_vrag(0.6,0	,2,15,1000,0);
				// лба
				dabav_vrag(0.6,0.6	,11,80,10,22);
				
				dabav_vrag(0.5,0	,1,15,10,0);
				dabav_vrag(0.4,0	,1,15,1000,0);
				dabav_vrag(0.6,0	,1,15,1000,0);
				dabav_vrag(0.5,0	,1,15,1000,0);
				dabav_vrag(0.01,0	,1,15,10,0);
				dabav_vrag(0.99,0	,2,15,1000,0);
				dabav_vrag(0.5,0	,2,15,1000,0);
				dabav_vrag(0.2,0	,1,15,10,0);
				dabav_vrag(0.8,0	,1,15,10,0);
				dabav_vrag(0.4,0	,1,15,1000,0);
				dabav_vrag(0.6,0	,2,15,1000,0);
								
				dabav_vrag(0.8,0	,1,15,1000,0);
				// time_slip 1 is stored unchanged, like every value other than x and y.
				dabav_vrag(0.99,0	,1,15,1,0);
				
				// сисек
				dabav_vrag(0.1,0	,2,15,1000,0);
								
				dabav_vrag(0.5,0	,1,15,1000,0);
				dabav_vrag(0.9,0	,1,20,3000,0);
				dabav_vrag(0.1,0	,1,20,500,0);					
				dabav_vrag(0.3,0	,1,20,1,0);					
				dabav_vrag(0.5,0	,2,20,500,0);					
				dabav_vrag(0.9,0	,1,20,500,0);	
				dabav_vrag(0.1,0	,1,20,10,0);
				dabav_vrag(0.9,0	,2,20,10,0);
				dabav_vrag(0.5,0	,1,20,10,0);
				dabav_vrag(0.5,0	,2,20,500,0);					
				dabav_vrag(0.01,0	,1,20,500,0);					
				dabav_vrag(0.2,0	,1,20,500,0);
				
				dabav_vrag(0.1,0	,2,15,1000,0);
				dabav_vrag(0.2,0	,1,15,1000,0);
				dabav_vrag(0.9,0	,1,15,1,0);
				dabav_vrag(0.5,0	,1,15,1,0);
				dabav_vrag(0.1,0	,1,15,1,0);
				dabav_vrag(0.9,0	,2,15,1000,0);
				dabav_vrag(0.1,0	,2,15,500,0);
				dabav_vrag(0.2,0	,1,15,3000,0);
				// убогий				
				dabav_vrag(0.3,0,1,18,1,0);
				dabav_vrag(0.5,0,2,18,500,0);
				dabav_vrag(0.6,0,2,18,1,0);
				dabav_vrag(0.9,0,1,18,500,0);
				dabav_vrag(0.4,0,1,18,1,0);
				dabav_vrag(0.2,0,1,18,500,0);
				dabav_vrag(0.5,0,2,18,1,0);
				dabav_vrag(0.5,0,1,18,1,0);
				dabav_vrag(0.2,0,2,18,1,0);
				dabav_vrag(0.5,0,1,18,500,0);
				dabav_vrag(0.3,0,2,18,500,0);
				
				gp.ur_razmer_ur=gp.ur_karta.size();
				
				Intent intent = new Intent();
				intent.setClass(this, Main.class);
				startActivity(intent);	
		break;
		}
		case R.id.button5: { // Уровень 5
								
					// Level 5 has two tippov 11 records, with tip_bonus 21 and 22. The rest are
					// tippov 2 and 3 records.
					gp.tek_urov=5;					
					gp.relax=false;				
					gp.ur_karta.clear();
					// основное оружие
					gp.or1_kolvo=3;
					// Level 5 is the first level to give the third weapon; it has 15 each of the
					// second and third.
					gp.or2_kolvo=15;
					gp.or3_kolvo=15;
					gp.or4_kolvo=0;
						
					// добавить врагов
					dabav_vrag(0.5,0	,2,15,10,0);
					dabav_vrag(0.1,0	,2,15,10,0);
					dabav_vrag(0.2,0	,3,15,1000,0);
					dabav_vrag(0.4,0	,3,15,1000,0);
						 // доктор
					dabav_vrag(0.9,0	,3,15,10,0);
					
					dabav_vrag(0.2,0	,2,15,1000,0);
					dabav_vrag(0.7,0	,2,15,1000,0);
					dabav_vrag(0.6,0	,2,15,10,0);
					dabav_vrag(0.3,0	,2,15,1000,0);
					
					dabav_vrag(0.8,0	,2,15,100,0);
					dabav_vrag(0.9,0	,2,15,100,0);
									
					dabav_vrag(0.01,0	,2,15,100,0);
					dabav_vrag(0.99,0	,2,15,100,0);
					// The tippov 11 record that follows uses y 0.5 and tip_bonus 21, so like every
					// tip_bonus above 10 it is placed by full-width x.
					dabav_vrag(0.5,0	,3,15,100,0);
									
					// ля 		
					dabav_vrag(0.5,0.5,11,80,10,21);
									
					dabav_vrag(0.4,0	,3,15,1000,0);
					dabav_vrag(0.6,0	,3,15,1000,0);
					dabav_vrag(0.5,0	,3,15,10,0);
					dabav_vrag(0.4,0	,2,15,1000,0);
					dabav_vrag(0.6,0	,3,15,1000,0);
					dabav_vrag(0.5,0	,2,15,1000,0);
					dabav_vrag(0.01,0	,2,15,10,0);
					dabav_vrag(0.99,0	,2,15,1000,0);
					dabav_vrag(0.5,0	,3,15,1000,0);
					dabav_vrag(0.2,0	,2,15,10,0);
					dabav_vrag(0.8,0	,2,15,10,0);
					dabav_vrag(0.4,0	,2,15,1000,0);
					
					// лба
					dabav_vrag(0.6,0.6	,11,80,10,22);
					dabav_vrag(0.6,0,3,15,1000,0);
											
					dabav_vrag(0.8,0	,2,15,1000,0);
					dabav_vrag(0.99,0	,2,15,1,0);
					
					// сисек
					dabav_vrag(0.1,0	,3,15,1000,0);
					
					dabav_vrag(0.5,0	,2,15,1000,0);
	
					dabav_vrag(0.9,0	,2,20,3000,0);
					dabav_vrag(0.1,0	,2,20,500,0);
					dabav_vrag(0.3,0	,3,20,1,0);
					dabav_vrag(0.5,0	,3,20,500,0);
					dabav_vrag(0.9,0	,3,20,500,0);
					dabav_vrag(0.1,0	,3,20,10,0);
					dabav_vrag(0.9,0	,2,20,10,0);
					dabav_vrag(0.5,0	,2,20,10,0);
					dabav_vrag(0.5,0	,2,20,500,0);
					dabav_vrag(0.01,0	,2,20,500,0);
					dabav_vrag(0.2,0	,3,20,500,0);
								
					dabav_vrag(0.1,0	,2,15,1000,0);
					dabav_vrag(0.2,0	,2,15,1000,0);
					dabav_vrag(0.9,0	,2,15,1,0);
					dabav_vrag(0.5,0	,3,15,1,0);
					dabav_vrag(0.1,0	,2,15,1,0);
					dabav_vrag(0.9,0	,2,15,1000,0);
					dabav_vrag(0.1,0	,2,15,500,0);
					dabav_vrag(0.2,0	,2,15,3000,0);
					// убогий				
					dabav_vrag(0.3,0,3,18,1,0);
					dabav_vrag(0.5,0,2,18,500,0);
					dabav_vrag(0.6,0,2,18,1,0);
					dabav_vrag(0.9,0,2,18,500,0);
					dabav_vrag(0.4,0,2,18,1,0);
					dabav_vrag(0.2,0,3,18,500,0);
					dabav_vrag(0.5,0,2,18,1,0);
					dabav_vrag(0.5,0,3,18,1,0);
					dabav_vrag(0.2,0,2,18,1,0);
					dabav_vrag(0.5,0,2,18,500,0);
					dabav_vrag(0.3,0,3,18,500,0);
				
				gp.ur_razmer_ur=gp.ur_karta.size();
				
				Intent intent = new Intent();
				intent.setClass(this, Main.class);
				startActivity(intent);	
			
		break;
		}
		case R.id.button6: { // Уровень 6
									
					// Level 6 keeps level 5's weapon counts. Its two tippov 11 records use
					// tip_bonus 23 and 24, at 0.7 and 0.8 of the screen size.
					gp.tek_urov=6;					
					gp.relax=false;					
					gp.ur_karta.clear();	
					// основное оружие
					gp.or1_kolvo=3;
					gp.or2_kolvo=15;
					gp.or3_kolvo=15;
					gp.or4_kolvo=0;
								
					// добавить врагов
					dabav_vrag(0.5,0	,1,15,10,0);
					dabav_vrag(0.1,0	,2,15,10,0);
					dabav_vrag(0.2,0	,3,15,1000,0);
					dabav_vrag(0.4,0	,3,15,1000,0);
						 // доктор
					dabav_vrag(0.9,0	,3,15,10,0);
					
					dabav_vrag(0.2,0	,1,15,1000,0);
					
					// ля 		
					dabav_vrag(0.7,0.7,11,80,10,23);
					
					dabav_vrag(0.7,0	,2,15,1000,0);
					dabav_vrag(0.6,0	,2,15,10,0);
					dabav_vrag(0.3,0	,2,15,500,0);
					dabav_vrag(0.8,0	,2,15,500,0);
										
					dabav_vrag(0.9,0	,2,15,1,0);
					dabav_vrag(0.01,0	,2,15,500,0);
					dabav_vrag(0.99,0	,1,15,500,0);
					dabav_vrag(0.5,0	,3,15,500,0);
									
					dabav_vrag(0.4,0	,3,15,1000,0);
					dabav_vrag(0.6,0	,3,15,1000,0);
					dabav_vrag(0.5,0	,1,15,10,0);
					dabav_vrag(0.4,0	,2,15,1000,0);
					dabav_vrag(0.6,0	,3,15,1000,0);
					dabav_vrag(0.5,0	,2,15,1000,0);
					dabav_vrag(0.01,0	,1,15,10,0);
					dabav_vrag(0.99,0	,2,15,1000,0);
					dabav_vrag(0.5,0	,3,15,1000,0);
					dabav_vrag(0.2,0	,2,15,10,0);
					dabav_vrag(0.8,0	,1,15,10,0);
					dabav_vrag(0.4,0	,2,15,1000,0);
					dabav_vrag(0.6,0,3,15,1000,0);
					dabav_vrag(0.8,0	,2,15,1000,0);
					dabav_vrag(0.99,0	,1,15,1,0);
					// сисек
					dabav_vrag(0.1,0	,3,15,1000,0);
					
					// лба
					dabav_vrag(0.8,0.8,11,80,10,24);
					
					dabav_vrag(0.5,0	,2,15,1000,0);
					
					dabav_vrag(0.9,0	,2,20,3000,0);
					dabav_vrag(0.1,0	,2,20,500,0);
					dabav_vrag(0.3,0	,3,20,1,0);
					dabav_vrag(0.5,0	,1,20,500,0);
					dabav_vrag(0.9,0	,3,20,500,0);
					dabav_vrag(0.1,0	,3,20,10,0);
					dabav_vrag(0.9,0	,2,20,10,0);
					dabav_vrag(0.5,0	,1,20,10,0);
					dabav_vrag(0.5,0	,2,20,500,0);
					dabav_vrag(0.01,0	,2,20,500,0);
					dabav_vrag(0.2,0	,3,20,500,0);
					
					dabav_vrag(0.1,0	,2,15,1000,0);
					dabav_vrag(0.2,0	,2,15,1000,0);
					dabav_vrag(0.9,0	,1,15,1,0);
					dabav_vrag(0.5,0	,3,15,1,0);
					
					// These eight records pass skor_kadr 12, the lowest skor_kadr passed anywhere
					// in this file. The others are 15, 18, 20 and 80.
					dabav_vrag(0.1,0	,2,12,10,0);
					dabav_vrag(0.9,0	,2,12,10,0);
					dabav_vrag(0.1,0	,1,12,10,0);
					dabav_vrag(0.2,0	,2,12,100,0);
					dabav_vrag(0.3,0	,3,12,100,0);
					dabav_vrag(0.5,0	,2,12,1,0);
					dabav_vrag(0.6,0	,2,12,1,0);
					dabav_vrag(0.9,0	,2,12,100,0);
					
					// убогий				
					dabav_vrag(0.4,0,1,18,1,0);
					dabav_vrag(0.2,0,3,18,500,0);
					dabav_vrag(0.5,0,2,18,1,0);
					dabav_vrag(0.5,0,1,18,1,0);
					dabav_vrag(0.2,0,2,18,1,0);
					dabav_vrag(0.5,0,2,18,500,0);
					dabav_vrag(0.3,0,3,18,500,0);
										
					gp.ur_razmer_ur=gp.ur_karta.size();
					
					Intent intent = new Intent();
					intent.setClass(this, Main.class);
					startActivity(intent);
						 
		break;
		}
		case R.id.button7: { // Уровень 7 
										
					// Level 7 gives none of the third weapon and 10 of the fourth. It is the first
					// level to pass tip_bonus 10 on an ordinary record.
					gp.tek_urov=7;					
					gp.relax=false;				
					gp.ur_karta.clear();
					
					// основное оружие
					gp.or1_kolvo=3;
					gp.or2_kolvo=15;
					gp.or3_kolvo=0;
					gp.or4_kolvo=10;
								
					// добавить врагов
					
					dabav_vrag(0.4,0	,1,15,10,0);
					dabav_vrag(0.6,0	,1,15,10,0);
					dabav_vrag(0.5,0	,1,15,1000,0);
					dabav_vrag(0.4,0	,1,15,1000,0);
					dabav_vrag(0.6,0	,1,15,10,0);
					dabav_vrag(0.5,0	,1,15,1000,0);
					dabav_vrag(0.01,0	,1,15,1000,0);
					dabav_vrag(0.99,0	,1,15,10,0);
					dabav_vrag(0.5,0	,2,15,500,0);
					dabav_vrag(0.2,0	,2,15,500,0);
					dabav_vrag(0.8,0	,2,15,1,0);
					dabav_vrag(0.9,0	,2,15,500,0);
					// ля 		
					dabav_vrag(0.5,0.5,11,80,10,21);
					dabav_vrag(0.4,0	,2,15,500,0);
					// dabav_vrag handles tip_bonus 10 with the same inset x formula as 0. This
					// record is placed like any ordinary one, and only its stored sixth value
					// differs.
					dabav_vrag(0.8,0	,1,15,1000,10);
					dabav_vrag(0.2,0	,2,15,500,0);
					dabav_vrag(0.5,0	,2,15,1000,0);
					
					dabav_vrag(0.5,0	,2,15,1000,0);
					dabav_vrag(0.2,0	,3,15,10,0);
					dabav_vrag(0.5,0	,3,15,1000,0);
					dabav_vrag(0.3,0	,3,15,1000,0);
					dabav_vrag(0.5,0	,3,15,1000,0);
					dabav_vrag(0.01,0	,3,15,10,0);
					dabav_vrag(0.99,0	,3,15,1000,0);
					dabav_vrag(0.5,0	,3,15,1000,0);
					dabav_vrag(0.2,0	,2,15,10,0);
					dabav_vrag(0.8,0	,1,15,10,0);
					dabav_vrag(0.4,0	,2,15,1000,0);
					dabav_vrag(0.6,0,3,15,1000,0);
				// на сладкое 1 сиська и 1 кулер
					dabav_vrag(0.8,0	,2,15,1000,0);
					dabav_vrag(0.99,0	,1,15,1,0);
					// сисек
					dabav_vrag(0.1,0	,3,15,1000,0);
					dabav_vrag(0.5,0	,2,15,1000,0);
					// лба
					dabav_vrag(0.7,0.7,11,80,10,23);
	
					dabav_vrag(0.9,0	,2,20,3000,0);
					dabav_vrag(0.1,0	,2,20,500,0);
					dabav_vrag(0.2,0	,3,20,1,0);
					dabav_vrag(0.5,0	,1,20,500,0);
					dabav_vrag(0.2,0	,3,20,500,0);
					dabav_vrag(0.8,0	,3,20,10,0);
					dabav_vrag(0.4,0	,2,20,10,0);
					dabav_vrag(0.6,0	,1,20,10,0);
					dabav_vrag(0.8,0	,2,20,500,0);
					dabav_vrag(0.99,0	,2,20,500,0);
					dabav_vrag(0.5,0	,3,20,500,0);
										
					dabav_vrag(0.4,0	,2,15,1000,0);
					
					// This is level 7's third tippov 11 record, so the level holds tip_bonus 21,
					// 23 and 24.
					dabav_vrag(0.8,0.8,11,80,10,24);
					dabav_vrag(0.6,0	,2,15,1000,0);
					dabav_vrag(0.5,0	,1,15,1,0);
					dabav_vrag(0.4,0	,3,15,1,0);
								
					dabav_vrag(0.9,0	,2,12,10,0);
					dabav_vrag(0.1,0	,2,12,10,0);
					dabav_vrag(0.2,0	,1,12,10,0);
					dabav_vrag(0.5,0	,2,12,100,0);
					dabav_vrag(0.2,0	,3,12,100,0);
					dabav_vrag(0.8,0	,2,12,1,0);
					dabav_vrag(0.4,0	,2,12,1,0);
					dabav_vrag(0.6,0	,2,12,100,0);		
					
					// убогий				
					dabav_vrag(0.8,0,1,18,1,0);
					dabav_vrag(0.99,0,3,18,500,0);
					dabav_vrag(0.5,0,2,18,1,0);
					dabav_vrag(0.4,0,1,18,1,0);
					dabav_vrag(0.2,0,2,18,1,0);
					dabav_vrag(0.5,0,2,18,500,0);
					dabav_vrag(0.3,0,3,18,500,0);
	
					
				
				gp.ur_razmer_ur=gp.ur_karta.size();
				
				Intent intent = new Intent();
				intent.setClass(this, Main.class);
				startActivity(intent);
		break;
		}
		case R.id.button8: { // Уровень 8
			
				// Level 8 gives 5 each of the second, third and fourth weapons. Its records match
				// level 7's, in the same order, up to and including the tip_bonus 23 one.
				gp.tek_urov=8;
				
				gp.relax=false;				
				gp.ur_karta.clear();
				// основное оружие
				gp.or1_kolvo=3;
				gp.or2_kolvo=5;
				gp.or3_kolvo=5;
				gp.or4_kolvo=5;
								
				// добавить врагов
				dabav_vrag(0.4,0	,1,15,10,0);
				dabav_vrag(0.6,0	,1,15,10,0);
				dabav_vrag(0.5,0	,1,15,1000,0);
				dabav_vrag(0.4,0	,1,15,1000,0);
				dabav_vrag(0.6,0	,1,15,10,0);
				dabav_vrag(0.5,0	,1,15,1000,0);
				dabav_vrag(0.01,0	,1,15,1000,0);
				dabav_vrag(0.99,0	,1,15,10,0);
				dabav_vrag(0.5,0	,2,15,500,0);
				dabav_vrag(0.2,0	,2,15,500,0);
				dabav_vrag(0.8,0	,2,15,1,0);
				dabav_vrag(0.9,0	,2,15,500,0);
				// ля 		
				dabav_vrag(0.5,0.5,11,80,10,21);
				dabav_vrag(0.4,0	,2,15,500,0);
				dabav_vrag(0.8,0	,1,15,1000,10);
				dabav_vrag(0.2,0	,2,15,500,0);
				dabav_vrag(0.5,0	,2,15,1000,0);
				
				dabav_vrag(0.5,0	,2,15,1000,0);
				dabav_vrag(0.2,0	,3,15,10,0);
				dabav_vrag(0.5,0	,3,15,1000,0);
				dabav_vrag(0.3,0	,3,15,1000,0);
				dabav_vrag(0.5,0	,3,15,1000,0);
				dabav_vrag(0.01,0	,3,15,10,0);
				dabav_vrag(0.99,0	,3,15,1000,0);
				dabav_vrag(0.5,0	,3,15,1000,0);
				dabav_vrag(0.2,0	,2,15,10,0);
				dabav_vrag(0.8,0	,1,15,10,0);
				dabav_vrag(0.4,0	,2,15,1000,0);
				dabav_vrag(0.6,0,3,15,1000,0);
				// на сладкое 1 сиська и 1 кулер
				dabav_vrag(0.8,0	,2,15,1000,0);
				dabav_vrag(0.99,0	,1,15,1,0);
				// сисек
				dabav_vrag(0.1,0	,3,15,1000,0);
				dabav_vrag(0.5,0	,2,15,1000,0);
				// лба
				dabav_vrag(0.7,0.7,11,80,10,23);
								
				dabav_vrag(0.9,0	,2,20,3000,0);
				dabav_vrag(0.1,0	,2,20,500,0);
				dabav_vrag(0.2,0	,3,20,1,0);
				dabav_vrag(0.7,0	,1,20,500,0);
				dabav_vrag(0.6,0	,3,20,500,0);
				dabav_vrag(0.3,0	,3,20,10,0);
				dabav_vrag(0.8,0	,2,20,10,0);
				dabav_vrag(0.9,0	,1,20,10,0);
				dabav_vrag(0.01,0	,2,20,500,0);
				dabav_vrag(0.99,0	,2,20,500,0);
				dabav_vrag(0.5,0	,3,20,500,0);
									
				dabav_vrag(0.4,0	,2,15,1000,0);
				
				dabav_vrag(0.8,0.8,11,80,10,24);
				dabav_vrag(0.6,0	,2,15,1000,0);
				dabav_vrag(0.5,0	,1,15,1,0);
				dabav_vrag(0.4,0	,3,15,1,0);
				dabav_vrag(0.6,0	,2,15,10,0);
				// This is level 8's second record with tip_bonus 10.
				dabav_vrag(0.8,0	,1,15,1000,10);
				dabav_vrag(0.5,0	,2,12,10,0);
				dabav_vrag(0.01,0	,1,12,10,0);
				dabav_vrag(0.99,0	,2,12,100,0);
				dabav_vrag(0.5,0	,3,12,100,0);
				dabav_vrag(0.2,0	,2,12,1,0);
				dabav_vrag(0.8,0	,2,12,1,0);
				dabav_vrag(0.9,0	,2,12,100,0);
				// убогий				
				dabav_vrag(0.4,0,1,18,1,0);
				dabav_vrag(0.2,0,3,18,500,0);
				dabav_vrag(0.5,0,2,18,1,0);
				dabav_vrag(0.5,0,1,18,1,0);
				dabav_vrag(0.2,0,2,18,1,0);
				dabav_vrag(0.5,0,2,18,500,0);
				dabav_vrag(0.3,0,3,18,500,0);
								
				
				gp.ur_razmer_ur=gp.ur_karta.size();
				
				Intent intent = new Intent();
				intent.setClass(this, Main.class);
				startActivity(intent);
		break;
		}
		case R.id.button9: { // Уровень 9
									
					// Level 9 has the same weapon counts as level 8. Its opening records, through
					// the tip_bonus 21 one and the four after it, match level 8's.
					gp.tek_urov=9;					
					gp.relax=false;				
					gp.ur_karta.clear();
					
					// основное оружие
					gp.or1_kolvo=3;
					gp.or2_kolvo=5;
					gp.or3_kolvo=5;
					gp.or4_kolvo=5;
								
					// добавить врагов
					dabav_vrag(0.4,0	,1,15,10,0);
					dabav_vrag(0.6,0	,1,15,10,0);
					dabav_vrag(0.5,0	,1,15,1000,0);
					dabav_vrag(0.4,0	,1,15,1000,0);
					dabav_vrag(0.6,0	,1,15,10,0);
					dabav_vrag(0.5,0	,1,15,1000,0);
					dabav_vrag(0.01,0	,1,15,1000,0);
					dabav_vrag(0.99,0	,1,15,10,0);
					dabav_vrag(0.5,0	,2,15,500,0);
					dabav_vrag(0.2,0	,2,15,500,0);
					dabav_vrag(0.8,0	,2,15,1,0);
					dabav_vrag(0.9,0	,2,15,500,0);
					// ля 		
					dabav_vrag(0.5,0.5,11,80,10,21);
					dabav_vrag(0.4,0	,2,15,500,0);
					dabav_vrag(0.8,0	,1,15,1000,10);
					dabav_vrag(0.2,0	,2,15,500,0);
					dabav_vrag(0.5,0	,2,15,1000,0);
				
					dabav_vrag(0.5,0	,2,15,1000,0);
					dabav_vrag(0.5,0	,3,15,10,0);
					dabav_vrag(0.01,0	,3,15,1000,0);
					dabav_vrag(0.99,0	,3,15,1000,0);
					dabav_vrag(0.6,0	,3,15,1000,0);
					dabav_vrag(0.5,0	,3,15,10,0);
					dabav_vrag(0.4,0	,3,15,1000,0);
					dabav_vrag(0.6,0	,3,15,1000,0);
					dabav_vrag(0.4,0	,2,15,10,0);
					dabav_vrag(0.2,0	,1,15,10,0);
					dabav_vrag(0.5,0	,2,15,1000,0);
					dabav_vrag(0.5,0	,3,15,1000,0);
					dabav_vrag(0.2,0	,2,15,1000,0);
					dabav_vrag(0.5,0	,1,15,1,0);
					dabav_vrag(0.3,0,3,15,1000,0);
					// на сладкое 1 сиська и 1 кулер
					dabav_vrag(0.5,0	,2,15,1000,0);
					// Level 9 has three records with tip_bonus 10, this one among them.
					dabav_vrag(0.8,0	,1,15,1000,10);
					// лба
					dabav_vrag(0.6,0.6,11,80,10,22);
					
					dabav_vrag(0.9,0	,2,20,3000,0);
					dabav_vrag(0.1,0	,2,20,500,0);
					dabav_vrag(0.2,0	,3,20,1,0);
					dabav_vrag(0.7,0	,1,20,500,0);
					dabav_vrag(0.6,0	,3,20,500,0);
					dabav_vrag(0.3,0	,3,20,10,0);
					dabav_vrag(0.8,0	,2,20,10,0);
					dabav_vrag(0.9,0	,1,20,10,0);
					dabav_vrag(0.01,0	,2,20,500,0);
					dabav_vrag(0.99,0	,2,20,500,0);
					dabav_vrag(0.5,0,3,20,500,0);
										
					dabav_vrag(0.4,0	,2,15,1000,0);
					
					dabav_vrag(0.8,0.8,11,80,10,24);
					dabav_vrag(0.6,0	,2,15,1000,0);
					dabav_vrag(0.5,0	,1,15,1,0);
					dabav_vrag(0.4,0	,3,15,1,0);
					dabav_vrag(0.6,0	,2,15,1,0);
					dabav_vrag(0.8,0	,1,15,1000,10);
					dabav_vrag(0.5,0	,2,12,1,0);
					dabav_vrag(0.01,0	,1,12,10,0);
					dabav_vrag(0.99,0	,2,12,100,0);
					dabav_vrag(0.5,0	,3,12,100,0);
					dabav_vrag(0.2,0	,2,12,1,0);
					dabav_vrag(0.8,0	,2,12,1,0);
					dabav_vrag(0.9,0	,2,12,100,0);
					// убогий				
					dabav_vrag(0.4,0,1,18,1,0);
					dabav_vrag(0.2,0,3,18,500,0);
					dabav_vrag(0.5,0,2,18,1,0);
					dabav_vrag(0.5,0,1,18,1,0);
					dabav_vrag(0.2,0,2,18,1,0);
					dabav_vrag(0.5,0,2,18,500,0);
					dabav_vrag(0.3,0,3,18,500,0);
					
				gp.ur_razmer_ur=gp.ur_karta.size();
				
				Intent intent = new Intent();
				intent.setClass(this, Main.class);
				startActivity(intent);
		break;
		}

		case R.id.button10: { // Уровень 10
								
			
				// Level 10 gives only the first and fourth weapons, 3 and 5. It passes tip_bonus
				// 10 on nine ordinary records, more than any other level, including records with
				// skor_kadr 12 and 20.
				gp.tek_urov=10;					
				gp.relax=false;				
				gp.ur_karta.clear();
				
				// основное оружие
				gp.or1_kolvo=3;
				gp.or2_kolvo=0;
				gp.or3_kolvo=0;
				gp.or4_kolvo=5;
							
				// добавить врагов
				dabav_vrag(0.4,0	,1,15,10,0);
				dabav_vrag(0.6,0	,1,15,10,0);
				dabav_vrag(0.5,0	,1,15,1000,0);
				dabav_vrag(0.4,0	,1,15,1000,0);
				dabav_vrag(0.6,0	,1,15,10,10);
				dabav_vrag(0.5,0	,1,15,1000,0);
				dabav_vrag(0.01,0	,1,15,1000,0);
				dabav_vrag(0.99,0	,1,15,10,0);
				dabav_vrag(0.5,0	,2,15,500,0);
				dabav_vrag(0.2,0	,2,15,500,0);
				dabav_vrag(0.8,0	,2,15,1,0);
				dabav_vrag(0.9,0	,2,15,500,0);
				// ля 		
				dabav_vrag(0.5,0.5,11,80,10,21);
				dabav_vrag(0.4,0	,2,15,500,0);
				dabav_vrag(0.8,0	,1,15,1000,10);
				dabav_vrag(0.2,0	,2,15,500,0);
				dabav_vrag(0.5,0	,2,15,1000,0);
				
				dabav_vrag(0.5,0	,2,15,1000,0);
				dabav_vrag(0.5,0	,3,15,10,0);
				dabav_vrag(0.01,0	,3,15,1000,0);
				dabav_vrag(0.99,0	,3,15,1000,10);
				dabav_vrag(0.6,0	,3,15,1000,0);
				dabav_vrag(0.5,0	,3,15,10,0);
				dabav_vrag(0.4,0	,3,15,1000,0);
				dabav_vrag(0.6,0	,3,15,1000,0);
				dabav_vrag(0.4,0	,2,15,10,0);
				dabav_vrag(0.2,0	,1,15,10,0);
				dabav_vrag(0.5,0	,2,15,1000,10);
				dabav_vrag(0.5,0	,3,15,1000,0);
				dabav_vrag(0.2,0	,2,15,1000,0);
				dabav_vrag(0.5,0	,1,15,1,0);
				dabav_vrag(0.3,0,3,15,1000,0);
				// на сладкое 1 сиська и 1 кулер
				dabav_vrag(0.5,0	,2,15,1000,0);
				dabav_vrag(0.8,0	,1,15,1000,10);
				// лба
				dabav_vrag(0.6,0.6,11,80,10,22);
							
				dabav_vrag(0.9,0	,2,20,3000,0);
				dabav_vrag(0.1,0	,2,20,500,0);
				dabav_vrag(0.2,0	,3,20,1,0);
				dabav_vrag(0.7,0	,1,20,500,0);
				dabav_vrag(0.6,0	,3,20,500,0);
				// tip_bonus 10 here goes with skor_kadr 20, and further down it goes with
				// skor_kadr 12. The x formula in dabav_vrag depends only on tip_bonus, so these
				// records are inset like the rest.
				dabav_vrag(0.3,0	,3,20,10,10);
				dabav_vrag(0.8,0	,2,20,10,0);
				dabav_vrag(0.9,0	,1,20,10,0);
				dabav_vrag(0.01,0	,2,20,500,0);
				dabav_vrag(0.99,0	,2,20,500,0);
				dabav_vrag(0.5,0	,3,20,500,0);
									
				dabav_vrag(0.4,0	,2,15,1000,0);
				
				dabav_vrag(0.8,0.8,11,80,10,24);
				dabav_vrag(0.6,0	,2,15,1000,0);
				dabav_vrag(0.5,0	,1,15,1,0);
				dabav_vrag(0.4,0	,3,15,1,0);
				dabav_vrag(0.6,0	,2,15,1,0);
				dabav_vrag(0.8,0	,1,15,1000,10);
				dabav_vrag(0.5,0	,2,12,1,0);
				dabav_vrag(0.01,0	,1,12,10,10);
				dabav_vrag(0.99,0	,2,12,100,0);
				dabav_vrag(0.5,0	,3,12,100,0);
				dabav_vrag(0.2,0	,2,12,1,0);
				dabav_vrag(0.8,0	,2,12,1,0);
				dabav_vrag(0.9,0	,2,12,100,10);
				// убогий				
				dabav_vrag(0.4,0,1,18,1,0);
				dabav_vrag(0.2,0,3,18,500,0);
				dabav_vrag(0.5,0,2,18,1,0);
				dabav_vrag(0.5,0,1,18,1,0);
				dabav_vrag(0.2,0,2,18,1,0);
				dabav_vrag(0.5,0,2,18,500,0);
				dabav_vrag(0.3,0,3,18,500,0);	

				
				// This runs after the last append, so it counts every int of level 10's records.
				gp.ur_razmer_ur=gp.ur_karta.size();
				
				Intent intent = new Intent();
				intent.setClass(this, Main.class);
				startActivity(intent);					
		break;
		}
	
		}
	}


	/**
	 * Appends one enemy record of six ints to gp.ur_karta in a fixed order: x in pixels, y in
	 * pixels, tippov, skor_kadr, time_slip, tip_bonus. Anything walking the list must step by six,
	 * so adding or reordering a field shifts every record that follows. x and y are fractions of
	 * the screen size, and the other four values are stored unchanged.
	 */
	public void dabav_vrag(double x, double y, int tippov, int skor_kadr, int time_slip,int tip_bonus) {

		// обычные враги и бонус 10: координата x с отступами от краёв экрана
		if (tip_bonus==10 || tip_bonus==0){
			// Worked example with gp.xmax 480 and gp.index 1: x 0.5 gives (480 − 130) × 0.5 − 80 =
			// 95, and x 0.99 gives 266. x 0 gives −80, so results run from −80 × gp.index up to
			// gp.xmax − 210 × gp.index. The int cast truncates toward zero, so x 0.01 gives −76.5,
			// which becomes −76.
			gp.ur_karta.add((int) ((gp.xmax-130*gp.index) * x-80*gp.index));
			// y gets no inset. y 0 gives 0, and y 0.6 with gp.ymax 800 gives 480.
			gp.ur_karta.add((int) (gp.ymax * y));
			// The remaining four values follow x and y in the fixed record order, unchanged.
			gp.ur_karta.add(tippov);
			gp.ur_karta.add(skor_kadr);
			gp.ur_karta.add(time_slip);
			gp.ur_karta.add(tip_bonus);
		} else {
			// Any tip_bonus other than 0 or 10 takes this branch, such as the 21 to 24 passed with
			// tippov 11. x is scaled by the full width without insets, so x 0.6 on a 480-wide
			// screen gives 288.
			gp.ur_karta.add((int) (gp.xmax * x));
			gp.ur_karta.add((int) (gp.ymax * y));
			gp.ur_karta.add(tippov);
			gp.ur_karta.add(skor_kadr);
			gp.ur_karta.add(time_slip);
			gp.ur_karta.add(tip_bonus);			
		}					
		
	}
		

	@Override
	protected void onStart() {

		super.onStart();
		// показать кнопки
		v_i_b(R.id.button1,gp.uroven.get(0), "1");
		v_i_b(R.id.button2,gp.uroven.get(1), "2");
		v_i_b(R.id.button3,gp.uroven.get(2), "3");
		v_i_b(R.id.button4,gp.uroven.get(3), "4");
		v_i_b(R.id.button5,gp.uroven.get(4), "5");
		v_i_b(R.id.button6,gp.uroven.get(5), "6");
		v_i_b(R.id.button7,gp.uroven.get(6), "7");
		v_i_b(R.id.button8,gp.uroven.get(7), "8");
		v_i_b(R.id.button9,gp.uroven.get(8), "9");
		v_i_b(R.id.button10,gp.uroven.get(9), "10");
		
		// The flag is cleared before save_ur runs, so the ten values are written once each time
		// gp.n_save is set to 1, not on every return to this screen. Saving comes after the
		// repaint, so the stored values match what the buttons show.
		if (gp.n_save==1){
			gp.n_save=0;
			save_ur();
		}		
	}
	// показать кнопки пройден
	public void v_i_b(int bt,int znach,String txt){
		// znach picks one of four unlocked looks, 0 to 3, or the locked look, −1. Any other value
		// matches no case and leaves the button exactly as it was.
		switch (znach) {
		// −1 clears the label and disables the button. A disabled Button delivers no clicks, so a
		// locked level never reaches onClick.
		case -1:
			Button ur=(Button)findViewById(bt);
			ur.setBackgroundResource(R.drawable.ur_b);
			ur.setText("");
			ur.setEnabled(false);
			
			break;
		// Enabling is set in every unlocked case because the same Button may have been disabled by
		// an earlier onStart that passed −1. Skipping it would leave the level unclickable after
		// it unlocks.
		case 0:			
			Button ur0=(Button)findViewById(bt);
			ur0.setBackgroundResource(R.drawable.ur_0);
			ur0.setEnabled(true);
			ur0.setText(txt);
			break;
		// Cases 1 to 3 differ from 0 only in the drawable used, ur_1 to ur_3. The label is always
		// the level number passed in txt.
		case 1:
			Button ur1=(Button)findViewById(bt);
			ur1.setBackgroundResource(R.drawable.ur_1);
			ur1.setEnabled(true);
			ur1.setText(txt);			
			break;
		case 2:
			Button ur2=(Button)findViewById(bt);
			ur2.setBackgroundResource(R.drawable.ur_2);
			ur2.setEnabled(true);
			ur2.setText(txt);
			break;
		case 3:
			Button ur3=(Button)findViewById(bt);
			ur3.setBackgroundResource(R.drawable.ur_3);
			ur3.setEnabled(true);
			ur3.setText(txt);
			break;
		}
	}
	////////////////////////////////////////////// функция сохранения
		public void save_ur() {
			// общие настройки
			SharedPreferences masivs = getSharedPreferences("masiv", MODE_PRIVATE);
			SharedPreferences.Editor editor = masivs.edit();

			// The loop runs over indexes 0 to 9, the same range onStart reads from gp.uroven.
			for (int i = 0; i < 10; i++) {

				// The key is built by concatenation, so i 0 gives "urov0" and i 9 gives "urov9",
				// one key per level.
				editor.putInt("urov" + i, gp.uroven.get(i));
				// commit is called on every pass and writes synchronously on the calling thread.
				// By the tenth pass all ten keys are stored, and each earlier pass has already
				// written the keys put so far.
				editor.commit();
			}
		}		
}
