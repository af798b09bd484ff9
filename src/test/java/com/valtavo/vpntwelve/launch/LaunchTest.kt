/*
 * Tests the splash (LaunchActivity), the agreement screen and the relaunch after a return from
 * background. The Choreographer is paused, so the splash's bar advances only when a test steps the
 * clock in 16 ms frames. reset() clears prefs and ad beans and zeroes the lifecycle tracker's
 * count. started() pops the app's started intents until one of the wanted class appears. The tests
 * check the server ad positions and config, the screen-off path, the first-run agreement round
 * trip, the checkbox gate and which screens relaunch the splash.
 */
package com.valtavo.vpntwelve.launch

import ads.AdLoader
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdPositionManager
import app.main.AppLifecycleTracker
import com.blankj.utilcode.util.SPUtils
import com.valtavo.vpntwelve.MainActivity
import com.vpnbooster.proxy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import storage.KeyValueStore
import testing.TestBackend
import testing.await
import testing.bindVpnEngine
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * Fetched on each use, so it is the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val frame = Duration.ofMillis(16)

    @Before
    fun reset() {
        // Evaluated only for its side effect of initialising the server object before any screen
        // asks it for data.
        TestBackend.server
        SPUtils.getInstance().clear()
        AdLoader.adLoadBeans.clear()
        // The tracker is a process-wide singleton, so an earlier test's count is zeroed here.
        AppLifecycleTracker.instance.activityCount = 0
        // frames (and the splash's bar) come only as the test moves the clock
        ShadowChoreographer.setPaused(true)
    }

    /** The next screen of [cls] that the app starts, skipping the splash's own relaunches. */
    private fun started(cls: Class<out Activity>): Intent? {
        while (true) {
            // Non-matching intents are consumed and lost to later calls; an empty queue ends the
            // search with null.
            val intent = shadowOf(app).nextStartedActivity ?: return null
            if (intent.component?.className == cls.name) return intent
        }
    }

    /**
     * With a null intent Robolectric builds the default launch intent.
     */
    private fun splash(intent: Intent? = null) =
        Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()

    @Test
    fun splashRegistersServerPositionsAppliesConfigAndOpensMainAfterTheOpenAd() {
        // Marks the agreement as done, so the splash goes straight on.
        KeyValueStore.instance.putBoolean("isFirstRun", false)
        // Both are zeroed so the later values of 15 and 100 can only have come from the served
        // config.
        AdPositionManager.connectTimeout = 0
        AdPositionManager.clickScope = 0
        val launch = splash()
        val start = SystemClock.uptimeMillis()
        // Steps frame by frame until MainActivity is started.
        await(step = frame) { started(MainActivity::class.java) }
        // before the bar's 10 s are up, so from the ad's callback
        assertTrue(SystemClock.uptimeMillis() - start < 10_000)
        // The config can land after main opens, so this waits for it separately.
        await(step = frame) { AdPositionManager.connectTimeout.takeIf { it == 15 } }
        val open = AdLoader.adLoadBeans["400202"]!!
        assertEquals("ca-app-pub-0000000000000000/1000000000" to 2, open.adUnitId to open.adType)
        assertEquals(100, AdPositionManager.clickScope)
        // shown: the loaded ad was used up and the splash played an ad transition
        assertTrue(open.loadTime > 0)
        assertNull(open.mOpenAd)
        // The splash's enter transition must be the first entry of one of the position groups.
        assertTrue(shadowOf(launch).pendingTransitionEnterAnimationResourceId in AdPositionManager.positionGroups.map { it[0] })
        assertTrue(launch.isFinishing)
    }

    @Test
    fun screenOffSplashRequestsNothingAndTheFullBarOpensMain() {
        KeyValueStore.instance.putBoolean("isFirstRun", false)
        // With the screen off the splash requests no ads and relies on its bar alone.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsScreenOn(false)
        val launch = splash()
        // 90 steps of 100 ms reach 9 s, still short of the bar's end.
        repeat(90) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertNull(started(MainActivity::class.java))
        // 20 more steps reach 11 s, past the 10 s bar, so main has opened by now.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertNotNull(started(MainActivity::class.java))
        assertTrue(AdLoader.adLoadBeans.isEmpty())
        assertTrue(launch.isFinishing)
    }

    @Test
    fun firstRunAgreesThroughTheAgreementThenStartsWithout() {
        // isFirstRun is unset after reset, so the splash opens the agreement.
        splash()
        val agreementIntent = await(step = frame) { started(AgreementActivity::class.java) }
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java, agreementIntent).setup().get()
        agreement.findViewById<TextView>(R.id.button).performClick()
        // The agreement's confirm relaunches the splash with type 1.
        val back = started(LaunchActivity::class.java)!!
        assertEquals(1, back.getIntExtra("type", 0))
        assertTrue(agreement.isFinishing)
        assertTrue(KeyValueStore.instance.getBoolean("agree_privacy", false))
        splash(back)
        await(step = frame) { started(MainActivity::class.java) }
        // A plain relaunch must also skip the agreement, since agree_privacy was stored.
        splash()
        await(step = frame) { started(MainActivity::class.java) }
        assertNull(started(AgreementActivity::class.java))
    }

    @Test
    fun agreementCheckboxGatesConfirmAndPolicyOpens() {
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        val box = agreement.findViewById<ImageView>(R.id.ivSelect)
        val button = agreement.findViewById<TextView>(R.id.button)
        // The box starts ticked, so this first click unticks it.
        box.performClick()
        assertEquals(R.mipmap.agree_unselect, shadowOf(box.drawable).createdFromResId)
        assertEquals(R.drawable.w_20_bg_5, shadowOf(button.background).createdFromResId)
        // With the box unticked confirm starts nothing, keeps the screen open and leaves
        // isFirstRun at its default.
        button.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(agreement.isFinishing)
        assertTrue(KeyValueStore.instance.getBoolean("isFirstRun", true))
        // Ticking the box again restores the enabled button background.
        box.performClick()
        assertEquals(R.drawable.w_20_bg, shadowOf(button.background).createdFromResId)
        // This link opens the privacy policy URL in a viewer.
        agreement.findViewById<TextView>(R.id.tv5).performClick()
        val policy = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to agreement.getString(R.string.privacy_policy_url), policy.action to policy.dataString)
    }

    @Test
    fun returnFromBackgroundRelaunchesSplashExceptOnTheAgreement() {
        // MainActivity binds to the engine, so one must be bound before it is built.
        bindVpnEngine()
        KeyValueStore.instance.putBoolean("isFirstRun", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drains the screens that main starts itself, so only the relaunch remains.
        while (shadowOf(app).nextStartedActivity != null) { }
        main.pause().stop()
        // Coming back to the foreground relaunches the splash with fromBy set to background.
        main.restart().start()
        val relaunch = started(LaunchActivity::class.java)!!
        assertEquals("background", relaunch.getStringExtra("fromBy"))
        main.pause().stop()

        // The agreement screen is exempt: the same stop and restart start nothing.
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java).setup()
        agreement.pause().stop()
        agreement.restart().start()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
