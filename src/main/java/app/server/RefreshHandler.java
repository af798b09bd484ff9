/*
 * The pull-to-refresh handler for the VIP server list. Each refresh launches VipDataCoroutine with
 * the fragment as owner through launchWithNoData. Unlike the free list's refresh, it passes no
 * result callback.
 */
package app.server;

import com.drake.brv.PageRefreshLayout;
import com.first.net_library.net.FlowKtxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshHandler extends Lambda implements Function1 {
    public final ServerListFragment fragment;

    public RefreshHandler(ServerListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PageRefreshLayout onRefresh = (PageRefreshLayout) obj;
        // The refresh layout is only null-checked and is not otherwise used.
        Intrinsics.checkNotNullParameter(onRefresh, "$this$onRefresh");
        FlowKtxKt.launchWithNoData(this.fragment, new VipDataCoroutine(this.fragment, null));
        return Unit.INSTANCE;
    }
}
