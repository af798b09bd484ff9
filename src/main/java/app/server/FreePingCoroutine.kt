/*
 * Submits one DelayUpdater per free server to a fresh ten-thread pool, waits up to thirty minutes
 * for them all to end, then tells the free list adapter to redraw on the main thread. Each task
 * gets its own server, the whole list, the group and the fragment. FreePingCoroutine wraps this
 * call as a suspend block taking a scope.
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

suspend fun FreeServerListFragment.freePingCoroutine(
    freeServerList: List<VpnListBean>?,
    vpnGroupBean: VpnGroup,that:FreeServerListFragment
) {
    // A null or empty list skips the pool entirely, but the adapter is still notified below.
    if (!freeServerList.isNullOrEmpty()) {
        // awaitTermination below blocks the current thread rather than suspending, for up to
        // thirty minutes.
        val executorService: ExecutorService = Executors.newFixedThreadPool(10)
        // 遍历VPN服务器列表，为每个服务器提交延迟刷新任务
        for (freeServerBean in freeServerList) {
            val vipDelayUpdater = DelayUpdater(
                freeServerBean,
                freeServerList,
                vpnGroupBean,
                that)
            executorService.submit(vipDelayUpdater)
        }
        // 关闭线程池
        executorService.shutdown()
        // 等待所有任务完成
        executorService.awaitTermination(30, TimeUnit.MINUTES)
    }

    // Adapter updates need the main thread, and this runs whether or not any tasks were submitted.
    withContext(Dispatchers.Main) {
        binding.freeRecyclerView.adapter?.notifyDataSetChanged()
    }
}

/** The suspend block Java launches for one group; it runs freePingCoroutine. */
class FreePingCoroutine(
    private val freeServerList: List<VpnListBean>?, private val vpnGroupBean: VpnGroup,
    private val that: FreeServerListFragment, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = that.freePingCoroutine(freeServerList, vpnGroupBean, that)
}
