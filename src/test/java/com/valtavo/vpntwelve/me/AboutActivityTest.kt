/*
 * Builds AboutActivity and checks its toolbar title and version text, and that clicking the
 * toolbar's navigation ImageButton finishes the screen.
 */
package com.valtavo.vpntwelve.me

import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsTitleAndVersionAndClosesOnBack() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("About us", activity.supportActionBar!!.title)
        assertEquals("V 1.0.0", activity.mBinding.appVersion.text.toString())
        val toolbar = activity.toolbar!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
