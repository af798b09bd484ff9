/*
 * A Runnable that shows a short toast with the ad-load-failure string, taken from the server list
 * fragment's resources. ItemClickHandler gives it to RewardAdHelper.show as one of its two
 * callbacks.
 */
package app.server;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.vpnbooster.proxy.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadFailureToast implements Runnable {
    public final ServerListFragment fragment;

    public AdLoadFailureToast(ServerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Fragment host = this.fragment;
        Intrinsics.checkNotNullParameter(host, "this$0");
        ToastUtils.showShort(host.getString(R.string.AD_load_failure));
    }
}
