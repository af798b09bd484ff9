package com.valtavo.vpntwelve

import com.first.net_library.net.ResultBuilder
import com.valtavo.ad_model.bean.AdResult

/** Registers only a success callback for a launchAndCollect request. */
object NoopSuccessHandler : (ResultBuilder<AdResult>) -> Unit {
    /**
     * Registers the shared AdResultHandler instance; no failure callback is set here.
     */
    override fun invoke(builder: ResultBuilder<AdResult>) {
        builder.setOnSuccess(AdResultHandler.instance)
    }
}
