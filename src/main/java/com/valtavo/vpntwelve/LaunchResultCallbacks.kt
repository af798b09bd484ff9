/*
 * Wires a VpnInfo request's result builder so that success reaches a VpnInfoHandler carrying the
 * stored flag, activity and index, and failure reaches an ErrorLogHandler.
 */
package com.valtavo.vpntwelve

import com.first.net_library.net.ResultBuilder
import com.valtavo.vpntwelve.bean.VpnInfo

/** Registers the success and failure callbacks of a launchAndCollect request. */
class LaunchResultCallbacks(
    private val flag: Int,
    private val activity: MainActivity,
    private val index: Boolean
) : (ResultBuilder<VpnInfo>) -> Unit {

    override fun invoke(builder: ResultBuilder<VpnInfo>) {
        builder.setOnSuccess(VpnInfoHandler(flag, activity, index))
        builder.setOnFailed(ErrorLogHandler(activity))
    }
}
