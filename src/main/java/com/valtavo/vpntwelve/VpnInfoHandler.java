/*
 * Callback for a fetched VpnInfo, bound to a MainActivity, a list index and a connect flag. It
 * records the chosen server in KeyValueStore, sets AppVersionUtil.currentProfile and the
 * activity's server name, calls firstServer, and can then start a connection after a delay.
 */
package com.valtavo.vpntwelve;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.freetech.vpn.data.VpnProfile;
import com.valtavo.vpntwelve.bean.VpnInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.main.ConnectRunnable;
import kotlin.Unit;
import storage.KeyValueStore;
import util.AppVersionUtil;

public final class VpnInfoHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MainActivity activity;
    public final boolean delayed;
    public final int index;

    @Override
    public final Unit invoke(Object value) {
        VpnInfo info = (VpnInfo) value;
        if (info != null) {
            MainActivity mainActivity = this.activity;
            boolean canConnect = this.delayed;
            int position = this.index;
            Log.e("aaa", "initView:   VPN 详情 " + info);
            // Only index 0 resets isVip to false and stores b01 as sortId; any other index leaves
            // those stored values as they were.
            if (position == 0) {
                KeyValueStore.instance.putBoolean("isVip", false);
                KeyValueStore.instance.putInt("sortId", Integer.parseInt(info.getB01()));
            }
            mainActivity.setServerName(info.getB03());
            Bundle bundle = new Bundle();
            VpnProfile vpnProfile = info.toVpnProfile();
            bundle.putSerializable("profile", vpnProfile);
            // b01 is parsed as an int here and nearby, and as a long in toVpnProfile. A
            // non-numeric b01 therefore throws NumberFormatException after earlier steps have
            // already run.
            bundle.putInt("b01", Integer.parseInt(info.getB01()));
            AppVersionUtil.currentProfile = vpnProfile;
            KeyValueStore.instance.putInt("ConnectedId", Integer.parseInt(info.getB01()));
            KeyValueStore.instance.putString("countryImage", info.getFlag());
            KeyValueStore.instance.putString("countryName", info.getB02());
            mainActivity.firstServer();
            if (canConnect) {
                final Bundle finalBundle = bundle;
                // The connect runnable is posted on the main looper 1500 ms later, after
                // firstServer has run. When the flag is false, no connection is started.
                new Handler(mainActivity.getMainLooper()).postDelayed(new ConnectRunnable(mainActivity, finalBundle), 1500L);
            }
        }
        return Unit.INSTANCE;
    }

    public VpnInfoHandler(int index, MainActivity activity, boolean delayed) {
        super(1);
        this.index = index;
        this.activity = activity;
        this.delayed = delayed;
    }
}
