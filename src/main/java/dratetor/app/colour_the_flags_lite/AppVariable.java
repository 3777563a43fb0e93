/*
 * Holds app-wide static flags for pause, vibration and sound.
 */
package dratetor.app.colour_the_flags_lite;

public class AppVariable {

    public static boolean pausehandle=false;
    public static boolean vibstatus=true;
    public static boolean soundstatus=true;

}
