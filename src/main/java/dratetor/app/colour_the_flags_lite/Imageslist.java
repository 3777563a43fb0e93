/*
 * An ArrayList of Comp values under its own type name, with no added behaviour.
 */
package dratetor.app.colour_the_flags_lite;

import java.util.ArrayList;

public class Imageslist extends ArrayList<Comp> {

}
