/*
 * Starts MainMenu from reset static state and checks the first run's seeding and a later run that
 * reuses the saved database. It also checks that back saves hints before asking to leave, the
 * store and share intents, and how often full-screen ads open.
 */
package dratetor.app.colour_the_flags_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.engine.AppConstants;
import android.engine.FullAds;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainMenuTest extends GameTest {

	@Test
	public void startSeedsCountriesAndHintsAndOpensTheAd() {
		MainMenu menu = startMenu();

		assertEquals("Play", ((Button) menu.findViewById(R.id.play)).getText().toString());
		assertEquals("Options", ((Button) menu.findViewById(R.id.options)).getText().toString());
		assertEquals("Free apps", ((Button) menu.findViewById(R.id.freeapps)).getText().toString());
		assertEquals("Share", ((Button) menu.findViewById(R.id.share_button)).getText().toString());
		// The first start seeds 145 countries, all unwon, and a hint count of 10 both in memory
		// and in the database's hint row.
		assertEquals(145, MainMenu.conlist.size());
		assertEquals("Afghanistan", MainMenu.conlist.get(0).getName());
		assertEquals(145, winStatuses().length);
		for (int status : winStatuses()) {
			assertEquals(0, status);
		}
		assertEquals(10, MainMenu.hintcntr);
		Cursor hint = MainMenu.db.displayHintStatus();
		hint.moveToFirst();
		assertEquals(10, hint.getInt(1));
		hint.close();
		assertTrue(AppVariable.soundstatus);
		// Android 7 and later refuse databases that other apps may read.
		menu.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		// Opening the database again under that target must not throw.
		new Flagdatabase(menu).dbClose();

		assertEquals(FullAds.class.getName(), ad.getComponent().getClassName());
		// The ad page closes itself through its exit button.
		FullAds page = Robolectric.buildActivity(FullAds.class, ad).setup().get();
		page.findViewById(R.id.full_ads_exit).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void laterStartLoadsSavedHintsAndKeepsProgress() {
		startMenu();
		MainMenu.db.updateHintStatus(1, 4);
		MainMenu.db.updateStatus("3", 1);
		// The menu is torn down so the second start reads the database afresh; the hint count of 4
		// and the win survive, and no second set of rows is seeded.
		menuController.pause().stop().destroy();

		startMenu();
		assertEquals(4, MainMenu.hintcntr);
		assertEquals(145, winStatuses().length);
		assertEquals(1, winStatuses()[2]);
	}

	@Test
	public void otherKeysStayAndBackSavesHintsThenAsksAndYesLeaves() {
		MainMenu menu = startMenu();
		// A key other than back leaves the menu open.
		menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(menu.isFinishing());
		MainMenu.hintcntr = 7;

		// Back stores the in-memory hint count, 7, before the exit question is answered.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Cursor hint = MainMenu.db.displayHintStatus();
		hint.moveToFirst();
		assertEquals(7, hint.getInt(1));
		hint.close();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertFalse(menu.isFinishing());

		// The positive answer finishes the menu once idle runs the work it posted.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void freeAppsOpensTheStoreAndShareOffersAChooser() {
		MainMenu menu = startMenu();

		menu.findViewById(R.id.freeapps).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(AppConstants.free_apps_url, store.getData().toString());

		menu.findViewById(R.id.share_button).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Checkout this cool app"));
	}

	@Test
	public void adsOpenOnEveryCountthOnlineClickUpToTheirTimes() {
		MainMenu menu = startMenu();
		int ads = 0;
		// Clicks run to COUNT × (TIMES + 1); each ad must open on a multiple of COUNT, and the
		// total must stop at TIMES. With a count of 3 and 2 times, clicks 1 to 9 open ads at 3 and
		// 6 but not at 9. This relies on resetState zeroing the temporary counters.
		for (int click = 1; click <= FullAds.FULL_ADS_COUNT * (FullAds.FULL_ADS_TIMES + 1); click++) {
			menu.showFullAds();
			if (shadowOf(menu).getNextStartedActivity() != null) {
				ads++;
				assertEquals(0, click % FullAds.FULL_ADS_COUNT);
			}
		}
		assertEquals(FullAds.FULL_ADS_TIMES, ads);
	}
}
