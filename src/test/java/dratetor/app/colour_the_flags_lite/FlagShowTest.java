/*
 * Plays whole flags through touches on the board view and checks which dialog FlagShow shows, what
 * is saved and where each dialog button leads. openFlag sets playGame's statics before building
 * the activity. drag and colourFlag send a press on a swatch, a move and a release over a part.
 * waitAndIdle then gives FlagShow's timer time to turn the board's result flag into a dialog.
 */
package dratetor.app.colour_the_flags_lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class FlagShowTest extends GameTest {

	ActivityController<FlagShow> flagController;

	FlagShow openFlag(int id, boolean notFinished) {
		startMenu();
		playGame.country_id = id;
		playGame.flg_status = notFinished;
		flagController = Robolectric.buildActivity(FlagShow.class).setup();
		idle();
		return flagController.get();
	}

	/** Pausing stops the screen's timer, which would otherwise take the next test's flags. */
	@After
	public void closeFlag() {
		flagController.pause().stop().destroy();
	}

	/** A point of the part that no part drawn after it covers. */
	static int[] visiblePoint(playGame game, int part) {
		Rect r = game.partrect[part];
		for (int y = r.top; y < r.bottom; y++) {
			for (int x = r.left; x < r.right; x++) {
				boolean covered = false;
				for (int later = part + 1; later < game.partrect.length; later++) {
					covered |= game.partrect[later].contains(x, y);
				}
				if (!covered)
					return new int[] {x, y};
			}
		}
		throw new AssertionError("part " + part + " is hidden");
	}

	static void drag(playGame game, int color, int x, int y) {
		// Finds the swatch by colour, so the colour must be in the palette, which CountryDataTest
		// checks for every final colour.
		int swatch = 0;
		while (game.palette[swatch] != color)
			swatch++;
		Rect r = game.swatchrect[swatch];
		touch(game, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
		// The halfway move does not affect where the drop lands; only the release point does.
		touch(game, MotionEvent.ACTION_MOVE, (r.centerX() + x) / 2, (r.centerY() + y) / 2);
		touch(game, MotionEvent.ACTION_UP, x, y);
	}

	/** Drags each part's final colour onto it; with wrongPart >= 0 that part gets another colour. */
	static void colourFlag(playGame game, int wrongPart) {
		for (int i = 0; i < game.partrect.length; i++) {
			int color = game.finalcolor[i];
			// For the wrong part, k walks the palette from 0 until it gives a colour other than
			// the final one; if palette[0] is the final colour, palette[1] is used.
			for (int k = 0; i == wrongPart && color == game.finalcolor[i]; k++)
				color = game.palette[k];
			int[] p = visiblePoint(game, i);
			drag(game, color, p[0], p[1]);
		}
	}

	@Test
	public void rightColoursWithoutHintsArePerfect() throws Exception {
		FlagShow flag = openFlag(0, true);
		colourFlag(flag.gameView, -1);
		waitAndIdle();

		PerfectDialog perfect = (PerfectDialog) ShadowDialog.getLatestDialog();
		assertTrue(perfect.isShowing());
		assertEquals(View.VISIBLE, perfect.pnext.getVisibility());
		// A perfect flag writes 1 to its row, and Levels then counts one completed flag.
		assertEquals(1, winStatuses()[0]);
		perfect.plist.performClick();
		// Leaving through the list button adds a hint, from 10 to 11.
		assertEquals(11, MainMenu.hintcntr);
		assertTrue(flag.isFinishing());
		Levels levels = Robolectric.buildActivity(Levels.class).setup().get();
		assertEquals(1, levels.cmpleted_flag);
	}

	@Test
	public void pausingBeforeTheDialogIsShownStillShowsItAfter() throws Exception {
		FlagShow flag = openFlag(0, true);
		colourFlag(flag.gameView, -1);
		// The short sleep lets FlagShow's timer run before the pause, and the dialog must still
		// show after resume.
		Thread.sleep(50);
		flagController.pause();
		idle();
		flagController.resume();
		assertTrue(ShadowDialog.getLatestDialog() instanceof PerfectDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aWrongPartGivesTheCompletedDialogWhoseNextOpensTheNextFlag() throws Exception {
		FlagShow flag = openFlag(0, true);
		colourFlag(flag.gameView, 0);
		waitAndIdle();

		MyalertDialogforcompletedflag done = (MyalertDialogforcompletedflag) ShadowDialog.getLatestDialog();
		assertTrue(done.isShowing());
		assertEquals(0, winStatuses()[0]);
		done.cmpnext.performClick();
		// Next moves to the following country and opens it playable.
		assertEquals(1, playGame.country_id);
		assertTrue(playGame.flg_status);
		assertEquals(FlagShow.class.getName(), nextStarted(flag));
	}

	@Test
	public void hintsShowOneThenTwoAndRightColoursThenClear() throws Exception {
		FlagShow flag = openFlag(0, true);
		playGame game = flag.gameView;
		Rect hint = game.hintbutton;

		tap(game, hint.centerX(), hint.centerY());
		// Each hint taken costs one from the shared counter; the third press finds two used and
		// costs nothing.
		assertEquals(9, MainMenu.hintcntr);
		assertEquals(MainMenu.conlist.get(0).getHint1(), game.hinttext);
		tap(game, hint.centerX(), hint.centerY());
		assertEquals(MainMenu.conlist.get(0).getHint2(), game.hinttext);
		tap(game, hint.centerX(), hint.centerY());
		assertEquals(8, MainMenu.hintcntr);
		assertTrue(game.shownohint);

		colourFlag(game, -1);
		waitAndIdle();
		ClearDialog clear = (ClearDialog) ShadowDialog.getLatestDialog();
		assertTrue(clear.isShowing());
		// Right colours after hints give ClearDialog and leave the row unwon.
		assertEquals(0, winStatuses()[0]);
		clear.clrinfo.performClick();
		assertEquals(CountriesDetails.class.getName(), nextStarted(flag));
	}

	@Test
	public void noHintLeftShowsTheNoHintPicture() {
		FlagShow flag = openFlag(0, true);
		MainMenu.hintcntr = 0;
		tap(flag.gameView, flag.gameView.hintbutton.centerX(), flag.gameView.hintbutton.centerY());
		assertEquals(0, MainMenu.hintcntr);
		// With no hints left, nothing is counted against this flag either.
		assertEquals(0, CountriesName.cnt_remaininghnt);
		assertTrue(flag.gameView.shownohint);
	}

	@Test
	public void dropsOutsideTheFlagWhilePausedOrOnHelpColourNothing() throws Exception {
		MainMenu.isHintDispaly = true;
		MainMenu.isHintDispaly1 = true;
		FlagShow flag = openFlag(0, true);
		playGame game = flag.gameView;
		int[] part = visiblePoint(game, 0);

		// The first press only clears the first help picture, so this drag starts nothing; the
		// next drag does the same for the second.
		drag(game, game.finalcolor[0], part[0], part[1]);
		assertFalse(MainMenu.isHintDispaly);
		drag(game, game.finalcolor[0], part[0], part[1]);
		assertFalse(MainMenu.isHintDispaly1);
		// board.bottom + 2 lies below every part, so this drop is lost.
		drag(game, game.finalcolor[0], part[0], game.board.bottom + 2);
		AppVariable.pausehandle = true;
		drag(game, game.finalcolor[0], part[0], part[1]);
		// None of the four drags above filled any part.
		assertArrayEquals(new boolean[game.filled.length], game.filled);

		AppVariable.pausehandle = false;
		drag(game, game.finalcolor[0], part[0], part[1]);
		assertTrue(game.filled[0]);
		// The refresh button finishes this screen and starts it again.
		flag.refButton.performClick();
		assertTrue(flag.isFinishing());
		assertEquals(FlagShow.class.getName(), nextStarted(flag));
	}

	@Test
	public void aFinishedFlagShowsItsColoursAndTakesNoTouch() throws Exception {
		FlagShow flag = openFlag(1, false);
		playGame game = flag.gameView;
		assertEquals(View.INVISIBLE, flag.refButton.getVisibility());
		// A finished flag opens in its final colours; colouring it with a wrong part changes
		// nothing and raises no dialog.
		assertArrayEquals(game.finalcolor, game.partcolor);

		colourFlag(game, 0);
		waitAndIdle();
		assertArrayEquals(game.finalcolor, game.partcolor);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void theLastCountryOfALevelHasNoNext() throws Exception {
		// Index 15 is the last of level one's 16, so the perfect dialog hides its next button.
		FlagShow flag = openFlag(15, true);
		colourFlag(flag.gameView, -1);
		waitAndIdle();
		assertEquals(View.INVISIBLE, ((PerfectDialog) ShadowDialog.getLatestDialog()).pnext.getVisibility());
	}
}
