/*
 * Runnable shared by two screens: kind 0 calls MainActivity.updateConnectedState, and any other
 * kind, not only 1, calls SuccessActivity.closeScreen. The host is cast to the activity the kind
 * implies, so a mismatched host throws ClassCastException.
 */
package app.main;

import com.valtavo.vpntwelve.MainActivity;
import com.valtavo.vpntwelve.success.SuccessActivity;

import base.ActivityHost;

public final class CompletionRunnable implements Runnable {
    // selects which activity callback is run
    public final int kind;
    public final ActivityHost host;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.updateConnectedState((MainActivity) this.host);
                return;
            default:
                SuccessActivity.closeScreen((SuccessActivity) this.host);
                return;
        }
    }

    public CompletionRunnable(ActivityHost activityHost, int i) {
        this.kind = i;
        this.host = activityHost;
    }
}
