/*
 * Handles a fetched VIP server list. It remembers the first server in AppVersionUtil.firstBean,
 * buckets the servers by country code in first-seen order, rebuilds the fragment's groups through
 * VipGroupConsumer, and sets them on the RecyclerView. A null list changes nothing. Unlike the
 * free handlers, nothing here catches exceptions, so a failure in grouping, in a consumer or in
 * setModels propagates to the caller.
 */
package app.server;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.valtavo.vpntwelve.bean.VpnListBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import databinding.FragmentItemBinding;
import util.AppVersionUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipListHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ServerListFragment fragment;

    public VipListHandler(ServerListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {

        List list = (List) obj;
        if (list != null) {
            ServerListFragment fragment = this.fragment;

            Log.e("aaa", "log: -- 日志 --  " + " 获取到的 VIP 服务个数 -- " + list.size());

            AppVersionUtil appVersionUtil = AppVersionUtil.instance;
            // The first server of the reply is kept in AppVersionUtil.firstBean; an empty reply
            // keeps the one before.
            if (!list.isEmpty()) {
                AppVersionUtil.firstBean = (VpnListBean) list.get(0);
            }

            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // For example, codes JP, SG, JP give two groups, JP with two servers and then SG.
            for (Object obj2 : list) {
                String countryCode = ((VpnListBean) obj2).getCountryCode();
                Object obj3 = linkedHashMap.get(countryCode);
                if (obj3 == null) {
                    obj3 = new ArrayList();
                    linkedHashMap.put(countryCode, obj3);
                }
                ((List) obj3).add(obj2);
            }
            // The old groups are dropped only after the map is complete. Each VipGroupConsumer
            // call then appends one header per non-empty country.
            fragment.groups.clear();
            linkedHashMap.forEach(new VipGroupConsumer(fragment));

            RecyclerView recyclerView = ((FragmentItemBinding) fragment.getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.recyclerView");
            // The header VpnGroups are the models set here, and each group carries its servers as
            // its sublist.
            RecyclerUtilsKt.setModels(recyclerView, fragment.groups);

            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
