package app.server;

import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import app.util.j9_2;

/**
 * Maps every VpnListBean row to item_server_layout2. The position argument is ignored, so all
 * servers share one layout.
 */
public final class VpnListItemType extends qb.i_2 implements pb.p_2 {
    public static final VpnListItemType INSTANCE = new VpnListItemType();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnListBean addType = (VpnListBean) obj;
        ((Number) obj2).intValue();
        j9_2.i(addType, "$this$addType");
        return Integer.valueOf(R.layout.item_server_layout2);
    }

    public VpnListItemType() {
        super(2);
    }
}
