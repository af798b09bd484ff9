/*
 * Builds one VpnGroup header for a country's VIP servers and appends it to the fragment's groups.
 * VipListHandler calls it per country in first-seen order. The header copies its name, flag,
 * country code and address from the first server. Each server gets the group size, its end marks,
 * and a selected flag from a comparison of its b01 with the stored ConnectedId. The group is
 * selected if any server is. A ping coroutine is then started on the IO dispatcher for the group.
 * An empty list adds nothing.
 */
package app.server;

import com.valtavo.vpntwelve.bean.VpnGroup;
import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import storage.KeyValueStore;

public final class VipGroupConsumer implements BiConsumer {
    public final ServerListFragment fragment;

    public VipGroupConsumer(ServerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object s, Object list) {
        ServerListFragment fragment = this.fragment;
        String s2 = (String) s;
        List list2 = (List) list;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(s2, "s");
        Intrinsics.checkNotNullParameter(list2, "list");
        // This check guards the first and last lookups, which need at least one server.
        if (!list2.isEmpty()) {
            VpnListBean listBean = (VpnListBean) CollectionsKt.first(list2);
            VpnGroup group = new VpnGroup();
            group.setB02(listBean.getB02());
            group.setB04(listBean.getB04());
            group.setCountryCode(listBean.getCountryCode());
            group.setIpAddr(listBean.getIpAddr());
            // The first server is marked 0 and the last 1. With a single server the last write
            // leaves 1, and the binder relies on the total size instead.
            listBean.setEnd(0);
            ((VpnListBean) CollectionsKt.last(list2)).setEnd(1);
            int id = KeyValueStore.instance.getInt("ConnectedId");
            Iterator it2 = list2.iterator();
            while (true) {
                VpnListBean bean;
                if (!it2.hasNext()) {
                    break;
                }
                bean = (VpnListBean) it2.next();
                bean.setTotalSize(list2.size());
                if (bean.getB01() == id) {
                    bean.setIvSelect(1);
                } else {
                    bean.setIvSelect(0);
                }
            }
            // This loop searches for the first selected server and reuses listBean, which ends as
            // null when none matched. That null decides whether the group flag is 1 or 0.
            Iterator it3 = list2.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    listBean = null;
                    break;
                }
                listBean = (VpnListBean) it3.next();
                if (listBean.getIvSelect() == 1) {
                    break;
                }
            }
            if (listBean != null) {
                group.setIvSelect(1);
                Unit unit = Unit.INSTANCE;
            }
            if (listBean == null) {
                group.setIvSelect(0);
            }
            group.setSublist(list2);
            group.setTotalSize(list2.size());
            VpnGroup group2 = group;
            // The header starts with the time_delay_ms string as its delay text.
            String delayTimeString = fragment.getString(R.string.time_delay_ms);
            Intrinsics.checkNotNullExpressionValue(delayTimeString, "getString(R.string.time_delay_ms)");
            group2.setDelayTime(delayTimeString);

            // The coroutine runs in the fragment's lifecycle scope and receives the servers, the
            // group and the fragment. launch returns at once, so the group is added before any
            // ping completes and is stopped with that scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VipPingCoroutine(list2, group, fragment, null));
            fragment.groups.add(group);
        }
    }

}
