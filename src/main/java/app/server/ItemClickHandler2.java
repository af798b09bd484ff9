package app.server;

import android.content.Context;
import android.content.Intent;

import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import analytics.PrefsWriter;
import storage.AnalyticsTracker;

import app.util.j9_2;

/**
 * Click handling for FreeServerListFragment rows, reached only through views with id R.id.item.
 */
public final class ItemClickHandler2 extends qb.i_2 implements pb.p_2 {
    public final FreeServerListFragment fragment;

    public ItemClickHandler2(FreeServerListFragment freeServerListFragment) {
        super(2);
        this.fragment = freeServerListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x3.d_2.a_2 bindingViewHolder = (x3.d_2.a_2) obj;
        ((Number) obj2).intValue();
        j9_2.i(bindingViewHolder, "$this$onClick");
        switch (bindingViewHolder.getItemViewType()) {
            // Group rows only go to x3.d_2.a_2.d. Only single-server rows pick a server and close
            // the screen.
            case R.layout.item_server_layout:
                ((z3.d_2) bindingViewHolder.e()).getItemExpand();
                x3.d_2.a_2.d(bindingViewHolder);
                break;
            case R.layout.item_server_layout2:
                VpnListBean vpnListBean = (VpnListBean) bindingViewHolder.e();

                AnalyticsTracker tracker = AnalyticsTracker.instance;
                tracker.putInt("vpnId", vpnListBean.getB01());
                tracker.putString("countryImage", vpnListBean.getB04());
                tracker.putString("countryName", vpnListBean.getB02());
                // isVip is always false on this path.
                tracker.putBoolean("isVip", false);

                Context requireContext = this.fragment.requireContext();
                j9_2.h(requireContext, "requireContext()");
                PrefsWriter.markUsed("use_normalserve", requireContext);

                // -1 is Activity.RESULT_OK. The result carries vpnId and is set before finish() so
                // the calling activity receives it.
                this.fragment.requireActivity().setResult(-1, new Intent().putExtra("vpnId", vpnListBean.getB01()));
                this.fragment.requireActivity().finish();
                break;
            default:
                break;
        }
        return fb.m_2.a;
    }
}
