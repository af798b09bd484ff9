/*
 * Turns one country's free servers into a VpnGroup header and appends it to the fragment's groups.
 * FreeListLoader calls it per country after clearing them. The header takes its display fields
 * from the first server. Every server gets the group size and a selected flag, which is 1 when its
 * b01 equals the stored ConnectedId and 0 otherwise. The group is selected when any of its servers
 * is. Lists with no servers produce no header.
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

public final class FreeGroupMapper implements BiConsumer {
    public final FreeServerListFragment fragment;

    public FreeGroupMapper(FreeServerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object s, Object obj) {
        FreeServerListFragment fragment = this.fragment;
        String s2 = (String) s;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        Intrinsics.checkNotNullParameter(s2, "s");
        Intrinsics.checkNotNullParameter(list, "list");
        if (!list.isEmpty()) {
            VpnListBean bean = (VpnListBean) CollectionsKt.first(list);
            VpnGroup group = new VpnGroup();
            group.setB02(bean.getB02());
            group.setB04(bean.getB04());
            group.setCountryCode(bean.getCountryCode());
            group.setIpAddr(bean.getIpAddr());
            // Only the first and last servers get end marks here (0 and 1). With a single server
            // the last write wins, and the binder then decides by the total size.
            bean.setEnd(0);
            ((VpnListBean) CollectionsKt.last(list)).setEnd(1);
            int id = KeyValueStore.instance.getInt("ConnectedId");
            Iterator it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                VpnListBean item = (VpnListBean) it2.next();

                item.setTotalSize(list.size());
                if (item.getB01() == id) {
                    item.setIvSelect(1);
                } else {
                    item.setIvSelect(0);
                }
            }
            Iterator it3 = list.iterator();
            // The do-while stops at the first server with ivSelect 1. When the servers run out,
            // obj is set to null and the break skips the cast in the loop condition.
            do {
                if (!it3.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it3.next();
            } while (((VpnListBean) obj).getIvSelect() != 1);
            if ((VpnListBean) obj != null) {
                group.setIvSelect(1);
                Unit unit = Unit.INSTANCE;
            }
            if (obj == null) {
                group.setIvSelect(0);
            }
            group.setSublist(list);
            group.setTotalSize(list.size());
            VpnGroup group2 = group;
            // The delay text begins as the time_delay_ms string, before updateGroupSelection is
            // called with the group and its servers.
            String delayTimeString = fragment.getString(R.string.time_delay_ms);
            Intrinsics.checkNotNullExpressionValue(delayTimeString, "getString(R.string.time_delay_ms)");
            group2.setDelayTime(delayTimeString);

            FreeServerListFragment.updateGroupSelection(fragment, group, list);
            fragment.groups.add(group);
        }
    }
}
