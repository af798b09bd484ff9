/*
 * Finishes the fragment's refresh view, then registers FreeListLoader to receive successful free
 * server lists during initial loading.
 */
package app.server

import com.first.net_library.net.ResultBuilder
import com.valtavo.vpntwelve.bean.VpnListBean

class FreeInitResultCallback(private val fragment: FreeServerListFragment) :
    (ResultBuilder<List<VpnListBean>>) -> Unit {
    override fun invoke(resultBuilder: ResultBuilder<List<VpnListBean>>) {
        fragment.binding.refresh.finish()
        resultBuilder.setOnSuccess(FreeListLoader(fragment))
    }
}
