/*
 * Tells the free list's adapter which layout a VpnGroup row uses. The answer is the same constant
 * for every bean, so the position argument plays no part.
 */
package app.server;

import com.valtavo.vpntwelve.bean.VpnGroup;
import com.vpnbooster.proxy.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps every VpnGroup row to item_server_layout. ItemBinder and FreeItemClickHandler switch on this
 * layout id.
 */
public final class VpnGroupItemType extends Lambda implements Function2 {
    public static final VpnGroupItemType INSTANCE = new VpnGroupItemType();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnGroup addType = (VpnGroup) obj;
        ((Number) obj2).intValue();
        // A null bean fails here before any layout id is returned.
        Intrinsics.checkNotNullParameter(addType, "$this$addType");
        return Integer.valueOf(R.layout.item_server_layout);
    }

    public VpnGroupItemType() {
        super(2);
    }
}
