package lanrelio.lite;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
