package app.main

import kotlin.coroutines.Continuation
import com.first.net_library.net.ApiResponse
import com.valtavo.ad_model.bean.AdResult

/** The ad positions request that AdViewModel.requestAdResult runs. */
class AdResultRequest(
    private val repository: AdRepository,
    private val pkg: String,
    private val version: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> ApiResponse<AdResult> {
    override suspend fun invoke() = repository.apiService.value.getAdResult(pkg, version)
}

