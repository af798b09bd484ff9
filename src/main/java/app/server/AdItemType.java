package app.server;

import com.valtavo.vpntwelve.bean.AdBean;
import com.vpnbooster.proxy.R;

import app.util.j9_2;

/**
 * Maps every AdBean row to item_footer_layout. The position is ignored. ItemBinder binds nothing
 * for this type.
 */
public final class AdItemType extends qb.i_2 implements pb.p_2 {
    public static final AdItemType INSTANCE = new AdItemType();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdBean addType = (AdBean) obj;
        ((Number) obj2).intValue();
        j9_2.i(addType, "$this$addType");
        return Integer.valueOf(R.layout.item_footer_layout);
    }

    public AdItemType() {
        super(2);
    }
}
