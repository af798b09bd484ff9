/*
 * Counts down in one-second ticks and writes the remaining whole seconds into a text view. On
 * finish it marks the owning PopVip as succeeded and, if that popup is still showing, dismisses it
 * and runs the callback.
 */
package com.valtavo.vpntwelve.pop;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.vpnbooster.proxy.R;

public final class CountDown extends CountDownTimer {
    public final PopVip vip;
    public final Runnable runnable;
    public final TextView textView;

    public CountDown(long millisInFuture, TextView textView, PopVip popVip, Runnable runnable) {
        super(millisInFuture, 1000L);
        this.textView = textView;
        this.vip = popVip;
        this.runnable = runnable;
    }

    @Override
    public final void onFinish() {
        Log.e("aaa", "log: -- 日志 --  " + " 倒计时结束  --- ");
        // Set before the show check, so a later close click on the popup does nothing.
        this.vip.isSuccess = true;
        if (this.vip.isShow()) {
            this.vip.dismiss();
            this.runnable.run();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left shows 4.
        this.textView.setText(this.vip.getContext().getString(R.string.watch_video_in_2s, millisUntilFinished / 1000));
    }
}
