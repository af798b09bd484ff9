/*
 * Runnable shared by two screens: kind 0 calls MainActivity.performRetryClick, and any other kind,
 * not only 1, calls ServiceListActivity.refreshList. The host is cast to the activity the kind
 * implies, so a mismatched host throws ClassCastException.
 */
package app.main;

import com.valtavo.vpntwelve.MainActivity;
import com.valtavo.vpntwelve.list.ServiceListActivity;

import base.ActivityHost;

public final class RefreshRunnable implements Runnable {
    // selects which activity callback is run
    public final int kind;
    public final ActivityHost host;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.performRetryClick((MainActivity) this.host);
                return;
            default:
                ServiceListActivity.refreshList((ServiceListActivity) this.host);
                return;
        }
    }

    public RefreshRunnable(ActivityHost activityHost, int i) {
        this.kind = i;
        this.host = activityHost;
    }
}
