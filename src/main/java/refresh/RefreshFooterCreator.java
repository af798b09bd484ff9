/*
 * Supplies the footer SmartRefreshLayout asks its default footer creator for: a new ClassicsFooter
 * per call, built on the context the library passes in.
 */
package refresh;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.valtavo.vpntwelve.MyApp;

/**
 * Gives every refresh layout the classic footer.
 */
public final class RefreshFooterCreator implements DefaultRefreshFooterCreator {
    public final MyApp app;

    public RefreshFooterCreator(MyApp myApp) {
        this.app = myApp;
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // A fresh view each time, so no two layouts share one footer; the layout argument plays no
        // part in the result.
        return new ClassicsFooter(context);
    }
}
