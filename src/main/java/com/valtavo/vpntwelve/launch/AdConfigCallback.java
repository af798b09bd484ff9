/*
 * Callback of arity one that casts its argument to AdConfig and passes it to the shared
 * AdPositionManager's applyConfig. It holds no state, so callers can reuse the static instance.
 */
package com.valtavo.vpntwelve.launch;

import app.ads.AdPositionManager;

import com.valtavo.ad_model.bean.AdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdConfigCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final AdConfigCallback instance = new AdConfigCallback();

    @Override
    public final Unit invoke(Object obj) {
        AdConfig it = (AdConfig) obj;
        AdPositionManager.instance.applyConfig(it);
        return Unit.INSTANCE;
    }

    public AdConfigCallback() {
        super(1);
    }
}
