/*
 * Drives the main screen through the fixture's activity, engine and backend and checks each
 * connection job end to end: connecting to the default or a chosen node, disconnecting, refused
 * consent, timeout, engine errors, VIP nodes behind a reward ad, the unlock popup, the drawer,
 * refreshing IP info on return, and the disconnected notification service. Tests read results from
 * the key-value store, the status text, popups, started activities and the reports sent to the
 * backend, and idle the looper by set amounts where timing matters.
 */
package com.valtavo.vpntwelve

import ads.AdLoader
import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.ads.AdPositionManager
import com.freetech.vpn.logic.VpnStateService.State
import com.valtavo.vpntwelve.me.AboutActivity
import com.valtavo.vpntwelve.pop.PopLinkDis
import com.valtavo.vpntwelve.pop.PopRetry
import com.valtavo.vpntwelve.pop.PopUnlockTime
import com.valtavo.vpntwelve.server.VpnDisabledService
import com.valtavo.vpntwelve.success.SuccessActivity
import com.vpnbooster.proxy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import storage.KeyValueStore
import testing.await
import java.net.InetAddress
import java.time.Duration

class MainActivityJobsTest : MainScreenFixture() {
    private val store = KeyValueStore.instance
    /**
     * The status line's current text, which each state change rewrites.
     */
    private val status get() = activity.mBinding.tvStatus.text.toString()
    /**
     * The loader for position 400203, the ad tied to connecting.
     */
    private fun connectAd() = AdLoader.adLoadBeans["400203"]!!

    @Test
    fun connectsToTheDefaultNode() {
        // Saved IP info before the screen opens, so the success report carries these fields: query
        // becomes ipAddress and regionName becomes region.
        open { store.put("ipInfo", """{"status":"success","country":"Here","countryCode":"HE","query":"127.0.0.9","city":"Town","regionName":"Shire"}""") }
        assertEquals("United States", activity.mBinding.serverName.text.toString())
        assertTrue(store.getString("countryImage").endsWith("/flags/us.png"))
        val seen = mutableListOf<Pair<State, String>>()
        // Records each engine state with the status text shown at that moment, to check that the
        // text follows the state.
        engine.registerListener { seen += engine.state to status }
        tap()
        assertEquals(getString(R.string.connectingD), popup<PopLinkDis>()!!.findViewById<TextView>(R.id.status).text)
        await { connectAd().mInterstitialAd }
        awaitState(State.CONNECTED)
        assertEquals(listOf(SuccessActivity::class.java.name), await(step = Duration.ofMillis(100)) { started().ifEmpty { null } }.classes())
        assertEquals(listOf(State.CONNECTING to "Connecting", State.CONNECTED to "Connected"), seen.take(2))
        assertEquals(101, store.getInt("ConnectedId"))
        val report = report("Success")
        assertEquals(1.0, report["linkCost"])
        assertEquals("127.0.0.11", report["serverName"])
        assertEquals(listOf("com.vpnbooster.proxy", "1.0.0", "127.0.0.9", "Here", "Shire", "Town"),
            listOf("pkgName", "pkgVersion", "ipAddress", "country", "region", "city").map { report[it] })
        assertTrue((report["deviceId"] as String).isNotEmpty())
        // The connect ad was shown (a shown ad is dropped) before the success screen opened.
        assertNull(connectAd().mInterstitialAd)
        assertEquals("Connected", status)
        assertEquals(View.VISIBLE, activity.mBinding.stopLayout.visibility)
        // The flag image arrives after the rest, so it is awaited last.
        await(step = Duration.ofMillis(100)) { activity.mBinding.ivImage.drawable }
    }

    @Test
    fun connectsToTheNodeChosenInTheServerList() {
        open()
        // Choosing a node in the list starts the connection by itself, with no further tap.
        chooseInServerList(104)
        assertNotNull(popup<PopLinkDis>())
        awaitState(State.CONNECTED)
        assertEquals("Japan", activity.mBinding.serverName.text.toString())
        assertEquals(104, store.getInt("ConnectedId"))
        // The profile handed to the engine and the report both use node 104's address.
        assertEquals("127.0.0.14", util.AppVersionUtil.currentProfile!!.gateway)
        assertEquals("127.0.0.14", report("Success")["serverName"])
    }

    @Test
    fun disconnects() {
        open()
        connect()
        tap()
        assertEquals(getString(R.string.disconnectingD), popup<PopLinkDis>()!!.findViewById<TextView>(R.id.status).text)
        val disconnectAd = AdLoader.adLoadBeans["400205"]!!
        // 3900 ms after the tap the disconnect ad is loaded but the engine is still up; the
        // disconnect goes ahead at 4000 ms.
        idle(3900)
        assertNotNull(disconnectAd.mInterstitialAd)
        assertEquals(State.CONNECTED, engine.state)
        idle(100)
        awaitState(State.DISABLED)
        val success = await { started().lastOrNull() }
        // Disconnecting opens the success screen with type 1, after the disconnect ad was shown
        // and dropped.
        assertEquals(SuccessActivity::class.java.name to 1, success.component!!.className to success.getIntExtra("type", 0))
        assertNull(disconnectAd.mInterstitialAd)
        assertEquals("Connect", status)
        assertEquals(View.GONE, activity.mBinding.stopLayout.visibility)
        assertNull(popup<PopLinkDis>())
    }

    @Test
    fun refusedConsentEndsInTheRetryPopup() {
        open()
        // A non-null prepare intent makes VpnService ask for consent, which the screen requests
        // with code 8.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        tap()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(8, consent.requestCode)
        // After a cancel, the connecting popup and status stay for 3 seconds; the failure lands at
        // exactly 3000 ms, shown by idling 2999 and then 1 more.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        assertNotNull(popup<PopLinkDis>())
        assertEquals("Connecting", status)
        idle(2999)
        assertNull(popup<PopRetry>())
        idle(1)
        assertEquals("Connection failed", status)
        assertNull(popup<PopLinkDis>())
        // Retry closes its popup and asks for consent again; the engine never starts.
        popup<PopRetry>()!!.findViewById<View>(R.id.tvRetry).performClick()
        assertNull(popup<PopRetry>())
        assertEquals(8, shadowOf(activity).nextStartedActivityForResult.requestCode)
        assertEquals(State.DISABLED, engine.state)
    }

    @Test
    fun timesOutWhileStillConnecting() {
        // StuckEngine stays in CONNECTING, so only the 15-second timeout can end the attempt.
        open(StuckEngine::class.java)
        tap()
        awaitState(State.CONNECTING)
        await { connectAd().mInterstitialAd }
        idle(15_000)
        assertEquals(getString(R.string.time_out), toast())
        awaitState(State.DISABLED)
        val report = report("Time out")
        // The timeout is reported with a cost of 15 seconds, the held connect ad is gone, and no
        // success screen opens.
        assertEquals(15.0, report["linkCost"])
        assertNull(connectAd().mInterstitialAd)
        idle()
        assertTrue(started().isEmpty())
        assertNull(popup<PopLinkDis>())
    }

    @Test
    fun engineErrorShowsTheErrorAndIsReported() {
        open()
        // Some time into the day, so a cost measured from the wrong clock shows.
        android.os.SystemClock.setCurrentTimeMillis(50_000)
        // Node 110 makes the engine fail with LOOKUP_FAILED, which is sent both as a link_error
        // event and in the report.
        chooseInServerList(110)
        val error = await(step = Duration.ofMillis(100)) { events("link_error").firstOrNull() }
        assertEquals("LOOKUP_FAILED", error.getString("error_msg"))
        assertEquals(State.DISABLED, engine.state)
        assertEquals("Connection failed", status)
        val report = report("LOOKUP_FAILED")
        assertEquals("LOOKUP_FAILED", report["errMsg"])
        // With the clock set to 50 000 ms, a cost taken from that clock instead of the attempt's
        // start would be near 50, outside 0 to 2.
        assertTrue(report["linkCost"] as Double in 0.0..2.0)
    }

    @Test
    fun vipNodeRunsTheRewardAdFirst() {
        open {
            // As the VIP list saves a chosen node.
            store.putInt("vpnId", 103)
            store.putString("countryName", "United States")
            store.putBoolean("isVip", true)
        }
        val unit = AdPositionManager.rewardPosition
        // With no reward unit the reward ad fails: a failure toast, no reward time and no
        // connection.
        AdPositionManager.rewardPosition = ""
        try {
            tap()
            idle(2000)
            assertEquals(getString(R.string.AD_load_failure), toast())
        } finally {
            // The unit is put back even if an assertion fails, since AdPositionManager is shared
            // with later tests.
            AdPositionManager.rewardPosition = unit
        }
        assertEquals(0, store.getInt("rewardTime"))
        assertEquals(State.DISABLED, engine.state)
        tap()
        idle(2000)
        awaitState(State.CONNECTED)
        // The earned reward adds AdPositionManager.rewardTime to a store that held 0.
        assertEquals(AdPositionManager.rewardTime, store.getInt("rewardTime"))
        assertEquals(103, store.getInt("ConnectedId"))
        // No connect ad for a VIP node: the success screen opens at once.
        assertEquals(listOf(SuccessActivity::class.java.name), await { started().classes().ifEmpty { null } })
        // The connect ad stays loaded because it was never shown.
        assertNotNull(connectAd().mInterstitialAd)
    }

    @Test
    fun unlockPopupAddsRewardTime() {
        open()
        val adTime = activity.findViewById<TextView>(R.id.adTime)
        adTime.text = "0 mins"
        // With 0 mins left the unlock row opens no popup; with 120 mins it does.
        activity.mBinding.rewardAdLayout.performClick()
        assertNull(popup<PopUnlockTime>())
        adTime.text = getString(R.string._120_mins)
        val unit = AdPositionManager.rewardPosition
        AdPositionManager.rewardPosition = ""
        try {
            activity.mBinding.rewardAdLayout.performClick()
            // Watching with no reward unit only shows the failure toast; no connection popup
            // opens.
            popup<PopUnlockTime>()!!.findViewById<View>(R.id.watching).performClick()
            idle()
            assertEquals(getString(R.string.AD_load_failure), toast())
            assertNull(popup<PopLinkDis>())
        } finally {
            AdPositionManager.rewardPosition = unit
        }
        activity.mBinding.rewardAdLayout.performClick()
        // With the unit, watching closes the popup and reward time reaches 120 while no connection
        // starts.
        popup<PopUnlockTime>()!!.findViewById<View>(R.id.watching).performClick()
        assertNull(popup<PopUnlockTime>())
        await { store.getInt("rewardTime").takeIf { it == 120 } }
        assertNull(popup<PopLinkDis>())
    }

    @Test
    fun drawerOpensThePolicyAndAboutUs() {
        open()
        val drawer = activity.mBinding.drawerLayout
        activity.mBinding.meMenu.performClick()
        // The drawer slides on the display's frames, which Robolectric does not draw.
        repeat(20) { idle(20); drawer.computeScroll() }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val rows = activity.mBinding.recyclerView
        val titles = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Privacy policy", "About us"), titles.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // The first row opens the privacy-policy URL in a view intent; the second opens
        // AboutActivity.
        titles[0].performClick()
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to getString(R.string.privacy_policy_url), policy.action to policy.dataString)
        titles[1].performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun returningToTheAppRefreshesTheIpInfo() {
        open()
        // The network check looks up this machine, never a public host.
        assertTrue(InetAddress.getByName(getString(R.string.net_check_host)).isLoopbackAddress)
        assertTrue(InetAddress.getByName(getString(R.string.net_check_ip)).isLoopbackAddress)
        // Going through pause, stop, restart and resume makes the screen fetch its IP info again
        // and save it.
        controller.pause().stop().restart().resume()
        val ipInfo = await { store.getString("ipInfo").ifEmpty { null } }
        assertTrue(ipInfo, ipInfo.contains("\"query\":\"127.0.0.1\""))
        connect()
        // The report sent after connecting carries the refreshed loopback details.
        assertEquals(listOf("127.0.0.1", "Loopback", "Local", "Localhost"),
            listOf("ipAddress", "country", "region", "city").map { report("Success")[it] })
    }

    @Test
    fun disabledEngineRunsTheDisconnectedNotification() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The permission lets the service post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        open()
        // Opening the screen with the engine disabled starts VpnDisabledService exactly once.
        val start = generateSequence { shadowOf(app).nextStartedService }.single { it.component!!.className == VpnDisabledService::class.java.name }
        val service = Robolectric.buildService(VpnDisabledService::class.java, start).create().get()
        // The service runs in the foreground with notification 10003, titled VPN disconnected.
        assertEquals(10003, shadowOf(service).lastForegroundNotificationId)
        assertEquals("VPN disconnected", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        // Android now lists it as running; the next state stops it.
        val running = ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, VpnDisabledService::class.java) }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(running))
        tap()
        awaitState(State.CONNECTED)
        // Connecting stops the listed service and starts no other.
        assertEquals(VpnDisabledService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertNull(shadowOf(app).nextStartedService)
    }

    /**
     * Reads strings from the activity's resources.
     */
    private fun getString(id: Int) = activity.getString(id)
}
