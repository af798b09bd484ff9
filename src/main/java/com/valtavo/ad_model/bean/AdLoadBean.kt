/*
 * Holds one cached Google Mobile Ads full-screen ad for one ad unit, either an interstitial
 * (adType 1) or an app open ad (adType 2), and loads and shows it. loadAd fills mInterstitialAd or
 * mOpenAd and stamps loadTime. showAd or showAdIsLoading later shows the cached ad and clears it
 * once dismissed, so callers must call loadAd again to have another ready. isLoading blocks
 * overlapping loads, and count bounds the retries of one loadAd call. The global
 * AdPositionManager.adsEnabled switch gates both loading and showing.
 */
package com.valtavo.ad_model.bean

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import app.ads.AdPositionManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Date

/**
 * adType selects the ad kind; any value other than 1 or 2 makes loadAd and showAd do nothing, and
 * showAd then never runs its runnable.
 */
class AdLoadBean(var adUnitId: String = "", var adType: Int = 1) {
    /**
     * True from the moment a load request starts until its callback fires; while true, loadAd
     * returns at once and showAdIsLoading takes its loading branch.
     */
    var isLoading = false
    /**
     * Wall-clock millis of the last successful load; isAdAvailable measures the cached ad's age
     * from it.
     */
    var loadTime: Long = 0
    var mOpenAd: AppOpenAd? = null
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Failed attempts since the last fresh loadAd call; it is reset there, so each call makes at
     * most two requests.
     */
    private var count = 0;

    /**
     * runnable runs once a usable ad is ready, either at once when the cached ad is fresh or after
     * a successful load; when ads are off, the id is empty, a load is in flight, or both attempts
     * fail, it never runs.
     */
    fun loadAd(context: Context, runnable: Runnable? = null) {
        if (!AdPositionManager.adsEnabled) {
            return;
        }
        if (adUnitId.isEmpty() || isLoading) {
            return
        }
        when (adType) {
            1 -> {
                // An interstitial loaded under one hour ago is reused; a stale one stays in
                // mInterstitialAd while the new load runs.
                if (isAdAvailable(1L)) {
                    runnable?.run()
                    return;
                }
                // Resetting here gives every new loadAd call its own retry allowance.
                count = 0;

                loadInter(context, runnable);
            }
            2 -> {
                if (isAdAvailable(4L)) {
                    runnable?.run()
                    return;
                }
                count = 0;

                loadOpen(context, runnable);
            }
        }
    }


    /**
     * Marks the bean busy and requests an interstitial; the callback stores the result and may
     * re-enter this method once.
     */
    private fun loadInter(context: Context, runnable: Runnable?) {
        isLoading = true
        val adRequest: AdRequest = AdRequest.Builder().build()
        val callback: InterstitialAdLoadCallback =
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd;
                    isLoading = false;
                    loadTime = Date().time;
                    if (null != runnable) {
                        runnable.run();
                    }
                    Log.e("aaa", "log: -- 日志 --  " + "google inter  load success 广告id = $adUnitId");
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    val error =
                        "google inter  load error  -  广告id = $adUnitId -- ${loadAdError.message} ---- ${loadAdError.code} --- ${loadAdError.cause}"
                    Log.e("aaa", "log: -- 日志 --  " + error);
                    // First failure makes count 1 and retries; a second failure makes it 2 and
                    // stops, leaving mInterstitialAd null and runnable unrun.
                    count++;
                    isLoading = false;
                    mInterstitialAd = null;
                    // a failed load is retried once
                    if (count <= 1) {
                        loadInter(context, runnable);
                    }

                }
            };
        InterstitialAd.load(context, adUnitId, adRequest, callback);
    }

    /**
     * Same flow as loadInter for an app open ad, stored in mOpenAd and treated as fresh for four
     * hours.
     */
    private fun loadOpen(context: Context, runnable: Runnable?) {
        isLoading = true
        AppOpenAd.load(
                context,
            adUnitId,
                AdRequest.Builder().build(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        super.onAdLoaded(ad)
                        mOpenAd = ad
                        loadTime = Date().time
                        val error = "google open ad  load success  广告id = " + adUnitId + "-- ";
                        Log.e("aaa", "log: -- 日志 --  " + error);
                        isLoading = false
                        runnable?.run()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        val message = " google open ad  load error ---广告id = " + adUnitId + "---- " +
                                error.message + " ------- " + error.code

                        Log.e("aaa", "log: -- 日志 --  " + message);
                        count++;
                        isLoading = false
                        mOpenAd = null
                        // a failed load is retried once
                        if (count <= 1) {
                            loadOpen(context, runnable);
                        }
                    }
                }
            )
    }

    /**
     * For types 1 and 2 every path ends by running runnable, right away when no ad can be shown,
     * otherwise from the ad's dismiss or failure callback.
     */
    fun showAd(activity: Activity, runnable: Runnable) {
        when (adType) {
            1 -> {
                showInter(activity, runnable);
            }
            2 -> {
                showOpen(activity, runnable);
            }
        }
    }

    private fun showInter(
        activity: Activity,
        runnable: Runnable
    ) {
        // A closing, destroyed or hidden activity, or ads switched off, skips the ad and continues
        // straight away.
        if (activity.isFinishing || activity.isDestroyed || activity.window.decorView.visibility != View.VISIBLE || !AdPositionManager.adsEnabled) {
            runnable.run()
            return
        }
        if (mInterstitialAd == null) {
            runnable.run()
            return
        }

        mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                super.onAdDismissedFullScreenContent()
                // The continuation runs before the ad is cleared; nothing here reloads, so loadAd
                // must be called again before the next show.
                runnable.run()
                mInterstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError)
                // With error code 3 the cached ad is kept for a later attempt and any other code
                // drops it; the runnable runs in both cases.
                if (adError.code == 3) {
                    runnable.run()
                } else {
                    runnable.run()
                    mInterstitialAd = null
                }
                val s = " inter  ad is show error -- ${adError.message} "
                Log.e("aaa", "log: -- 日志 --  " + s);
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                super.onAdShowedFullScreenContent()

                Log.e("aaa", "log: -- 日志 --  " + " inter  ad is showing ");
            }
        })
        mInterstitialAd?.show(activity)
        val randomPositionPair = AdPositionManager.randomPositionPair()
        // overridePendingTransition takes the first element of randomPositionPair as the enter
        // animation and the second as the exit animation.
        activity.overridePendingTransition(
            randomPositionPair[0],
            randomPositionPair[1]
        )

    }

    /**
     * 开屏广告展示
     */
    private fun showOpen(activity: Activity, runnable: Runnable) {
        if (activity.isFinishing || activity.isDestroyed || activity.window.decorView.visibility != View.VISIBLE || !AdPositionManager.adsEnabled) {
            runnable.run()
            return
        }
        // The local copy gives the null check and the later calls the same ad even if mOpenAd is
        // reassigned.
        val appOpenAd = this.mOpenAd
        if (appOpenAd == null) {
            runnable.run()
            return
        }
        appOpenAd.setFullScreenContentCallback(
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    runnable.run()
                    mOpenAd = null
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    // Called when fullscreen content failed to show.
                    super.onAdFailedToShowFullScreenContent(p0)
                    // Same rule as for interstitials: code 3 keeps mOpenAd, other codes clear it.
                    if (p0.code == 3) {
                        runnable.run()
                    } else {
                        runnable.run()
                        mOpenAd = null
                    }
                    val s = " open ad  show error -- ${p0.message} "
                    Log.e("aaa", "log: -- 日志 --  " + s);
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    super.onAdShowedFullScreenContent()

                    Log.e("aaa", "log: -- 日志 --  " + " open ad is showing  ");
                }
            }
        )

        appOpenAd.show(activity)
        val randomPositionPair = AdPositionManager.randomPositionPair()
        activity.overridePendingTransition(
            randomPositionPair[0],
            randomPositionPair[1]
        )
    }

    /**
     * Interstitial-only variant with three continuations: runnable when no ad can be shown or
     * after it closes, loadingRunnable when a reload is in flight, successRunnable just before a
     * cached ad is shown. It ignores adType and applies no transition.
     */
    fun showAdIsLoading(
        activity: Activity,
        successRunnable: Runnable,
        loadingRunnable: Runnable,
        runnable: Runnable
    ) {
        if (activity.isFinishing || activity.isDestroyed || activity.window.decorView.visibility != View.VISIBLE || !AdPositionManager.adsEnabled) {
            runnable.run()
            return
        }
        if (mInterstitialAd == null) {
            mInterstitialAd = null
            runnable.run()
            return
        }
        // Reached when a stale ad is still cached while loadAd fetches a new one; the old ad is
        // not shown and runnable does not run in this branch.
        if (isLoading) {
            loadingRunnable.run()
        } else {
            // successRunnable runs before the callback is set and before show, so it cannot tell
            // whether the ad will actually display.
            successRunnable.run()
            mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    super.onAdDismissedFullScreenContent()
                    runnable.run()
                    mInterstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    super.onAdFailedToShowFullScreenContent(adError)
                    if (adError.code == 3) {
                        runnable.run()
                    } else {
                        runnable.run()
                        mInterstitialAd = null
                    }
                    val s = " inter  ad is show error -- ${adError.message} "
                    Log.e("aaa", "log: -- 日志 --  " + s);
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    super.onAdShowedFullScreenContent()

                    Log.e("aaa", "log: -- 日志 --  " + " inter  ad is showing ");
                }
            })
            mInterstitialAd?.show(activity)
        }

    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // Example: an ad loaded 90 minutes ago gives 5,400,000 ms, which fails the 1-hour limit of
        // 3,600,000 but passes the 4-hour limit of 14,400,000.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * True only when the ad of this bean's kind (mOpenAd for adType 2, else mInterstitialAd) is set
     * and its load is recent enough. loadAd passes 1 hour for adType 1 and 4 hours for adType 2.
     */
    private fun isAdAvailable(numHours: Long): Boolean {
        return (if (adType == 2) mOpenAd else mInterstitialAd) != null && wasLoadTimeLessThanNHoursAgo(numHours)
    }


}
