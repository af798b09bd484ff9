package network

import com.first.net_library.net.ApiResponse
import com.valtavo.ad_model.bean.AdConfig
import com.valtavo.ad_model.bean.AdResult
import com.valtavo.vpntwelve.bean.IpBean
import com.valtavo.vpntwelve.bean.VpnInfo
import com.valtavo.vpntwelve.bean.VpnListBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The backend's endpoints. IP info comes unwrapped, as the IP-info service sends it. */
interface ApiService {

    /** The node to connect to; id 0 lets the backend choose. */
    @GET("api/node")
    suspend fun connectServer(@Query("id") id: Int): ApiResponse<VpnInfo>

    @POST("api/log")
    suspend fun uploadLog(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @GET("ip/json")
    suspend fun getIpInfo(@Query("lang") lang: String, @Query("key") key: String): IpBean

    @GET("api/servers/free")
    suspend fun getVpnFreeList(): ApiResponse<List<VpnListBean>>

    @GET("api/servers/vip")
    suspend fun getVpnVipList(): ApiResponse<List<VpnListBean>>

    @GET("api/ad/positions")
    suspend fun getAdResult(@Query("pkg") pkg: String, @Query("version") version: String): ApiResponse<AdResult>

    @GET("api/ad/config")
    suspend fun getAdConfig(@Query("version") version: String): ApiResponse<AdConfig>
}
