package com.valtavo.vpntwelve.launch;

import app.ads.AdPositionManager;

import com.valtavo.ad_model.bean.AdConfig;

import fb.m_2;

import pb.l_2;

import qb.i_2;

/**
 * Stateless shared instance. It casts each value to AdConfig without a null check and passes it to
 * AdPositionManager.
 */
public final class AdConfigCallback extends i_2 implements l_2 {
    public static final AdConfigCallback instance = new AdConfigCallback();

    @Override
    public final Object invoke(Object obj) {
        AdConfig it = (AdConfig) obj;
        AdPositionManager.INSTANCE.applyConfig(it);
        return m_2.a;
    }

    public AdConfigCallback() {
        super(1);
    }
}
