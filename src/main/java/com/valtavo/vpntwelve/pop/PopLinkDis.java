/*
 * Popup that shows a native ad and a status label. The label reads connecting when type is 1 and
 * disconnecting for any other value. The type comes from the constructor and can be changed with
 * setType, but the label is chosen only in onCreate.
 */
package com.valtavo.vpntwelve.pop;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.valtavo.ad_model.nativeview.NativeView;
import com.vpnbooster.proxy.R;

import app.ads.AdPositionManager;

public final class PopLinkDis extends BasePopupView {

    private int type;

    @Override
    public final void onCreate() {
        String string;
        super.onCreate();
        NativeView nativeView = (NativeView) findViewById(R.id.adNativeView);
        // The ad slot is picked from a fixed position list by the shared position manager.
        nativeView.showNativeAd(AdPositionManager.instance.pickPosition(AdPositionManager.positions400220));
        // Registering the ad view as an observer lets it receive the popup's lifecycle events.
        getLifecycle().addObserver(nativeView);
        TextView textView = (TextView) findViewById(R.id.status);
        if (type == 1) {
            string = getContext().getString(R.string.connectingD);
        } else {
            string = getContext().getString(R.string.disconnectingD);
        }
        textView.setText(string);
    }

    public PopLinkDis(Context context, int i) {
        super(context);
        type = i;
    }

    @Override
    public final int getInnerLayoutId() {
        return R.layout.pop_link_dis_layout;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int i) {
        type = i;
    }
}
