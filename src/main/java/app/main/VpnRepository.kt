package app.main

import com.first.net_library.net.BaseRepository
import network.ApiService

/**
 * Both sources are created only when first read.
 */
class VpnRepository : BaseRepository() {
    val localSource: Lazy<ApiService> = lazy(LocalDatabaseFactory.INSTANCE)
    val remoteApi: Lazy<ApiService> = lazy(RemoteApiFactory.INSTANCE)

    /** The node to connect to; id 0 lets the backend choose. */
    suspend fun getVpnInfo(id: Int) = executeHttp { autoConnect(this, id) }

    suspend fun sendErrorInfo(params: Map<String, Any?>) = executeHttp { uploadLog(this, params) }
}
