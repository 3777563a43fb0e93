/*
 * Stand-in for the maker's constants (android.engine). appPurchased stays false: nothing here buys
 * the app, and only a test's own call may set it.
 */
package android.engine;

public class AppConstants {
	public static String free_apps_url = "market://search?q=flag+games";
	public static boolean appPurchased = false;
}
