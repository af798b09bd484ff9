package app.server;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.vpnbooster.proxy.R;

import adapter.BindingRecyclerAdapter;
import checks.NullChecks;
import core.UnitValue;
import ads.RewardAdHelper;
import expand.ExpandableItem;
import functions.BinaryFunction;
import lambdas.ArityLambda;

/**
 * Click handler keyed on the layout-id view type. Group rows expand or collapse, while server rows
 * go through an ad first.
 */
public final class ItemClickHandler extends ArityLambda implements BinaryFunction {
    public final ServerListFragment fragment;

    public ItemClickHandler(ServerListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {

        BindingRecyclerAdapter.ItemViewHolder holder = (BindingRecyclerAdapter.ItemViewHolder) obj;
        ((Number) obj2).intValue();
        NullChecks.checkNotNullParameter(holder, "$this$onClick");
        switch (holder.getItemViewType()) {
            case R.layout.item_server_layout:
                // the expand state is read before count() toggles the group
                Log.e("aaa", "log: -- 日志 --  " + " 改变的条数 --- " + (((ExpandableItem) holder.getModel()).getItemExpand() ? "折叠 " : "展开 ") + "" + BindingRecyclerAdapter.ItemViewHolder.count(holder) + " 条");

                break;
            case R.layout.item_server_layout2:
                FragmentActivity requireActivity = this.fragment.requireActivity();
                NullChecks.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // AdLoadFailureToast and VipSelectionFinisher are the two callbacks, and
                // RewardAdHelper decides which one runs.
                RewardAdHelper.show(requireActivity, new AdLoadFailureToast(this.fragment), new VipSelectionFinisher(this.fragment, holder));
                break;
        }

        return UnitValue.INSTANCE;
    }
}
