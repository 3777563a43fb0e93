/*
 * Stand-in for the maker's full-screen ad (android.engine): a plain placeholder page with a close
 * button.
 */
package android.engine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import dratetor.app.colour_the_flags_lite.R;

public class FullAds extends Activity {
	public static int TEMP_FULL_ADS_COUNT = 0;
	public static int TEMP_FULL_ADS_TIMES = 0;
	public static int FULL_ADS_COUNT = 3;
	public static int FULL_ADS_TIMES = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.engine_full_adds);
		findViewById(R.id.full_ads_exit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
