/*
 * Tells the adapter which layout an AdBean row uses. Every AdBean maps to item_footer_layout at
 * any position, and the position argument is unboxed but otherwise plays no part.
 */
package app.server;

import com.valtavo.vpntwelve.bean.AdBean;
import com.vpnbooster.proxy.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdItemType extends Lambda implements Function2 {
    public static final AdItemType INSTANCE = new AdItemType();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdBean addType = (AdBean) obj;
        ((Number) obj2).intValue();
        // A null bean fails here before any layout id is returned.
        Intrinsics.checkNotNullParameter(addType, "$this$addType");
        return Integer.valueOf(R.layout.item_footer_layout);
    }

    public AdItemType() {
        super(2);
    }
}
