package app.server;

import com.valtavo.vpntwelve.bean.VpnGroup;
import com.vpnbooster.proxy.R;

import app.util.j9_2;

/**
 * Maps every VpnGroup row to item_server_layout. ItemBinder and ItemClickHandler2 switch on this
 * layout id.
 */
public final class VpnGroupItemType extends qb.i_2 implements pb.p_2 {
    public static final VpnGroupItemType INSTANCE = new VpnGroupItemType();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The position argument is unboxed but ignored, so all groups share one layout.
        VpnGroup addType = (VpnGroup) obj;
        ((Number) obj2).intValue();
        j9_2.i(addType, "$this$addType");
        return Integer.valueOf(R.layout.item_server_layout);
    }

    public VpnGroupItemType() {
        super(2);
    }
}
