/*
 * Dialog shown for a finished flag, with next, list and info buttons that are looked up here but
 * get no listeners in this class. Its onCreate, which Android runs once on the first show, reads
 * the static playGame.country_id and hides the next button when that id is the last one of a
 * level.
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class MyalertDialogforcompletedflag extends Dialog{
	Button cmplist,cmpnext,levelcmpinfo;
	protected MyalertDialogforcompletedflag(Context context, int theme) {
		super(context, theme);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.completedflagdialog);
		cmpnext = (Button)findViewById(R.id.cmpnext_button);
		cmplist = (Button)findViewById(R.id.cmplist_button);
		levelcmpinfo = (Button)findViewById(R.id.fillinfobutton);

		// Hide "next" on the last flag of each level
		if(playGame.country_id == 15 || playGame.country_id == 35 ||
				playGame.country_id == 59 || playGame.country_id == 83 ||
				playGame.country_id == 113 || playGame.country_id == 144)
		{
			cmpnext.setVisibility(Button.INVISIBLE);
		}
		else
		{
			cmpnext.setVisibility(Button.VISIBLE);
		}
		
		
	}
	
	

}
