package com.valtavo.vpntwelve

import com.first.net_library.net.ResultBuilder

/** Registers only a success callback for a launchAndCollect request. */
object EmptySuccessHandler : (ResultBuilder) -> Unit {
    /**
     * Registers the shared AdConfigHandler instance; no failure callback is set here.
     */
    override fun invoke(builder: ResultBuilder) {
        builder.setOnSuccess(AdConfigHandler.instance)
    }
}
