/*
 * Fetches the free server list through the fragment's view model and returns that response,
 * exposed as a suspend block object that can be invoked later.
 */
package app.server

import com.first.net_library.net.ApiResponse
import com.valtavo.vpntwelve.bean.VpnListBean
import kotlin.coroutines.Continuation

/**
 * Adds nothing to the view model's fetchFreeList response and returns it unchanged.
 */
suspend fun FreeServerListFragment.freeInitDataCoroutine()=viewModel.value.fetchFreeList()

/** The suspend block Java passes to launchAndCollect; it runs freeInitDataCoroutine. */
class FreeInitDataCoroutine(private val fragment: FreeServerListFragment, completion: Continuation<*>?) :
    suspend () -> ApiResponse<List<VpnListBean>> {
    override suspend fun invoke() = fragment.freeInitDataCoroutine()
}
