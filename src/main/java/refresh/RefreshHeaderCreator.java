/*
 * Supplies the header SmartRefreshLayout asks its default header creator for: a new ClassicsHeader
 * per call, built on the context the library passes in.
 */
package refresh;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.valtavo.vpntwelve.MyApp;

/**
 * Gives every refresh layout the classic header.
 */
public final class RefreshHeaderCreator implements DefaultRefreshHeaderCreator {
    public final MyApp app;

    public RefreshHeaderCreator(MyApp myApp) {
        this.app = myApp;
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A fresh view each time, so no two layouts share one header; the layout argument plays no
        // part in the result.
        return new ClassicsHeader(context);
    }
}
