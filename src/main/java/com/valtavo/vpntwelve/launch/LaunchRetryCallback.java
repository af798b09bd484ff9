package com.valtavo.vpntwelve.launch;

import fb.m_2;

import pb.p_2;

import qb.i_2;

/**
 * Two-argument callback. It ignores the code and message and calls loadAd again.
 */
public final class LaunchRetryCallback extends i_2 implements p_2 {
    public final LaunchActivity activity;

    @Override
    public final Object invoke(Object code, Object message) {
        this.activity.loadAd();
        return m_2.a;
    }

    public LaunchRetryCallback(LaunchActivity activity) {
        super(2);
        this.activity = activity;
    }
}
