package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.AdPositionManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import storage.KeyValueStore

/**
 * Rewarded ads: one preloaded ad is held, and show uses it or loads one first.
 */
object RewardAdHelper {
    private var rewardedAd: RewardedAd? = null

    /**
     * Preloads a rewarded ad for the unit; the next show uses it.
     */
    @JvmStatic
    fun load(activity: Activity, position: String) {
        request(activity, position, null, null)
    }

    /**
     * onReward runs when the user earns the reward; onFail when no ad loads or the ad fails to show.
     * Without a held ad, one for AdPositionManager.rewardPosition is loaded and then shown.
     */
    @JvmStatic
    fun show(activity: Activity, onFail: Runnable, onReward: Runnable) {
        val ad = rewardedAd
            ?: return request(activity, AdPositionManager.rewardPosition, { show(activity, onFail, onReward) }, onFail)
        // A rewarded ad shows once.
        rewardedAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e("aaa", "log: -- 日志 --  reward ad show error -- ${adError.message}")
                onFail.run()
            }
        })
        ad.show(activity) { onReward.run() }
    }

    /**
     * Adds the minutes to the stored reward-time total ("rewardTime").
     */
    @JvmStatic
    fun addRewardTime(context: Context, minutes: Int) {
        val store = KeyValueStore.instance
        store.putInt("rewardTime", store.getInt("rewardTime") + minutes)
    }

    private fun request(context: Context, unitId: String, onLoaded: (() -> Unit)?, onFail: Runnable?) {
        RewardedAd.load(context, unitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                onLoaded?.invoke()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("aaa", "log: -- 日志 --  reward ad load error -- 广告id = $unitId -- ${loadAdError.message}")
                rewardedAd = null
                onFail?.run()
            }
        })
    }
}
