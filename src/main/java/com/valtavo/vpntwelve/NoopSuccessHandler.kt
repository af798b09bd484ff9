package com.valtavo.vpntwelve

import com.first.net_library.net.ResultBuilder

/** Registers only a success callback for a launchAndCollect request. */
object NoopSuccessHandler : (ResultBuilder) -> Unit {
    /**
     * Registers the shared AdResultHandler instance; no failure callback is set here.
     */
    override fun invoke(builder: ResultBuilder) {
        builder.setOnSuccess(AdResultHandler.instance)
    }
}
