package app.main

import android.util.Log
import i9.i_2
import k5.AnalyticsTracker

suspend fun fetchIpAddress(model: MainModel) {

    // Callers never see a request exception.
    val response = try {
        model.apiService.value.getIpInfo("zh-CN", "YOUR_API_KEY")
    } catch (e: Exception) {
        // Request failed; nothing to record
        return
    }
    try {
        var log = ""
        // The same serialized response is written to the log and stored under "ipInfo".
        log += " ip 地址 -- \n " + i_2().f(response)
        Log.e("aaa", "log: -- 日志 --  $log")
        AnalyticsTracker.instance.put("ipInfo", i_2().f(response))
    } catch (exception: Exception) {
        // Failures while logging are ignored
    }
}
