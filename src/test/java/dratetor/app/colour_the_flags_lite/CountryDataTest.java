/*
 * Checks the seeded data the board and details screen rely on. Every country has parts, and each
 * part's final colour appears word for word in its comma-separated palette. Every '#'-separated
 * description row splits on '-' into exactly two pieces.
 */
package dratetor.app.colour_the_flags_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CountryDataTest extends GameTest {

	@Test
	public void everyCountrysColoursAreInItsPaletteAndItsDescriptionSplitsIntoRows() {
		startMenu();
		for (CounteryList country : MainMenu.conlist) {
			List<String> palette = Arrays.asList(country.getColor_table().split(","));
			assertFalse(country.getName(), country.getImage().isEmpty());
			for (Comp part : country.getImage()) {
				assertTrue(country.getName(), palette.contains(part.getFinalColor()));
			}
			for (String row : country.getDescription().split("#")) {
				assertEquals(country.getName(), 2, row.split("-").length);
			}
		}
	}
}
