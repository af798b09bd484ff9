/*
 * Holds ten int constants named after ad layouts as static finals; the private constructor keeps
 * the class from ever being instantiated.
 */
package app.ads;

public final class LayoutIds {
    public static final int google_center_native_layout = 2131427406;
    public static final int google_center_native_layout2 = 2131427407;
    public static final int google_small_native_layout = 2131427408;
    public static final int home_small_native_layout = 2131427409;
    public static final int home_small_native_layout_2 = 2131427410;
    public static final int server_native_layout = 2131427492;
    public static final int top_ad_center_layout = 2131427511;
    public static final int top_ad_layout = 2131427512;
    public static final int top_link_ad_layout = 2131427513;
    public static final int top_server_ad_layout = 2131427514;

    private LayoutIds() {
    }
}
