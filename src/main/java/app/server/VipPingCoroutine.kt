/*
 * Submits one DelayUpdater per VIP server to a fresh ten-thread pool, then waits up to thirty
 * minutes for them all. After that it tells the VIP list adapter to redraw on the main thread.
 * VipPingCoroutine wraps the call as a suspend block taking a scope.
 */
package app.server

import com.valtavo.vpntwelve.bean.VpnGroup
import com.valtavo.vpntwelve.bean.VpnListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

suspend fun ServerListFragment.vipPingCoroutine(
    vipServerList: List<VpnListBean>?,
    vpnGroupBean: VpnGroup,
    that:ServerListFragment
) {
    // Unlike the free list version, a null or empty list also skips the adapter refresh.
    if (!vipServerList.isNullOrEmpty()) {
        val executorService: ExecutorService = Executors.newFixedThreadPool(10)
        // 遍历VPN服务器列表，为每个服务器提交延迟刷新任务
        for (vipServerBean in vipServerList) {
            val vipDelayUpdater = DelayUpdater(vipServerBean, vipServerList, vpnGroupBean,that)
            // Tasks start as soon as they are submitted, and shutdown afterwards only stops
            // further submissions.
            executorService.submit(vipDelayUpdater)
        }
        // 关闭线程池
        executorService.shutdown()

        // 等待所有任务完成
        executorService.awaitTermination(30, TimeUnit.MINUTES)
        withContext(Dispatchers.Main) { binding.recyclerView.adapter?.notifyDataSetChanged() }
    }
}

/** The suspend block Java launches for one group; it runs vipPingCoroutine. */
class VipPingCoroutine(
    private val vipServerList: List<VpnListBean>?, private val vpnGroupBean: VpnGroup,
    private val that: ServerListFragment, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = that.vipPingCoroutine(vipServerList, vpnGroupBean, that)
}
