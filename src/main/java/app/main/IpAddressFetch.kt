/*
 * Fetches IP info through the settings model's API service and, when the request succeeds, logs
 * its JSON and saves it under the key "ipInfo"; a failed request returns without storing anything.
 */
package app.main

import android.util.Log
import com.google.gson.Gson
import storage.KeyValueStore

suspend fun fetchIpAddress(model: SettingsViewModel) {

    val response = try {
        model.apiService.value.getIpInfo("zh-CN", "YOUR_API_KEY")
    } catch (e: Exception) {
        // Request failed; nothing to record
        return
    }
    try {
        var log = ""
        log += " ip 地址 -- \n " + Gson().toJson(response)
        Log.e("aaa", "log: -- 日志 --  $log")
        KeyValueStore.instance.put("ipInfo", Gson().toJson(response))
    } catch (exception: Exception) {
        // Failures while logging are ignored
    }
}
