/*
 * Puts the main screen back in one state: it calls updateBtnUI with 3, clears the connecting flag,
 * then calls disDisLinkPop, in that order.
 */
package app.main;

import com.valtavo.vpntwelve.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetConnectionRunnable implements Runnable {
    public final MainActivity activity;

    public ResetConnectionRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.updateBtnUI(3);
        activity.setConnecting(false);
        activity.disDisLinkPop();
    }
}
