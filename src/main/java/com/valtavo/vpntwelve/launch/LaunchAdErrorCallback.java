package com.valtavo.vpntwelve.launch;

import fb.m_2;

import pb.l_2;

import qb.i_2;

/**
 * One-argument error callback. It ignores the error and calls loadAd again.
 */
public final class LaunchAdErrorCallback extends i_2 implements l_2 {
    public final LaunchActivity activity;

    @Override
    public final Object invoke(Object error) {
        this.activity.loadAd();
        return m_2.a;
    }

    public LaunchAdErrorCallback(LaunchActivity activity) {
        super(1);
        this.activity = activity;
    }
}
