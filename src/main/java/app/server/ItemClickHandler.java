/*
 * Handles clicks on server list rows by switching on the row's layout id, which is its view type.
 * A country header row expands or collapses its servers and logs how many rows changed. A server
 * row shows a rewarded ad through RewardAdHelper. That call receives a failure toast and
 * VipSelectionFinisher, which saves the chosen server and closes the activity.
 */
package app.server;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.drake.brv.BindingAdapter;
import com.drake.brv.item.ItemExpand;
import com.vpnbooster.proxy.R;

import ads.RewardAdHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function2 {
    public final ServerListFragment fragment;

    public ItemClickHandler(ServerListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(holder, "$this$onClick");
        // Other view types, such as the item_footer_layout row, match no case and do nothing.
        switch (holder.getItemViewType()) {
            case R.layout.item_server_layout:
                // the expand state is read before expandOrCollapse() toggles the group
                Log.e("aaa", "log: -- 日志 --  " + " 改变的条数 --- " + (((ItemExpand) holder.getModel()).getItemExpand() ? "折叠 " : "展开 ") + "" + holder.expandOrCollapse() + " 条");

                break;
            case R.layout.item_server_layout2:
                // requireActivity throws if the fragment is no longer attached, so a click
                // arriving after detachment fails here.
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // AdLoadFailureToast and VipSelectionFinisher are the two callbacks, and
                // RewardAdHelper decides which one runs.
                RewardAdHelper.show(requireActivity, new AdLoadFailureToast(this.fragment), new VipSelectionFinisher(this.fragment, holder));
                break;
        }

        return Unit.INSTANCE;
    }
}
