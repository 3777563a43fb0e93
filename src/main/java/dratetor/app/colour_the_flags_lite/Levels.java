/*
 * Shows six level tiles and opens a level's flag list once enough flags are completed, otherwise
 * shows a lock prompt. fetchdata counts completed rows in Flagdatabase into cmpleted_flag, and
 * openLockImage then swaps in the unlocked picture for each tile whose threshold is met. Both run
 * in onCreate and again in every onResume, so flags finished in CountriesName unlock tiles on
 * return. Each tile's touch listener compares that count with its threshold (0, 5, 20, 40, 60 or
 * 80). It either starts CountriesName with start, end and level extras, or sets lockindex and
 * calls showLock. On pause, the hint counter held by MainMenu is written back through MainMenu's
 * static database.
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class Levels extends Activity{
	ImageView level1, level2, level3, level4, level5, level6;
	/**
	 * Number of rows fetchdata found marked complete. The tile listeners and openLockImage both
	 * read it, so it has to be refreshed before tiles are judged.
	 */
	int cmpleted_flag=0;
	public static  boolean [] changelevel;
	RelativeLayout layout1,layout2,layout3,layout4,layout5,layout6;
	/**
	 * Which locked tile was touched: 1 to 5 for levels 2 to 6. It is set just before showLock
	 * reads it.
	 */
	int lockindex=0;
	String [] countryname;
	LinearLayout linearlevel;
	AddManager addManager;
	Animation imageAnimation;
	Flagdatabase db;
	MyalertDialogforlock lockdialog;
    Drawable drawable;
    Context context;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		setContentView(R.layout.level);
		
		linearlevel = (LinearLayout) findViewById(R.id.linearLayout_levels);
		imageAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left);
		db = new Flagdatabase(this);
		addManager = new AddManager(this);
		
		linearlevel.setAnimation(imageAnimation);
				
		layout1=(RelativeLayout) findViewById(R.id.lay_level1);
		layout2=(RelativeLayout) findViewById(R.id.lay_level2);
		layout3=(RelativeLayout) findViewById(R.id.lay_level3);
		layout4=(RelativeLayout) findViewById(R.id.lay_level4);
		layout5=(RelativeLayout) findViewById(R.id.lay_level5);
		layout6=(RelativeLayout) findViewById(R.id.lay_level6);
		
		
		level1 = (ImageView) findViewById(R.id.ImageViewlevel1);
		level2 = (ImageView) findViewById(R.id.ImageViewlevel2);
		level3 = (ImageView) findViewById(R.id.ImageViewlevel3);
		level4 = (ImageView) findViewById(R.id.ImageViewlevel4);
		level5 = (ImageView) findViewById(R.id.ImageViewlevel5);
		level6 = (ImageView) findViewById(R.id.ImageViewlevel6);
		
		// First count, which also sets the tile images before the screen appears. onResume
		// recounts straight after onCreate.
		fetchdata();
	
		
		layout1.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				// The tile reacts on press, not on release: it draws the pressed background and
				// opens the level at once.
				if (action == MotionEvent.ACTION_DOWN) {
					layout1.setBackgroundResource(R.drawable.bg_s);
					// The count is never negative, so level 1 always opens. It covers start 0 to
					// end 16, and each later level starts where the previous one ends (16, 36, 60,
					// 84, 114), up to 145.
					if(cmpleted_flag>=0)
					{
						Intent l1_Intent = new Intent(getApplicationContext(), CountriesName.class);
						l1_Intent.putExtra("start", 0);
						l1_Intent.putExtra("end", 16);
						l1_Intent.putExtra("level", 1);
						startActivity(l1_Intent);
					}
				}
			
				if (action == MotionEvent.ACTION_UP) {
					layout1.setBackgroundResource(R.drawable.bg_us);
				}
				// Returning true consumes the down event, which lets the matching up event reach
				// this listener and restore the normal background.
				return true;
			}
		});
		layout2.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					layout2.setBackgroundResource(R.drawable.bg_s);
					// Level 2 needs five completed flags. With four, lockindex 1 makes the lock
					// dialog show the first prompt image.
					if(cmpleted_flag>=5)
					{
						Intent l2_Intent = new Intent(getApplicationContext(), CountriesName.class);
						l2_Intent.putExtra("start",16);
						l2_Intent.putExtra("end", 36);
						l2_Intent.putExtra("level", 2);
						startActivity(l2_Intent);
					}
					else
					{
						lockindex=1;
						showLock();
					}
					
				}
			
				if (action == MotionEvent.ACTION_UP) {
					layout2.setBackgroundResource(R.drawable.bg_us);
				}
				return true;
			}
		});
		layout3.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					layout3.setBackgroundResource(R.drawable.bg_s);
					if(cmpleted_flag>=20)
					{
						Intent l3_Intent = new Intent(getApplicationContext(), CountriesName.class);
						l3_Intent.putExtra("start", 36);
						l3_Intent.putExtra("end", 60);
						l3_Intent.putExtra("level", 3);
						startActivity(l3_Intent);
					}
					else
					{
						lockindex=2;
						showLock();
					}
					
					
				}
			
				if (action == MotionEvent.ACTION_UP) {
					layout3.setBackgroundResource(R.drawable.bg_us);
				}
				return true;
			}
		});
		layout4.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					layout4.setBackgroundResource(R.drawable.bg_s);
					if(cmpleted_flag>=40)
					{
						Intent l4_Intent = new Intent(getApplicationContext(), CountriesName.class);
						l4_Intent.putExtra("start", 60);
						l4_Intent.putExtra("end", 84);
						l4_Intent.putExtra("level", 4);
						startActivity(l4_Intent);
					}
					else
					{
						lockindex=3;
						showLock();
					}
					
				}
			
				if (action == MotionEvent.ACTION_UP) {
					layout4.setBackgroundResource(R.drawable.bg_us);
				}
				return true;
			}
		});
		layout5.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					layout5.setBackgroundResource(R.drawable.bg_s);
					if(cmpleted_flag>=60)
					{
						Intent l5_Intent = new Intent(getApplicationContext(), CountriesName.class);
						l5_Intent.putExtra("start", 84);
						l5_Intent.putExtra("end", 114);
						l5_Intent.putExtra("level", 5);
						startActivity(l5_Intent);
					}
					else
					{
						lockindex=4;
						showLock();
					}
					Toast.makeText(getApplicationContext(), "atleast 5 paint complete", Toast.LENGTH_LONG);
				}
			
				if (action == MotionEvent.ACTION_UP) {
					layout5.setBackgroundResource(R.drawable.bg_us);
				}
				return true;
			}
		});
		layout6.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					layout6.setBackgroundResource(R.drawable.bg_s);
					// Level 6 is the last range, 114 to 145, and needs 80 completed flags.
					if(cmpleted_flag>=80)
					{
						Intent l6_Intent = new Intent(getApplicationContext(), CountriesName.class);
						l6_Intent.putExtra("start", 114);
						l6_Intent.putExtra("end", 145);
						l6_Intent.putExtra("level", 6);
						startActivity(l6_Intent);
					}
					else
					{
						lockindex=5;
						showLock();
					}
				}
			
				if (action == MotionEvent.ACTION_UP) {
					layout6.setBackgroundResource(R.drawable.bg_us);
				}
				return true;
			}
		});
	}
	public void fetchdata()
	{
		// Reset first so each call recounts from scratch; otherwise the calls from onCreate and
		// onResume would add up.
		cmpleted_flag = 0;
		Cursor cr = null;
		try {
			cr = db.display();
			int num = cr.getCount();
			cr.moveToFirst();
			for (int j = 0; j < num; j++) 
			{
				// Only the value 1 in the column at index 2 counts as completed. For example, rows
				// holding 1, 0, 1 give a count of 2.
				if (cr.getInt(2) == 1) {
					cmpleted_flag++;
				}
				cr.moveToNext();
			}
		} catch (Exception e) {
			
		} finally {
			// If reading fails, the count stays at however many rows were seen before the failure,
			// and the cursor is still closed here.
			if (cr != null) {
				cr.close();
			}
		}openLockImage();
	}
	/**
	 * Each threshold is tested on its own, and tiles are only ever switched to their unlocked
	 * image, never back. With a count of 25, levels 2 and 3 change while levels 4 to 6 keep the
	 * picture from the layout.
	 */
	public void openLockImage()
	{
		if(cmpleted_flag>=5)
		{
			level2.setImageResource(R.drawable.level_2);
		}
		if(cmpleted_flag>=20)
		{
			level3.setImageResource(R.drawable.level_3);
		}
		if(cmpleted_flag>=40)
		{
			level4.setImageResource(R.drawable.level_4);
		}
		if(cmpleted_flag>=60)
		{
			level5.setImageResource(R.drawable.level_5);
		}
		if(cmpleted_flag>=80)
		{
			level6.setImageResource(R.drawable.level_6);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Clears any tile still drawn pressed, for instance by a press that started CountriesName
		// before its up event arrived.
		layout1.setBackgroundResource(R.drawable.bg_us);
		layout2.setBackgroundResource(R.drawable.bg_us);
		layout3.setBackgroundResource(R.drawable.bg_us);
		layout4.setBackgroundResource(R.drawable.bg_us);
		layout5.setBackgroundResource(R.drawable.bg_us);
		layout6.setBackgroundResource(R.drawable.bg_us);
		// Recount so tiles unlock for flags completed since the last visit.
		fetchdata();
		AddManager.activityState = "Resumed";
		
		// Leave this screen when UpdateDialog has flagged an exit or an update install.
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(2);
	}
	
	/**
	 * Pairs with the tile listeners: they set lockindex, and this then builds a dialog that shows
	 * the matching prompt.
	 */
	public void showLock()
	{
		// A new dialog is built on every call, with the current value of lockindex.
		lockdialog = new MyalertDialogforlock(this, R.style.Transparent,lockindex);
		if(!lockdialog.isShowing())
		{
			lockdialog.show();
		}
		// img is only assigned in the dialog's onCreate, which Android runs during the first
		// show(), so the listener can only be attached after show().
		lockdialog.img.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Tapping the prompt resets every tile's background before closing, so the tile
				// that opened the lock no longer looks pressed.
				layout1.setBackgroundResource(R.drawable.bg_us);
				layout2.setBackgroundResource(R.drawable.bg_us);
				layout3.setBackgroundResource(R.drawable.bg_us);
				layout4.setBackgroundResource(R.drawable.bg_us);
				layout5.setBackgroundResource(R.drawable.bg_us);
				layout6.setBackgroundResource(R.drawable.bg_us);
		
				lockdialog.dismiss();
				
			}
		});
	
		
	}

	@Override
	protected void onPause() {
		// Saves the hint counter held in MainMenu's static field as row 1, through MainMenu's
		// static database. That database must already have been created by MainMenu.
		MainMenu.db.updateHintStatus(1, MainMenu.hintcntr);
		super.onPause();
		AddManager.activityState = "Paused";
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
	}
	
}
