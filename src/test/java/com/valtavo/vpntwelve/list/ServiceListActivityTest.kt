/*
 * Tests ServiceListActivity against TestBackend. The free list must group servers by country and
 * set delays from pings. Groups expand and collapse, a chosen server is saved to KeyValueStore and
 * returned as vpnId, and the list reloads from the menu and from a pull. Back shows the list ad
 * first, and a VIP server is unlocked through the reward ad. FreeListLoader, VipListHandler and
 * DelayUpdater are also called directly to pin the grouping, end-mark and delay rules. pinged()
 * waits until the groups and their delays are in. rows() lays out the RecyclerView tall enough
 * that every adapter position has a bound view.
 */
package com.valtavo.vpntwelve.list

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.AdLoader
import app.ads.AdPositionManager
import app.server.DelayUpdater
import app.server.FreeListLoader
import app.server.FreeServerListFragment
import app.server.ServerListFragment
import app.server.VipListHandler
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.google.firebase.analytics.FirebaseAnalytics
import com.valtavo.ad_model.bean.AdLoadBean
import com.valtavo.ad_model.bean.Position
import com.valtavo.vpntwelve.bean.VpnGroup
import com.valtavo.vpntwelve.bean.VpnListBean
import com.vpnbooster.proxy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import storage.KeyValueStore
import testing.TestBackend
import testing.await
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServiceListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = KeyValueStore.instance
    /**
     * Only the event names, in logged order.
     */
    private val events get() = FirebaseAnalytics.getInstance(app).events.map { it.first }
    private val tick = Duration.ofMillis(100)

    @Before
    fun setUp() {
        TestBackend.server
        // AdPositionManager keeps its values for the whole process, so each test resets them; a
        // null positions400210 means no native ad row unless a test sets one.
        AdPositionManager.adsEnabled = true
        AdPositionManager.rewardPosition = "unit-reward"
        AdPositionManager.positions400210 = null
        AdLoader.adLoadBeans.clear()
        // Server 104 (Tokyo) is the connected one, so its group gets the selected mark.
        store.putInt("ConnectedId", 104)
        FirebaseAnalytics.getInstance(app).events.clear()
    }

    @After
    fun tearDown() {
        AdLoader.adLoadBeans.clear()
    }

    /** As MainActivity's change-server row does: openActivityForResult(ServiceListActivity, null, 100). */
    private fun open(): ServiceListActivity =
        Robolectric.buildActivity(ServiceListActivity::class.java, Intent(app, ServiceListActivity::class.java)).setup().get()

    /**
     * Page 0 of the pager is the free list.
     */
    private val ServiceListActivity.free get() = fragments[0] as FreeServerListFragment

    /** The free list once loaded and every group's delay set from its pings. */
    private fun pinged(activity: ServiceListActivity): RecyclerView = await(step = tick) {
        val free = activity.free
        // Returns null, so await keeps stepping, until three groups exist and each delay reads
        // like "Delay: 42ms".
        free.binding.freeRecyclerView.takeIf { free.groups.size == 3 && free.groups.all { it.delayTime.matches(DELAY) } }
    }

    private fun RecyclerView.rows(): List<View> {
        // A fixed 1080 by 6000 px layout gives every adapter position a view holder; unbound rows
        // would otherwise drop out of the mapNotNull.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        return (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Rows without the view, such as the ad row, are skipped rather than failing.
     */
    private fun List<View>.texts(id: Int) = mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }
    private fun resId(d: Drawable?) = shadowOf(d).createdFromResId
    private fun List<View>.marks() = mapNotNull { it.findViewById<ImageView>(R.id.select)?.drawable }.map(::resId)
    private fun List<View>.backgrounds() = mapNotNull { it.findViewById<View>(R.id.background)?.background }.map(::resId)

    @Test
    fun opensWithTheFreeServersGroupedByCountryAndTheirDelays() {
        // A native ad position, so the last row shows its native view.
        AdPositionManager.positions400210 = listOf(Position(5, "google", "unit-400210", 1, 1, "400210", 0, 0))
        val activity = open()
        assertEquals(activity.getString(R.string.location), activity.supportActionBar!!.title)
        assertEquals(R.mipmap.w_back, resId(activity.toolbar!!.navigationIcon))
        val rows = pinged(activity).rows()
        assertEquals(listOf("United States(2)", "Japan(1)", "Germany(1)"), rows.texts(R.id.name))
        // The connected server (104, Tokyo) is in Japan.
        assertEquals(listOf(R.mipmap.icon_unselect, R.mipmap.icon_select, R.mipmap.icon_unselect), rows.marks())
        val free = activity.free
        for ((group, row) in free.groups.zip(rows)) {
            // A group's delay text is the delay prefix plus its servers' lowest b05 plus "ms".
            assertEquals(activity.getString(R.string.delay_time) + group.sublist.minOf { it.b05 } + "ms", row.findViewById<TextView>(R.id.delay).text)
            assertTrue(group.b04.endsWith("/flags/${group.countryCode.lowercase()}.png"))
            await(step = tick) { row.findViewById<ImageView>(R.id.image).drawable }
        }
        assertEquals(View.VISIBLE, rows.last().findViewById<View>(R.id.nativeView).visibility)
    }

    @Test
    fun tappingAGroupShowsItsServersAndTappingAgainHidesThem() {
        // Japan (row 1) is expanded first because expanding United States first would push Japan
        // to row 3.
        val rv = pinged(open())
        rv.rows()[1].performClick()
        rv.rows()[0].performClick()
        val rows = rv.rows()
        assertEquals(listOf("United States(2)", "New York", "Los Angeles", "Japan(1)", "Tokyo", "Germany(1)"), rows.texts(R.id.name))
        // Only group rows carry the expand arrow; the two open groups point up and Germany points
        // down.
        assertEquals(listOf(R.mipmap.up_iv, R.mipmap.up_iv, R.mipmap.down_iv), rows.mapNotNull { it.findViewById<ImageView>(R.id.expand)?.drawable }.map(::resId))
        // Rows 1, 2 and 4 are New York, Los Angeles and Tokyo; the others are group rows.
        val servers = listOf(rows[1], rows[2], rows[4])
        assertTrue(servers.texts(R.id.delay).all { it.matches(DELAY) })
        assertEquals(listOf(R.mipmap.icon_unselect, R.mipmap.icon_unselect, R.mipmap.icon_select), servers.marks())
        // The first server of a group gets the top background, the last gets the bottom one and a
        // lone server gets w_10_2.
        assertEquals(listOf(R.drawable.w_10_top, R.drawable.w_10_bottom, R.drawable.w_10_2), servers.backgrounds())
        // Collapsing United States leaves Japan open.
        rv.rows()[0].performClick()
        assertEquals(listOf("United States(2)", "Japan(1)", "Tokyo", "Germany(1)"), rv.rows().texts(R.id.name))
    }

    @Test
    fun tappingAServerSavesItAndClosesWithItsId() {
        val activity = open()
        val rv = pinged(activity)
        rv.rows()[0].performClick()
        // After expanding United States, row 2 is Los Angeles, id 102.
        rv.rows()[2].performClick()
        assertEquals(102, store.getInt("vpnId"))
        assertEquals("United States", store.getString("countryName"))
        assertTrue(store.getString("countryImage").endsWith("/flags/us.png"))
        // A free server stores isVip as false.
        assertFalse(store.getBoolean("isVip", true))
        assertTrue("use_normalserve" in events)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(102, shadowOf(activity).resultIntent.getIntExtra("vpnId", 0))
    }

    @Test
    fun theRefreshItemAndAPullReloadTheList() {
        val activity = open()
        pinged(activity)
        val refresh = activity.free.binding.refresh
        // Each reload through the refresh job logs the count it got; the first is the open's own
        // autoRefresh, unless the first load finished the refresh before it began.
        val reloads = { ShadowLog.getLogsForTag("aaa").count { "FREE" in it.msg } }
        // Gives the open's autoRefresh time to start before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val opened = await(step = tick) { reloads().takeIf { refresh.state == RefreshState.None } }
        // Set before the reload so the mark moves to the group holding 106, the third one.
        store.putInt("ConnectedId", 106)
        activity.toolbar!!.menu.performIdentifierAction(R.id.toolbarRefresh, 0)
        await(step = tick) { reloads().takeIf { it == opened + 1 } }
        assertEquals(listOf(0, 0, 1), activity.free.groups.map { it.ivSelect })

        store.putInt("ConnectedId", 101)
        val x = 500f
        // Builds each event at the current time with a fixed x of 500.
        fun touch(action: Int, y: Float) = refresh.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        // A 1400 px downward drag in 50 px steps pulls the layout into a refresh.
        for (y in 150..1500 step 50) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 1500f)
        // 101 was stored before the pull, so after it the first group holds the mark.
        await(step = tick) { reloads().takeIf { it == opened + 2 } }
        assertEquals(listOf(1, 0, 0), activity.free.groups.map { it.ivSelect })
    }

    @Test
    fun backShowsTheListAdAndThenCloses() {
        // A bean put in by hand; opening the screen loads the interstitial into it.
        val ad = AdLoadBean("unit-400209", 1)
        AdLoader.adLoadBeans["400209"] = ad
        // The toolbar's navigation button is its ImageButton child.
        val toolbarBack = { a: ServiceListActivity -> a.toolbar!!.let { t -> (0 until t.childCount).map(t::getChildAt).first { it is ImageButton } }.performClick() }
        val systemBack = { a: ServiceListActivity ->
            a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        // Each back path gets a fresh screen but the same bean, so the second run also needs the
        // ad reloaded.
        for (back in listOf(toolbarBack, systemBack)) {
            val activity = open()
            await { ad.mInterstitialAd }
            back(activity)
            // Back first shows the ad; the screen finishes only after it, and the used ad is
            // cleared.
            assertFalse(activity.isFinishing)
            await { activity.takeIf { it.isFinishing } }
            assertNull(ad.mInterstitialAd)
        }
    }

    @Test
    fun theVipListLoadsGroupsAndUnlocksAServerThroughTheRewardAd() {
        // 109 is a VIP server, so the Singapore group should carry the mark.
        store.putInt("ConnectedId", 109)
        val activity = open()
        // The test adds the VIP page itself and moves the pager to it.
        val vip = ServerListFragment()
        activity.fragments.add(vip)
        activity.mBinding.viewPage2.adapter!!.notifyDataSetChanged()
        activity.mBinding.viewPage2.setCurrentItem(1, false)
        val rv = await(step = tick) {
            vip.takeIf { it.isAdded && it.groups.size == 4 && it.groups.all { g -> g.delayTime.matches(DELAY) } }?.binding?.recyclerView
        }
        assertEquals(listOf("United States(1)", "Japan(1)", "Germany(1)", "Singapore(3)"), rv.rows().texts(R.id.name))
        assertEquals(listOf(0, 0, 0, 1), vip.groups.map { it.ivSelect })
        rv.rows()[3].performClick()
        // Skipping the four group rows leaves Singapore's three servers.
        assertEquals(listOf("Singapore 1", "Singapore 2", "Singapore 3"), rv.rows().drop(4).texts(R.id.name))
        // Row 5 is Singapore 2, id 109; choosing it goes through the reward ad before the screen
        // closes.
        rv.rows()[5].performClick()
        await { activity.takeIf { it.isFinishing } }
        assertEquals(109, store.getInt("vpnId"))
        assertEquals("Singapore", store.getString("countryName"))
        assertTrue(store.getBoolean("isVip", false))
        assertTrue("unlock_vipserve" in events)
        assertEquals(109, shadowOf(activity).resultIntent.getIntExtra("vpnId", 0))
        // An empty reply empties the list.
        VipListHandler(vip).invoke(emptyList<VpnListBean>())
        assertTrue(vip.groups.isEmpty())
    }

    /**
     * Builds a server with id b01, its code in both b02 and countryCode, and b05 defaulting to -1.
     */
    private fun bean(id: Int, code: String, delay: Int = -1, ip: String = "") = VpnListBean().apply {
        b01 = id; b02 = code; countryCode = code; ipAddr = ip; b05 = delay
    }

    @Test
    fun groupsByCountryInFirstSeenOrderMarkingEndsSizesAndTheConnectedServer() {
        val activity = open()
        val free = activity.free
        val rv = pinged(activity)
        // Set before loading, so server 3 gets the mark and the stale mark on server 2 is cleared.
        store.putInt("ConnectedId", 3)
        val list = listOf(bean(1, "US"), bean(2, "JP"), bean(3, "US"), bean(4, "DE"), bean(5, "US"), bean(6, "JP"))
        list[1].ivSelect = 1
        FreeListLoader(free).invoke(list)
        // Loading resets every group's delay to the placeholder text until pings arrive.
        assertEquals(List(3) { app.getString(R.string.time_delay_ms) }, free.groups.map { it.delayTime })
        assertEquals(listOf("US", "JP", "DE"), free.groups.map { it.countryCode })
        assertEquals(listOf(3, 2, 1), free.groups.map { it.totalSize })
        for (g in free.groups) assertTrue(g.sublist.all { it.totalSize == g.totalSize })
        // In group order, US servers 1, 3, 5 get 0, -1, 1 and JP's 2, 6 get 0, 1. Lone DE server 4
        // gets 1, so a first of several is 0, a middle -1 and a last or only server 1.
        assertEquals(listOf(0, -1, 1, 0, 1, 1), listOf(1, 3, 5, 2, 6, 4).map { id -> list.first { it.b01 == id }.isEnd })
        assertEquals(listOf(1, 0, 0), free.groups.map { it.ivSelect })
        assertEquals(listOf(3), list.filter { it.ivSelect == 1 }.map { it.b01 })
        rv.rows()[0].performClick()
        // A group of three shows top, center and bottom backgrounds.
        assertEquals(listOf(R.drawable.w_10_top, R.drawable.w_10_center, R.drawable.w_10_bottom), rv.rows().backgrounds())
    }

    @Test
    fun aGroupsDelayIsItsLowestReachableOne() {
        val fragment = open().free
        val group = VpnGroup().apply { delayTime = "-- ms" }
        val unreached = listOf(bean(1, "US"), bean(2, "US"))
        // Servers with no address are not reached; runCatching absorbs any failure and the
        // placeholder must stay.
        runCatching { DelayUpdater(unreached[0], unreached, group, fragment).run() }
        assertEquals("-- ms", group.delayTime)

        // Only the first server has a loopback address; the third already has b05 set to 5000.
        val list = listOf(bean(1, "US", ip = "127.0.0.1"), bean(2, "US"), bean(3, "US", 5000))
        DelayUpdater(list[0], list, group, fragment).run()
        assertTrue(list[0].b05 in 0 until 5000)
        // The group shows the measured delay, below the preset 5000, so the lowest reachable delay
        // wins.
        assertEquals(fragment.getString(R.string.delay_time) + list[0].b05 + "ms", group.delayTime)
    }

    companion object {
        /**
         * Matches delay texts such as "Delay: 42ms".
         */
        private val DELAY = Regex("Delay: \\d+ms")
    }
}
