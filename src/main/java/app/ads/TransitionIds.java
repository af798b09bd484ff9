/*
 * Ten int constants named after in and out transitions; AdPositionManager pairs six of them into
 * its scan, horizontal and top groups. The private constructor prevents instances.
 */
package app.ads;

public final class TransitionIds {
    public static final int in_lt = 2130771997;
    public static final int in_right = 2130771998;
    public static final int in_scan = 2130771999;
    public static final int in_top = 2130772000;
    public static final int in_tr = 2130772001;
    public static final int out_left = 2130772005;
    public static final int out_lt = 2130772006;
    public static final int out_scan = 2130772007;
    public static final int out_top = 2130772008;
    public static final int out_tr = 2130772009;

    private TransitionIds() {
    }
}
