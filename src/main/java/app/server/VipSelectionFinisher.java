/*
 * Runs when the reward-ad flow for a server row reaches this callback in RewardAdHelper.show. It
 * asks RewardAdHelper to load an ad for the VIP unlock position and records an unlock_vipserve
 * event. It then saves the chosen server's id, flag image and country name in KeyValueStore with
 * isVip set to true. Finally it returns RESULT_OK to the activity's caller and finishes the
 * activity.
 */
package app.server;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drake.brv.BindingAdapter;
import com.valtavo.vpntwelve.bean.VpnListBean;

import app.ads.AdPositionManager;
import ads.RewardAdHelper;
import analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStore;

public final class VipSelectionFinisher implements Runnable {
    public final ServerListFragment fragment;
    public final BindingAdapter.BindingViewHolder holder;

    public VipSelectionFinisher(ServerListFragment fragment, BindingAdapter.BindingViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Fragment host = this.fragment;
        BindingAdapter.BindingViewHolder clickedHolder = this.holder;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(clickedHolder, "$this_onClick");
        FragmentActivity requireActivity = host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The ad load and event log come before the store writes, so a failure in either stops the
        // selection from being saved.
        RewardAdHelper.load(requireActivity, AdPositionManager.vipUnlockPosition);
        Context requireContext = host.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        EventLogger.record("unlock_vipserve", requireContext);
        // The holder's model must be a VpnListBean. That holds for item_server_layout2 rows, the
        // only rows that create this runnable.
        VpnListBean listBean = (VpnListBean) clickedHolder.getModel();
        KeyValueStore instance = KeyValueStore.instance;
        // The stored fields are the server id from b01, the flag image from b04 and the country
        // name from b02, the same fields the list rows use.
        instance.putInt("vpnId", listBean.getB01());
        instance.putString("countryImage", listBean.getB04());
        instance.putString("countryName", listBean.getB02());
        instance.putBoolean("isVip", true);
        // The caller also receives the server id as the vpnId extra.
        host.requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("vpnId", listBean.getB01()));
        // Finishing after setResult is what delivers RESULT_OK and the extra to the activity's
        // caller.
        host.requireActivity().finish();
    }
}
