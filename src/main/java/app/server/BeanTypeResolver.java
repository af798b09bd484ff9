/*
 * A stateless two-argument Kotlin function that maps any VpnListBean and its position to
 * item_server_layout2. ServerViewBinder and ItemClickHandler use that id as the view type of a
 * server row.
 */
package app.server;

import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BeanTypeResolver extends Lambda implements Function2 {
    public static final BeanTypeResolver INSTANCE = new BeanTypeResolver();

    public BeanTypeResolver() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object addType, Object obj) {
        VpnListBean bean = (VpnListBean) addType;
        ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter(bean, "$this$addType");
        return Integer.valueOf(R.layout.item_server_layout2);
    }
}
