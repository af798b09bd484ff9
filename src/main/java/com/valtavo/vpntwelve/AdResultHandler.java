/*
 * Stateless one-argument function, shared through the static instance, that takes an AdResult and
 * loads its position map into AdPositionManager.
 */
package com.valtavo.vpntwelve;

import com.valtavo.ad_model.bean.AdResult;
import com.valtavo.ad_model.bean.Positions;

import app.ads.AdPositionManager;
import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final AdResultHandler instance;

    @Override
    public final Unit invoke(Object value) {
        AdResult adResult = (AdResult) value;
        // A null result or a null map is skipped without error, so the position manager keeps
        // whatever positions it already had.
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
