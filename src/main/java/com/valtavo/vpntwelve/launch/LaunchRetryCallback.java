/*
 * Two-argument callback bound to a LaunchActivity. Both arguments are ignored and the activity's
 * loadAd is called again.
 */
package com.valtavo.vpntwelve.launch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LaunchRetryCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final LaunchActivity activity;

    @Override
    public final Unit invoke(Object code, Object message) {
        this.activity.loadAd();
        return Unit.INSTANCE;
    }

    public LaunchRetryCallback(LaunchActivity activity) {
        super(2);
        this.activity = activity;
    }
}
