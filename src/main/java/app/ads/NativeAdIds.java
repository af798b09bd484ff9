/*
 * Holds twenty-three int constants named after native ad views, such as headline, body, icon and
 * media_view; the private constructor keeps the class from being instantiated. These are
 * compile-time constants, so Java copies their values into the code that reads them, and changing
 * a value requires recompiling those readers.
 */
package app.ads;

public final class NativeAdIds {
    public static final int ad_notification_view = 2131230800;
    public static final int background = 2131230823;
    public static final int body = 2131230831;
    public static final int containerLayout = 2131230896;
    public static final int content = 2131230897;
    public static final int cta = 2131230906;
    public static final int google_native_view = 2131230991;
    public static final int headline = 2131231000;
    public static final int icon = 2131231007;
    public static final int layout = 2131231048;
    public static final int media_view = 2131231088;
    public static final int native_ad_content_image_area = 2131231126;
    public static final int native_ad_desc = 2131231127;
    public static final int native_ad_from = 2131231128;
    public static final int native_ad_image = 2131231129;
    public static final int native_ad_install_btn = 2131231130;
    public static final int native_ad_logo = 2131231131;
    public static final int native_ad_title = 2131231132;
    public static final int native_self_adlogo = 2131231133;
    public static final int primary = 2131231181;
    public static final int rating_bar = 2131231187;
    public static final int row_two = 2131231202;
    public static final int secondary = 2131231223;

    private NativeAdIds() {
    }
}
