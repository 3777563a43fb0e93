/*
 * Dialog that shows the perfectprompt layout full screen and without a title, holding next, list
 * and info buttons.
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class PerfectDialog extends Dialog
{
	Button pnext;
	Button plist;
	Button perfectinfo;
	
	protected PerfectDialog(Context context, int theme) 
	{
		super(context, theme);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
//		set fullscreen and no title
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.perfectprompt);
		
		
		
		pnext=(Button)findViewById(R.id.perfect_next_button);
		plist=(Button)findViewById(R.id.listbutton_1);
		perfectinfo=(Button)findViewById(R.id.Perfectinfobutton);
		
		// For these six values of playGame.country_id the next button is hidden with INVISIBLE,
		// which keeps its space in the layout; every other id shows it.
		if(playGame.country_id==15 || playGame.country_id==35 || playGame.country_id==59 || playGame.country_id==83 || playGame.country_id==113 || playGame.country_id==144 )
		{
			pnext.setVisibility(View.INVISIBLE);
		}
		else
		{
			pnext.setVisibility(View.VISIBLE); 
		}
	}
}
