package app.main

import kotlin.coroutines.Continuation
import com.first.net_library.net.ApiResponse
import com.valtavo.ad_model.bean.AdConfig

/** The ad config request that AdViewModel.requestAdConfig runs. */
class AdConfigRequest(
    private val repository: AdRepository,
    private val version: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> ApiResponse<AdConfig> {
    override suspend fun invoke() = repository.apiService.value.getAdConfig(version)
}

