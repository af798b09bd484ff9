package com.valtavo.vpntwelve.launch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument callback. It ignores the code and message and calls loadAd again.
 */
public final class LaunchRetryCallback extends Lambda implements Function2 {
    public final LaunchActivity activity;

    @Override
    public final Object invoke(Object code, Object message) {
        this.activity.loadAd();
        return Unit.INSTANCE;
    }

    public LaunchRetryCallback(LaunchActivity activity) {
        super(2);
        this.activity = activity;
    }
}
