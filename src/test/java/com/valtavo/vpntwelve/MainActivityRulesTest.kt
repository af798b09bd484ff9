/*
 * Checks MainActivity's rules on top of MainScreenFixture. It covers which analytics event a
 * connect logs by the seconds since the screen opened, and which node id a tap requests from the
 * stored keys. It also covers a failed node lookup, reopening while connected, releasing the
 * service binding on destroy, and how updateBtnUI maps states to views. Most tests call open()
 * first, which fills the shared engine and controller. They then move the looper clock with idle()
 * and read results from KeyValueStore, the logged analytics events or the activity's binding.
 */
package com.valtavo.vpntwelve

import android.app.Activity
import android.content.Intent
import android.view.View
import com.freetech.vpn.logic.VpnStateService
import com.google.firebase.analytics.FirebaseAnalytics
import com.vpnbooster.proxy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import storage.KeyValueStore
import testing.await
import testing.bindVpnEngine

class MainActivityRulesTest : MainScreenFixture() {
    /**
     * The same singleton the activity reads on a tap, so values put here decide which node it
     * requests.
     */
    private val store = KeyValueStore.instance

    @Test
    fun connectTimeBuckets() {
        // The quiet node fetch at bind stamps the start; the engine then connects at each time.
        open()
        // Each pair is the seconds after open and the event expected then. The pairs pin the
        // bucket edges, for example 8 s still logs connect_b while 9 s logs connect_c.
        val buckets = listOf(3 to "connect_a", 4 to "connect_b", 8 to "connect_b", 9 to "connect_c", 15 to "connect_c", 16 to "connect_e")
        var at = 0
        for ((seconds, _) in buckets) {
            // Idles only the gap to the next absolute second, so from 4 s to 8 s it advances 4000
            // ms and the clock keeps counting from open.
            idle((seconds - at) * 1000L)
            at = seconds
            engine.connect(profileBundle(), true)
            idle()
            // Disconnecting before the next step makes every loop a fresh connect that logs
            // exactly one event.
            engine.disconnect()
            idle()
        }
        val logged = FirebaseAnalytics.getInstance(activity).events.map { it.first }.filter { it.startsWith("connect_") }
        // Whole-list equality, so an extra, missing or reordered event fails the test.
        assertEquals(buckets.map { it.second }, logged)
    }

    @Test
    fun nodeChoice() {
        open()
        fun requested(): Int {
            // Cleared first so the await below returns only once this tap has stored a new nonzero
            // id.
            store.putInt("ConnectedId", 0)
            tap()
            return await { store.getInt("ConnectedId").takeIf { it != 0 } }
        }
        // No stored node: sortId.
        store.putInt("sortId", 104)
        assertEquals(104, requested())
        // A stored node wins over sortId, and a node chosen in the list over both.
        store.putInt("vpnId", 106)
        assertEquals(106, requested())
        // Stands for the id that onActivityResult would keep after a choice in the server list.
        activity.selectVpnId = 105
        assertEquals(105, requested())
        // With no stored node a tap drops the earlier choice.
        store.putInt("vpnId", 0)
        assertEquals(104, requested())
        // The fallback to sortId also reset the list choice.
        assertEquals(0, activity.selectVpnId)
    }

    @Test
    fun failedNodeLookupIsLoggedAndNothingConnects() {
        open()
        // Id 999 is not served by the backend, so the lookup fails.
        chooseInServerList(999)
        val error = await { events("vpnInfo_error").firstOrNull() }
        assertEquals("no node with id 999", error.getString("error_msg"))
        // Two seconds lets any delayed connect run, so a DISABLED engine shows the failed lookup
        // started nothing.
        idle(2000)
        assertEquals(VpnStateService.State.DISABLED, engine.state)
    }

    @Test
    fun reopenedWhileConnectedShowsConnected() {
        open()
        connect()
        // Only the activity is torn down; the bound engine stays connected.
        controller.pause().stop().destroy()
        // The new screen learns its status from the engine it binds to, not from the destroyed
        // one.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertEquals("Connected", activity.mBinding.tvStatus.text.toString())
    }

    @Test
    fun destroyReleasesTheBindingAndTheConsentInterval() {
        // Binds the engine without open(), which would wait for the binding, so destroy can come
        // first.
        bindVpnEngine()
        // Destroyed before the binding is delivered, while the refused-consent interval runs.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A non-null prepare intent means consent is needed, so the tap starts the consent screen.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        tap()
        // Refusing consent starts the interval that the destroy below must cancel.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        controller.pause().stop().destroy()
        // Exactly one unbind shows destroy released the connection even though it was never
        // delivered.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).unboundServiceConnections.size)
        idle(3000)
        // Three seconds is past the interval; the status staying Connecting shows no retry ran
        // after destroy.
        assertEquals("Connecting", activity.mBinding.tvStatus.text.toString())
    }

    @Test
    fun buttonStates() {
        open()
        val b = activity.mBinding
        // Snapshot of status text, centre icon and stop-layout visibility, whether the icon
        // animates, and the two drawable resource ids.
        fun ui() = listOf(
            b.tvStatus.text.toString(), b.ivCenter.visibility, b.stopLayout.visibility, b.iconBg.animation != null,
            shadowOf(b.iconBg.drawable).createdFromResId, shadowOf(b.bg.drawable).createdFromResId
        )
        // Applied in order, so each row depends on the one before: state 9 leaves the failed look
        // set by state 3 in place.
        val states = listOf(
            2 to listOf("Connecting", View.VISIBLE, View.GONE, true, R.mipmap.icon_connecting, R.mipmap.iv_bg),
            1 to listOf("Connect", View.VISIBLE, View.GONE, false, R.mipmap.icon_connecting, R.mipmap.iv_bg),
            5 to listOf("Connect", View.VISIBLE, View.GONE, true, R.mipmap.icon_connecting, R.mipmap.iv_bg),
            4 to listOf("Connected", View.INVISIBLE, View.VISIBLE, false, R.mipmap.icon_connecting, R.mipmap.iv_bg),
            2 to listOf("Connecting", View.VISIBLE, View.GONE, true, R.mipmap.icon_connecting, R.mipmap.iv_bg),
            3 to listOf("Connection failed", View.VISIBLE, View.GONE, false, R.mipmap.icon_connecting_error, R.mipmap.iv_bg_error),
            // An unknown state changes nothing.
            9 to listOf("Connection failed", View.VISIBLE, View.GONE, false, R.mipmap.icon_connecting_error, R.mipmap.iv_bg_error)
        )
        for ((state, expected) in states) {
            // Drives the view rules directly, without the engine.
            activity.updateBtnUI(state)
            assertEquals("state $state", expected, ui())
        }
    }
}
