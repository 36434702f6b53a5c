/*
 * Manages a screen of eight character slots held in parallel lists (per_tip, per_prevu, per_per,
 * per_name, per_onoff) that share one index per slot, where a per_tip of 0 marks an empty slot.
 * onCreate first copies a waiting new character into the first empty slot, then obnov binds each
 * slot's picture, name and toggle to the views and wires the listeners. Toggles change per_onoff,
 * the add button chains two screens through onActivityResult, and the delete buttons clear slots 5
 * to 7. savem writes the lists to the "masiv" preferences, and back collects the enabled
 * characters before closing.
 */
package com.elrinex.officewars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;

/**
 * The activity is its own toggle and click listener, so one onCheckedChanged and one onClick
 * handle all eight toggles and four buttons by switching on the view id.
 */
public class vibper extends Activity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{

	/**
	 * Reassigned on every savem call to the "masiv" preference file, opened in MODE_PRIVATE.
	 */
	SharedPreferences masivs;
	
	/**
	 * Request codes for the two chained startActivityForResult calls; onActivityResult tells the
	 * steps apart by them, so the two values must differ.
	 */
	int CHOOSE_vibav = 1;
	int CHOOSE_name = 2;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must run before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.vibper);
    
    // When saveper is true, the character held in ftip, fper_pr, fper and fname goes into the
    // first slot whose per_tip is 0. Clearing the flag first keeps a later onCreate from inserting
    // the same character again.
    if(gp.saveper==true)//если сохранил нового персонажа-to true
	  {
    	gp.saveper=false;
		for(int i=0;i<gp.per_tip.size();i++)
		{
		if(gp.per_tip.get(i)==0)//добавление готового персонажа
		{
			gp.per_tip.set(i, gp.ftip);//установ тип
			gp.per_prevu.set(i, gp.fper_pr);//путь преввы
			gp.per_per.set(i, gp.fper);//путь персона
			gp.per_name.set(i, gp.fname);//имя персонажа
			gp.per_onoff.set(i,true);//вкл
			// Setting i to the size ends the loop, so only the first empty slot is filled. For
			// example, if slots 0 to 5 are taken, the character goes to index 6 and the loop stops
			// there.
			i=gp.per_tip.size();
			savem(true);
		}
		}
	  }
    
    
    // Runs after the insertion so that the views already show the new slot.
    obnov();
		}

		/**
		 * Each toggle id maps to one index, from toggleButton1 at 0 to toggleButton8 at 7. Only
		 * per_onoff changes here, so savem(false) is enough. obnov sets this listener before
		 * calling setChecked, so restoring a state there can also fire this method, which then
		 * writes the same value back.
		 */
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//on-off

			switch (buttonView.getId()) {

			case R.id.toggleButton1:
				if (isChecked){
					gp.per_onoff.set(0,true);
					savem(false);
					} else {
					gp.per_onoff.set(0,false);
					savem(false);
					}

				break;

			case R.id.toggleButton2:
				if (isChecked){
					gp.per_onoff.set(1,true);
					savem(false);
				    } else {
					gp.per_onoff.set(1,false);
					savem(false);
					}

				break;

				
			case R.id.toggleButton3:
				if (isChecked){
					gp.per_onoff.set(2,true);
					savem(false);
				    } else {
					gp.per_onoff.set(2,false);
					savem(false);
					}

				break;
				
			case R.id.toggleButton4:
				if (isChecked){
					gp.per_onoff.set(3,true);
					savem(false);
				    } else {
					gp.per_onoff.set(3,false);
					savem(false);
					}

				break;
				
			case R.id.toggleButton5:
				if (isChecked){
					gp.per_onoff.set(4,true);
					savem(false);
				    } else {
					gp.per_onoff.set(4,false);
					savem(false);
					}

				break;
				
			case R.id.toggleButton6:
				if (isChecked){
					gp.per_onoff.set(5,true);
					savem(false);
				    } else {
					gp.per_onoff.set(5,false);
					savem(false);
					}

				break;
				
			case R.id.toggleButton7:
				if (isChecked){
					gp.per_onoff.set(6,true);
					savem(false);
				    } else {
					gp.per_onoff.set(6,false);
					savem(false);
					}

				break;
				
			case R.id.toggleButton8:
				if (isChecked){
					gp.per_onoff.set(7,true);
					savem(false);
				    } else {
					gp.per_onoff.set(7,false);
					savem(false);
					}

				break;
				
			}
		}
		
		@Override
		public void onClick(View v) {//нажатие на кнопку

			switch (v.getId()) {
			
			// Only checks that some slot has per_tip 0; the slot itself is filled later in
			// onCreate, not here. If no slot is free, a dialog that can't be cancelled is shown
			// and no screen starts.
			case R.id.button1://добавить
				boolean add=false;
				for(int i=0;i<gp.per_tip.size();i++)//поиск пустого места
				{
				if(gp.per_tip.get(i)==0)
				{
					add=true;
					i=gp.per_tip.size();
				}
				}
				if(add)
				{
					Intent intent = new Intent(this,vibavatar.class);//а теперь аватарка
					// Starts the first of two chained screens; onActivityResult continues when
					// this returns with CHOOSE_vibav.
					startActivityForResult(intent, CHOOSE_vibav);
				}
				else//иначе ошибка
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Невозможно создать персонаж")
					.setMessage("Что бы создать персонаж, \n удалите одного из ранее \n созданных персонажей")
					.setIcon(R.drawable.alert)
					.setCancelable(false)
					.setNegativeButton("ОК",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}
					
				break;

			// Deletes slot 5's preview and character files, then removes index 5 from all five
			// lists and appends an empty entry, so each list keeps its length and later slots
			// shift down. With eight slots, old slot 6 becomes 5, old 7 becomes 6, and index 7
			// becomes empty.
			case R.id.button6://удалить
				File prevu5 = new File(gp.per_prevu.get(5), "");//стираем в карте аватарок
				 	if (prevu5.exists()) {
				 		prevu5.delete();
				 	}
				 	
				 	File per5 = new File(gp.per_per.get(5), "");//и в карте персов
				 	if (per5.exists()) {
				 		per5.delete();
				 	}

				 
				 	// All five lists must change together; removing from only some of them would
				 	// misalign the record kept at each index.
				 	gp.per_prevu.remove(5);//и в списках удаление
				 	gp.per_per.remove(5);
				 	gp.per_name.remove(5);
				 	gp.per_onoff.remove(5);
				 	gp.per_tip.remove(5);
					
				 	//а теперь создание нового
					gp.per_prevu.add(gp.ifpu);
				 	gp.per_per.add(gp.ifpu);//добавление в конец списка
				 	gp.per_name.add(getString(R.string.pusto));
				 	gp.per_onoff.add(false);
				 	gp.per_tip.add(0);
				 	
				 	// obnov runs first so the shifted slots are redrawn. savem(true) then rewrites
				 	// paths, names and types from index 5 up, which covers every slot that moved.
				 	obnov();
				 	savem(true);
					
				break;
				
			// Same steps for slot 6: with eight slots, old slot 7 moves down to 6 and index 7
			// becomes empty.
			case R.id.button7://удалить
				File prevu6 = new File(gp.per_prevu.get(6), "");//стираем в карте аватарок
				 	if (prevu6.exists()) {
				 		prevu6.delete();
				 	}
				 	
				 	File per6 = new File(gp.per_per.get(6), "");//и в карте персов
				 	if (per6.exists()) {
				 		per6.delete();
				 	}

				 
				 	gp.per_prevu.remove(6);//и в списках удаление
				 	gp.per_per.remove(6);
				 	gp.per_name.remove(6);
				 	gp.per_onoff.remove(6);
				 	gp.per_tip.remove(6);
					
				 	//а теперь создание нового
					gp.per_prevu.add(gp.ifpu);
				 	gp.per_per.add(gp.ifpu);//добавление в конец списка
				 	gp.per_name.add(getString(R.string.pusto));
				 	gp.per_onoff.add(false);
				 	gp.per_tip.add(0);
				 	
				 	obnov();
				 	savem(true);
					
				break;

			// Same steps for slot 7. It is the last slot, so nothing shifts and the appended empty
			// entry takes its place.
			case R.id.button8://удалить
				File prevu7 = new File(gp.per_prevu.get(7), "");//стираем в карте аватарок
				 	if (prevu7.exists()) {
				 		prevu7.delete();
				 	}
				 	
				 	File per7 = new File(gp.per_per.get(7), "");//и в карте персов
				 	if (per7.exists()) {
				 		per7.delete();
				 	}

				 
				 	gp.per_prevu.remove(7);//и в списках удаление
				 	gp.per_per.remove(7);
				 	gp.per_name.remove(7);
				 	gp.per_onoff.remove(7);
				 	gp.per_tip.remove(7);
					
				 	//а теперь создание нового
					gp.per_prevu.add(gp.ifpu);
				 	gp.per_per.add(gp.ifpu);//добавление в конец списка
				 	gp.per_name.add(getString(R.string.pusto));
				 	gp.per_onoff.add(false);
				 	gp.per_tip.add(0);
				 	
				 	obnov();
				 	savem(true);
					
				break;

			
			}
		}
		
    /**
     * Looks up the views, registers the listeners, applies the asset font and then fills each slot
     * from the lists. Slots 0 to 4 load a packaged drawable named by per_prevu, while slots 5 to 7
     * read per_prevu as a file path.
     */
    private void obnov()
	{
  	ImageView imgView1=(ImageView)this.findViewById(R.id.imageView1);//картинка 1
  	ImageView imgView2=(ImageView)this.findViewById(R.id.imageView2);//картинка 2
  	ImageView imgView3=(ImageView)this.findViewById(R.id.imageView3);//картинка 3
  	ImageView imgView4=(ImageView)this.findViewById(R.id.imageView4);//картинка 4
  	ImageView imgView5=(ImageView)this.findViewById(R.id.imageView5);//картинка 5
  		  	
  	ImageView imgView6=(ImageView)this.findViewById(R.id.imageView6);//картинка 6
  	ImageView imgView7=(ImageView)this.findViewById(R.id.imageView7);//картинка 7
  	ImageView imgView8=(ImageView)this.findViewById(R.id.imageView8);//картинка 8
  	
  	ToggleButton toog1=(ToggleButton)this.findViewById(R.id.toggleButton1);//тогл 1
  	ToggleButton toog2=(ToggleButton)this.findViewById(R.id.toggleButton2);//тогл 2
  	ToggleButton toog3=(ToggleButton)this.findViewById(R.id.toggleButton3);//тогл 3
  	ToggleButton toog4=(ToggleButton)this.findViewById(R.id.toggleButton4);//тогл 4
  	ToggleButton toog5=(ToggleButton)this.findViewById(R.id.toggleButton5);//тогл 5
  	
  	ToggleButton toog6=(ToggleButton)this.findViewById(R.id.toggleButton6);//тогл 6
  	ToggleButton toog7=(ToggleButton)this.findViewById(R.id.toggleButton7);//тогл 7
  	ToggleButton toog8=(ToggleButton)this.findViewById(R.id.toggleButton8);//тогл 8
  	
    toog1.setOnCheckedChangeListener(this);
	toog2.setOnCheckedChangeListener(this);
	toog3.setOnCheckedChangeListener(this);
	toog4.setOnCheckedChangeListener(this);
	toog5.setOnCheckedChangeListener(this);
  		
	toog6.setOnCheckedChangeListener(this);
	toog7.setOnCheckedChangeListener(this);
	toog8.setOnCheckedChangeListener(this);
	
  	TextView text1=(TextView)this.findViewById(R.id.textView1);//текст 1
  	TextView text2=(TextView)this.findViewById(R.id.textView2);//текст 2
  	TextView text3=(TextView)this.findViewById(R.id.textView3);//текст 3
  	TextView text4=(TextView)this.findViewById(R.id.textView4);//текст 4
  	TextView text5=(TextView)this.findViewById(R.id.textView5);//текст 5
  	
  	TextView text6=(TextView)this.findViewById(R.id.textView6);//текст 6
  	TextView text7=(TextView)this.findViewById(R.id.textView7);//текст 7
  	TextView text8=(TextView)this.findViewById(R.id.textView8);//текст 8
	
		
	
	String custom_font = "fonts/dsbb.ttf";
	  Typeface CF = Typeface.createFromAsset(getAssets(), custom_font);
	  ((TextView) findViewById(R.id.textView1)).setTypeface(CF);
	  ((TextView) findViewById(R.id.textView2)).setTypeface(CF);
	  ((TextView) findViewById(R.id.textView3)).setTypeface(CF);
	  ((TextView) findViewById(R.id.textView4)).setTypeface(CF);
	  ((TextView) findViewById(R.id.textView5)).setTypeface(CF);
	  
	  ((TextView) findViewById(R.id.textView6)).setTypeface(CF);
	  ((TextView) findViewById(R.id.textView7)).setTypeface(CF);
	  ((TextView) findViewById(R.id.textView8)).setTypeface(CF);
	
  	
	Button button1=(Button)this.findViewById(R.id.button1);
	Button button6=(Button)this.findViewById(R.id.button6);
	Button button7=(Button)this.findViewById(R.id.button7);
	Button button8=(Button)this.findViewById(R.id.button8);
	
	
	button1.setOnClickListener(this);
	button6.setOnClickListener(this);
	button7.setOnClickListener(this);
	button8.setOnClickListener(this);
	
  	
  			int resId;
  			
  			// An occupied slot among 0 to 4 gets its picture, toggle state and name. Empty slots
  			// in this range are left untouched here.
  			if(gp.per_tip.get(0)!=0)//если место занято
  			{
  			// getIdentifier looks the name up among the package's drawables and returns 0 when no
  			// drawable has that name.
  			resId = getResources().getIdentifier(gp.per_prevu.get(0), "drawable", "com.elrinex.officewars");
  	  		imgView1.setImageResource(resId);//картинка персонажа
  	  		toog1.setChecked(gp.per_onoff.get(0));
  	  		text1.setText(gp.per_name.get(0));
  	  		
  			}
  			
  			if(gp.per_tip.get(1)!=0)//если место занято
  			{
  			resId = getResources().getIdentifier(gp.per_prevu.get(1), "drawable", "com.elrinex.officewars");
  	  		imgView2.setImageResource(resId);//картинка персонажа
  	  		toog2.setChecked(gp.per_onoff.get(1));
  	  		text2.setText(gp.per_name.get(1));
  			}
  			
  			if(gp.per_tip.get(2)!=0)//если место занято
  			{
  			resId = getResources().getIdentifier(gp.per_prevu.get(2), "drawable", "com.elrinex.officewars");
  	  		imgView3.setImageResource(resId);//картинка персонажа
  	  		toog3.setChecked(gp.per_onoff.get(2));
  	  		text3.setText(gp.per_name.get(2));
  			}
  			
  			if(gp.per_tip.get(3)!=0)//если место занято
  			{
  			resId = getResources().getIdentifier(gp.per_prevu.get(3), "drawable", "com.elrinex.officewars");
  	  		imgView4.setImageResource(resId);//картинка персонажа
  	  		toog4.setChecked(gp.per_onoff.get(3));
  	  		text4.setText(gp.per_name.get(3));
  			}
  			
  			if(gp.per_tip.get(4)!=0)//если место занято
  			{
  			resId = getResources().getIdentifier(gp.per_prevu.get(4), "drawable", "com.elrinex.officewars");
  	  		imgView5.setImageResource(resId);//картинка персонажа
  	  		toog5.setChecked(gp.per_onoff.get(4));
  	  		text5.setText(gp.per_name.get(4));
  			}
  		
  			
  			
  			// Slots 5 to 7 also set whether their controls are enabled. An empty slot gets the
  			// pustoi image plus a disabled toggle and delete button. obnov runs again after each
  			// delete, so a slot emptied by a deletion is disabled at once.
  			if(gp.per_tip.get(5)!=0)//если место занято, А ЗДЕСЬ ДРУГОЙ ПУТЬ (файл)
  			{
  	  		// createFromPath returns null when the file can't be read as an image, and
  	  		// setImageDrawable(null) then leaves the view with no picture.
  	  		Drawable d6 =  Drawable.createFromPath(gp.per_prevu.get(5));
  	  		imgView6.setImageDrawable(d6);
  	  		toog6.setChecked(gp.per_onoff.get(5));
  	  		text6.setText(gp.per_name.get(5));
  	  		toog6.setEnabled(true);
  			button6.setEnabled(true);
  			}
  			else{
  	  		imgView6.setImageResource(R.drawable.pustoi);
  			toog6.setChecked(gp.per_onoff.get(5));
	  		text6.setText(gp.per_name.get(5));
	  		toog6.setEnabled(false);
  			button6.setEnabled(false);
  			}
  			
  			if(gp.per_tip.get(6)!=0)//если место занято, А ЗДЕСЬ ДРУГОЙ ПУТЬ (файл)
  			{
  	  		Drawable d7 =  Drawable.createFromPath(gp.per_prevu.get(6));
  	  		imgView7.setImageDrawable(d7);
  	  		toog7.setChecked(gp.per_onoff.get(6));
  	  		text7.setText(gp.per_name.get(6));
  	  		toog7.setEnabled(true);
  			button7.setEnabled(true);
  			}
  			else{
  	  		imgView7.setImageResource(R.drawable.pustoi);
  			toog7.setChecked(gp.per_onoff.get(6));
	  		text7.setText(gp.per_name.get(6));
	  		toog7.setEnabled(false);
  			button7.setEnabled(false);
  			}
  			
  			if(gp.per_tip.get(7)!=0)//если место занято, А ЗДЕСЬ ДРУГОЙ ПУТЬ (файл)
  			{
  	  		Drawable d8 =  Drawable.createFromPath(gp.per_prevu.get(7));
  	  		imgView8.setImageDrawable(d8);
  	  		toog8.setChecked(gp.per_onoff.get(7));
  	  		text8.setText(gp.per_name.get(7));
  	  		toog8.setEnabled(true);
  			button8.setEnabled(true);
  			}
  			else{
  	  		imgView8.setImageResource(R.drawable.pustoi);
  			toog8.setChecked(gp.per_onoff.get(7));
	  		text8.setText(gp.per_name.get(7));
	  		toog8.setEnabled(false);
  			button8.setEnabled(false);
  			}

	}

	/**
	 * Writes the on/off flags for indices 0 to max_per-1. When vse is true it also writes paths,
	 * names and types, but only from index 5 up, so slots 0 to 4 keep only their flag in the
	 * preferences. Each key is the field name plus the index, e.g. per_name6 for slot 6. The lists
	 * need at least max_per entries, or get throws.
	 */
	private void savem(boolean vse)//сохранение состояния массивов
	{
		
		masivs=getSharedPreferences("masiv", MODE_PRIVATE);
		SharedPreferences.Editor editor=masivs.edit();
		
		for(int i=0;i<gp.max_per;i++)
		 {
			editor.putBoolean("per_onoff"+i, gp.per_onoff.get(i));
			editor.commit();//per_onoff
		 }
		
		if(vse)//полная инициализация персонажей - не только OnOff
		{
			
			for(int i=5;i<gp.max_per;i++)
			 {
				editor.putString("per_prevu"+i, gp.per_prevu.get(i));
				editor.commit();//per_prevu
			 }
			
			for(int i=5;i<gp.max_per;i++)
			 {
				editor.putString("per_per"+i, gp.per_per.get(i));
				editor.commit();//per_per
			 }
			
			for(int i=5;i<gp.max_per;i++)
			 {
				editor.putString("per_name"+i, gp.per_name.get(i));
				editor.commit();//per_name
			 }
			
			
			for(int i=5;i<gp.max_per;i++)
			 {
				editor.putInt("per_tip"+i, gp.per_tip.get(i));
				editor.commit();//per_tip
			 }
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == CHOOSE_vibav && resultCode == RESULT_OK) {
			//обработка ок
			Intent intent2 = new Intent(this,vibname.class);//а теперь переходим в вибор имени
			startActivityForResult(intent2, CHOOSE_name);
		}
		if (requestCode == CHOOSE_name && resultCode == RESULT_OK) {
			//обработка ок
			Intent intent = new Intent(this,LoadImageActivity.class);
			startActivity(intent);
			finish();
		}
	}
	@Override
	public void onBackPressed(){//при нажатие на кнопку назад
		

		
		// Clearing first keeps repeated back presses from appending the same characters twice.
		gp.v_per_per.clear();//очищение выбранных персонажей для игры (v-vibr)
		gp.v_per_tip.clear();
		
		// Copies the path and type of each enabled slot. For example, if only slots 1 and 6 are
		// on, both v_per_per and v_per_tip end up with two entries.
		for(int i=0;i<gp.per_tip.size();i++)//добавление выбранных персонажей 
		{
		  if(gp.per_onoff.get(i))//если персонаж включен
		  {
			  gp.v_per_per.add(gp.per_per.get(i));
			  gp.v_per_tip.add(gp.per_tip.get(i));
		  }
		
		}
	
		
		boolean vsecool=true;//дозволено ли закрыть активность
		
		// With no slot enabled the dialog is shown and vsecool stays false, so the activity
		// remains open until the user turns one on.
		if(gp.v_per_tip.size()==0)//если ни один персонаж не выбран, то ошибочка
		{
			vsecool=false;
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle("Ощибочка вышла :(")
	    	.setMessage("Нет выбранных персонажей. \n Выберите персонажи в меню \n Выбор персонажей")
	    	.setIcon(R.drawable.alert)
	    	.setCancelable(false)
	    	.setNegativeButton("ОК",
	    			new DialogInterface.OnClickListener() {
	    				public void onClick(DialogInterface dialog, int id) {
	    					dialog.cancel();
	    				}
	    			});
	    	AlertDialog alert = builder.create();
	    	alert.show();
	    	
	    	
	    	
		}
		
	if(vsecool)
	{
		finish();
	}
	
	}
	
}
