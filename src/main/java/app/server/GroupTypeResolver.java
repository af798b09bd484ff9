package app.server;

import com.valtavo.vpntwelve.bean.VpnGroup;
import com.vpnbooster.proxy.R;

import checks.NullChecks;
import functions.BinaryFunction;
import lambdas.ArityLambda;

/**
 * Maps every VpnGroup to item_server_layout. ServerViewBinder and ItemClickHandler switch on that
 * layout id as the view type. The position is ignored.
 */
public final class GroupTypeResolver extends ArityLambda implements BinaryFunction {
    public static final GroupTypeResolver INSTANCE = new GroupTypeResolver();

    public GroupTypeResolver() {
        super(2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object addType, Object obj) {
        VpnGroup group = (VpnGroup) addType;
        ((Number) obj).intValue();
        NullChecks.checkNotNullParameter(group, "$this$addType");
        return Integer.valueOf(R.layout.item_server_layout);
    }
}
