/*
 * Popup that offers to unlock time by watching, with a close icon. Tapping the watching area runs
 * the constructor's callback and then dismisses the popup. The close icon only dismisses.
 * getRunnable hands the callback to callers.
 */
package com.valtavo.vpntwelve.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.vpnbooster.proxy.R;

public final class PopUnlockTime extends BasePopupView {

    /**
     * Used only on the watch path, where a null value would throw.
     */
    private final Runnable runnable;

    @Override
    public final void onCreate() {
        super.onCreate();
        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PopUnlockTime.onCloseClick(PopUnlockTime.this, view);
            }
        });
        ((RelativeLayout) findViewById(R.id.watching)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PopUnlockTime.onWatchClick(PopUnlockTime.this, view);
            }
        });
    }

    private static final void onCloseClick(PopUnlockTime popUnlockTime, View view) {
        popUnlockTime.dismiss();
    }

    /**
     * Unlike in PopRetry, the callback runs before dismiss, so it executes while the popup is
     * still showing.
     */
    private static final void onWatchClick(PopUnlockTime popUnlockTime, View view) {
        popUnlockTime.runnable.run();
        popUnlockTime.dismiss();
    }

    public PopUnlockTime(Context context, Runnable runnable) {
        super(context);
        this.runnable = runnable;
    }

    @Override
    public final int getInnerLayoutId() {
        return R.layout.pop_unlock_time_layout;
    }

    public final Runnable getRunnable() {
        return this.runnable;
    }
}
