package app.server;

import com.valtavo.vpntwelve.bean.AdBean;
import com.vpnbooster.proxy.R;

import checks.NullChecks;
import functions.BinaryFunction;
import lambdas.ArityLambda;

/**
 * Maps every AdBean to item_footer_layout regardless of position. Neither ServerViewBinder nor
 * ItemClickHandler has a case for this view type.
 */
public final class AdTypeResolver extends ArityLambda implements BinaryFunction {
    public static final AdTypeResolver INSTANCE = new AdTypeResolver();

    public AdTypeResolver() {
        super(2);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object addType, Object obj) {
        AdBean bean = (AdBean) addType;
        ((Number) obj).intValue();
        NullChecks.checkNotNullParameter(bean, "$this$addType");
        return Integer.valueOf(R.layout.item_footer_layout);
    }
}
