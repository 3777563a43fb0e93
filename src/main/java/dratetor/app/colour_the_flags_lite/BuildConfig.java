package dratetor.app.colour_the_flags_lite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
