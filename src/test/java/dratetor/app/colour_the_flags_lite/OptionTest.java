/*
 * Tests the Option screen under Robolectric: each test first starts the main menu through the
 * shared GameTest helpers, then builds a fresh Option activity and clicks its buttons. The tests
 * cover the sound toggle, which persists across a menu restart, and the reset dialog's two
 * answers. They also cover the unpaid remove-ads path and the about page that leads to the sound
 * credits. Results are checked through static game fields, the flag database, button background
 * resources and the latest toast.
 */
package dratetor.app.colour_the_flags_lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.engine.AboutUsMenu;
import android.engine.AppConstants;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OptionTest extends GameTest {

	/**
	 * setup() runs the activity through create, start and resume, so its views are laid out and
	 * clickable; each call gives a new instance.
	 */
	Option openOptions() {
		return Robolectric.buildActivity(Option.class).setup().get();
	}

	/**
	 * Reads, through Robolectric's shadow, the drawable resource the button background was
	 * inflated from, so tests can compare it with R.drawable ids.
	 */
	static int picture(Button button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void soundTurnsOffAndStaysOffAfterARestart() {
		startMenu();
		assertTrue(AppVariable.soundstatus);
		Option option = openOptions();
		Button sound = (Button) option.findViewById(R.id.soundbutton);
		// While sound is on, the button shows the sound_off_btn image, and the image swaps on each
		// click.
		assertEquals(R.drawable.sound_off_btn, picture(sound));

		sound.performClick();
		assertFalse(AppVariable.soundstatus);
		assertEquals(R.drawable.sound_btn, picture(sound));

		// Destroying and restarting the menu checks that the off setting is still there afterwards
		// and still drives the button image.
		menuController.pause().stop().destroy();
		startMenu();
		assertFalse(AppVariable.soundstatus);
		sound = (Button) openOptions().findViewById(R.id.soundbutton);
		assertEquals(R.drawable.sound_btn, picture(sound));
		sound.performClick();
		assertTrue(AppVariable.soundstatus);
	}

	/**
	 * Robolectric records each dialog shown, so the latest one is the reset confirmation that the
	 * click opened.
	 */
	AlertDialog askReset(Option option) {
		option.findViewById(R.id.resetButton).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void resetOkErasesFlagsAndRestoresHintsCancelKeepsThem() throws Exception {
		startMenu();
		// Marks flag "1" as won and lowers hints to 3, so that each dialog answer has visible
		// state to keep or undo.
		MainMenu.db.updateStatus("1", 1);
		MainMenu.hintcntr = 3;
		Option option = openOptions();

		askReset(option).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the work queued by the dialog answer finish before the checks.
		waitAndIdle();
		assertEquals(1, winStatuses()[0]);
		assertEquals(3, MainMenu.hintcntr);

		askReset(option).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitAndIdle();
		// new int[145] is all zeros, so all 145 flag statuses must be cleared, and hints return to
		// 10.
		assertArrayEquals(new int[145], winStatuses());
		assertEquals(10, MainMenu.hintcntr);
		assertTrue(MainMenu.isHintDispaly);
		assertEquals("Reset Successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void removeAdsShowsAndAnswersUnpaid() {
		startMenu();
		Option option = openOptions();
		View remove = option.findViewById(R.id.RemoveButton);
		assertEquals(View.VISIBLE, remove.getVisibility());
		// The stub EngineIO answers every purchase with this toast and never sets appPurchased.
		remove.performClick();
		assertEquals("The purchase could not be made.", ShadowToast.getTextOfLatestToast());
		assertFalse(AppConstants.appPurchased);
	}

	@Test
	public void aboutLeadsToTheSoundCredits() {
		startMenu();
		Option option = openOptions();
		option.findViewById(R.id.aboutButton).performClick();
		// Robolectric records started intents without opening them, so each next screen is built
		// by hand from the recorded intent.
		Intent about = shadowOf(option).getNextStartedActivity();
		AboutUsMenu page = Robolectric.buildActivity(AboutUsMenu.class, about).setup().get();
		page.findViewById(R.id.sound_credits).performClick();
		Intent credits = shadowOf(page).getNextStartedActivity();
		SoundCredit screen = Robolectric.buildActivity(SoundCredit.class, credits).setup().get();
		assertTrue(((TextView) screen.findViewById(R.id.sound1)).getText().toString().startsWith("1 : tap.wav"));
		assertTrue(((TextView) screen.findViewById(R.id.sound2)).getText().toString().startsWith("2 : fillcolor.wav"));
		assertTrue(((TextView) screen.findViewById(R.id.sound3)).getText().toString().startsWith("3 : levelcomplete.wav"));
	}
}
