package com.valtavo.vpntwelve;

import com.valtavo.ad_model.bean.AdConfig;

import app.ads.AdPositionManager;
import functions.SingleArgFunction;
import jvm.ArityLambda;
import runtime.Unit;

/**
 * Shared stateless handler that passes an ad config to the ad manager.
 */
public final class AdConfigHandler extends ArityLambda implements SingleArgFunction {
    public static final AdConfigHandler instance;

    @Override
    public final Object invoke(Object value) {
        // A value of any other type throws ClassCastException.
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
