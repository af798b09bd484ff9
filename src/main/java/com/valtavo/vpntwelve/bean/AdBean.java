package com.valtavo.vpntwelve.bean;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.valtavo.ad_model.nativeview.NativeView;
import com.vpnbooster.proxy.R;

import adapter.BindingRecyclerAdapter.BindingViewHolder;
import app.ads.AdPositionManager;
import binding.ViewBindings;
import app.util.Intrinsics;
import item.ItemBinder;

/**
 * List item that shows one native ad and ties it to the given lifecycle.
 */
public final class AdBean implements ItemBinder {
    private boolean isSuccess;
    private Lifecycle lifecycle;

    @Override
    public void onBind(BindingViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        NativeView nativeView = (NativeView) ViewBindings.findChildViewById(itemView, R.id.nativeView);
        // A missing nativeView fails at once with its resource name.
        if (nativeView == null) {
            String resName = itemView.getResources().getResourceName(R.id.nativeView);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
        // The native ad is loaded only once per bean
        if (!this.isSuccess) {
            NativeView nativeView2 = nativeView;
            AdPositionManager adPositionManager = AdPositionManager.instance;
            String positionCode = adPositionManager.pickPosition(AdPositionManager.positions400210);
            nativeView2.showNativeAd(positionCode);
            // Registering the view as an observer lets it follow the lifecycle passed in at
            // construction.
            this.lifecycle.addObserver(nativeView2);
            this.isSuccess = true;
        }
    }

    public AdBean(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    /**
     * Setting this to false makes the next bind load an ad and add the observer again.
     */
    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
