/*
 * Deferred connect step for the main screen. When run, it reads the activity's VPN state service
 * and calls connect with the captured bundle and true, or does nothing if the service is null.
 */
package app.main;

import android.os.Bundle;

import com.freetech.vpn.logic.VpnStateService;
import com.valtavo.vpntwelve.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectRunnable implements Runnable {
    public final MainActivity activity;
    public final Bundle bundle;

    public ConnectRunnable(MainActivity mainActivity, Bundle bundle) {
        this.activity = mainActivity;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Bundle bundle = this.bundle;
        // A null activity or bundle throws here, before any connect attempt.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(bundle, "$bundle");
        VpnStateService service = activity.getStateService();
        if (service != null) {
            service.connect(bundle, true);
        }
    }
}
