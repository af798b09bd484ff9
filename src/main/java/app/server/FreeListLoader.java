/*
 * Handles a fetched free server list in the same way as FreeListHandler, but builds each country's
 * header through FreeGroupMapper and writes no log. Servers are grouped by country code in
 * first-seen order, groups is refilled, and the result is set on the free RecyclerView. A null
 * list changes nothing. Exceptions are swallowed, so the screen shows whatever groups were built.
 */
package app.server;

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

public final class FreeListLoader extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FreeServerListFragment fragment;

    public FreeListLoader(FreeServerListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {

        List list = (List) obj;
        if (list != null) {
            FreeServerListFragment fragment = this.fragment;

            try {
                try {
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
                    // Clearing happens only after every server is bucketed, so a failure while
                    // grouping leaves the old groups untouched.
                    fragment.groups.clear();
                    try {
                        linkedHashMap.forEach(new FreeGroupMapper(fragment));
                    } catch (Exception unused) {
                    }
                } catch (NoClassDefFoundError e2) {
                    e2.printStackTrace();
                }
                RecyclerView recyclerView = ((FragmentFreeBinding) fragment.getBinding()).freeRecyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.freeRecyclerView");
                RecyclerUtilsKt.setModels(recyclerView, fragment.groups);
            } catch (Exception unused2) {
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
