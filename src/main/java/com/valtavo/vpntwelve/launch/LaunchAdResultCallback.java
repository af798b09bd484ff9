package com.valtavo.vpntwelve.launch;

import app.ads.AdPositionManager;

import com.valtavo.ad_model.bean.AdResult;
import com.valtavo.ad_model.bean.Positions;

import fb.m_2;

import java.util.Map;

import pb.l_2;

import qb.i_2;

/**
 * One-argument callback. A non-null AdResult has its positions registered and then triggers
 * loadAd. A null result does nothing.
 */
public final class LaunchAdResultCallback extends i_2 implements l_2 {
    public final LaunchActivity activity;

    @Override
    public final Object invoke(Object adResult) {
        AdResult it = (AdResult) adResult;
        if (it != null) {
            LaunchActivity launchActivity = this.activity;
            Map<String, Positions> pos = it.getPos();
            // Positions are registered before loadAd runs.
            AdPositionManager.INSTANCE.loadPositions(pos);
            launchActivity.loadAd();
        }
        return m_2.a;
    }

    public LaunchAdResultCallback(LaunchActivity activity) {
        super(1);
        this.activity = activity;
    }
}
