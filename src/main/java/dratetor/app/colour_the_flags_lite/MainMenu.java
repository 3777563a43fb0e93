/*
 * Start screen that prepares shared state and routes to the game, options, free apps and sharing.
 * onCreate creates the static Flagdatabase, loads the hint counter and sound setting, and parses
 * the country list from an XML asset into the static conlist. On first start it also seeds the
 * table with one row per country at status 0. Levels reads db and hintcntr through these static
 * fields. Every button starts its target and then calls showFullAds, which counts clicks while
 * online and opens the FullAds activity after enough of them.
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.engine.AddManager;
import android.engine.AppConstants;
import android.engine.Config;
import android.engine.EngineIO;
import android.engine.FacebookHandler;
import android.engine.FullAds;
import android.engine.UpdateDialog;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MainMenu extends Activity {
	Button play, optn, freeapp, share;
	public static boolean mainMenuStarted = false, goMainMenu = false;
	static Typeface face;
	AddManager addManager;
	RelativeLayout anim;
	Context context;
	Animation imageAnimation, imageAnimation1;
	public static boolean soundstatus;
	String sound_status;
	/**
	 * Static and shared with other activities: Levels saves the hint counter through it, and
	 * onDestroy closes it.
	 */
	public static Flagdatabase db;
	FileReadWrite fileReadWrite;
	public static List<CounteryList> conlist;
	InputStream is;
	CounteryBasedParser counteryBasedParser;
	/**
	 * Hint count kept in memory. gethint loads it once, and it is written back as row 1 on back
	 * press here and on pause in Levels.
	 */
	public static int hintcntr;
	public static boolean isHintDispaly = true, isHintDispaly1 = true;
	Config config;
	FacebookHandler facebookHandler;
	EngineIO engineIO;
	public static boolean masterAdsPageShown = false;
	String sound_sts;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.mainmenu);

		// The full-screen ad activity is started before the rest of the setup, but only when a
		// network is available.
		startFullAds();
		
		db = new Flagdatabase(getApplicationContext());
		face = Typeface.createFromAsset(getAssets(), "DC1548.TTF");

		// Must run after db is created, since gethint reads through it.
		gethint();

		fileReadWrite = new FileReadWrite();
		sound_status = fileReadWrite.readfile(this, "sound.txt");
		setSoundStatus();

		config = new Config(this);
		
		addManager = new AddManager(this);
		addManager.displayAdds();
		
		engineIO = new EngineIO(this);
		
		masterAdsPageShown = false;

		this.getResources();
		context = this.getApplicationContext();
		try {
			is = context.getAssets().open("finalxml1.xml");
		} catch (IOException e) {
			e.printStackTrace();
		}
		counteryBasedParser = new CounteryBasedParser();
		// The parsed list becomes the static conlist, and its size drives the seeding below.
		conlist = counteryBasedParser.parse(is);
		int totalcntry = conlist.size();
		Cursor cur = db.display();
		int a = cur.getCount();
		cur.close();
		// Fill the table with every country on first start
		if (a < 1) {
			// Each country gets its id, its name and status 0. Once any row exists, later starts
			// skip this entirely, so countries added to the asset afterwards are not inserted.
			for (int i = 0; i < totalcntry; i++) {
				db.insertRecord(conlist.get(i).getId(), conlist.get(i).getName(),
						0);
			}
		}

		imageAnimation = AnimationUtils.loadAnimation(this, R.anim.engine_push_left);
		play = (Button) findViewById(R.id.play);
		optn = (Button) findViewById(R.id.options);
		freeapp = (Button) findViewById(R.id.freeapps);
		share = (Button) findViewById(R.id.share_button);
		anim = (RelativeLayout) findViewById(R.id.RelativeLayout1anm);
		anim.setAnimation(imageAnimation);

		play.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent pIntent = new Intent(getApplicationContext(), Levels.class);
				startActivity(pIntent);
				// Each button opens its screen first and then counts toward the next full-screen
				// ad.
				showFullAds();
			}

		});
		optn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(), Option.class);
				startActivity(intent);
				showFullAds();
			}
		});

		freeapp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(AppConstants.free_apps_url));
					startActivity(intent);
					showFullAds();
				} catch (Exception e) {
					// If the link cannot be opened, for example because no app can view it, the
					// exception is caught, the menu stays open and the ad count is skipped.
					e.printStackTrace();
				}
			}
		});

		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				share();
				showFullAds();
			}
		});

	}

	public void setSoundStatus() {
		// Any value other than "on", in any letter case, turns sound off. sound_status must not be
		// null here.
		if (sound_status.equalsIgnoreCase("on"))
			AppVariable.soundstatus = true;
		else
			AppVariable.soundstatus = false;
	}

	public void gethint() {

		// Any failure is swallowed, which leaves hintcntr at its previous value (0 in a fresh
		// process).
		Cursor cr = null;
		try {
			cr = db.displayHintStatus();
			int no = cr.getCount();
			cr.moveToFirst();
			if (no > 0) {
				// The first row's column at index 1 is taken as the count.
				hintcntr = cr.getInt(1);
			} else {
				// No stored row yet, so a first launch starts with 10 hints and stores them as row
				// 1.
				hintcntr = 10;
				db.insertHintStatus(1, hintcntr);
			}
		} catch (Exception e) {
		} finally {
			if (cr != null) {
				cr.close();
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		AddManager.activityState = "Resumed";
		mainMenuStarted = true;
		goMainMenu = false;
		
		// exitApp simply closes the screen; installUpdate first hands off to UpdateDialog to
		// install, then closes.
		if (UpdateDialog.exitApp) {
			finish();
		} else if (UpdateDialog.installUpdate) {
			UpdateDialog.installUpdatedFile(this);
			finish();
		}
		
		if (AppConstants.appPurchased) {
			// The flag is cleared first, so the upgraded-app list and ad positions are refreshed
			// only once per purchase.
			AppConstants.appPurchased = false;
			doEngineWork();
			AddManager.addPosions = engineIO.getAddPosions();
		}
		
		addManager.init(1);
	}

	public void doEngineWork() {
		engineIO.showUpgradedAppList(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Save the hint count first. Returning false without calling super keeps the
			// platform's default back action from running, so only the dialog appears.
			db.updateHintStatus(1, hintcntr);
			engineIO.showBackPressedDialog(this);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void share() {
		String mailBody = "";
		mailBody += "Hey," + "\n";
		mailBody += "Checkout this cool app for Android phones!! It is quite useful and so easy to use! You can download it from this link - ";
		mailBody += "https://play.google.com/store/apps/details?id=";
		mailBody += "app.com_lite";
		mailBody += "&feature=search_result";
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, mailBody);
		startActivity(Intent.createChooser(sharingIntent, "Share using"));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (db != null) {
			db.dbClose();
		}
	}
	
	public void showFullAds() {
		if (isOnline()) {
			// Clicks made while offline are not counted. While fewer than FULL_ADS_TIMES ads have
			// been shown, each click adds one, and every FULL_ADS_COUNT-th click shows an ad and
			// resets the count. Starting from zero with a count of 3 and a limit of 2, clicks 3
			// and 6 show ads and none follow.
			if (FullAds.TEMP_FULL_ADS_TIMES < FullAds.FULL_ADS_TIMES) {
				FullAds.TEMP_FULL_ADS_COUNT++;
				if (FullAds.TEMP_FULL_ADS_COUNT >= FullAds.FULL_ADS_COUNT) {
					FullAds.TEMP_FULL_ADS_TIMES++;
					FullAds.TEMP_FULL_ADS_COUNT = 0;
					startFullAds();
				}
			}
		}
	}
	
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A network that is still connecting counts as online; no active network means offline.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	
	public void startFullAds() {
		if (isOnline()) {
			Intent intent = new Intent(getApplicationContext(), FullAds.class);
			startActivity(intent);
		}
	}

}
