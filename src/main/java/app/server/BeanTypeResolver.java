package app.server;

import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import checks.NullChecks;
import functions.BinaryFunction;
import lambdas.ArityLambda;

/**
 * Maps every VpnListBean to item_server_layout2, whatever the position. The binder and click
 * handler use that id as the view type for single server rows.
 */
public final class BeanTypeResolver extends ArityLambda implements BinaryFunction {
    public static final BeanTypeResolver INSTANCE = new BeanTypeResolver();

    public BeanTypeResolver() {
        super(2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object addType, Object obj) {
        VpnListBean bean = (VpnListBean) addType;
        ((Number) obj).intValue();
        NullChecks.checkNotNullParameter(bean, "$this$addType");
        return Integer.valueOf(R.layout.item_server_layout2);
    }
}
