/*
 * Full-screen, untitled dialog that shows the clear prompt layout and sets its next button's
 * visibility from the shared playGame.country_id.
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class ClearDialog extends Dialog{
	
	 Button list;
	 Button next;
	 Button clrinfo;
	
	
	protected ClearDialog(Context context, int theme) {
		super(context, theme);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so the title and full-screen
		// settings come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);   
	    setContentView(R.layout.clearprompt);
	    list=(Button)findViewById(R.id.list_button);
	    next=(Button)findViewById(R.id.next_button);
	    clrinfo=(Button)findViewById(R.id.clearinfolist);
	   
	    // the last country of each level has no "next" button
	    if(playGame.country_id==15 || playGame.country_id==35 || playGame.country_id==59 || playGame.country_id==83 ||  playGame.country_id==113 || playGame.country_id==144) {
	    	// For example, country_id 35 hides the button, while 36 falls to the else branch and
	    	// shows it.
	    	next.setVisibility(Button.INVISIBLE);
	    }
	    else {
	    	next.setVisibility(Button.VISIBLE);
	    }
		
	}

}
