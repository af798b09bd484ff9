package app.main2

import com.first.net_library.net.ApiResponse
import com.first.net_library.net.BaseViewModel
import com.valtavo.ad_model.bean.AdConfig
import com.valtavo.ad_model.bean.AdResult

/**
 * Each request reads the repository from the delegate and hands it to the request object together
 * with the caller's arguments.
 */
class AdViewModel : BaseViewModel() {

    private val repository: AdRepository by lazy(AdRepositoryProvider.INSTANCE)

    /** Ad positions for the package and version. */
    suspend fun requestAdResult(pkg: String, version: String): ApiResponse<AdResult> =
        repository.executeHttp(AdResultRequest(repository, pkg, version))

    suspend fun requestAdConfig(version: String): ApiResponse<AdConfig> =
        repository.executeHttp(AdConfigRequest(repository, version))
}
