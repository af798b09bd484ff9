package com.valtavo.vpntwelve

import com.first.net_library.net.ResultBuilder
import com.valtavo.ad_model.bean.AdConfig

/** Registers only a success callback for a launchAndCollect request. */
object EmptySuccessHandler : (ResultBuilder<AdConfig>) -> Unit {
    /**
     * Registers the shared AdConfigHandler instance; no failure callback is set here.
     */
    override fun invoke(builder: ResultBuilder<AdConfig>) {
        builder.setOnSuccess(AdConfigHandler.instance)
    }
}
