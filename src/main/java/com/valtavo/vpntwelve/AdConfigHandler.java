/*
 * Stateless one-argument function, shared through the static instance, that casts its argument to
 * AdConfig and passes it to AdPositionManager.applyConfig. A value of another type throws
 * ClassCastException, while null is passed on unchanged.
 */
package com.valtavo.vpntwelve;

import com.valtavo.ad_model.bean.AdConfig;

import app.ads.AdPositionManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AdConfigHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final AdConfigHandler instance;

    @Override
    public final Unit invoke(Object value) {
        AdConfig adConfig = (AdConfig) value;
        AdPositionManager.instance.applyConfig(adConfig);
        return Unit.INSTANCE;
    }

    static {
        instance = new AdConfigHandler();
    }

    public AdConfigHandler() {
        super(1);
    }
}
