package com.valtavo.vpntwelve

import ads.AdLoader
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.freetech.vpn.logic.VpnStateService
import com.freetech.vpn.logic.VpnStateService.State
import com.google.firebase.analytics.FirebaseAnalytics
import com.lxj.xpopup.core.BasePopupView
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import storage.KeyValueStore
import testing.TestBackend
import testing.await
import testing.bindVpnEngine
import java.time.Duration

/**
 * The main screen on the stand-in engine and backend. The app's own package is instrumented so
 * that its System.currentTimeMillis follows the looper clock, which the connect-time rules read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.valtavo.vpntwelve"])
abstract class MainScreenFixture {
    lateinit var engine: VpnStateService
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val reports get() = TestBackend.server.reports

    @Before
    fun reset() {
        TestBackend.server.reports.clear()
        AdLoader.adLoadBeans.clear()
        SPUtils.getInstance().clear()
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.clear()
        // Consent already given, as after the first connect.
        ShadowVpnService.setPrepareResult(null)
    }

    /** Opens the screen bound to [engineType]; returns once the ad positions and the quiet node fetch are in. */
    fun open(engineType: Class<out VpnStateService> = VpnStateService::class.java, prefs: () -> Unit = {}) {
        prefs()
        engine = bindVpnEngine(engineType)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        await { AdLoader.adLoadBeans["400203"]?.takeIf { KeyValueStore.instance.getString("countryName").isNotEmpty() } }
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun tap() = activity.mBinding.iconBg.performClick()

    /** Steps the clock by 100 ms until the engine is in [state]. */
    fun awaitState(state: State) = await(step = Duration.ofMillis(100)) { engine.state.takeIf { it == state } }

    inline fun <reified T : BasePopupView> popup(): T? =
        activity.findViewById<ViewGroup>(android.R.id.content).let { content ->
            (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>().lastOrNull { it.isShow() }
        }

    /** The latest toast's text (the toasts of blankj's ToastUtils carry it in their own view). */
    fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun events(name: String) = FirebaseAnalytics.getInstance(activity).events.filter { it.first == name }.map { it.second }

    fun report(errCode: String) = await { reports.lastOrNull { it["errCode"] == errCode } }

    /** The screens started since the last call. */
    fun started(): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    fun List<Intent>.classes() = map { it.component?.className }

    /** The server list answering with a chosen node, as onActivityResult gets it. */
    fun chooseInServerList(vpnId: Int) {
        activity.mBinding.changeServer.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().putExtra("vpnId", vpnId))
    }

    /** Taps connect and waits for the screens that the connection opens. */
    fun connect(): List<Intent> {
        tap()
        awaitState(State.CONNECTED)
        return await(step = Duration.ofMillis(100)) { started().ifEmpty { null } }
    }

    fun profileBundle() = Bundle().apply { putSerializable("profile", util.AppVersionUtil.currentProfile) }
}

/** An engine that never gets through: after connect it stays CONNECTING until told to disconnect. */
class StuckEngine : VpnStateService() {
    private var stuck = false

    override fun connect(profileInfo: Bundle?, fromScratch: Boolean) {
        stuck = true
        super.connect(profileInfo, fromScratch)
    }

    override fun disconnect() {
        stuck = false
        super.disconnect()
    }

    override fun getState(): State = if (stuck) State.CONNECTING else super.getState()
}
