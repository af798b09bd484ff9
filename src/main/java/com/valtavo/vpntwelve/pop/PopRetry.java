/*
 * Popup with a retry button and a close icon. Retry dismisses the popup and then runs the callback
 * given to the constructor. Close only dismisses, so the callback does not run.
 */
package com.valtavo.vpntwelve.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.vpnbooster.proxy.R;

public final class PopRetry extends BasePopupView {

    /**
     * Used only on the retry path, where a null value would throw.
     */
    private final Runnable runnable;

    @Override
    public final void onCreate() {
        super.onCreate();
        final TextView textView = (TextView) findViewById(R.id.tvRetry);
        ImageView imageView = (ImageView) findViewById(R.id.ivClose);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PopRetry.onRetryClick(PopRetry.this, view);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PopRetry.onCloseClick(PopRetry.this, view);
            }
        });
    }

    /**
     * Dismiss is called first, so the callback runs while this popup is already closing.
     */
    private static final void onRetryClick(PopRetry popRetry, View view) {
        popRetry.dismiss();
        popRetry.runnable.run();
    }

    private static final void onCloseClick(PopRetry popRetry, View view) {
        popRetry.dismiss();
    }

    public PopRetry(Context context, Runnable runnable) {
        super(context);
        this.runnable = runnable;
    }

    @Override
    public final int getInnerLayoutId() {
        return R.layout.pop_retry_layout;
    }
}
