/*
 * Checks which RewardAdHelper callback runs and the reward time it stores, on a Robolectric
 * activity. Each outcome is appended to calls, so a test can assert both which callback ran and in
 * what order.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.ads.AdPositionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.KeyValueStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardAdHelperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles the main looper after show, so callbacks posted there have run before calls is
     * checked.
     */
    private fun show() {
        RewardAdHelper.show(activity, { calls += "fail" }, { calls += "reward" })
        idle()
    }

    @Test
    fun earnedRewardRunsOnRewardAndAddsTime() {
        AdPositionManager.rewardPosition = "reward-unit"
        show()
        assertEquals(listOf("reward"), calls)
        // Read first so the check holds whatever rewardTime already held; two additions of
        // AdPositionManager.rewardTime must raise it by 240, 120 each.
        val before = KeyValueStore.instance.getInt("rewardTime")
        RewardAdHelper.addRewardTime(activity, AdPositionManager.rewardTime)
        RewardAdHelper.addRewardTime(activity, AdPositionManager.rewardTime)
        assertEquals(before + 240, KeyValueStore.instance.getInt("rewardTime"))
    }

    @Test
    fun preloadedAdShowsOnceThenFailureRunsOnFail() {
        // With no reward unit, only the ad preloaded for vipUnlockPosition can be shown: the first
        // show uses it up, so the second has nothing to show and runs the fail callback.
        AdPositionManager.rewardPosition = ""
        RewardAdHelper.load(activity, AdPositionManager.vipUnlockPosition)
        idle()
        show()
        show()
        assertEquals(listOf("reward", "fail"), calls)
    }
}
