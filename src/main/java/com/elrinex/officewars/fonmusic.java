/*
 * Plays background music: onCreate picks one of three raw tracks at random and sets it to loop at
 * volume gp.fm_gromkost, onStart begins playback, and onDestroy stops and releases the player.
 * Binding is not offered, since onBind returns null.
 */
package com.elrinex.officewars;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.util.Random;

public class fonmusic extends Service  {
	private static final String TAG = "MyService";
	 
	MediaPlayer player;
	Random rnd = new Random();
	
	@Override
	public IBinder onBind(Intent arg0) {

		return null;
	}

	@Override
	public void onCreate() {
		
		
		// nextInt(3) gives 0, 1 or 2, one value per track.
		int trek = rnd.nextInt(3);
		
		if(trek==0){
			player = MediaPlayer.create(this, R.raw.ur1);
		}else if(trek==1){
			player = MediaPlayer.create(this, R.raw.ur2);
		}else{
			player = MediaPlayer.create(this, R.raw.ur3);
		}
		
		
		
		
		
		player.setLooping(true); 
		
		
		
		player.setVolume(gp.fm_gromkost, gp.fm_gromkost);
	}

	@Override
	public void onDestroy() {
		player.stop();
		player.release();
	}

	@Override
	public void onStart(Intent intent, int startid) {
		player.start();
	}

}
