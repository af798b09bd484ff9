package app.main2

import com.first.net_library.net.ApiResponse
import com.valtavo.ad_model.bean.AdConfig

/** The ad config request that AdViewModel.requestAdConfig runs. */
class AdConfigRequest(
    private val repository: AdRepository,
    private val version: String
) : suspend () -> ApiResponse<AdConfig> {
    override suspend fun invoke() = repository.apiService.value.getAdConfig(version)
}
