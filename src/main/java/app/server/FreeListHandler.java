/*
 * Handles a fetched free server list. It buckets the servers by country code in a LinkedHashMap,
 * so countries keep the order in which they first appear. It then rebuilds the fragment's groups
 * through FreeGroupConsumer and gives them to the free RecyclerView. A null list leaves the screen
 * as it was.
 */
package app.server;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.valtavo.vpntwelve.bean.VpnListBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import databinding.FragmentFreeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FreeListHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FreeServerListFragment fragment;

    public FreeListHandler(FreeServerListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {

        List list = (List) obj;
        if (list != null) {
            FreeServerListFragment fragment = this.fragment;

            Log.e("aaa", "log: -- 日志 --  " + " 获取到的  FREE 服务个数 -- " + list.size());

            try {
                // For example, servers with codes US, DE, US give two buckets, US with two servers
                // and then DE.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj2 : list) {
                    String countryCode = ((VpnListBean) obj2).getCountryCode();
                    Object obj3 = linkedHashMap.get(countryCode);
                    if (obj3 == null) {
                        obj3 = new ArrayList();
                        linkedHashMap.put(countryCode, obj3);
                    }
                    ((List) obj3).add(obj2);
                }
                // groups is cleared only after the map is built. An exception while grouping
                // therefore jumps to the outer catch and keeps the previous groups and display.
                fragment.groups.clear();
                try {
                    // An exception in one country's consumer stops forEach. The groups added
                    // before it are still shown by setModels below.
                    linkedHashMap.forEach(new FreeGroupConsumer(fragment));
                } catch (Exception unused) {
                }
                RecyclerView recyclerView = ((FragmentFreeBinding) fragment.getBinding()).freeRecyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.freeRecyclerView");
                RecyclerUtilsKt.setModels(recyclerView, fragment.groups);
            } catch (Exception e) {
            }
            return Unit.INSTANCE;

        }
        return Unit.INSTANCE;
    }
}
