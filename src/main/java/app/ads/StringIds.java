/*
 * Three int constants named after string entries, in a class that cannot be instantiated.
 */
package app.ads;

public final class StringIds {
    public static final int admob_app_id = 2131755040;
    public static final int show_failed1 = 2131755254;
    public static final int show_failed2 = 2131755255;

    private StringIds() {
    }
}
