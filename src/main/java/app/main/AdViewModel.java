/*
 * Exposes suspending ad requests. Each method gets the lazily created repository and hands
 * executeHttp a request object carrying that repository and the call's arguments. It returns
 * whatever executeHttp returns for the continuation.
 */
package app.main;

import com.first.net_library.net.ApiResponse;
import com.first.net_library.net.BaseViewModel;
import com.valtavo.ad_model.bean.AdConfig;
import com.valtavo.ad_model.bean.AdResult;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

public final class AdViewModel extends BaseViewModel {

    /**
     * The repository is built on the first getValue() through AdRepositoryProvider;
     * kotlin.LazyKt.lazy defaults to synchronized initialization, so later calls reuse one
     * repository.
     */
    public final Lazy<AdRepository> repository$delegate = LazyKt.lazy(AdRepositoryProvider.INSTANCE);

    public final Object requestAdResult(String first, String second, Continuation<? super ApiResponse<AdResult>> continuation) {
        AdRepository repository = repository$delegate.getValue();
        return repository.executeHttp(new AdResultRequest(repository, first, second, null), continuation);
    }

    public final Object requestAdConfig(String param, Continuation<? super ApiResponse<AdConfig>> continuation) {
        AdRepository repository = repository$delegate.getValue();
        return repository.executeHttp(new AdConfigRequest(repository, param, null), continuation);
    }

}
