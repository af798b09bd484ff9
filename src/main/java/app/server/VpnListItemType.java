/*
 * Tells the free list's adapter that every VpnListBean row uses item_server_layout2, the id on
 * which ItemBinder and FreeItemClickHandler take their single-server branch.
 */
package app.server;

import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VpnListItemType extends Lambda implements Function2 {
    public static final VpnListItemType INSTANCE = new VpnListItemType();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnListBean addType = (VpnListBean) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(addType, "$this$addType");
        return Integer.valueOf(R.layout.item_server_layout2);
    }

    public VpnListItemType() {
        super(2);
    }
}
