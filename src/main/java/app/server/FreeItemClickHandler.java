/*
 * Handles taps on the R.id.item view of free-list rows, choosing what to do from the row's layout
 * id as set by VpnGroupItemType and VpnListItemType. A group row toggles its expansion. A
 * single-server row stores the choice in KeyValueStore, logs a usage event, and hands the server
 * id back to the launching activity before finishing it. Footer and other rows do nothing.
 */
package app.server;

import android.content.Context;
import android.content.Intent;

import com.drake.brv.BindingAdapter;
import com.drake.brv.item.ItemExpand;
import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import analytics.EventLogger;
import storage.KeyValueStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FreeItemClickHandler extends Lambda implements Function2 {
    public final FreeServerListFragment fragment;

    public FreeItemClickHandler(FreeServerListFragment freeServerListFragment) {
        super(2);
        this.fragment = freeServerListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$this$onClick");
        switch (bindingViewHolder.getItemViewType()) {
            // Group rows only expand or collapse. Only single-server rows pick a server and close
            // the screen.
            case R.layout.item_server_layout:
                ((ItemExpand) bindingViewHolder.getModel()).getItemExpand();
                bindingViewHolder.expandOrCollapse();
                break;
            case R.layout.item_server_layout2:
                VpnListBean vpnListBean = (VpnListBean) bindingViewHolder.getModel();

                KeyValueStore store = KeyValueStore.instance;
                store.putInt("vpnId", vpnListBean.getB01());
                store.putString("countryImage", vpnListBean.getB04());
                store.putString("countryName", vpnListBean.getB02());
                // Every pick made on this screen is stored with isVip false.
                store.putBoolean("isVip", false);

                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                EventLogger.markUsed("use_normalserve", requireContext);

                // Result code -1 is Activity.RESULT_OK. The vpnId extra repeats the id stored
                // above so the caller can read it from the result Intent. The result is set before
                // finish() so that it is delivered with the finished activity.
                this.fragment.requireActivity().setResult(-1, new Intent().putExtra("vpnId", vpnListBean.getB01()));
                this.fragment.requireActivity().finish();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
