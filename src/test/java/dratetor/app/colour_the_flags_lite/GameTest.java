package dratetor.app.colour_the_flags_lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.engine.AppConstants;
import android.engine.FullAds;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Resets the game's static state and starts the game as its players do, from MainMenu. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<MainMenu> menuController;
	/** What MainMenu started as it opened: the full-screen ad when online. */
	Intent ad;

	@Before
	public void resetState() {
		MainMenu.isHintDispaly = false;
		MainMenu.isHintDispaly1 = false;
		FlagShow.isGamecomplete = false;
		FlagShow.isScoreUpdated = false;
		FlagShow.isColorFilledflg = false;
		CountriesName.cnt_remaininghnt = 0;
		AppVariable.pausehandle = false;
		AppConstants.appPurchased = false;
		FullAds.TEMP_FULL_ADS_COUNT = 0;
		FullAds.TEMP_FULL_ADS_TIMES = 0;
		playGame.country_id = 0;
		playGame.flg_status = true;
	}

	MainMenu startMenu() {
		menuController = Robolectric.buildActivity(MainMenu.class).setup();
		ad = shadowOf(menuController.get()).getNextStartedActivity();
		return menuController.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs what a worker thread or FlagShow's java.util.Timer posts to the main thread. */
	static void waitAndIdle() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			Thread.sleep(30);
			idle();
		}
	}

	static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	static int[] winStatuses() {
		Cursor cur = MainMenu.db.display();
		int[] status = new int[cur.getCount()];
		for (int i = 0; cur.moveToNext(); i++) {
			status[i] = cur.getInt(2);
		}
		cur.close();
		return status;
	}

	/** The class of the activity that the given one started last, or null. */
	static String nextStarted(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}
}
