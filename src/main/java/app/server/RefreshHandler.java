package app.server;

import com.drake.brv.PageRefreshLayout;
import com.first.net_library.net.FlowKtxKt;

import checks.NullChecks;
import core.UnitValue;
import functions.UnaryFunction;
import lambdas.ArityLambda;

/**
 * Pull-to-refresh action for the VIP list. It reruns VipDataCoroutine through launchWithNoData
 * and, unlike FreeRefreshHandler, passes no result callback.
 */
public final class RefreshHandler extends ArityLambda implements UnaryFunction {
    public final ServerListFragment fragment;

    public RefreshHandler(ServerListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        PageRefreshLayout onRefresh = (PageRefreshLayout) obj;
        NullChecks.checkNotNullParameter(onRefresh, "$this$onRefresh");
        FlowKtxKt.launchWithNoData(this.fragment, new VipDataCoroutine(this.fragment, null));
        return UnitValue.INSTANCE;
    }
}
