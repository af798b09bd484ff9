/*
 * The pull-to-refresh handler for the free list. Each refresh launches FreeDataCoroutine through
 * launchAndCollect with the fragment as owner, and FreeDataResultCallback receives the collected
 * result.
 */
package app.server;

import com.drake.brv.PageRefreshLayout;
import com.first.net_library.net.FlowKtxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FreeRefreshHandler extends Lambda implements Function1 {
    public final FreeServerListFragment fragment;

    public FreeRefreshHandler(FreeServerListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PageRefreshLayout onRefresh = (PageRefreshLayout) obj;
        Intrinsics.checkNotNullParameter(onRefresh, "$this$onRefresh");
        // The PageRefreshLayout receiver is only null-checked. All work is tied to the fragment,
        // not to the layout.
        FlowKtxKt.launchAndCollect(this.fragment, new FreeDataCoroutine(this.fragment, null), new FreeDataResultCallback(this.fragment));
        return Unit.INSTANCE;
    }
}
