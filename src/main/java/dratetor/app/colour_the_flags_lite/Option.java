/*
 * Options screen that lets the player toggle sound, open the about screen, buy ad removal when
 * that is enabled, and wipe painting progress. The sound choice is stored in the file sound.txt as
 * "on" or "off", and is mirrored in sound_status and in the shared AppVariable.soundstatus flag. A
 * reset goes through showdialog, which asks for confirmation and then rewrites the database held
 * by MainMenu on a background thread behind a modal progress dialog. The lifecycle callbacks
 * report paused or resumed state to the ad manager, and they close the screen when an update or a
 * return to the main menu is pending.
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.engine.AboutUsMenu;
import android.engine.AddManager;
import android.engine.EngineIO;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Option extends Activity
{
	LinearLayout back;
	
	private TabMediaPlayer tapPlayer;
	FileReadWrite fileReadWrite;
	String sound_status; 
	Button sound;
	AlertDialog alert1;
	ProgressDialog progressdialog;
     
	EngineIO engineIO;
	AddManager addManager;
	Button removeads;
	Button abt;
	Button reset;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		setContentView(R.layout.option_main);
		
		 back=(LinearLayout) findViewById(R.id.linearLayout11);

		tapPlayer=new TabMediaPlayer(getApplicationContext());
		 fileReadWrite=new FileReadWrite();
		 // Read before the buttons are wired, so soundButton and the click handler both start from
		 // the stored value; any text other than "on", in any letter case, counts as off.
		 sound_status=fileReadWrite.readfile(this,"sound.txt");
		 sound=(Button)findViewById(R.id.soundbutton);
		 removeads=(Button)findViewById(R.id.RemoveButton);
		 abt=(Button)findViewById(R.id.aboutButton);
		 
		 reset=(Button)findViewById(R.id.resetButton);
		
		addManager = new AddManager(this);
		addManager.displayAdds();
		
		engineIO = new EngineIO(this);
		
		
		 	// Must run after sound and sound_status are set, because it reads both to pick the
		 	// button's first image.
		 	soundButton();
		 
		 
		 sound.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// Flips the state in three places together (the file, the field and the shared
					// flag) and swaps the image using the same mapping as soundButton, so the
					// button shows sound_off_btn while the status is on.
					if(sound_status.equalsIgnoreCase("on"))
					{
						fileReadWrite.writefile(Option.this, "sound.txt", "off");
						sound.setBackgroundResource(R.drawable.sound_btn);
						sound_status="off";
						AppVariable.soundstatus=false;
					}
					else
					{ 
						fileReadWrite.writefile(Option.this, "sound.txt", "on");
						sound.setBackgroundResource(R.drawable.sound_off_btn);
						sound_status="on";
						AppVariable.soundstatus=true;
					}
					
					
				}
		 });
		 
		 abt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent i = new Intent(Option.this.getApplicationContext(), AboutUsMenu.class);
				startActivity(i);
			}
		});
		 
		 
		 // When buying is disabled, the remove-ads button is hidden with INVISIBLE, so it keeps
		 // its place in the layout, and the container gets the button_bg_1 background instead.
		 if(engineIO.getBuyAppEnableStatus()){
			
			 removeads.setVisibility(View.VISIBLE);
			 
		 }else{
			 back.setBackgroundResource(R.drawable.button_bg_1);
			 removeads.setVisibility(View.INVISIBLE);
		 }
		 
		 removeads.setOnClickListener(new OnClickListener()
		 {

			@Override
			public void onClick(View arg0) 
			{
				engineIO.handleBuyApp(Option.this);
			}
			 
		 });
		 
		 reset.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) 
				{
					showdialog();
				}
			});
			
	}
	
	/**
	 * Asks for confirmation before wiping; Cancel only closes the dialog, while Ok starts the
	 * reset thread below.
	 */
	public void showdialog()
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Note");
		dialog.setMessage("All the painted flags will be lost!");

		dialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						progressdialog = ProgressDialog.show(Option.this, "","Please wait...");
						// Made non-cancelable so the user cannot leave the wait screen while the
						// tables are being rewritten.
						progressdialog.setCancelable(false);
						Thread thread = new Thread() {
			
							public void run() {
									
									MainMenu.db.del();
									
									int count =0;
									// Restores the hint allowance to 10, both in memory and in the
									// database, and turns both hint display flags back on.
									MainMenu.hintcntr = 10;
									MainMenu.isHintDispaly= true;
									MainMenu.isHintDispaly1 = true;
									MainMenu.db.updateHintStatus(1, 10);
									
									int totalcntry =MainMenu.conlist.size();
									
									Cursor cur =null;
								
									
									// If display() throws, the error is ignored and count stays 0,
									// which leads to the list being repopulated; the cursor is
									// closed in either case.
									try{
										
									
									
									cur = MainMenu.db.display();
									count = cur.getCount();
									}catch(Exception e)
									{
										
									}finally{
										if(cur!=null)
										{
											cur.close();
										}
									}
									
									
									
									// repopulate the flag list if the table is empty
									if(count <1)
									{
									// Inserts one row per entry in MainMenu.conlist with value 0;
									// for example, a list of 150 countries gives 150 inserts.
									for(int i=0;i< totalcntry;i++)
									{
										
										MainMenu.db.insertRecord(MainMenu.conlist.get(i).getId(),MainMenu.conlist.get(i).getName(), 0);
								  								 
									}
								
								}
								// The listener is attached before dismiss, so the success toast
								// appears once the wait dialog closes.
								progressdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
									
									@Override
									public void onDismiss(DialogInterface dialog) {
										Toast.makeText(getApplicationContext(), "Reset Successfully.", Toast.LENGTH_SHORT).show();
									}
								});
								progressdialog.dismiss();
							}
						};
						thread.start();
					}
				});
		dialog.setNegativeButton(
				"Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int arg1) {
						dialog.dismiss();

					}
				});
		alert1 = dialog.create();
		alert1.show();
	}
	 
	 
	 public void setSoundButton1()
     {
     }
	 
	 public void soundButton()
	 {
		 if(sound_status.equalsIgnoreCase("on"))
		 {
		    sound.setBackgroundResource(R.drawable.sound_off_btn);
		 }
		 else
		 {
			sound.setBackgroundResource(R.drawable.sound_btn);
		 }
	 }
	 
	 @Override
	 protected void onPause() {
	 	super.onPause();
	 	
	 	addManager.activityState = "Paused";
	 }
	 @Override
	 protected void onResume() {
	 	super.onResume();
	 	
	 	addManager.activityState = "Resumed";
	 	
	 	
	 	// Either update flag or a pending jump to the main menu closes this screen; the ad manager
	 	// is still initialised with 5 afterwards in all cases.
	 	if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
	 		finish();
	 	}else if(MainMenu.goMainMenu){
	 		finish();
	 	}
	 	
	 	addManager.init(5);
	 }
	 
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    	return super.onKeyDown(keyCode, event);
	        
	    }

}
