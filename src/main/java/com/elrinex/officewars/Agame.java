/*
 * Runs a menu screen with two buttons and a record label. Each time the screen comes to the front,
 * onStart copies the gp.per_per and gp.per_tip entries whose gp.per_onoff flag is set into
 * gp.v_per_per and gp.v_per_tip. If none are set, a dialog closes the screen. It then shows the
 * larger of the stored record and gp.ochki. Button 1 opens kompaniya; button 2 sets gp.relax and
 * four gp counts before opening Main.
 */
package com.elrinex.officewars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elrinex.officewars.utils.PreferenceConnector;
import com.elrinex.officewars.utils.PreferenceKeys;

public class Agame extends Activity implements View.OnClickListener{
	
public void onCreate(final Bundle savedInstanceState) {
	
	
	                    super.onCreate(savedInstanceState);
                      setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	                    // requestWindowFeature has to come before setContentView below; Android
	                    // throws an exception if it is called after content is set.
	                    requestWindowFeature(Window.FEATURE_NO_TITLE); 
	 
	                    setContentView(R.layout.agame);
		      
		            String custom_font = "fonts/dsbb.ttf";
                Typeface CF = Typeface.createFromAsset(getAssets(),custom_font);
                TextView rec = (TextView) findViewById(R.id.rec);
                rec.setTypeface(CF);


		      
		             Button start = (Button) findViewById(R.id.button1);
		             start.setOnClickListener(this);

		 
		             Button exit = (Button) findViewById(R.id.button2);
		             exit.setOnClickListener(this);

		 
		             
 
 }
	

	///////обработчик нажатий на кнопку 	
public void onClick(View v) 
{
	
	
    switch (v.getId()) {        
                case R.id.button1:
                	                     Intent outgame = new Intent(); 
                	                     outgame.setClass(this, kompaniya.class); 
                	                     startActivity(outgame);
                                       break;

               case R.id.button2:
            	             gp.relax=true;
                           gp.or1_kolvo = 3;
                           gp.or2_kolvo = 10;
                           gp.or3_kolvo = 10;
                           gp.or4_kolvo = 10;
                          Intent game = new Intent(); 
                          game.setClass(this, Main.class); 
                          startActivity(game);
                          break;
                        
               default:
                        break;
                      }
	
}

protected void onStart() {
	super.onStart();
	
	//составление массива выбранных пользователем обычных офисников
	gp.v_per_per.clear();
    gp.v_per_tip.clear();
     
    // per_onoff and per_per are read at the same index, so each must hold at least per_tip.size()
    // entries or get throws IndexOutOfBoundsException; selected entries keep their order.
    for(int i = 0; i < gp.per_tip.size(); i++)
    {if(gp.per_onoff.get(i))
    {
    	gp.v_per_per.add(gp.per_per.get(i));
    	gp.v_per_tip.add(gp.per_tip.get(i));
    }}
	
	//проверка наличия выбранных персонажей
    if(gp.v_per_tip.size()==0)
	{
    //диалоровое уведомлении Пользователя
		//Создаём билдер.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //заголовок
		builder.setTitle("Ощибочка вышла :(") 
           .setMessage("Нет выбранных персонажей. \n Выберите персонажи в меню \n Выбор персонажей") 
           .setIcon(R.drawable.alert)
           .setCancelable(false)
           .setNegativeButton("ОК", 
           new DialogInterface.OnClickListener() {
           // setCancelable(false) means back cannot dismiss the dialog, so this button is the only
           // way out and it closes the menu; show() does not block, so the record below is still
           // read and shown.
           public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
           }


           });
//Создаём AlertDialog
AlertDialog alert = builder.create();
//Отображаем его
       alert.show();
 //конец диалогового окна
		}

   
		
		//вывод рекорд
		//прочитать рекорд
		int record = PreferenceConnector.readInteger(this,
    			PreferenceKeys.RECORD, 0);
		//если текущее количество очков больше, сохранить как новый рекорд
		if(gp.ochki > record)
		{record = gp.ochki;
		// Example: a stored record of 120 and gp.ochki of 150 writes and shows 150; with gp.ochki
		// at 90 nothing is written and 120 is shown; with nothing stored the default 0 is
		// compared.
		PreferenceConnector.writeInteger(this,
    			PreferenceKeys.RECORD, gp.ochki);
		}
		
		
	    TextView rec = (TextView) findViewById(R.id.rec);
	    rec.setText("Рекорд"+"  \n"+Integer.toString(record));


	
}

        
     
}
