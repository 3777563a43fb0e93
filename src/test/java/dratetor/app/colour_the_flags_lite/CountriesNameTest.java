/*
 * Opens level one's list, 16 countries from index 0, after marking the second country won. It
 * checks the hint count, the level title, the tick on won rows, and what a row click sets before
 * FlagShow starts.
 */
package dratetor.app.colour_the_flags_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CountriesNameTest extends GameTest {

	@Test
	public void listShowsTheLevelsCountriesWithTicksAndOpensAFlag() {
		startMenu();
		// Country id "2" is list row 1, so that row shows a tick and row 0 does not.
		MainMenu.db.updateStatus("2", 1);
		Intent intent = new Intent().putExtra("start", 0).putExtra("end", 16).putExtra("level", 1);
		CountriesName names = Robolectric.buildActivity(CountriesName.class, intent).setup().get();

		ListView list = (ListView) names.findViewById(R.id.country_namelist);
		assertEquals(16, list.getAdapter().getCount());
		assertEquals("10", ((TextView) names.findViewById(R.id.hint_text)).getText().toString());
		ImageView title = (ImageView) names.findViewById(R.id.imageView12);
		assertEquals(R.drawable.l1, shadowOf(title.getDrawable()).getCreatedFromResId());
		View open = list.getAdapter().getView(0, null, list);
		View won = list.getAdapter().getView(1, null, list);
		assertEquals("AFGHANISTAN", ((TextView) open.findViewById(R.id.country_name)).getText().toString());
		assertEquals(View.INVISIBLE, open.findViewById(R.id.imagtick).getVisibility());
		assertEquals(View.VISIBLE, won.findViewById(R.id.imagtick).getVisibility());

		// A won row opens its flag locked, with flg_status false; an open row opens it playable.
		shadowOf(list).performItemClick(1);
		assertEquals(1, playGame.country_id);
		assertFalse(playGame.flg_status);
		shadowOf(list).performItemClick(0);
		assertEquals(0, playGame.country_id);
		assertTrue(playGame.flg_status);
		assertEquals(FlagShow.class.getName(), nextStarted(names));
	}
}
