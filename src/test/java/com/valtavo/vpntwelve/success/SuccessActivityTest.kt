/*
 * Tests SuccessActivity for type 0, after a connect, and type 1, after a disconnect. It checks the
 * status text and icon and the country taken from AppVersionUtil.currentProfile. The speed text
 * must update repeatedly and stop after destroy, and back must show the 400206 interstitial before
 * the screen closes. reset() runs after each test because the profile, the ad beans and adsEnabled
 * are process-wide state.
 */
package com.valtavo.vpntwelve.success

import android.content.Intent
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.ImageButton
import ads.AdLoader
import app.ads.AdPositionManager
import com.freetech.vpn.data.VpnProfile
import com.valtavo.ad_model.bean.AdLoadBean
import com.vpnbooster.proxy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.await
import util.AppVersionUtil

@RunWith(RobolectricTestRunner::class)
class SuccessActivityTest {

    /**
     * The type extra chooses between the connected and the disconnected layout.
     */
    private fun open(type: Int) = Robolectric.buildActivity(
        SuccessActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SuccessActivity::class.java).putExtra("type", type)
    ).setup()

    private fun statusIcon(activity: SuccessActivity) =
        shadowOf(activity.mBinding.ivStatus.drawable).createdFromResId

    @After
    fun reset() {
        AppVersionUtil.currentProfile = null
        AdLoader.adLoadBeans.clear()
        AdPositionManager.adsEnabled = true
    }

    @Test
    fun afterConnectShowsConnectedNodeAndUpdatingLatency() {
        AppVersionUtil.currentProfile = VpnProfile().apply {
            gateway = "127.0.0.11"
            name = "United States"
            // The flag image is fetched from the test backend.
            countryImage = TestBackend.server.baseUrl() + "flags/us.png"
        }
        val controller = open(0)
        val activity = controller.get()
        assertEquals("Connected", activity.mBinding.tvStatus.text.toString())
        assertEquals(R.mipmap.success, statusIcon(activity))
        assertEquals("United States", activity.mBinding.countryName.text.toString())

        await { activity.mBinding.ivCountry.drawable }

        val speed = activity.mBinding.speed
        val shown = mutableListOf<String>()
        // Records every value written to the speed view.
        speed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { shown += s.toString() }
        })
        // Three or more values show the latency is measured repeatedly, not once.
        await { shown.takeIf { it.size >= 3 } }
        // The loopback gateway answers, so every shown value is a measured round trip, not -1.
        assertTrue(shown.toString(), shown.all { Regex("\\d+ms").matches(it) })

        controller.pause().stop().destroy()
        val count = shown.size
        // A real-time sleep and a drained main looper give any pending update time to land; an
        // unchanged count shows destroy stopped them.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(count, shown.size)
    }

    @Test
    fun afterDisconnectShowsDisconnected() {
        val activity = open(1).get()
        assertEquals("Disconnected", activity.mBinding.tvStatus.text.toString())
        assertEquals(R.mipmap.icon_error, statusIcon(activity))
        // After a disconnect no latency is measured, so the placeholder stays.
        assertEquals("-- ms", activity.mBinding.speed.text.toString())
    }

    @Test
    fun backShowsTheSuccessAdThenCloses() {
        val bean = AdLoadBean("success-unit", 1)
        AdLoader.adLoadBeans["400206"] = bean
        // System back as a key down and up, and the toolbar's navigation button.
        val backs = listOf<(SuccessActivity) -> Unit>(
            { a -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { a.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } },
            { a -> (0 until a.toolbar!!.childCount).map { a.toolbar!!.getChildAt(it) }
                .first { it is ImageButton }.performClick() }
        )
        for (back in backs) {
            val activity = open(1).get()
            // Idling lets the screen finish loading the ad into the bean.
            shadowOf(Looper.getMainLooper()).idle()
            // Opening the screen loads the ad that back shows.
            assertNotNull(bean.mInterstitialAd)
            back(activity)
            // Back shows the ad first; the screen finishes only once the main looper has run and
            // the ad has been used up.
            assertFalse(activity.isFinishing)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(bean.mInterstitialAd)
            assertTrue(activity.isFinishing)
        }
    }
}
