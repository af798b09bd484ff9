/*
 * Finishes the fragment's refresh view, then sends successful VIP server lists to VipListHandler.
 */
package app.server

import com.first.net_library.net.ResultBuilder
import com.valtavo.vpntwelve.bean.VpnListBean

class VipDataResultCallback(private val fragment: ServerListFragment) :
    (ResultBuilder<@JvmSuppressWildcards List<VpnListBean>>) -> Unit {
    override fun invoke(resultBuilder: ResultBuilder<List<VpnListBean>>) {
        fragment.binding.refresh.finish()
        resultBuilder.setOnSuccess(VipListHandler(fragment))
    }
}
