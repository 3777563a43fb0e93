/*
 * Stand-in for the maker's ad library (android.engine), which is not to be had: it shows no ads.
 */
package android.engine;

import android.app.Activity;

public class AddManager {
	public static String activityState;
	public static String addPosions;

	public AddManager(Activity activity) {
	}

	public void init(int screen) {
	}

	public void displayAdds() {
	}
}
