/*
 * Walks the level screen from a fresh start. Level one opens countries 0 to 16. Level two stays
 * locked behind a prompt dialog until five flags are won, then opens a 20-country list beginning
 * at conlist index 16.
 */
package dratetor.app.colour_the_flags_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LevelsTest extends GameTest {

	@Test
	public void levelTwoIsLockedUntilFiveFlagsAreWon() {
		startMenu();
		ActivityController<Levels> controller = Robolectric.buildActivity(Levels.class).setup();
		Levels levels = controller.get();

		// touch sends only a press, and that is enough for the level layouts to act.
		touch(levels.layout1, MotionEvent.ACTION_DOWN, 5, 5);
		Intent first = shadowOf(levels).getNextStartedActivity();
		assertEquals(0, first.getIntExtra("start", -1));
		assertEquals(16, first.getIntExtra("end", -1));

		touch(levels.layout2, MotionEvent.ACTION_DOWN, 5, 5);
		// A locked level starts nothing and shows the lock prompt, which closes when its picture
		// is tapped.
		assertEquals(null, shadowOf(levels).getNextStartedActivity());
		MyalertDialogforlock lock = (MyalertDialogforlock) ShadowDialog.getLatestDialog();
		assertTrue(lock.isShowing());
		assertEquals(R.drawable.prompt_1, shadowOf(lock.img.getDrawable()).getCreatedFromResId());
		lock.img.performClick();
		assertFalse(lock.isShowing());

		for (int id = 1; id <= 5; id++) {
			MainMenu.db.updateStatus(String.valueOf(id), 1);
		}
		// Pause and resume make the screen read the win count again and show the unlocked picture.
		controller.pause().resume();
		assertEquals(R.drawable.level_2, shadowOf(levels.level2.getDrawable()).getCreatedFromResId());
		touch(levels.layout2, MotionEvent.ACTION_DOWN, 5, 5);
		Intent second = shadowOf(levels).getNextStartedActivity();
		assertEquals(2, second.getIntExtra("level", -1));

		CountriesName list = Robolectric.buildActivity(CountriesName.class, second).setup().get();
		assertEquals(20, ((ListView) list.findViewById(R.id.country_namelist)).getAdapter().getCount());
		// Level two's first row is the country right after level one's last.
		assertEquals(MainMenu.conlist.get(16).getName(), list.countrydisplay[0]);
	}
}
