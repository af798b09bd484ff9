/*
 * Result callback bound to a LaunchActivity. The position map of a non-null AdResult is loaded
 * into AdPositionManager before the activity's loadAd runs, so that loading sees the new
 * positions.
 */
package com.valtavo.vpntwelve.launch;

import app.ads.AdPositionManager;

import com.valtavo.ad_model.bean.AdResult;
import com.valtavo.ad_model.bean.Positions;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LaunchAdResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LaunchActivity activity;

    @Override
    public final Unit invoke(Object adResult) {
        AdResult it = (AdResult) adResult;
        // A null result is ignored entirely: neither loadPositions nor loadAd runs, unlike the
        // error callback.
        if (it != null) {
            LaunchActivity launchActivity = this.activity;
            Map<String, Positions> pos = it.getPos();
            AdPositionManager.instance.loadPositions(pos);
            launchActivity.loadAd();
        }
        return Unit.INSTANCE;
    }

    public LaunchAdResultCallback(LaunchActivity activity) {
        super(1);
        this.activity = activity;
    }
}
