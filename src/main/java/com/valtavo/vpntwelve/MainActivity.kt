/*
 * Runs the main VPN screen. It binds to VpnStateService and listens for state changes, then turns
 * each state and error into a button look, popups, ad displays, analytics events and a
 * connect-cost report. A tap on iconBg does one of two things: it disconnects after a delay, or it
 * gets VPN consent (request code 8) and calls getVpnInfo. getVpnInfo starts a 15 s timeout timer
 * and an Interval, then fetches node data, and the service listener reports the outcome back
 * through changeVpnState. Flags such as isConnecting, isOpenSuccess, timeOut and
 * isFromActivityResult carry state between click handlers, timers, ad callbacks and
 * onActivityResult. initData binds with the connectService that initView assigns, so initView has
 * to run first.
 */
package com.valtavo.vpntwelve

import app.main.getVpnInfo
import app.main.sendErrorInfo
import ads.AdLoader
import ads.RewardAdHelper
import analytics.EventLogger
import android.Manifest
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.ActivityHost
import coil.load
import coil.transform.CircleCropTransformation
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.first.net_library.net.launchAndCollect
import com.first.net_library.net.launchWithNoData
import com.freetech.vpn.logic.VpnStateService
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.valtavo.ad_model.nativeview.NativeView
import com.valtavo.vpntwelve.bean.IpBean
import com.valtavo.vpntwelve.bean.MyBean
import com.valtavo.vpntwelve.list.ServiceListActivity
import com.valtavo.vpntwelve.pop.PopLinkDis
import com.valtavo.vpntwelve.pop.PopRetry
import com.valtavo.vpntwelve.pop.PopUnlockTime
import com.valtavo.vpntwelve.server.VpnDisabledService
import com.valtavo.vpntwelve.success.SuccessActivity
import com.vpnbooster.proxy.R
import app.ads.AdPositionManager
import databinding.ActivityMainBinding
import device.DeviceIdCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.SettingsViewModel
import androidx.core.content.ContextCompat
import app.main.AdViewModel
import storage.KeyValueStore
import app.ticker.Interval
import util.AppVersionUtil
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Screen-level controller. Every UI update and most callbacks are wrapped in try/catch blocks that
 * swallow exceptions, so a failure in one step leaves the screen as it was instead of crashing.
 */
class MainActivity : ActivityHost<ActivityMainBinding>() {

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. Every read goes through ?.,
     * so before binding, state checks compare against null and calls such as disconnect do
     * nothing.
     */
    var stateService: VpnStateService? = null


    /**
     * Assigned in initView and used by bindService in initData. onDestroy checks isInitialized
     * before unbinding.
     */
    private lateinit var connectService: ServiceConnection
    /**
     * Registered when the service connects and again in onStart, and unregistered in onStop, so
     * state callbacks arrive only while the screen is started.
     */
    private lateinit var stateChangeListener: VpnStateService.VpnStateListener


    /**
     * Holds the single loading popup. showDisLinkPop dismisses the previous one before replacing
     * it, and disDisLinkPop closes it.
     */
    private var disLinkPop: BasePopupView? = null
    private var retryPop: BasePopupView? = null
    /**
     * Set by the 15 s timer just before it disconnects, so the resulting DISABLED callback skips
     * the reset look, the disconnect ad and SuccessActivity. The DISABLED branch then clears it.
     */
    private var timeOut: Boolean = false


    /**
     * Set after an activity result or a granted reward. The next updateBtnUI call with 1, 3 or 4
     * then skips dismissing the loading popup (and, for 1 and 4, stopping the rotation), and
     * resets the flag. This lets a popup shown right after the result survive one state update.
     */
    var isFromActivityResult = false

    /**
     * Set by showError. The no-permission Interval shows its ad only while this is still false.
     */
    var noPermissionShow = false

    /**
     * Node id chosen in ServiceListActivity (request 100). When non-zero it overrides whatever id
     * getVpnInfo receives. The connect click resets it to 0 when the stored vpnId is 0.
     */
    var selectVpnId = 0


    private val model by viewModels<SettingsViewModel>()

    private val launchModel by viewModels<AdViewModel>()

    /**
     * Sent as the serverName field of every uploadError report.
     */
    var serverName = ""

    /**
     * Syncs the screen with the service state. fromListener is true for live listener callbacks
     * and false when called from service binding or onRestart. The method runs three stages in
     * order: connectedTime bookkeeping and the timing event (listener calls only), starting or
     * stopping VpnDisabledService, and the mapping of state to UI, ads and reports.
     */
    private fun changeVpnState(fromListener: Boolean) {
        try {

            if (fromListener) {
                Log.e("aaa", "log: -- 日志 --  ${" VPN 链接状态的改变 --  " + stateService?.state + " --  错误码 -- " + stateService?.errorState}")
                if (stateService?.state == VpnStateService.State.CONNECTED) {
                    if (stateService?.errorState == VpnStateService.ErrorState.NO_ERROR) {
                        //链接的时长
                        AppVersionUtil.connectedTime = System.currentTimeMillis()
                        // Seconds since getVpnInfo set startLinkTime, using integer division. For
                        // example, 5 700 ms gives 5.
                        val linkTime = (AppVersionUtil.connectedTime - startLinkTime) / 1000
                        Log.e("aaa", "log: -- 日志 --  ${" 距离请求的时间差 秒 = $linkTime"}")

                        // The buckets are tested in order, so a value matched earlier never
                        // reaches a later test. 0–3 gives connect_a, 4–8 gives connect_b, and 9–15
                        // gives connect_c. Everything else, including 16 and above or a negative
                        // value, gives connect_e. For example, 8 fails the first test, passes 3 <=
                        // 8 < 9 and logs connect_b.
                        if (linkTime in 0..3) {
                            EventLogger.logEvent("connect_a", this)
                        } else if (3 <= linkTime && linkTime < 9) {
                            EventLogger.logEvent("connect_b", this)
                        } else if (8 <= linkTime && linkTime < 16) {
                            EventLogger.logEvent("connect_c", this)
                        } else {
                            EventLogger.logEvent("connect_e", this)
                        }
                        // A successful connect is reported through the same call as errors, with
                        // the success string as both code and message.
                        uploadError(
                            linkTime,
                            getString(R.string.success),
                            getString(R.string.success),
                            serverName
                        )
                    } else {
                        // -1 marks "not connected". Every errored or non-connected state resets
                        // it, on both the listener and non-listener paths.
                        AppVersionUtil.connectedTime = -1
                    }
                } else {
                    AppVersionUtil.connectedTime = -1
                }
            } else {
                if (stateService?.state == VpnStateService.State.CONNECTED) {
                    if (stateService?.errorState != VpnStateService.ErrorState.NO_ERROR) {
                        AppVersionUtil.connectedTime = -1
                    }
                } else {
                    AppVersionUtil.connectedTime = -1
                }
            }


            // android 13 以上权限处理
            if (ContextCompat.checkSelfPermission(
                    this@MainActivity, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (stateService?.state == VpnStateService.State.DISABLED) {
                    if (!AppVersionUtil.isServiceRunning(
                            this@MainActivity, VpnDisabledService::class.java.name
                        )
                    ) {
                        VpnDisabledService.STARTER.start(this@MainActivity)
                    }
                } else {
                    if (AppVersionUtil.isServiceRunning(
                            this@MainActivity, VpnDisabledService::class.java.name
                        )
                    ) {
                        this@MainActivity.stopService(
                            Intent(
                                this@MainActivity, VpnDisabledService::class.java
                            )
                        )
                    }
                }
            }


            // The normal state mapping runs only when there is no error. Any error state falls
            // through to the error branch below, whatever the connection state.
            if (stateService?.errorState == VpnStateService.ErrorState.NO_ERROR) {
                when (stateService?.state) {
                    VpnStateService.State.CONNECTED -> {
                        // vpn 启动成功
                        isConnecting = false
                        // Cancels the 15 s timeout so that its onFinish cannot disconnect a
                        // connection that has just succeeded.
                        mStartLinkTimer?.cancel()
                        if (stateService?.errorState == VpnStateService.ErrorState.NO_ERROR && fromListener) {
                            // On a listener event, isVip users go straight to SuccessActivity with
                            // no ad. Everyone else gets an ad with three callbacks. The first
                            // calls updateConnected. The second opens success only when
                            // linkTimeCount is below 0. The third calls linkOpenSuccess.
                            if (KeyValueStore.instance.getBoolean("isVip", false)) {
                                mBinding.iconBg.clearAnimation()
                                updateBtnUI(4)
                                disDisLinkPop()
                                openActivity(SuccessActivity::class.java)
                            } else {

                                //加载广告
                                AdLoader.showWithCallbacks(this, {
                                    updateConnected()
                                }, {
                                    if (linkTimeCount < 0) {
                                        linkOpenSuccess()
                                    }
                                }, {
                                    linkOpenSuccess()
                                })

                            }
                        } else if (!fromListener) {
                            // On bind or restart an existing connection shows as connected.
                            updateBtnUI(4)
                        }
                    }

                    VpnStateService.State.CONNECTING -> {
                        //正在 链接中
                        if (stateService?.errorState == VpnStateService.ErrorState.NO_ERROR) {
                            isConnecting = true
                            updateBtnUI(2)
                        } else {
                            isConnecting = false
                            updateBtnUI(3)
                        }
                    }

                    // isConnecting stays true while disconnecting, so iconBg taps are ignored
                    // until the state settles.
                    VpnStateService.State.DISCONNECTING -> {
                        isConnecting = true
                        mStartLinkTimer?.cancel()
                        updateBtnUI(5)
                    }

                    VpnStateService.State.DISABLED -> {
                        // vpn 断开
                        mStartLinkTimer?.cancel()
                        isConnecting = false
                        if (!timeOut) {
                            updateBtnUI(1)
                        }
                        // A real disconnect (not caused by the timeout) shows the disconnect ad
                        // and then opens SuccessActivity with type 1. The connect flow opens
                        // SuccessActivity with no bundle.
                        if (fromListener && !timeOut) {

                            // 链接断开 展示广告  链接断开广告位 id
                            AdLoader.show("400205", this) {
                                val bundle = Bundle()
                                bundle.putInt("type", 1)
                                openActivity(SuccessActivity::class.java, bundle)
                            }
                            disDisLinkPop()
                        }
                        // Cleared on every DISABLED, so one timeout suppresses only the disconnect
                        // it caused.
                        timeOut = false
                    }

                    else -> {
                        mStartLinkTimer?.cancel()
                        isConnecting = false
                        updateBtnUI(1)
                    }
                }

            } else {
                // Error branch: stops the timeout and shows the error look (3). It logs link_error
                // with the error name, and for listener events it reports the connect cost.
                isConnecting = false
                mStartLinkTimer?.cancel()
                updateBtnUI(3)
                val errorState = stateService?.errorState
                if (errorState != null) {
                    Log.e(
                        "aaa",
                        "log: -- 日志 --  ${" VPN 链接 错误 -- " + errorState.name}"
                    )
                    val value = errorState.name
                    val b = if (value.isNotEmpty()) {
                        Bundle().apply {
                            putString("error_msg", value)
                        }
                    } else {
                        null
                    }
                    // The shared FirebaseAnalytics instance is created on first use and cached in
                    // EventLogger for later calls.
                    val analytics = EventLogger.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("link_error", b)
                    } else {
                        val instance = FirebaseAnalytics.getInstance(this)
                        EventLogger.firebaseAnalytics = instance
                        instance.logEvent("link_error", b)
                    }
                }

                // startLinkTime is 0 until the first getVpnInfo call, so errors seen before any
                // connect attempt are not reported.
                if (fromListener && startLinkTime != 0L) {
                    // connectedTime was just set to -1 above, so the cost is measured from now.
                    val linkTime = (System.currentTimeMillis() - startLinkTime) / 1000
                    // The error enum name becomes both the code and the message. "empty" is sent
                    // only when errorState is null.
                    stateService?.errorState?.run {
                        uploadError(linkTime, name, name, serverName)
                    } ?: run {
                        uploadError(linkTime, "empty", "empty", serverName)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Closes the loading popup if there is one. It does nothing when no popup was ever shown, and
     * exceptions from dismiss are swallowed.
     */
    fun disDisLinkPop() {
        try {
            disLinkPop?.dismiss()
        } catch (e: Exception) {
        }
    }


    /**
     * Shows the saved country image, cropped to a circle, and the country name. When no name is
     * stored it shows the change_server string. It runs on every onResume, so it also picks up a
     * server changed in ServiceListActivity.
     */
    fun firstServer() {
        val content = KeyValueStore.instance.getString("countryImage")
        mBinding.ivImage.load(content) {
            transformations(CircleCropTransformation())
        }

        var name = KeyValueStore.instance.getString("countryName")
        if (name.isEmpty()) {
            name = getString(R.string.change_server)
        }
        mBinding.serverName.text = name
    }

    /**
     * Starts a connect attempt. id defaults to the stored vpnId. With mDetect true (a user
     * connect), it preloads the ad, starts the 15 s timeout, clears isOpenSuccess and restarts the
     * Interval. With mDetect false (from service binding), it only fetches. startLinkTime is reset
     * in both cases.
     */
    private fun getVpnInfo(
        id: Int = KeyValueStore.instance.getInt("vpnId"),
        mDetect: Boolean = true
    ) {

        startLinkTime =
            System.currentTimeMillis()

        if (mDetect) {

            AdLoader.load("400203", this, null)
            startLinkDownTime()
            isOpenSuccess = false
            linkTime()
        }


        // Example: with id 0 and a stored sortId of 7, the node is 7. If selectVpnId is 12, the
        // node is 12 whatever id and sortId are.
        var detectNodeParam = if (id == 0) {
            // 如果 id == 0
            KeyValueStore.instance.getInt("sortId")
        } else {
            id
        }

        if (selectVpnId != 0) {
            detectNodeParam = selectVpnId
        }

        // The fetched node result is handed to LaunchResultCallbacks with the original id, this
        // activity and mDetect.
        launchAndCollect({
            model.repository.getVpnInfo(detectNodeParam)
        }) {
            LaunchResultCallbacks(id, this@MainActivity, mDetect)(this)
        }
    }


    private var interval: Interval? = null
    private var isOpenSuccess = false
    var isConnecting = false
    /**
     * Starts at connectTimeout and follows the Interval's tick value. The connect ad's second
     * callback reads it, and opens success only once it is below 0.
     */
    private var linkTimeCount = AdPositionManager.connectTimeout


    /**
     * Stops any running Interval before creating a new one, so only one is active. When it stops,
     * the popup closes. If the open has not yet been marked done and the VPN is connected, the
     * connect ad is shown and then success opens.
     */
    private fun linkTime() {

        interval?.stop()
        val newInterval = Interval(AdPositionManager.connectTimeout.toLong())
        interval = newInterval

        newInterval.onTick.add { _, i ->
            linkTimeCount = i.toInt()
        }

        newInterval.onStop.add { _, _ ->
            disDisLinkPop()
            if (!isOpenSuccess) {
                if (stateService?.state == VpnStateService.State.CONNECTED) {
                    AdLoader.show("400203", this) {
                        linkOpenSuccess()
                    }
                }
            }
        }
        interval?.start()
    }

    /**
     * Marks the connection done in the UI, then opens SuccessActivity.
     */
    private fun linkOpenSuccess() {
        updateConnected()
        openActivity(SuccessActivity::class.java)
    }

    private var intervalNoPremiss: Interval? = null
    private var linkTimeNoPremissCount = AdPositionManager.connectTimeout

    /**
     * Works like linkTime, but for the path where VPN consent was refused. Its stop handler shows
     * the ad followed by showError, unless showError has already run.
     */
    private fun linkTimeNoPremiss() {

        intervalNoPremiss?.stop()
        val newInterval = Interval(AdPositionManager.connectTimeout.toLong())
        intervalNoPremiss = newInterval

        newInterval.onTick.add { _, i ->
            linkTimeNoPremissCount = i.toInt()
        }

        newInterval.onStop.add { _, _ ->
            if (!noPermissionShow) {
                AdLoader.show("400203", this) {
                    showError()
                }
            }
        }
        intervalNoPremiss?.start()
    }

    /**
     * noPermissionShow is set first, so the Interval stop that follows cannot show the ad again.
     * The screen then shows the error look, unlocks taps and offers a retry.
     */
    private fun showError() {
        try {
            noPermissionShow = true
            intervalNoPremiss?.stop()
            updateBtnUI(3)
            isConnecting = false
            disDisLinkPop()
            showRetryPop()
        } catch (e: Exception) {
        }
    }


    /**
     * i is passed through to PopLinkDis (1, 2 and 3 are used here). The popup ignores back presses
     * and outside touches, so only disDisLinkPop or a replacement closes it.
     */
    private fun showDisLinkPop(i: Int) {
        try {
            disLinkPop?.dismiss()

            val info = PopupInfo()
            info.isDismissOnBackPressed = false
            info.isDismissOnTouchOutside = false
            info.popupAnimation = PopupAnimation.NoAnimation

            disLinkPop = PopLinkDis(
                this, i
            ).apply {
                popupInfo = info
            }.show()

        } catch (e: Exception) {

        }
    }


    /**
     * Builds one report map and sends it through repository.sendErrorInfo inside launchWithNoData.
     * times is in seconds. The IP, country, region and city fields stay empty unless an ipInfo
     * JSON string is cached.
     */
    private fun uploadError(
        times: Long, errCode: String, errMsg: String, serverId: String
    ) {
        // 上传打点日志 - 链接耗时 errorReport
        launchWithNoData {

            var ipAddress = ""
            var region = ""
            var city = ""
            var country = ""

            val ipInfo =
                KeyValueStore.instance.getString("ipInfo")
            if (ipInfo.isNotEmpty()) {
                // Maps IpBean fields onto the report: query becomes ipAddress and regionName
                // becomes region.
                val o = Gson().fromJson(ipInfo, IpBean::class.java)
                ipAddress = o.query
                country = o.country
                city = o.city
                region = o.regionName
            }

            val repository = model.repository

            val pkgName = Utils.getApp().packageName

            // Version name of this app's own package. It is "" when the name is blank or the
            // package lookup throws NameNotFoundException. The local isBlank treats an empty
            // string as blank, because all on no characters is true.
            val numVersion =
                with(Utils.getApp().packageName) {
                    fun CharSequence.isBlank(): Boolean {
                        return this.all { it.isWhitespace() }
                    }

                    if (this == null || isBlank()) {
                        ""
                    } else {
                        try {
                            val pi: PackageInfo? =
                                Utils.getApp().packageManager.getPackageInfo(this, 0)
                            if (pi == null) "" else pi.versionName
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            ""
                        }
                    }
                }

            // Cached device id, read from preferences or created once
            val deviceId: String? = run {
                if (DeviceIdCache.udid == null) {
                    // Double-checked locking: the second null test inside synchronized lets only
                    // one thread load the id. A value stored under KEY_UDID is adopted; otherwise
                    // whatever createUdid returns is used.
                    synchronized(DeviceIdCache::class.java) {
                        if (DeviceIdCache.udid == null) {
                            val cached = SPUtils.getInstance().getString("KEY_UDID", null)
                            if (cached != null) {
                                DeviceIdCache.udid = cached
                                return@run DeviceIdCache.udid
                            }
                            return@run DeviceIdCache.createUdid()
                        }
                    }
                }
                DeviceIdCache.udid
            }


            // os is the numeric SDK level, and linkCost is the whole-second cost passed in.
            val pa = mapOf(
                "pkgName" to pkgName,
                "pkgVersion" to numVersion,
                "linkCost" to times,
                "deviceId" to deviceId,
                "errCode" to errCode,
                "errMsg" to errMsg,
                "serverName" to serverId,
                "os" to Build.VERSION.SDK_INT,
                "ipAddress" to ipAddress,
                "country" to country,
                "region" to region,
                "city" to city
            )

            repository.sendErrorInfo(pa)
        }
    }


    /**
     * Cancels any earlier timer first, so repeated connects do not stack timeouts. After 15 000
     * ms, onFinish acts only if the service is still CONNECTING with no error. It sets timeOut
     * before disconnecting, reports a cost of 15 with time_out_1, and shows the connect ad with an
     * empty completion.
     */
    private fun startLinkDownTime() {
        // 启动15s 链接计时器
        mStartLinkTimer?.cancel()
        mStartLinkTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                Log.e("aaa", "log: -- 日志 --  ${" 15s 链接超时 倒计时结束  --- "}")

                if (stateService?.state == VpnStateService.State.CONNECTING) {
                    if (stateService?.errorState == VpnStateService.ErrorState.NO_ERROR) {
                        timeOut = true
                        ToastUtils.showShort(getString(R.string.time_out))
                        stateService?.disconnect()
                        disDisLinkPop()
                        uploadError(
                            15,
                            getString(R.string.time_out_1),
                            getString(R.string.time_out_1),
                            serverName
                        )
                        AdLoader.show("400203", this@MainActivity) {}
                    }
                }

            }
        }
        mStartLinkTimer?.start()
    }


    /**
     * The retry popup's action calls performClick on iconBg, which reruns the whole tap flow,
     * including its isConnecting guard.
     */
    private fun showRetryPop() {
        try {

            mBinding.iconBg.clearAnimation()
            retryPop?.dismiss()
            val info = PopupInfo()
            info.isDismissOnTouchOutside = false
            info.isDismissOnBackPressed = false
            info.popupAnimation = PopupAnimation.NoAnimation
            retryPop = PopRetry(this) {
                mBinding.iconBg.performClick()
            }.apply {
                popupInfo = info
            }.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Button looks set here: 1 for idle, 2 for connecting with rotation, 5 for rotation with the
     * connect text, 4 for connected with stopLayout shown, and 3 for error images and text. Any
     * other value changes nothing.
     */
    fun updateBtnUI(i: Int) {
        try {
            when (i) {
                1 -> {
                    if (!isFromActivityResult) {
                        disDisLinkPop()
                        mBinding.iconBg.clearAnimation()
                    }
                    isFromActivityResult = false
                    mBinding.iconBg.setImageResource(R.mipmap.icon_connecting)
                    mBinding.ivCenter.visibility = View.VISIBLE
                    mBinding.stopLayout.visibility = View.GONE
                    mBinding.ivCenter.setImageResource(R.mipmap.iv_off)
                    mBinding.bg.setImageResource(R.mipmap.iv_bg)
                    mBinding.tvStatus.text = getString(R.string.connect)
                }

                2 -> {
                    mBinding.iconBg.setImageResource(R.mipmap.icon_connecting)
                    mBinding.ivCenter.visibility = View.VISIBLE
                    mBinding.stopLayout.visibility = View.GONE
                    // The rotation runs until a 1 or 4 update (not one right after an activity
                    // result) or any 3 update clears it.
                    mBinding.iconBg.startAnimation(AppVersionUtil.rotateAnimation)
                    mBinding.ivCenter.setImageResource(R.mipmap.iv_off)
                    mBinding.bg.setImageResource(R.mipmap.iv_bg)
                    mBinding.tvStatus.text = getString(R.string.connecting)
                }

                5 -> {
                    mBinding.iconBg.setImageResource(R.mipmap.icon_connecting)
                    mBinding.iconBg.startAnimation(AppVersionUtil.rotateAnimation)
                    mBinding.ivCenter.visibility = View.VISIBLE
                    mBinding.stopLayout.visibility = View.GONE
                    mBinding.ivCenter.setImageResource(R.mipmap.iv_off)
                    mBinding.bg.setImageResource(R.mipmap.iv_bg)
                    mBinding.tvStatus.text = getString(R.string.connect)
                }

                4 -> {
                    if (!isFromActivityResult) {
                        disDisLinkPop()
                        mBinding.iconBg.clearAnimation()
                    }
                    isFromActivityResult = false
                    mBinding.iconBg.setImageResource(R.mipmap.icon_connecting)
                    // INVISIBLE hides the centre icon but keeps its space, while stopLayout
                    // appears on top.
                    mBinding.ivCenter.visibility = View.INVISIBLE
                    mBinding.tvStatus.text = getString(R.string.connected)
                    mBinding.ivCenter.setImageResource(R.mipmap.iv_off)
                    mBinding.bg.setImageResource(R.mipmap.iv_bg)
                    mBinding.stopLayout.visibility = View.VISIBLE
                }

                3 -> {
                    if (!isFromActivityResult) {
                        disDisLinkPop()
                    }
                    // Unlike 1 and 4, the error look always stops the rotation, even right after
                    // an activity result.
                    mBinding.iconBg.clearAnimation()
                    isFromActivityResult = false
                    mBinding.iconBg.setImageResource(R.mipmap.icon_connecting_error)
                    mBinding.ivCenter.visibility = View.VISIBLE
                    mBinding.stopLayout.visibility = View.GONE
                    mBinding.ivCenter.setImageResource(R.mipmap.iv_off_error)
                    mBinding.bg.setImageResource(R.mipmap.iv_bg_error)
                    mBinding.tvStatus.text = getString(R.string.conn_error)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * isOpenSuccess is set before the Interval is stopped, so its stop handler sees the open as
     * done and skips the ad. The button then switches to the connected look.
     */
    fun updateConnected() {
        isOpenSuccess = true
        interval?.stop()
        disDisLinkPop()
        updateBtnUI(4)
    }


    /**
     * Binds the state service and wires the click handlers. connectService must already be
     * assigned by initView.
     */
    override fun initData() {

        try {
            bindService(
                Intent(
                    this@MainActivity, VpnStateService::class.java
                ), connectService, BIND_AUTO_CREATE
            )
            mBinding.meMenu.setOnClickListener {
                mBinding.drawerLayout.openDrawer(GravityCompat.START)
            }
            mBinding.iconBg.setOnClickListener {
                // Taps are ignored while a connect or disconnect is in progress.
                if (isConnecting) {
                    return@setOnClickListener
                }
                // When connected, the popup (2) appears and the disconnect ad is preloaded, and
                // disconnect runs 4000 ms later.
                if (stateService?.state == VpnStateService.State.CONNECTED) {
                    showDisLinkPop(2)
                    AdLoader.load("400205", this, null)
                    Handler(mainLooper).postDelayed({
                        stateService?.disconnect()
                    }, 4000)
                } else {
                    // With no stored node, the VIP flag and any chosen node are reset before
                    // connecting.
                    if (KeyValueStore.instance.getInt("vpnId") == 0) {
                        KeyValueStore.instance.putBoolean("isVip", false)
                        selectVpnId = 0
                    }
                    EventLogger.logEvent("Start_connect", this)

                    // VpnService.prepare returns an Intent when the user must still grant consent,
                    // and null when it is already granted. The consent result comes back to
                    // onActivityResult as request 8.
                    val intent = VpnService.prepare(this@MainActivity)
                    if (intent != null) {
                        //检测是否需要权限
                        try {
                            startActivityForResult(intent, 8)
                        } catch (e: Exception) {
                        }
                    } else {
                        // VIP path: after 2000 ms a reward ad runs. On failure a toast shows. On
                        // reward it adds reward time, sets isFromActivityResult so the next button
                        // update keeps the popup, shows popup 1 and connects.
                        if (KeyValueStore.instance.getBoolean("isVip", false)) {
                            //展示loading弹窗  -- 开始链接广告，模拟一个链接过程
                            showDisLinkPop(3)

                            Handler(mainLooper).postDelayed({
                                disDisLinkPop()
                                RewardAdHelper.show(
                                    this, {
                                        ToastUtils.showShort(getString(R.string.AD_load_failure))
                                    }, {
                                        RewardAdHelper.addRewardTime(this, AdPositionManager.rewardTime)
                                        isFromActivityResult = true
                                        showDisLinkPop(1)
                                        getVpnInfo()
                                    })
                            }, 2000)
                        } else {
                            //展示loading弹窗  -- 开始链接广告，模拟一个链接过程
                            showDisLinkPop(1)

                            getVpnInfo()
                        }
                    }
                }
            }

            // The node choice comes back in onActivityResult as request 100.
            mBinding.changeServer.setOnClickListener {
                EventLogger.logEvent("change_Serve", this)
                openActivityForResult(ServiceListActivity::class.java, null, 100)
            }
            mBinding.rewardAdLayout.setOnClickListener {
                // The unlock popup opens only while adTime shows exactly the _120_mins string.
                if (mBinding.adTime.text == getString(R.string._120_mins)) {
                    val info = PopupInfo()
                    PopUnlockTime(this) {
                        showDisLinkPop(3)
                        RewardAdHelper.show(
                            this, {
                                disDisLinkPop()
                                ToastUtils.showShort(getString(R.string.AD_load_failure))
                            }, {
                                RewardAdHelper.addRewardTime(this, AdPositionManager.rewardTime)
                                disDisLinkPop()
                            })
                    }.apply {
                        popupInfo = info
                    }.show()
                }
            }
        } catch (e: Exception) {
        }
    }

    // activity 初始化方法
    override fun initView() {
        // Creates the listener and ServiceConnection that initData needs, starts the two ad
        // requests, fills the menu list and loads the native ad.
        try {
            isShowToolbar(false)

            // 测试使用的单次事件
            val adjustEvent = AdjustEvent("testAdjust")
            Adjust.trackEvent(adjustEvent)

            EventLogger.logEvent("First_page", this)


            // The results of these two requests go to EmptySuccessHandler and NoopSuccessHandler
            // respectively.
            launchAndCollect({
                launchModel.requestAdConfig(AppVersionUtil.getVersionName(this@MainActivity))
            }, EmptySuccessHandler)


            launchAndCollect({
                launchModel.requestAdResult(packageName, AppVersionUtil.getVersionName(this@MainActivity))
            }, NoopSuccessHandler)


            // One item type (MyBean), with a click handler on each row's layout view, filled from
            // model.getMenuList.
            mBinding.recyclerView.linear()
                .setup {
                    addType<MyBean>(ItemLayoutProvider.instance)
                    onBind(TitleBinder.instance)
                    onClick(R.id.layout, block = ItemClickHandler(this@MainActivity))
                }.models = model.getMenuList(this@MainActivity)


            // vpn的状态监听器 ： 如果vpn的链接状态 有改变 就会回调到这里
            stateChangeListener = VpnStateService.VpnStateListener {
                changeVpnState(true)
            }


            connectService = object : ServiceConnection {


                override fun onServiceConnected(
                    componentName: ComponentName?, iBinder: IBinder?
                ) {
                    // The listener is registered before the null check. The screen is then synced
                    // without listener events. When not connected and no node is stored, node data
                    // is fetched without starting the timers or the ad.
                    stateService = (iBinder as VpnStateService.LocalBinder).service
                    stateService?.registerListener(stateChangeListener)
                    if (stateService == null) {
                        return
                    }

                    changeVpnState(false)

                    if (stateService?.state != VpnStateService.State.CONNECTED && KeyValueStore.instance.getInt("vpnId") == 0) {
                        getVpnInfo(mDetect = false)
                    }
                }

                // Clearing the field makes later state checks see null until the service binds
                // again.
                override fun onServiceDisconnected(componentName: ComponentName?) {
                    stateService = null
                }
            }


            // The native view is added as a lifecycle observer so it receives this activity's
            // lifecycle events.
            mBinding.nativeView.showNativeAd(
                AdPositionManager.getAdId(AdPositionManager.nativeAdPosition)
            )
            lifecycle.addObserver(mBinding.nativeView)


        } catch (e: Exception) {
        }

    }

    /**
     * startLinkTime is 0 until the first getVpnInfo call. The error branch of changeVpnState
     * checks for that 0.
     */
    private var mStartLinkTimer: CountDownTimer? = null
    private var startLinkTime: Long = 0


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Set before any handling, so the button update caused by the result keeps the popup shown
        // here.
        isFromActivityResult = true

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    // BackFromSelectServeActivity
                    try {
                        if (data != null) {
                            showDisLinkPop(1)

                            // A missing extra gives 0, which lets getVpnInfo fall back to its
                            // normal id choice.
                            selectVpnId = data.getIntExtra("vpnId", 0)
                            Log.e(
                                "aaa", "onActivityResult: 选择的节点的id  -- $selectVpnId"
                            )

                            val intent = VpnService.prepare(this@MainActivity)
                            if (intent != null) {
                                //检测是否需要权限
                                startActivityForResult(intent, 8)
                            } else {
                                getVpnInfo(selectVpnId)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                8 -> {
                    try {
                        showDisLinkPop(1)
                        getVpnInfo()
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            try {
                disDisLinkPop()
                if (requestCode == 8) {
                    showDisLinkPop(1)
                    isConnecting = true
                    updateBtnUI(2)
                    // 开启超时计时器
                    linkTimeNoPremiss()

                    AdLoader.load("400203", this, null)

                    Handler(mainLooper).postDelayed({
                        // Like the interval, it ends with the screen.
                        if (isDestroyed) return@postDelayed
                        AdLoader.showWithCallbacks(
                            this,
                            {},
                            {
                                if (linkTimeNoPremissCount <= 0) {
                                    showError()
                                }
                            },
                            {
                                showError()
                            })
                    }, 3000)
                }
            } catch (e: Exception) {
            }
        }


    }


    // Inflates the layout and binds its views, failing on the first missing one
    override fun getViewBinding(): ActivityMainBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // missingId is updated before each lookup, so when a lookup fails and breaks out, it names
        // the view that was missing. Views that are only checked and not stored must still exist.
        var missingId = R.id.adTime
        bind@ do {
            val adTime = ViewBindings.findChildViewById<TextView>(view, R.id.adTime) ?: break@bind
            missingId = R.id.bg
            val bg = ViewBindings.findChildViewById<ImageView>(view, R.id.bg) ?: break@bind
            missingId = R.id.changeServer
            val changeServer =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.changeServer) ?: break@bind
            missingId = R.id.connectTimeLayout
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.connectTimeLayout) ?: break@bind
            missingId = R.id.downTime
            ViewBindings.findChildViewById<TextView>(view, R.id.downTime) ?: break@bind
            // The inflated root is cast to DrawerLayout. It is passed to the binding both as the
            // root and as the drawerLayout field.
            val drawerLayout = view as DrawerLayout
            missingId = R.id.iconBg
            val iconBg = ViewBindings.findChildViewById<ImageView>(view, R.id.iconBg) ?: break@bind
            missingId = R.id.iconLogo
            ViewBindings.findChildViewById<ImageView>(view, R.id.iconLogo) ?: break@bind
            missingId = R.id.iv
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv) ?: break@bind
            missingId = R.id.iv2
            ViewBindings.findChildViewById<TextView>(view, R.id.iv2) ?: break@bind
            missingId = R.id.iv3
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv3) ?: break@bind
            missingId = R.id.ivCenter
            val ivCenter = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCenter) ?: break@bind
            missingId = R.id.ivImage
            val ivImage =
                ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivImage) ?: break@bind
            missingId = R.id.ivStop
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivStop) ?: break@bind
            missingId = R.id.linkTime
            ViewBindings.findChildViewById<TextView>(view, R.id.linkTime) ?: break@bind
            missingId = R.id.meMenu
            val meMenu = ViewBindings.findChildViewById<ImageView>(view, R.id.meMenu) ?: break@bind
            missingId = R.id.nativeView
            val nativeView =
                ViewBindings.findChildViewById<NativeView>(view, R.id.nativeView) ?: break@bind
            missingId = R.id.recyclerView
            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) ?: break@bind
            missingId = R.id.rewardAdLayout
            val rewardAdLayout =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rewardAdLayout) ?: break@bind
            missingId = R.id.serverName
            val serverNameView =
                ViewBindings.findChildViewById<TextView>(view, R.id.serverName) ?: break@bind
            missingId = R.id.stopLayout
            val stopLayout =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.stopLayout) ?: break@bind
            missingId = com.gyf.immersionbar.R.id.time
            ViewBindings.findChildViewById<TextView>(view, com.gyf.immersionbar.R.id.time) ?: break@bind
            missingId = R.id.topLayout
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.topLayout) ?: break@bind
            missingId = R.id.tvConnect
            ViewBindings.findChildViewById<TextView>(view, R.id.tvConnect) ?: break@bind
            missingId = R.id.tvStatus
            val tvStatus = ViewBindings.findChildViewById<TextView>(view, R.id.tvStatus) ?: break@bind
            missingId = R.id.tvStop
            ViewBindings.findChildViewById<TextView>(view, R.id.tvStop) ?: break@bind
            return ActivityMainBinding(
                drawerLayout, adTime, bg, changeServer,
                drawerLayout, iconBg, ivCenter, ivImage, meMenu,
                nativeView, recyclerView, rewardAdLayout, serverNameView, stopLayout,
                tvStatus
            )
        } while (false)
        // Turns the missing id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // activity 生命周期方法
    override fun onDestroy() {
        // Unbinds whenever initView made the connection, bound yet or not.
        if (this::connectService.isInitialized) unbindService(connectService)

        // Stops both timers and both Intervals so their callbacks do not act on a destroyed
        // screen.
        mStartLinkTimer?.cancel()
        interval?.stop()
        intervalNoPremiss?.stop()

        super.onDestroy()
    }


    /**
     * Re-syncs the UI from the service if it is bound. When the screen is on and unlocked, it
     * checks the network off the main thread and reloads IP info only if the network is reachable.
     */
    override fun onRestart() {
        super.onRestart()
        try {
            if (stateService?.state != null) {
                changeVpnState(false)
            }

            val mPM = getSystemService(Context.POWER_SERVICE) as PowerManager
            val isScreenOn: Boolean = mPM.isScreenOn

            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val isLocked = keyguardManager.inKeyguardRestrictedInputMode()
            if (isScreenOn && !isLocked) {
                // Network check: DNS lookup first, then a single ping through the shell
                lifecycleScope.launch(Dispatchers.IO) {
                    // Host and IP come from string resources, with built-in fallbacks when a
                    // resource is empty.
                    var host = getString(R.string.net_check_host)
                    if (TextUtils.isEmpty(host)) {
                        host = "www.baidu.com"
                    }
                    // A successful name resolution counts as reachable, and an
                    // UnknownHostException counts as unreachable. Only when resolution fails does
                    // it fall back to a ping.
                    var isAvailable = try {
                        InetAddress.getByName(host) != null
                    } catch (e: UnknownHostException) {
                        e.printStackTrace()
                        false
                    }
                    if (!isAvailable) {
                        var ip: String? = getString(R.string.net_check_ip)
                        if (TextUtils.isEmpty(ip)) {
                            ip = "223.5.5.5"
                        }
                        // Runs sh, writes the single-ping command and then exit, and waits for the
                        // exit code. An exit code of 0 means the ping succeeded. Both output
                        // streams are drained and discarded.
                        val command = String.format("ping -c 1 %s", ip)
                        val lineSeparator = System.getProperty("line.separator")
                        var process: Process? = null
                        var os: DataOutputStream? = null
                        var successReader: BufferedReader? = null
                        var errorReader: BufferedReader? = null
                        // Stays -1 if anything throws, so an exception counts as unreachable.
                        var result = -1
                        try {
                            process = Runtime.getRuntime().exec("sh", null, null)
                            os = DataOutputStream(process.outputStream)
                            os.write(command.toByteArray())
                            os.writeBytes(lineSeparator)
                            os.flush()
                            os.writeBytes("exit$lineSeparator")
                            os.flush()
                            result = process.waitFor()
                            successReader = BufferedReader(InputStreamReader(process.inputStream, "UTF-8"))
                            errorReader = BufferedReader(InputStreamReader(process.errorStream, "UTF-8"))
                            if (successReader.readLine() != null) {
                                while (successReader.readLine() != null) {
                                }
                            }
                            if (errorReader.readLine() != null) {
                                while (errorReader.readLine() != null) {
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Each close has its own try, so one failure does not skip the others.
                            // The process is then destroyed.
                            try {
                                os?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                successReader?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                errorReader?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            process?.destroy()
                        }
                        isAvailable = result == 0
                    }
                    if (isAvailable) {
                        model.loadIpInfo()
                    }
                }

                // Logged right away on the main thread, without waiting for the network check.
                EventLogger.logEvent("First_page", this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Refreshes the server shown each time the screen comes to the front.
     */
    override fun onResume() {
        super.onResume()
        try {
            firstServer()
        } catch (e: Exception) {
        }
    }

    /**
     * Registers the listener in onStart and unregisters it in onStop, so state callbacks arrive
     * only while the screen is visible. Changes missed while stopped are picked up by onRestart
     * through changeVpnState(false).
     */
    override fun onStart() {
        super.onStart()
        //注册监听事件
        stateService?.registerListener(stateChangeListener)
    }

    override fun onStop() {

        stateService?.unregisterListener(stateChangeListener)
        super.onStop()
    }

}
