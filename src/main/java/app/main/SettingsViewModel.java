/*
 * View model for the settings screen. It holds response live data that starts with a new
 * ApiResponse, and creates its API service and repository lazily on first access. It launches the
 * IP-info fetch in its own coroutine scope and builds a two-entry menu from string resources.
 */
package app.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.first.net_library.net.ApiResponse;
import com.first.net_library.net.BaseViewModel;
import com.valtavo.vpntwelve.bean.MyBean;
import com.vpnbooster.proxy.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import network.ApiService;

import java.util.List;

public final class SettingsViewModel extends BaseViewModel {
    public final MutableLiveData<ApiResponse> responseData;
    /**
     * Neither lazy builds anything until it is first read; the repository is created on the first
     * getRepository call.
     */
    public final Lazy<ApiService> apiService = LazyKt.lazy(ApiServiceFactory.INSTANCE);
    public final Lazy<VpnRepository> repository$delegate = LazyKt.lazy(RepositoryFactory.INSTANCE);

    public SettingsViewModel() {
        ApiResponse apiResponse = new ApiResponse();
        this.responseData = new MutableLiveData<>(apiResponse);
    }

    public final VpnRepository getRepository() {
        return repository$delegate.getValue();
    }

    /**
     * Fetches the IP info in the model's scope and stores it under "ipInfo".
     */
    public final void loadIpInfo() {
        // The coroutine runs in the view model scope, so it is cancelled when the model is
        // cleared. The fetch receives this model together with the coroutine's continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> IpAddressFetchKt.fetchIpAddress(this, continuation));
    }

    public final List<MyBean> getMenuList(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.privacy_policy)");
        String string2 = context.getString(R.string.about_us);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.about_us)");
        // Besides the localized label, the number attached to each entry distinguishes it: 1 for
        // the privacy policy and 2 for about us, listed in that order.
        return CollectionsKt.listOf(new MyBean(string, 1), new MyBean(string2, 2));
    }
}
