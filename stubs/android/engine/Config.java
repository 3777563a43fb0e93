/*
 * Stand-in for the maker's configuration holder (android.engine): a plain type the game keeps.
 */
package android.engine;

import android.content.Context;

public class Config {
	public Config(Context context) {
	}
}
