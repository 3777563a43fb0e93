/*
 * Full-screen dialog that shows the lock prompt for a level touched in Levels. The index passed to
 * the constructor is kept, and when onCreate runs on first show it picks one of five prompt
 * images. img is left as a field so Levels can attach its dismiss listener after show().
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class MyalertDialogforlock extends Dialog{
	ImageView img;
	int levelclick;
	protected MyalertDialogforlock(Context context, int theme,int lockindex) {
		super(context, theme);
		// lockindex comes from Levels, 1 to 5 for levels 2 to 6.
		levelclick = lockindex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lockdailog);
		
		img =(ImageView)findViewById(R.id.imageView1);
		// An index outside 1 to 5 matches no case and leaves the image from the layout.
		switch (levelclick) {
		case 1:
			img.setImageResource(R.drawable.prompt_1);
			break;
		case 2:
			img.setImageResource(R.drawable.prompt_2);
			break;
		case 3:
			img.setImageResource(R.drawable.prompt_3);
			break;
		case 4:
			img.setImageResource(R.drawable.prompt_4);
			break;
		case 5:
			img.setImageResource(R.drawable.prompt_5);
			break;	
		}
	}

}
