/*
 * Runnable shared by two screens: kind 0 calls MainActivity.retryConnectAfterPermission, and any
 * other kind, not only 1, calls LaunchActivity.callInitViewLambda. The host is cast to the
 * activity the kind implies, so a mismatched host throws ClassCastException.
 */
package app.main;

import com.valtavo.vpntwelve.MainActivity;
import com.valtavo.vpntwelve.launch.LaunchActivity;

import base.ActivityHost;

public final class StartupRunnable implements Runnable {
    // selects which activity callback is run
    public final int kind;
    public final ActivityHost host;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.retryConnectAfterPermission((MainActivity) this.host);
                return;
            default:
                LaunchActivity.callInitViewLambda((LaunchActivity) this.host);
                return;
        }
    }

    public StartupRunnable(ActivityHost activityHost, int i) {
        this.kind = i;
        this.host = activityHost;
    }
}
