/*
 * Builds one collapsible VpnGroup header for a country's free servers and appends it to the
 * fragment's groups. FreeListHandler calls it once per map entry, in the order each country first
 * appeared. The header copies its name, flag image, country code and address from the first
 * server. Each server is stamped with the group size and its end marks, so the row binder can pick
 * a background. A server whose id equals the stored ConnectedId is marked selected, and that also
 * marks the group. An empty list adds nothing.
 */
package app.server;

import com.valtavo.vpntwelve.bean.VpnGroup;
import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStore;

public final class FreeGroupConsumer implements BiConsumer {
    public final FreeServerListFragment fragment;

    public FreeGroupConsumer(FreeServerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object s, Object list) {
        FreeServerListFragment fragment = this.fragment;
        String s2 = (String) s;
        List list2 = (List) list;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(s2, "s");
        Intrinsics.checkNotNullParameter(list2, "list");
        // The first and last lookups below need at least one element, so an empty bucket is
        // skipped before them.
        if (!list2.isEmpty()) {
            VpnListBean listBean = (VpnListBean) CollectionsKt.first(list2);
            VpnGroup group = new VpnGroup();
            group.setB02(listBean.getB02());
            group.setB04(listBean.getB04());
            group.setCountryCode(listBean.getCountryCode());
            group.setIpAddr(listBean.getIpAddr());
            // The first server gets end 0 and the last gets end 1. In a one-server group the
            // second call overwrites the first, leaving 1. The binder ignores that value because
            // it checks the total size of 1 first.
            listBean.setEnd(0);
            ((VpnListBean) CollectionsKt.last(list2)).setEnd(1);
            // Selection compares each server's b01 id with the value stored under ConnectedId.
            // Several matching servers would all get ivSelect 1.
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
            // This loop finds the first selected server. listBean is reused for the search and
            // becomes null when no server matches, so exactly one of the two checks below sets the
            // group flag.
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
            // The header's delay text starts as the time_delay_ms string. The group and its
            // servers then go to updateGroupSelection before the group is appended.
            String delayTimeString = fragment.getString(R.string.time_delay_ms);
            Intrinsics.checkNotNullExpressionValue(delayTimeString, "getString(R.string.time_delay_ms)");
            group2.setDelayTime(delayTimeString);

            FreeServerListFragment.updateGroupSelection(fragment, group, list2);
            fragment.groups.add(group);
        }
    }
}
