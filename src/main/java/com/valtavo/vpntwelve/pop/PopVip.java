/*
 * Popup that starts a five-second countdown when created and hands it to CountDown. CountDown
 * updates a label and, on finish, sets isSuccess, dismisses the popup and runs the success
 * callback. Closing before the end cancels the timer, dismisses the popup and runs the other
 * callback instead. The isSuccess flag, which CountDown reaches through package access, keeps both
 * paths from running.
 */
package com.valtavo.vpntwelve.pop;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.vpnbooster.proxy.R;

public final class PopVip extends BasePopupView {
    private final Runnable noSuccessRunnable;
    private final Runnable runnable;
    /**
     * Kept so a close click can cancel the running countdown. It stays null until onCreate starts
     * it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Package-private so CountDown can set it on finish.
     */
    boolean isSuccess;

    public PopVip(Context context, Runnable noSuccessRunnable, Runnable runnable) {
        super(context);
        this.noSuccessRunnable = noSuccessRunnable;
        this.runnable = runnable;
    }

    private void startVpnLinkDownTime(long millis, TextView textView, Runnable runnable) {
        CountDown myCountDownTimer = new CountDown(millis, textView, this, runnable);
        mCountDownTimer = myCountDownTimer;
        myCountDownTimer.start();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(view -> onCloseClick(this, view));
        // 5000 ms with a 1000 ms interval gives about five ticks before onFinish runs the success
        // callback.
        startVpnLinkDownTime(5000L, (TextView) findViewById(R.id.tv4), runnable);
    }

    // Closing does nothing once the countdown has finished.
    private static final void onCloseClick(PopVip popVip, View view) {
        if (!popVip.isSuccess) {
            // The timer is cancelled so its onFinish cannot run the success callback after the
            // failure path.
            CountDownTimer countDownTimer = popVip.mCountDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            popVip.dismiss();
            popVip.noSuccessRunnable.run();
        }
    }

    @Override
    public final int getInnerLayoutId() {
        return R.layout.pop_unlock_vip_layout;
    }
}
