/*
 * Runs an Interval of 2 on Robolectric's main looper and checks the counts its tick and stop
 * listeners receive and its final state.
 */
package app.ticker

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntervalTest {

    private fun runUntilStopped(interval: Interval) {
        // The loop sleeps between idles so wall-clock time moves as well, and gives up after 10
        // seconds so a stuck interval fails the assertions rather than hanging.
        val end = System.currentTimeMillis() + 10_000
        while (interval.state == Interval.STATE_RUNNING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun countsDownToTheLimitAndStopsOnce() {
        val ticks = mutableListOf<Long>()
        val stops = mutableListOf<Long>()
        val interval = Interval(2)
        interval.onTick.add { _, c -> ticks.add(c) }
        interval.onStop.add { _, c -> stops.add(c) }
        interval.start()
        runUntilStopped(interval)
        // A count of 2 ticks three times, with 2, 1 and 0, and stop fires once with 0.
        assertEquals(listOf(2L, 1L, 0L), ticks)
        assertEquals(listOf(0L), stops)
        assertEquals(Interval.STATE_STOPPED, interval.state)
    }
}
