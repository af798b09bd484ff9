/*
 * Checks AdLoadBean's load retry, how long it reuses a held ad, and when showAd runs its runnable,
 * on a Robolectric activity with ads turned on before each test. Loads and dismissals finish on
 * the main looper, so the tests idle it before checking the ad fields.
 */
package com.valtavo.ad_model.bean

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import app.ads.AdPositionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLoadBeanTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun enableAds() {
        AdPositionManager.adsEnabled = true
    }

    @Test
    fun failedLoadIsRetriedOnce() {
        // The stand-in refuses an empty unit id, which loadAd itself never sends, so the load
        // starts below loadAd's guard.
        val bean = AdLoadBean("", 1)
        // loadInter is private, so it is called by reflection, with no runnable.
        AdLoadBean::class.java.getDeclaredMethod("loadInter", Context::class.java, Runnable::class.java)
            .apply { isAccessible = true }.invoke(bean, activity, null)
        idle()
        // Two load errors under the tag aaa, the first attempt and one retry, after which the bean
        // is idle and holds no ad.
        assertEquals(2, ShadowLog.getLogsForTag("aaa").count { "load error" in it.msg })
        assertFalse(bean.isLoading)
        assertNull(bean.mInterstitialAd)
    }

    @Test
    fun heldAdIsReusedWithinItsAgeWindow() {
        // An interstitial is kept for 1 hour, an app-open ad for 4.
        for ((type, hours) in listOf(1 to 1L, 2 to 4L)) {
            val bean = AdLoadBean("unit", type)
            // Type 2 keeps its ad in mOpenAd, type 1 in mInterstitialAd.
            val held = { if (type == 2) bean.mOpenAd else bean.mInterstitialAd }
            bean.loadAd(activity)
            idle()
            val first = held()
            assertNotNull(first)
            var ran = false
            // Inside the window, a second loadAd runs its runnable at once and keeps the same ad
            // without starting a load.
            bean.loadAd(activity) { ran = true }
            assertTrue(ran)
            assertFalse(bean.isLoading)
            assertSame(first, held())

            // Moving loadTime back by the window's length makes the held ad too old: loadAd now
            // loads anew and runs the runnable only once the new ad has arrived.
            bean.loadTime -= hours * 3_600_000
            ran = false
            bean.loadAd(activity) { ran = true }
            assertFalse(ran)
            idle()
            assertTrue(ran)
            assertNotSame(first, held())
        }
    }

    @Test
    fun showRunsTheRunnableWithoutAnAdOrAfterDismissal() {
        val bean = AdLoadBean("unit", 1)
        var runs = 0
        // With no ad held, showAd runs the runnable straight away.
        bean.showAd(activity) { runs++ }
        assertEquals(1, runs)

        bean.loadAd(activity)
        idle()
        bean.showAd(activity) { runs++ }
        // With an ad held, the runnable waits until the ad is dismissed, and the ad is dropped
        // after that.
        assertEquals(1, runs)
        idle()
        assertEquals(2, runs)
        assertNull(bean.mInterstitialAd)

        bean.loadAd(activity)
        idle()
        // On a finishing activity the ad is not shown: the runnable runs at once and the ad is
        // kept for later.
        activity.finish()
        bean.showAd(activity) { runs++ }
        assertEquals(3, runs)
        assertNotNull(bean.mInterstitialAd)
    }
}
