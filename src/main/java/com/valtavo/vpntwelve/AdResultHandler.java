package com.valtavo.vpntwelve;

import com.valtavo.ad_model.bean.AdResult;
import com.valtavo.ad_model.bean.Positions;

import app.ads.AdPositionManager;
import runtime.Unit;

import java.util.Map;

import functions.SingleArgFunction;
import jvm.ArityLambda;

/**
 * Shared handler that passes the positions of an ad result to the ad manager.
 */
public final class AdResultHandler extends ArityLambda implements SingleArgFunction {
    public static final AdResultHandler instance;

    @Override
    public final Object invoke(Object value) {
        AdResult adResult = (AdResult) value;
        // A null result or a null map leaves the loaded positions unchanged.
        if (adResult != null) {
            Map<String, Positions> positionsMap = adResult.getPos();
            if (positionsMap != null) {
                AdPositionManager.instance.loadPositions(positionsMap);
            }
        }
        return Unit.INSTANCE;
    }

    static {
        instance = new AdResultHandler();
    }

    public AdResultHandler() {
        super(1);
    }
}
