/*
 * An id array, and my_nativeView_layout_type as index 0 into it.
 */
package app.ads;

public final class StyleableIds {
    public static final int[] my_nativeView = {2130903686};
    public static final int my_nativeView_layout_type = 0;

    private StyleableIds() {
    }
}
