package app.server;

import com.drake.brv.PageRefreshLayout;
import com.first.net_library.net.FlowKtxKt;

import checks.NullChecks;
import core.UnitValue;
import functions.UnaryFunction;
import lambdas.ArityLambda;

/**
 * Pull-to-refresh for the free list. It reruns FreeDataCoroutine and passes the result to
 * FreeDataResultCallback, whereas the VIP refresh launches with no collector.
 */
public final class FreeRefreshHandler extends ArityLambda implements UnaryFunction {
    public final FreeServerListFragment fragment;

    public FreeRefreshHandler(FreeServerListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        PageRefreshLayout onRefresh = (PageRefreshLayout) obj;
        NullChecks.checkNotNullParameter(onRefresh, "$this$onRefresh");
        FlowKtxKt.launchAndCollect(this.fragment, new FreeDataCoroutine(this.fragment, null), new FreeDataResultCallback(this.fragment));
        return UnitValue.INSTANCE;
    }
}
