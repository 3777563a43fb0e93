/*
 * Runs the flag-colouring screen: onCreate sets up the full-screen layout, the playGame view, the
 * refresh button, the ad manager and three static sound players. While the screen is in the
 * foreground, a Timer polls three public static flags (isGamecomplete, isScoreUpdated,
 * isColorFilledflg) and hands each raised flag to dialogCheckTask on the main thread through the
 * Handler, which stops polling and shows the matching result dialog. Each dialog either finishes
 * back to the list, moves on by incrementing playGame.country_id and restarting this activity
 * after gettablevalue reloads the per-flag match data, or opens the details screen. onPause saves
 * the hint counter and stops the timer, and onDestroy recycles the view's bitmaps.
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.Timer;
import java.util.TimerTask;

public class FlagShow extends Activity {

	playGame gameView;

	Button  refButton;
	/**
	 * Static, so it blocks repeat refresh taps across instances until onDestroy resets it to
	 * false.
	 */
	static boolean onclick;
	public static boolean isGamecomplete=false;
	public static boolean isScoreUpdated=false;
	public static boolean isColorFilledflg=false;
	public static boolean isHintAdded=false;

	Timer timer;

	boolean showClearDialog=false;
	boolean showPerfectDialog=false;
	boolean showCompletedDialog=false;

	Handler handler;
	/**
	 * Set to true by any dialog button that has already called finish, so the dialog's cancel
	 * listener does not act a second time.
	 */
	public boolean dialogCancel;
	public static LevelCompleteMediaPlayer levelcomp;
	public static FillColorMediaPlayer fillclr;
	public static TabMediaPlayer tapp;
	FrameLayout frameLayout;

	/**
	 * Indexed by row position in the cursor from Flagdatabase.display(); it stays null until
	 * gettablevalue runs from a Next button.
	 */
	boolean[] prfect_match;

	ClearDialog clearDialog=null;
	PerfectDialog perfectDialog=null;
	MyalertDialogforcompletedflag completedDialog;
	AddManager addManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialogCancel=false;

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.flagsgameplay);

		gameView=(playGame)findViewById(R.id.flagView1);
		refButton=(Button)findViewById(R.id.refresh);

		// The refresh button appears only when playGame.flg_status is true, and the Next handlers
		// set that flag before they restart this screen.
		if(playGame.flg_status==true)
			refButton.setVisibility(View.VISIBLE);
		else
			refButton.setVisibility(View.INVISIBLE);
		
		addManager=new AddManager(this);
		isHintAdded=true;

		levelcomp=new LevelCompleteMediaPlayer(getApplicationContext());
		fillclr=new FillColorMediaPlayer(getApplicationContext());
		tapp=new TabMediaPlayer(getApplicationContext());

		handler=new Handler();

		refButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onclick==false){
					try {
						onclick=true;
						// finish runs before startActivity, so the new instance replaces this one,
						// and the remaining-hint count starts again at 0.
						finish();
						CountriesName.cnt_remaininghnt=0;
						Intent i=new Intent(FlagShow.this,FlagShow.class);
						startActivity(i);
					}catch(Exception e){

					}
				}
			}
		});


	}

	public void starttimer(){
		// The null check keeps repeated onResume calls from adding a second timer; the period is 1
		// ms.
		if(timer==null){
			timer=new Timer();
			timer.scheduleAtFixedRate(new MyTimer(), 0, 1);
		}
	}

	class MyTimer extends TimerTask{

		@Override
		public void run() {
			if(isGamecomplete){
				showClearDialog=true;
				isGamecomplete=false;
				handler.post(dialogCheckTask);
			}
			if(isScoreUpdated){
				showPerfectDialog=true;
				isScoreUpdated=false;
				handler.post(dialogCheckTask);
			}

			if(isColorFilledflg){
				isColorFilledflg=false;
				showCompletedDialog=true;
				handler.post(dialogCheckTask);
			}
		}

	}

	Runnable dialogCheckTask=new Runnable() {
		public void run() {
			// A post can arrive after finish has been called, and then no dialog is shown.
			if(FlagShow.this.isFinishing())
				return;
			// Polling stops once a dialog is due; onResume starts a new timer. A second post, or
			// onPause, may already have stopped it.
			if(timer!=null){
				timer.cancel();
				timer=null;
			}

			// If several flags were raised together, the dialogs open in this order: clear,
			// perfect, completed.
			if(showClearDialog) {
				showClearDialog=false;
				showCustomDialog();
			}
			if(showPerfectDialog){
				showPerfectDialog=false;
				showCustomdialog1();
			}

			if (showCompletedDialog) {
				showCompletedDialog=false;
				showCustomdialog2();
			}

		}
	};

	/**
	 * The cancel listener finishes the screen only when no button has already done so. The list
	 * button returns, Next advances, and clrinfo opens CountriesDetails without finishing.
	 */
	public void showCustomDialog(){
		clearDialog=new ClearDialog(FlagShow.this,R.style.Transparent);

		clearDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if(!dialogCancel)
					finish();
			}
		});

		if(!clearDialog.isShowing()){
			clearDialog.show();
			// The fill-colour player is released, not paused, before the level-complete sound
			// plays.
			fillclr.releseMedia();
			levelcomp.startMedia();
		}

		clearDialog.list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogCancel=true;
				finish();
				clearDialog.dismiss();

			}
		});  

		clearDialog.next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialogCancel = true;
					// Example: country_id 4 becomes 5, gettablevalue reloads the rows, and
					// flg_status becomes prfect_match[5], which is false if row 5 has win_status
					// 1. Because finish has already run, an exception that is swallowed here
					// leaves the screen closing with no new instance started.
					playGame.country_id++;
					CountriesName.cnt_remaininghnt = 0;
					finish();

					gettablevalue();
					playGame.flg_status = prfect_match[playGame.country_id];
					Intent intent = new Intent(getApplicationContext(), FlagShow.class);
					startActivity(intent);
					clearDialog.dismiss();
				}catch(Exception e){

				}
			}
		});

		clearDialog.clrinfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),CountriesDetails.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Follows the same pattern as showCustomDialog, except that cancel, list and Next each
	 * increment MainMenu.hintcntr, and onPause writes that counter to the database.
	 */
	public void showCustomdialog1(){

		perfectDialog=new PerfectDialog(FlagShow.this,R.style.Transparent);

		perfectDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if(!dialogCancel) {
					CountriesName.cnt_remaininghnt=0;
					MainMenu.hintcntr++;
					finish();
				}
			}
		});

		if(!perfectDialog.isShowing()){
			perfectDialog.show();
			fillclr.releseMedia();
			levelcomp.startMedia();
		}

		perfectDialog.plist.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogCancel=true;
				MainMenu.hintcntr++;
				finish();
				perfectDialog.dismiss();
			}
		});
		perfectDialog.pnext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialogCancel = true;
					playGame.country_id++;
					CountriesName.cnt_remaininghnt = 0;
					finish();

					gettablevalue();
					MainMenu.hintcntr++;
					playGame.flg_status = prfect_match[playGame.country_id];

					Intent intent = new Intent(getApplicationContext(), FlagShow.class);
					startActivity(intent);
					perfectDialog.dismiss();
				}catch (Exception e){

				}
			}
		});

		perfectDialog.perfectinfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),CountriesDetails.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Follows the same pattern as showCustomDialog for the completed-flag dialog, with no
	 * hint-counter change.
	 */
	public void showCustomdialog2(){		
		completedDialog=new MyalertDialogforcompletedflag(FlagShow.this,R.style.Transparent);

		completedDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if(!dialogCancel){
					finish();
				}		
			}
		});
		if(!completedDialog.isShowing()){
			completedDialog.show();
			fillclr.releseMedia();
			levelcomp.startMedia();
		}
		completedDialog.cmplist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogCancel=true;
				finish();
				completedDialog.dismiss();
			}
		});
		completedDialog.cmpnext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialogCancel = true;
					playGame.country_id++;
					CountriesName.cnt_remaininghnt = 0;
					finish();

					gettablevalue();
					playGame.flg_status = prfect_match[playGame.country_id];
					Intent intent = new Intent(getApplicationContext(), FlagShow.class);
					startActivity(intent);
					completedDialog.dismiss();
				}catch(Exception e){

				}
			}
		});

		completedDialog.levelcmpinfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),CountriesDetails.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Fills prfect_match from every row of display(): each entry starts true and becomes false
	 * where column 2 (win_status) equals 1. An empty table gives a zero-length array, so the
	 * caller's prfect_match[country_id] throws into its own catch. Exceptions here are swallowed,
	 * and the finally block closes the cursor.
	 */
	public void gettablevalue() {
		Cursor cur = null;
		try {
			if(MainMenu.db==null)
				MainMenu.db=new Flagdatabase(this);
			cur =MainMenu.db.display();
			prfect_match = new boolean[cur.getCount()];
			for (int i = 0; i < prfect_match.length; i++) {
				prfect_match[i] = true;
			}
			cur.moveToFirst();
			// a win_status of 1 marks the flag as not perfectly matched
			for (int k = 0; k < prfect_match.length; k++) {
				if (cur.getInt(2) == 1) {
					prfect_match[k] = false;
				}
				cur.moveToNext();
			}
		} catch (Exception e) {

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cancelling here stops polling straight away instead of waiting for onPause.
		if(timer!=null)
			timer.cancel();
		timer=null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Paired with the cancel in onPause, so flags are polled only while the screen is resumed.
		starttimer();
		AppVariable.pausehandle=false;

		AddManager.activityState="Resumed";
		
		// Closes the screen when either UpdateDialog flag asks to exit or to install an update.
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
			finish();
		}
		addManager.init(4);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Writes the current hint counter to Hint_status row 1 on every pause; MainMenu.db must
		// already be open.
		MainMenu.db.updateHintStatus(1, MainMenu.hintcntr);

		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		AppVariable.pausehandle=true;	
		// The players are static, and the next instance's onCreate replaces them, so a finishing
		// screen releases its own here.
		if(isFinishing()){
			levelcomp.releseMedia();
			fillclr.releseMedia();
			tapp.releseMedia();
		}
		
		AddManager.activityState="Paused";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Must run before gameView is set to null, because it dereferences the view's bitmaps.
		recyclebitmap();
		gameView=null;
		onclick=false;
		AppVariable.pausehandle=false;

	}

	private void recyclebitmap() {
		// Walks bitmap_array and temp_bitarray by the same index, so temp_bitarray must be at
		// least as long as bitmap_array.
		for (int i = 0; i < gameView.bitmap_array.length; i++) {
			gameView.bitmap_array[i].recycle();
			gameView.temp_bitarray[i].recycle();
		}
		gameView.color_p.recycle();
		gameView.color_tbg.recycle();
		gameView.dragcolorimg.recycle();
		gameView.gameplay_bg.recycle();
		gameView.hintbutton_s.recycle();
		gameView.hintbutton_us.recycle();
		gameView.hinthelp.recycle();
		gameView.no_hint.recycle();
		gameView.scalImage.recycle();
		gameView.secondhintimg.recycle();
	}
}
