/*
 * StartActivity is the game's start menu: it shows a splash image, enables the menu buttons once
 * the splash is hidden, and sends each button click to another activity, a share chooser or a
 * store page. On each start after gp.load is set, onStart rebuilds gp's eight-slot character lists
 * and the level list with defaults. readm then overwrites those defaults by index from the "masiv"
 * preferences, and sound settings are read from "recordf". onCreate also calls podstroika, which
 * scales gp's sprite and text sizes from a 720 px reference width to the real screen width. Last,
 * onCreate registers a purchase observer that only shows a toast or writes to the log.
 */
package com.elrinex.officewars;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.elrinex.officewars.bil.BillingService;
import com.elrinex.officewars.bil.Consts;
import com.elrinex.officewars.bil.PurchaseObserver;
import com.elrinex.officewars.bil.ResponseHandler;

/**
 * Implements OnClickListener so that one onClick, switching on view id, serves every button
 * registered in onCreate.
 */
public class StartActivity extends Activity implements View.OnClickListener {
	private static final String LOG_TAG = StartActivity.class.getSimpleName();
	/**
	 * Both are assigned this in onCreate before MyPurchaseObserver is built; its constructor
	 * passes activity to the superclass and the toasts use context, so neither may be read
	 * earlier.
	 */
	private Activity activity;
	private Context context;

	private BillingService billingService = null;
	private MyPurchaseObserver purchaseObserver = null;

	SharedPreferences mSettings;
	SharedPreferences masivs;

	String APP_PREFERENCES = "recordf";

	/**
	 * The only message code that splashHandler acts on.
	 */
	private static final int STOPSPLASH = 0;

	// time in milliseconds
	private static final long SPLASHTIME = 2500;
	private ImageView splash;

	/**
	 * Built during field initialisation on the thread that creates the activity, so the
	 * no-argument Handler binds to that thread's Looper and handleMessage may touch views.
	 */
	private Handler splashHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case STOPSPLASH:
				// remove SplashScreen from view
				splash.setVisibility(View.GONE);
				// The six buttons are looked up again here; the buy button is not among them, so
				// its enabled state stays whatever the layout gives it.
				Button startButton = (Button) findViewById(R.id.button1);
				startButton.setEnabled(true);
				Button vp = (Button) findViewById(R.id.vp);
				vp.setEnabled(true);
				Button seting = (Button) findViewById(R.id.setings);
				seting.setEnabled(true);
				Button prav = (Button) findViewById(R.id.sprav);
				prav.setEnabled(true);
				Button reit = (Button) findViewById(R.id.reit);
				reit.setEnabled(true);
				Button share = (Button) findViewById(R.id.share);
				share.setEnabled(true);

				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Passed to the purchase observer; any message it receives is only logged with its what code.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.v(LOG_TAG, "responce what = " + msg.what);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = this;
		context = this;

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must come before setContentView, which throws if a window feature
		// is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main);

		// set Event listeners
		Button startButton = (Button) findViewById(R.id.button1);
		startButton.setOnClickListener(this);
		Button buy = (Button) findViewById(R.id.buy);
		buy.setOnClickListener(this);
		Button vp = (Button) findViewById(R.id.vp);
		vp.setOnClickListener(this);
		Button seting = (Button) findViewById(R.id.setings);
		seting.setOnClickListener(this);
		Button prav = (Button) findViewById(R.id.sprav);
		prav.setOnClickListener(this);
		Button reit = (Button) findViewById(R.id.reit);
		reit.setOnClickListener(this);
		Button share = (Button) findViewById(R.id.share);
		share.setOnClickListener(this);

		splash = (ImageView) findViewById(R.id.splashscreen);
		// After SPLASHTIME, which is 2500 ms, splashHandler hides the splash and enables the menu
		// buttons; the listeners are already attached above, so only the enabled state holds back
		// clicks.
		Message msg = new Message();
		msg.what = STOPSPLASH;
		splashHandler.sendMessageDelayed(msg, SPLASHTIME);

		// Width and height are in pixels; a 1080 px wide screen gives podstroika an index of 1.5.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metricsB = new DisplayMetrics();
		display.getMetrics(metricsB);

		podstroika(metricsB.widthPixels, metricsB.heightPixels);

		// Created after activity is set, because the observer's superclass receives it;
		// registering with ResponseHandler is what routes billing callbacks to this observer.
		purchaseObserver = new MyPurchaseObserver(handler);
		billingService = new BillingService();
		billingService.setContext(this);
		ResponseHandler.register(purchaseObserver);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button1:
			Intent intent = new Intent();
			intent.setClass(this, Agame.class);
			startActivity(intent);
			break;
		case R.id.vp:
			Intent intent3 = new Intent();
			intent3.setClass(this, vibper.class);
			startActivity(intent3);
			break;
		case R.id.buy:
			// Shows a long toast instead of starting a purchase.
			Toast.makeText(context, "Пока не доступно", Toast.LENGTH_LONG)
					.show();
			break;
		case R.id.share:
			// Plain-text send whose body is the store page link and whose subject is the game
			// title; createChooser lets the user pick the receiving app every time.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");

			// message text
			String shareBody = "http://play.google.com/store/apps/details?id="
					+ "com.elrinex.officewars";

			// subject title if share on email
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Игра Офисные войны");
			// text message
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Поделиться через:"));
			break;

		case R.id.setings:

			Intent intent2 = new Intent();
			intent2.setClass(this, setings.class);
			startActivity(intent2);

			break;
		// Opens the same store page with ACTION_VIEW, in whichever app handles that URI.
		case R.id.reit:
			String urlAddress = "http://play.google.com/store/apps/details?id="
					+ "com.elrinex.officewars";
			Uri address = Uri.parse(urlAddress);
			Intent openlink = new Intent(Intent.ACTION_VIEW, address);
			startActivity(openlink);
			break;
		case R.id.sprav:
			Intent intent4 = new Intent();
			intent4.setClass(this, MainActivity.class);
			startActivity(intent4);

		default:
			break;
		}

	}

	/**
	 * onStart runs every time the activity becomes visible, so the gp.load check limits the
	 * restore to starts where that flag is true, and the flag is cleared at once.
	 */
	protected void onStart() {
		super.onStart();

		if (gp.load == true) {
			// Отработать при загрузке какбы.
			gp.load = false;

			// Восстановим параметры

			gp.per_name.clear();
			// The five per_ lists are cleared first so that a repeated load does not append a
			// second set; each then gets exactly eight entries: five fixed characters and three
			// placeholder slots.
			gp.per_prevu.clear();
			gp.per_per.clear();
			gp.per_onoff.clear();
			gp.per_tip.clear();

			gp.per_tip.add(1);
			gp.per_tip.add(2);
			gp.per_tip.add(3);
			gp.per_tip.add(4);
			gp.per_tip.add(5);
			gp.per_tip.add(0);
			gp.per_tip.add(0);
			gp.per_tip.add(0);

			gp.per_prevu.add("boss1_pr");
			gp.per_prevu.add("boss2_pr");
			gp.per_prevu.add("boss3_pr");
			gp.per_prevu.add("boss4_pr");
			gp.per_prevu.add("boss5_pr");
			gp.per_prevu.add(gp.ifpu);
			gp.per_prevu.add(gp.ifpu);
			gp.per_prevu.add(gp.ifpu);

			gp.per_per.add("boss1");
			gp.per_per.add("boss2");
			gp.per_per.add("boss3");
			gp.per_per.add("boss4");
			gp.per_per.add("boss5");
			gp.per_per.add(gp.ifpu);
			gp.per_per.add(gp.ifpu);
			gp.per_per.add(gp.ifpu);

			gp.per_name.add("каска ");
			gp.per_name.add("фбр");
			gp.per_name.add("Блонди");
			gp.per_name.add("Блонди");
			gp.per_name.add("Начальница");
			gp.per_name.add(getString(R.string.pusto));
			gp.per_name.add(getString(R.string.pusto));
			gp.per_name.add(getString(R.string.pusto));

			gp.per_onoff.add(true);
			gp.per_onoff.add(false);
			gp.per_onoff.add(true);
			gp.per_onoff.add(false);
			gp.per_onoff.add(false);
			gp.per_onoff.add(false);
			gp.per_onoff.add(false);
			gp.per_onoff.add(false);

			// uroven receives eleven entries: 0, then nine times -1, then 0. readm can only
			// overwrite indices 0 to 9.
			gp.uroven.add(0);
			gp.uroven.add(-1);
			gp.uroven.add(-1);
			gp.uroven.add(-1);
			gp.uroven.add(-1);
			gp.uroven.add(-1);
			gp.uroven.add(-1);
			gp.uroven.add(-1);
			gp.uroven.add(-1);
			gp.uroven.add(-1);
			gp.uroven.add(0);

			// Must run after the lists are filled, because readm uses set(i, ...), which throws
			// IndexOutOfBoundsException for any index not yet added; gp.max_per must therefore not
			// exceed 8.
			readm();

			// These locals shadow the fields of the same names and open the same "recordf" file.
			String APP_PREFERENCES = "recordf";

			SharedPreferences mSettings;

			// Работа с настройками игры.
			mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

			// Each setting takes the stored value when its key exists, otherwise a first-run
			// default; fm, ze and vb default to true.
			if (mSettings.contains("fm")) {

				// если ключ уже присутствует. т.е. не первый запуск.

				gp.fm = mSettings.getBoolean("fm", true);
			} else {
				// если ключ еще неприсутствует.
				// то это первый запуск игры.

				gp.fm = true;
			}
			if (mSettings.contains("ze")) {

				// если ключ уже присутствует. т.е. не первый запуск.

				gp.ze = mSettings.getBoolean("ze", true);
			} else {
				// если ключ еще неприсутствует.
				// то это первый запуск игры.

				gp.ze = true;
			}
			if (mSettings.contains("vb")) {

				// если ключ уже присутствует. т.е. не первый запуск.

				gp.vb = mSettings.getBoolean("vb", true);
			} else {
				// если ключ еще неприсутствует.
				// то это первый запуск игры.

				gp.vb = true;
			}
			// On first run fm_g becomes 0.5f; the fallback of 1 in getFloat is never used, because
			// contains has already confirmed the key.
			if (mSettings.contains("fm_g")) {

				// если ключ уже присутствует. т.е. не первый запуск.

				gp.fm_gromkost = mSettings.getFloat("fm_g", 1);
			} else {
				// если ключ еще неприсутствует. то это первый запуск игры.
				gp.fm_gromkost = 0.5f;
			}
			// ze_g defaults to 1.0 on first run.
			if (mSettings.contains("ze_g")) {

				// если ключ уже присутствует. т.е. не первый запуск.

				gp.ze_gromkost = mSettings.getFloat("ze_g", 1);
			} else {
				// если ключ еще неприсутствует. то это первый запуск игры.
				gp.ze_gromkost = 1.f;
			}

		}

	}

	/**
	 * Keys are the list name plus the slot index, for example "per_name6"; a missing key leaves
	 * the default from onStart in place.
	 */
	private void readm() {
		SharedPreferences masivs = getSharedPreferences("masiv", Context.MODE_PRIVATE);

		for (int i = 0; i < gp.max_per; i++) {

			if (masivs.contains("per_onoff" + i)) {

				// если ключ уже присутствует. т.е. не первый запуск.
				gp.per_onoff.set(i,
						masivs.getBoolean("per_onoff" + i, false));
			}
		}

		// These loops start at 5, so the previews, sprites, names and types of the five fixed
		// characters always keep their onStart defaults; only per_onoff is read for every slot.
		for (int i = 5; i < gp.max_per; i++) {

			if (masivs.contains("per_prevu" + i)) {

				// если ключ уже присутствует. т.е. не первый запуск.
				gp.per_prevu.set(i,
						masivs.getString("per_prevu" + i, gp.ifpu));
			}
		}
		for (int i = 5; i < gp.max_per; i++) {

			if (masivs.contains("per_per" + i)) {

				// если ключ уже присутствует. т.е. не первый запуск.
				gp.per_per.set(i,
						masivs.getString("per_per" + i, gp.ifpu));
			}
		}
		for (int i = 5; i < gp.max_per; i++) {

			if (masivs.contains("per_name" + i)) {

				// если ключ уже присутствует. т.е. не первый запуск.
				gp.per_name.set(i,
						masivs.getString("per_name" + i, "Пусто"));
			}
		}
		for (int i = 5; i < gp.max_per; i++) {

			if (masivs.contains("per_tip" + i)) {

				// если ключ уже присутствует. т.е. не первый запуск.
				gp.per_tip.set(i, masivs.getInt("per_tip" + i, 0));
			}
		}
		// The bound is a literal 10 rather than the list size, so index 10 of uroven always keeps
		// its default of 0.
		for (int i = 0; i < 10; i++) {

			if (masivs.contains("urov" + i)) {

				// если ключ уже присутствует. т.е. не первый запуск.
				gp.uroven.set(i, masivs.getInt("urov" + i, -1));
			}
		}

	}

	public void podstroika(int shirina, int visota) {
		// Sizes are given for a 720 px wide screen and scaled to the actual width.
		gp.xmax = shirina;
		gp.ymax = visota;
		gp.shicono = 100;
		gp.sizetextrek = 70;
		gp.sh_vrag1 = 250;
		gp.vs_vrag1 = 250;
		gp.sh_vrag1_dead = 110;
		gp.sh_vrag2 = 349;
		gp.vs_vrag2 = 349;
		gp.sh_vrag2_dead = 110;
		gp.sh_vrag5 = 349;
		gp.vs_vrag5 = 349;
		gp.sh_vrag5_dead = 100;
		gp.sizetextor = 50;

		// For example, a 480 px width gives 480 / 720 = 0.6667.
		gp.index = shirina / 720.0f;

		// At exactly 720 px, the base values above stand, and the fields assigned only in this
		// branch (the _f sizes, vrag10, bonus and soob) keep whatever values gp already holds.
		if (shirina != 720) {
			// The int cast truncates: 70 × 0.6667 = 46.67, which becomes 46.
			gp.sizetextrek = (int) (70 * gp.index);

			gp.shicono = (int) (100 * gp.index);

			gp.sh_vrag1 = (int) (250 * gp.index);
			gp.vs_vrag1 = (int) (250 * gp.index);
			gp.sh_vrag1_dead = (int) (110 * gp.index);

			gp.sh_vrag1_f = (int) (349 * gp.index);
			gp.vs_vrag1_f = (int) (349 * gp.index);
			gp.sh_vrag1_dead_f = (int) (110 * gp.index);

			gp.sh_vrag2 = (int) (349 * gp.index);
			gp.vs_vrag2 = (int) (349 * gp.index);
			gp.sh_vrag2_dead = (int) (110 * gp.index);

			gp.sh_vrag5 = (int) (349 * gp.index);
			gp.vs_vrag5 = (int) (349 * gp.index);
			gp.sh_vrag5_dead = (int) (100 * gp.index);

			gp.sh_vrag10 = (int) (349 * gp.index);
			gp.vs_vrag10 = (int) (349 * gp.index);
			gp.sh_vrag10_dead = (int) (110 * gp.index);

			gp.sizetextor = (int) (50 * gp.index);

			gp.sh_bonus = (int) (100 * gp.index);
			gp.vs_bonus = (int) (100 * gp.index);
			gp.sh_bonus_dead = (int) (100 * gp.index);

			gp.sh_soob = (int) (568 * gp.index);
			gp.vs_soob = (int) (350 * gp.index);

		}

	}

	/**
	 * PurchaseObserver is used to get callbacks when Android Market sends
	 * messages to this application so that we can update the UI.
	 */
	private class MyPurchaseObserver extends PurchaseObserver {
		public MyPurchaseObserver(Handler handler) {
			// Uses the outer activity field, so the observer has to be built after onCreate
			// assigns it.
			super(activity, handler);
		}

		@Override
		public void onBillingSupported(boolean supported) {
		}

		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState,
				String itemId, int quantity, long purchaseTime,
				String developerPayload) {
			// Only the PURCHASED state produces feedback; every other state is ignored.
			if (purchaseState == Consts.PurchaseState.PURCHASED) {
				Toast.makeText(context, "Покупка удачна", Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
				Consts.ResponseCode responseCode) {
			// Each response code is only logged, at error level, and nothing changes in the UI.
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.e(LOG_TAG, "purchase was successfully sent to server");
			} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
				Log.e(LOG_TAG, "user canceled purchase");
			} else {
				Log.e(LOG_TAG, "purchase failed");
			}
		}

		@Override
		public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
				Consts.ResponseCode responseCode) {
			// Any code other than RESULT_OK is logged together with its value.
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.e(LOG_TAG, "completed RestoreTransactions request");
			} else {
				Log.e(LOG_TAG, "RestoreTransactions error: " + responseCode);
			}
		}

	}

	/**
	 * Returns true when AccountManager lists at least one account of any type.
	 */
	private boolean checkAccount() {
		AccountManager manager = (AccountManager) getSystemService(ACCOUNT_SERVICE);
		Account[] list = manager.getAccounts();
		return list.length > 0;
	}

}
