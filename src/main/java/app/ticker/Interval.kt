/*
 * Counts ticks on the main dispatcher, one per period after an initial delay, and passes the
 * current count to every onTick callback. start resets the count and launches a ticker channel in
 * a fresh coroutine scope; stop cancels that scope and channel, and close only calls stop. A limit
 * of -1 turns off stopping; otherwise the run stops when the count reaches the limit, counting
 * down if startCount is above it.
 */
package app.ticker

import java.io.Closeable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class Interval(private val startCount: Long): Serializable, Closeable {

    // params
    var limit: Long = 0L
    val period: Long = 1L
    val unit: TimeUnit = TimeUnit.SECONDS
    val initialDelay: Long = 0L

    // triggers
    val onTick: ArrayList<(Interval, Long) -> Unit> = arrayListOf()
    val onStop: ArrayList<(Interval, Long) -> Unit> = arrayListOf()

    // state
    private var lastTickTime: Long = 0L
    lateinit var ticker: ReceiveChannel<Unit>



    companion object {

        const val STATE_RUNNING = 1
        const val STATE_STOPPED = 2

    }


    // Coroutine scope of the running ticker
    private var job: CoroutineScope? = null
    var count: Long = startCount
        private set
    var state: Int = STATE_STOPPED
        private set




    fun stop() {

        if (state == STATE_STOPPED) return

        job?.cancel()
        if (this::ticker.isInitialized) ticker.cancel()
        state = STATE_STOPPED
    }






    private fun launch(initialDelay: Long) {

        job = CoroutineScope(Dispatchers.Main)
        job?.launch {

            val delay = unit.toMillis(period)
            // The delay between ticks is period in milliseconds, which is 1000 with the defaults;
            // initialDelay arrives already converted to milliseconds by start.
            ticker = ticker(delay, initialDelay)


            for (tick in ticker) {
                onTick.forEach { it(this@Interval, count) }



                // check the limit
                if (limit != -1L && count == limit) {
                    stop()
                    onStop.forEach { it(this@Interval, count) }
                }

                // counts down when starting above the limit, otherwise up
                count = if (limit != -1L && startCount > limit) count - 1 else count + 1
                lastTickTime = System.currentTimeMillis()
            }
        }
    }


    fun start(): Interval {

        if (state == STATE_RUNNING) {
            return this
        }

        state = STATE_RUNNING
        // A restart begins again at startCount, not at the count where the last run stopped.
        count = startCount

        launch(unit.toMillis(initialDelay))
        return this
    }


    override fun close() {
        stop()
    }


}
