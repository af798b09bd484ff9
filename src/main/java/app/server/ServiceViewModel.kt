/*
 * Runs the free and VIP server list requests through a lazily created repository. The free list
 * response goes back to the caller, while the VIP response is stored in a state flow for
 * observers.
 */
package app.server

import com.first.net_library.net.ApiResponse
import com.first.net_library.net.BaseViewModel
import com.valtavo.vpntwelve.bean.VpnListBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ServiceViewModel : BaseViewModel() {
    private val repository: Lazy<ServerRepository> = lazy {
        ServerRepository()
    }

    /**
     * Starts as an empty ApiResponse, so collectors see a value before any fetch finishes.
     */
    private val mutableResponse: MutableStateFlow<ApiResponse<List<VpnListBean>>> =
        MutableStateFlow(ApiResponse())
    /**
     * Read-only view of the same flow.
     */
    val response: StateFlow<ApiResponse<List<VpnListBean>>> =
        mutableResponse.asStateFlow()

    suspend fun fetchFreeList() = with(repository.value) { executeHttp { serviceLazy.value.getVpnFreeList() } }

    // The VIP list result is published through the state flow instead of being returned
    suspend fun fetchVipList() = with(repository.value) {  mutableResponse.value=executeHttp { serviceLazy.value.getVpnVipList() } }
}
