package app.server

import com.first.net_library.net.ApiResponse
import com.valtavo.vpntwelve.bean.VpnListBean
import kotlin.coroutines.Continuation

/**
 * Returns the fetched result directly, unlike the VIP fetch, which publishes it to a state flow.
 */
suspend fun FreeServerListFragment.freeDataCoroutine()=viewModel.value.fetchFreeList()

/** The suspend block Java passes to launchAndCollect; it runs freeDataCoroutine. */
class FreeDataCoroutine(private val fragment: FreeServerListFragment, completion: Continuation<*>?) :
    suspend () -> ApiResponse<List<VpnListBean>> {
    override suspend fun invoke() = fragment.freeDataCoroutine()
}
