/*
 * A stateless two-argument Kotlin function that maps any VpnGroup and its position to
 * item_server_layout. The binder and click handler use that id as the view type of a country
 * header.
 */
package app.server;

import com.valtavo.vpntwelve.bean.VpnGroup;
import com.vpnbooster.proxy.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupTypeResolver extends Lambda implements Function2 {
    public static final GroupTypeResolver INSTANCE = new GroupTypeResolver();

    public GroupTypeResolver() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object addType, Object obj) {
        VpnGroup group = (VpnGroup) addType;
        ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter(group, "$this$addType");
        return Integer.valueOf(R.layout.item_server_layout);
    }
}
