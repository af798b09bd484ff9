package app.main2;

import com.first.net_library.net.ApiResponse;
import com.first.net_library.net.BaseViewModel;
import com.valtavo.ad_model.bean.AdConfig;
import com.valtavo.ad_model.bean.AdResult;

import fb.j_2;

import yb.b0_2;

/**
 * Each request reads the repository from the delegate and hands it to the request object together
 * with the caller's arguments.
 */
public final class AdViewModel extends BaseViewModel {

    public final j_2 repository$delegate = (j_2) b0_2.g(AdRepositoryProvider.INSTANCE);

    public final Object requestAdResult(String first, String second, ib.d_2<? super ApiResponse<AdResult>> continuation) {
        AdRepository repository = (AdRepository) repository$delegate.getValue();
        // The trailing null is passed to the request constructor unchanged.
        return repository.executeHttp(new AdResultRequest(repository, first, second, null), continuation);
    }

    public final Object requestAdConfig(String param, ib.d_2<? super ApiResponse<AdConfig>> continuation) {
        AdRepository repository = (AdRepository) repository$delegate.getValue();
        return repository.executeHttp(new AdConfigRequest(repository, param, null), continuation);
    }

}
