/*
 * Screen that lists credits for the game's three sound files, each as one TextView line giving the
 * file name, a description and who recorded it. Apart from that static text, it only reports its
 * resumed or paused state to the ad manager and closes itself when an update decision is pending.
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Activity;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class SoundCredit extends Activity
{
    TextView tv1,tv2,tv3;
	
	AddManager addManager;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.soundcd);
		
		// Created in onCreate because onResume and onPause write to it on every visit.
		addManager = new AddManager(this);
		tv1=(TextView)findViewById(R.id.sound1);
		tv2=(TextView)findViewById(R.id.sound2);
		tv3=(TextView)findViewById(R.id.sound3);
		
		tv1.setText("1 : tap.wav(Tap Sound)\n    Recorded by:SampleUser1.\n");
		tv2.setText("2 : fillcolor.wav(Fill Color)\n    Recorded by:SampleUser2.\n");
		tv3.setText("3 : levelcomplete.wav(level complete)\n    Recorded by:SampleUser3.\n");
		
			
           
		
	}
	
	@Override
	 protected void onResume() {
	 	super.onResume();
	 	
	 	addManager.activityState = "Resumed";
	 	
	 	// Either update flag ends this screen at once; the ad manager is still initialised with 9
	 	// afterwards.
	 	if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
	 		finish();
	 	}
	 	
	 	addManager.init(9);
	 }
	 
	 @Override
	 protected void onPause() {
	 	super.onPause();
	 	
	 	addManager.activityState = "Paused";
	 }
        
}
