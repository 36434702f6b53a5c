package com.elrinex.officewars;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ads.AdController;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen hosting GameView. The shared gp state is reset before the view is created, and the
 * screen closes once gp.fin becomes true.
 */
public class Main  extends Activity {

	
    /** вызывается при создании активити */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //добавляем флаг, чтобы сделать окно полноэкранным
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must stay before setContentView; Android throws if the window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        if (gp.fm) 
        {Intent com_fon_m = new Intent(this, fonmusic.class); // указываем в его параметрах текущий Activity
	    // и класс сервиса
	    startService(com_fon_m); } 
     
        // These round flags are reset before setContentView constructs the GameView.
        gp.fin=false;
        gp.rab=true;
        gp.kon_end_per=false;
        gp.kon_lose=false;
        gp.kon_prop_per=0;
        gp.kon_povtor_soob=3;
        gp.kon_true=false;
        
          //считывание объекта GameView и инициализация 
          setContentView(new GameView(this));
      
         //объект AdController записываем в поле класса
         //myController - это поле использовать для команд в других методах
       if(gp.xmax>=728)
       {
         // The widest banner id that fits gp.xmax is used, e.g. 720 gets AD_ID_640. Below 320 no
         // banner is made and myController stays null.
         myController = new AdController(this,"AD_ID_728"); 
         myController.loadAd();  // Загрузка баннера
       }
       else if(gp.xmax>=640)
       {
           myController = new AdController(this,"AD_ID_640"); 
           myController.loadAd();  // Загрузка баннера
          }
       else if(gp.xmax>=468)
       {
           myController = new AdController(this,"AD_ID_468"); 
           myController.loadAd();  // Загрузка баннера
       }
       else if(gp.xmax>=320)
       {
           myController = new AdController(this,"AD_ID_320"); 
           myController.loadAd();  // Загрузка баннера
       }
       
       // Checks gp.fin every 500 ms, first check immediately, on the UI thread. After finish, or
       // once the screen is destroyed, the timer is cancelled so it stops firing.
       timer = new Timer();
       TimerTask task = new TimerTask() {

              @Override
              public void run() {
                  runOnUiThread(new Runnable() {
                      public void run() {
                          //если конец, закрыть игровое поле 
                             if(gp.fin)
                              {finish();
                                  timer.cancel();}
                          }
                      });
       }
       };
       timer.schedule(task, 0, 500);
       

    }
    
private Timer timer;
private AdController myController, myController2;   // Если на Activity больше  одного баннера то вам нужно инициализировать их в разных полях
    
    @Override
	public void onBackPressed(){
		//закрыть сервис фоновой музыки
    	 stopService(new Intent(this, fonmusic.class));
		//рабочий статус на нет
    	 gp.rab=false;
    	 // Both the view's running flag and gp.rab are cleared, so leaving by Back ends the round.
    	 GameView.running=false;
		 finish();
		}
    
    public void onPause() {
        super.onPause();
        //закрыть сервис фоновой музыки
        stopService(new Intent(this, fonmusic.class));
        //рабочий статус выход
        GameView.running=false;
        //убрать флаг рабочий статус главной формы
        gp.rab=false;
        // Leaving the screen ends the game rather than pausing it; onPause finishes the activity.
        finish();
    }
    
    @Override
    public void onDestroy() {
        timer.cancel();
        // баннер создаётся не при любой ширине экрана
        if (myController != null) {
            myController.destroyAd();
        }
        super.onDestroy();
    }

    
}
