/*
 * Checks the details screen for the first country: its heading, the tag and value rows built from
 * its description, and the map button. Online, that button opens MapDetails with the country's
 * name; offline, it only shows a toast.
 */
package dratetor.app.colour_the_flags_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CountriesDetailsTest extends GameTest {

	CountriesDetails openDetails() {
		startMenu();
		// The details screen picks its country through the same static the board uses, and row 0
		// is Afghanistan.
		playGame.country_id = 0;
		return Robolectric.buildActivity(CountriesDetails.class).setup().get();
	}

	/**
	 * Joins a row's tag and value text with nothing between them, so one string checks both views.
	 */
	static String row(ListAdapter adapter, int pos) {
		View v = adapter.getView(pos, null, null);
		return ((TextView) v.findViewById(R.id.descrtag)).getText() + ""
				+ ((TextView) v.findViewById(R.id.descvalue)).getText();
	}

	@Test
	public void detailsShowTheNameAndTagValueRows() {
		CountriesDetails details = openDetails();
		assertEquals("AFGHANISTAN", ((TextView) details.findViewById(R.id.nameofthecountry)).getText().toString());
		ListAdapter rows = ((ListView) details.findViewById(R.id.country_Details)).getAdapter();
		assertEquals(2, rows.getCount());
		assertEquals("Capital:Kabul", row(rows, 0));
		assertEquals("Continent:Asia", row(rows, 1));
	}

	@Test
	public void mapOpensOnlineForTheCountryAndOfflineSaysSo() {
		CountriesDetails details = openDetails();
		details.findViewById(R.id.mapbutton).performClick();
		Intent map = shadowOf(details).getNextStartedActivity();
		assertEquals("Afghanistan", map.getStringExtra("Name"));
		MapDetails page = Robolectric.buildActivity(MapDetails.class, map).setup().get();
		String url = shadowOf((WebView) page.findViewById(R.id.mapview)).getLastLoadedUrl();
		// Uri.encode leaves plain letters unchanged, so the name ends the search address as it is.
		assertTrue(url, url.endsWith("search?query=Afghanistan"));

		ConnectivityManager cm = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the connectivity check report that the device is offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		details.findViewById(R.id.mapbutton).performClick();
		// Runs what the click posted to the main looper before the toast is read.
		idle();
		assertNull(shadowOf(details).getNextStartedActivity());
		assertEquals("No connection please try later!", ShadowToast.getTextOfLatestToast());
	}
}
