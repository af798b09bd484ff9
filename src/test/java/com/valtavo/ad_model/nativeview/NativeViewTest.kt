/*
 * Checks which layout NativeView inflates for each layout type and that repeated calls are
 * throttled. A wrapping context hands NativeView an inflater that records every layout id it
 * inflates, so the tests assert on layouts without inspecting the views.
 */
package com.valtavo.ad_model.nativeview

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.AdPositionManager
import app.ads.LayoutIds
import app.ads.StyleableIds
import com.valtavo.ad_model.bean.Position
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeViewTest {
    /** Records the layouts NativeView inflates. */
    private class RecordingContext(base: Context) : ContextWrapper(base) {
        val inflated = mutableListOf<Int>()
        private val inflater = object : LayoutInflater(LayoutInflater.from(base), this@RecordingContext) {
            // The same inflater serves every context NativeView may clone it into, so no inflate
            // call escapes the record.
            override fun cloneInContext(newContext: Context) = this
            // Plain tags such as LinearLayout are tried under android.widget first, then under the
            // base inflater's own prefix.
            override fun onCreateView(name: String, attrs: AttributeSet): View = try {
                createView(name, "android.widget.", attrs)!!
            } catch (e: ClassNotFoundException) {
                super.onCreateView(name, attrs)
            }
            override fun inflate(resource: Int, root: ViewGroup?): View {
                inflated += resource
                return super.inflate(resource, root)
            }
        }

        /**
         * LayoutInflater.from asks for this service, so returning the recording inflater here is
         * what makes the record complete.
         */
        override fun getSystemService(name: String): Any? =
            if (name == LAYOUT_INFLATER_SERVICE) inflater else super.getSystemService(name)
    }

    private val context = RecordingContext(RuntimeEnvironment.getApplication())

    /**
     * The layout type is passed as the first attribute of NativeView's styleable, as XML would
     * pass it.
     */
    private fun view(layoutType: Int) = NativeView(context,
        Robolectric.buildAttributeSet().addAttribute(StyleableIds.my_nativeView[0], "$layoutType").build())

    /**
     * Every test position is tagged 400208, the native position.
     */
    private fun pos(adType: Int, adv: String = "google") = Position(adType, adv, "unit", 1, 1, "400208", 0, 0)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun onlyGoogleType5LoadsIntoTheLayoutOfItsType() {
        AdPositionManager.adsEnabled = true
        val view = view(1)
        for (p in listOf(pos(1), pos(5, "facebook"))) {
            // Zeroing time lifts the three-second gate, so each position is judged on its type and
            // advertiser alone.
            view.time = 0
            view.showNativeAd(p)
        }
        idle()
        // A type 1 position and a non-google type 5 position both inflate nothing.
        assertEquals(emptyList<Int>(), context.inflated)
        mapOf(1 to LayoutIds.google_small_native_layout, 2 to LayoutIds.google_center_native_layout,
            3 to LayoutIds.server_native_layout, 4 to LayoutIds.home_small_native_layout,
            5 to LayoutIds.home_small_native_layout_2, 6 to LayoutIds.google_center_native_layout2
        ).forEach { (type, layout) ->
            context.inflated.clear()
            // A fresh view per type keeps the throttle out of the way.
            view(type).showNativeAd(pos(5))
            idle()
            assertEquals(listOf(layout), context.inflated)
        }
    }

    @Test
    fun callsWithinThreeSecondsAreDropped() {
        val view = view(3)
        view.showNativeAd(pos(5))
        idle()
        // A second call right after the first is dropped.
        view.showNativeAd(pos(5))
        idle()
        assertEquals(1, context.inflated.size)
        // Moving the last accepted time back 4 seconds lets the third call through.
        view.time -= 4_000
        view.showNativeAd(pos(5))
        idle()
        assertEquals(2, context.inflated.size)
    }
}
