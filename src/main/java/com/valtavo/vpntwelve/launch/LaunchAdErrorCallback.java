/*
 * Error callback bound to a LaunchActivity. The error argument is ignored and the activity's
 * loadAd is called again, so a failure still moves loading on.
 */
package com.valtavo.vpntwelve.launch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LaunchAdErrorCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LaunchActivity activity;

    @Override
    public final Unit invoke(Object error) {
        this.activity.loadAd();
        return Unit.INSTANCE;
    }

    public LaunchAdErrorCallback(LaunchActivity activity) {
        super(1);
        this.activity = activity;
    }
}
