/*
 * Stand-in for the maker's upgrade library (android.engine): there is no update server, so no exit
 * or install is ever asked for.
 */
package android.engine;

import android.app.Activity;

public class UpdateDialog {
	public static boolean exitApp = false;
	public static boolean installUpdate = false;

	public static void installUpdatedFile(Activity activity) {
	}
}
