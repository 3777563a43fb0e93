/*
 * Stand-in for the maker's about page (android.engine): a plain page whose Sound credits button
 * opens the game's SoundCredit screen.
 */
package android.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import dratetor.app.colour_the_flags_lite.R;
import dratetor.app.colour_the_flags_lite.SoundCredit;

public class AboutUsMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.engine_about);
		findViewById(R.id.sound_credits).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AboutUsMenu.this, SoundCredit.class));
			}
		});
	}
}
