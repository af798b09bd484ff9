/*
 * A stateless two-argument Kotlin function that maps any AdBean and its position to the footer
 * item layout id. Because it keeps no state, the single INSTANCE serves every call.
 */
package app.server;

import com.valtavo.vpntwelve.bean.AdBean;
import com.vpnbooster.proxy.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdTypeResolver extends Lambda implements Function2 {
    public static final AdTypeResolver INSTANCE = new AdTypeResolver();

    public AdTypeResolver() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object addType, Object obj) {
        AdBean bean = (AdBean) addType;
        ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter(bean, "$this$addType");
        return Integer.valueOf(R.layout.item_footer_layout);
    }
}
