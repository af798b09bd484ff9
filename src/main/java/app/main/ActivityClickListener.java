/*
 * Click listener shared by two screens: kind 0 passes the view to MainActivity.onUnlockTimeClick,
 * and any other kind passes it to ServiceListActivity.onItemClick. The host is cast to the
 * activity the kind implies, so a mismatched host throws ClassCastException.
 */
package app.main;

import android.view.View;

import com.valtavo.vpntwelve.MainActivity;
import com.valtavo.vpntwelve.list.ServiceListActivity;

import base.ActivityHost;

public final class ActivityClickListener implements View.OnClickListener {
    // selects which activity callback is run
    public final int kind;
    public final ActivityHost host;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity.onUnlockTimeClick((MainActivity) this.host, view);
                return;
            default:
                ServiceListActivity.onItemClick((ServiceListActivity) this.host, view);
                return;
        }
    }

    public ActivityClickListener(ActivityHost activityHost, int i) {
        this.kind = i;
        this.host = activityHost;
    }
}
