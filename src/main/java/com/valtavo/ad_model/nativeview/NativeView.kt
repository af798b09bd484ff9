/*
 * A FrameLayout that loads one Google native ad through AdLoader and inflates a layout chosen by
 * the layout_type XML attribute. It binds the ad's assets into that layout and records request,
 * success, failure and show events through EventLogger. showNativeAd is the entry point: it stores
 * the Position, throttles repeated calls, and for a google type-5 position starts googleNativeAd.
 * The load callback of googleNativeAd leads to googleAd, which inflates the layout and hands off
 * to showSmallGoogleAd or showGoogleCenterAd. Those binders keep the ad in googleNativeAd, so the
 * next load or destroyAd can release it. onWindowVisibilityChanged reruns showNativeAd with the
 * stored Position when the window returns after being not visible.
 */
package com.valtavo.ad_model.nativeview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import analytics.EventLogger
import app.ads.AdPositionManager
import app.ads.LayoutIds
import app.ads.NativeAdIds
import app.ads.StyleableIds
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.valtavo.ad_model.bean.Position

class NativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), LifecycleObserver {
    /**
     * Wall-clock millis of the last showNativeAd call, whether throttled or not; starting at 0
     * means a first call is not throttled unless time was set from outside.
     */
    var time: Long = 0

    /**
     * Chooses the layout inflated in googleAd: 1, the attribute default, uses the small layout and
     * binder, 2 to 5 pick other layouts, and any other value falls back to
     * google_center_native_layout2; every type except 1 binds through showGoogleCenterAd.
     */
    private var layoutType = 0
    /**
     * Whether the window was last seen visible; onWindowVisibilityChanged reloads the ad only
     * while this is false.
     */
    private var viewIsVisibility = false
    private var googleNativeAd: NativeAd? = null
    /**
     * Last Position passed to showNativeAd, reused when the window becomes visible again.
     */
    private  var currentPosition: Position? = null

    /**
     * layout_type is read from XML with 1 as the default, and viewIsVisibility starts true, so the
     * first window visibility callback after attach does not trigger a load by itself.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableIds.my_nativeView, 0, 0)
        layoutType =
            typedArray.getInt(StyleableIds.my_nativeView_layout_type, 1)
        viewIsVisibility = true
    }


    //Google 原生广告
    private fun googleNativeAd(
        adUnitId: String = "ca-app-pub-0000000000000000/0000000000",
        positionId: String
    ) {
        val context = context
        val prefix = "ad_request"
        EventLogger.record(
            prefix,
            context,
            positionId,
            ""
        )
        // 构建原生广告加载器
        val builder = AdLoader.Builder(context, adUnitId).forNativeAd { ad ->
            val etag = "request_success"
            EventLogger.record(
                etag,
                context,
                positionId,
                ""
            )
            googleAd(ad, positionId, adUnitId)
        }

        val listener = object : AdListener() {
            //原生广告 加载失败时执行
            override fun onAdFailedToLoad(error: LoadAdError) {
                val etag = "request_failed"
                // The error's message is stored as the failure detail.
                EventLogger.record(
                    etag,
                    context,
                    positionId,
                    error.message
                )
                // A failed load leaves the current children and visibility untouched; only the
                // event and a log line with message and code are produced.
                val str =
                    StringBuilder().append("google 原生广告  加载失败 --  ").append(error.message).append(" --- ").append(error.code)
                        .toString()
                Log.e("aaa", "log: -- 日志 --  $str")
            }

            // The closed, loaded and clicked callbacks only write to the log and record nothing
            // through EventLogger.
            override fun onAdClosed() {
                val str = StringBuilder().append("google 原生广告  关闭")
                Log.e("aaa", "log: -- 日志 --  $str")
            }

            //原生广告 加载完成
            override fun onAdLoaded() {
                val str = StringBuilder().append("google 原生广告 加载成功")
                Log.e("aaa", "log: -- 日志 --  $str")
            }

            //原生广告 用户点击
            override fun onAdClicked() {
                val str = StringBuilder().append("google 原生广告  被点击")
                Log.e("aaa", "log: -- 日志 --  $str")
            }
        }

        // Both listeners are attached before the request is sent.
        builder.withAdListener(listener).build().loadAd(AdRequest.Builder().build())
    }


    // 谷歌原生广告
    private fun googleAd(nativeAd: NativeAd, positionId: String, adUnitId: String) {
        // ad_show is logged as soon as a loaded ad reaches this method, before any layout is
        // inflated.
        Log.e("aaa", "googleAd:  -- google 广告被展示")
        val etag = "ad_show"
        EventLogger.record(
            etag,
            context,
            positionId,
            ""
        )
        // Releases the previous ad and clears its layout so a reload does not stack views.
        googleNativeAd?.destroy()
        this.removeAllViews()
        // Inflating with this view as root attaches the layout directly, and the binders then look
        // up the asset views by id inside it.
        if (layoutType == 1) {
            LayoutInflater.from(context).inflate(LayoutIds.google_small_native_layout, this)
            showSmallGoogleAd(nativeAd)
        } else if (layoutType == 2) {
            LayoutInflater.from(context).inflate(LayoutIds.google_center_native_layout, this)
            showGoogleCenterAd(nativeAd)
        } else if (layoutType == 3) {
            LayoutInflater.from(context).inflate(LayoutIds.server_native_layout, this)
            showGoogleCenterAd(nativeAd)
        } else if (layoutType == 4) {
            LayoutInflater.from(context).inflate(LayoutIds.home_small_native_layout, this)
            showGoogleCenterAd(nativeAd)
        } else if (layoutType == 5) {
            LayoutInflater.from(context).inflate(LayoutIds.home_small_native_layout_2, this)
            showGoogleCenterAd(nativeAd)
        } else {
            LayoutInflater.from(context).inflate(LayoutIds.google_center_native_layout2, this)
            showGoogleCenterAd(nativeAd)
        }

        // The view is made visible only after binding, so a view hidden elsewhere reappears once
        // an ad arrives.
        visibility = VISIBLE
    }


    //显示谷歌广告样式
    private fun showSmallGoogleAd(googleNativeAd: NativeAd) {

        // Kept so destroyAd, or the next googleAd, can release it. Only the most recent ad is held.
        this.googleNativeAd = googleNativeAd
        // The cast is not nullable, so the small layout must contain a NativeAdView with this id.
        val adView =
            findViewById<View>(NativeAdIds.google_native_view) as NativeAdView
        val cta = findViewById<Button>(NativeAdIds.cta)
        val primary = findViewById<TextView>(NativeAdIds.primary)
        val secondary = findViewById<TextView>(NativeAdIds.secondary)
        val icon = findViewById<ImageView>(NativeAdIds.icon)
        val body = findViewById<TextView>(NativeAdIds.body)

        val headline: String? = googleNativeAd.headline
        val body2: String? = googleNativeAd.body
        val callToAction: String? = googleNativeAd.callToAction
        val icon2: NativeAd.Image? = googleNativeAd.icon

        // containerLayout is used without a null check in the index 0 branch, so the layout must
        // provide it.
        val containerLayout = findViewById<ConstraintLayout>(NativeAdIds.containerLayout)

        adView.setCallToActionView(cta)

        secondary?.visibility = View.VISIBLE

        primary?.text = headline
        cta?.text = callToAction
        //自定义规则
        val index = AdPositionManager.pickWeightedIndex(
            listOf(
                AdPositionManager.clickScope,
                100 - AdPositionManager.clickScope
            )
        )

        // The weights are clickScope and its complement, so clickScope 30 gives [30, 70]. Index 0
        // registers the headline and icon as clickable assets and forwards taps anywhere on the
        // container to the CTA button, while index 1 registers only the body further down. The CTA
        // is registered in every case.
        if (index == 0) {
            adView.headlineView = primary
            adView.iconView = icon
            containerLayout.setOnClickListener { view: View? ->
                cta?.performClick()
            }
        }

        // The icon is loaded through Coil with the same radius of 20 on all four corners, and it
        // is hidden when the ad has no icon.
        if (icon2 != null) {
            icon?.visibility = View.VISIBLE
            // 以圆角加载图标
            icon?.let {
                val drawable = icon2.drawable
                val imageLoader = Coil.imageLoader(it.context)
                val requestBuilder = ImageRequest.Builder(it.context)
                requestBuilder.data(drawable)
                requestBuilder.target(it)
                requestBuilder.transformations(RoundedCornersTransformation(20.0f, 20.0f, 20.0f, 20.0f))
                imageLoader.enqueue(requestBuilder.build())
            }
        } else {
            icon?.visibility = View.GONE
        }
        if (body != null) {
            body.text = body2

            // The body text is shown whenever the view exists, but it becomes a registered asset
            // only for index 1.
            if (index == 1) {
                adView.bodyView = body
            }
        }

        // setNativeAd is called last so the ad is attached after every asset view above has been
        // assigned.
        adView.setNativeAd(googleNativeAd)
    }

    //显示谷歌广告样式
    private fun showGoogleCenterAd(googleNativeAd: NativeAd) {
        this.googleNativeAd = googleNativeAd
        // Unlike in the small binder, every view here is looked up as nullable, so layouts 2 to 5
        // and the fallback may omit any asset except containerLayout, which is needed when index
        // is 0.
        val adView =
            findViewById<NativeAdView?>(NativeAdIds.google_native_view)
        val cta = findViewById<Button?>(NativeAdIds.cta)
        val icon = findViewById<ImageView?>(NativeAdIds.icon)
        val primary = findViewById<TextView?>(NativeAdIds.primary)
        val secondary = findViewById<TextView?>(NativeAdIds.secondary)
        val body = findViewById<TextView?>(NativeAdIds.body)

        val containerLayout = findViewById<ConstraintLayout>(NativeAdIds.containerLayout)

        val callToAction: String? = googleNativeAd.callToAction
        adView?.setCallToActionView(cta)

        cta?.text = callToAction

        val body2: String? = googleNativeAd.body

        // The icon drawable is set directly with no rounding, and an ad without an icon leaves the
        // drawable null.
        if (icon != null) {
            val icon2: NativeAd.Image? = googleNativeAd.icon
            icon.setImageDrawable(icon2?.drawable)
        }
        val headline: String? = googleNativeAd.headline
        primary?.text = headline

        // secondary shows the body text, so the body can appear twice when both views exist.
        val headline2: String? = googleNativeAd.body
        secondary?.text = headline2

        //自定义规则
        val index = AdPositionManager.pickWeightedIndex(
            listOf(
                AdPositionManager.clickScope,
                100 - AdPositionManager.clickScope
            )
        )

        if (index == 0) {
            adView?.headlineView = primary
            adView?.iconView = icon
            containerLayout.setOnClickListener { view: View? ->
                cta?.performClick()
            }
        }
        // A layout without a media_view leaves mediaView null; exceptions while wiring it are
        // printed and binding continues.
        try {
            val mediaView = findViewById<MediaView?>(NativeAdIds.media_view)
            mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            adView?.mediaView = mediaView
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (body != null) {
            body.text = body2

            if (index == 1) {
                adView?.bodyView = body
            }
        }

        adView?.setNativeAd(googleNativeAd)
    }


    /**
     * The ad is reloaded with the stored Position when the previous recorded state was not
     * visible, and then the new state is recorded. For example, visible to gone stores false, and
     * the next change to visible calls showNativeAd. The 3-second throttle in showNativeAd still
     * applies.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (!viewIsVisibility) {
            showNativeAd(currentPosition)
        }
        viewIsVisibility = visibility == View.VISIBLE
    }

    /*
    * 原生广告展示
    * */
    fun showNativeAd(position: Position?) {
        // The Position is stored even when the call is throttled, so the next visibility reload
        // uses it.
        currentPosition = position
        val currentTimeMillis = System.currentTimeMillis()
        // Whole seconds come from integer division: 3999 ms gives 3 and is dropped, while 4000 ms
        // gives 4 and proceeds. time is updated in both cases, so repeated rapid calls keep
        // pushing the window forward.
        val elapsedSeconds = (currentTimeMillis - time) / 1000
        time = System.currentTimeMillis()
        if (elapsedSeconds <= 3) {
            return
        }

        position?.let {
            val adType = position.adv
            // Only adv "google" with ad_type 5 loads anything; pos_id becomes the ad unit id and
            // positionId is the key passed to EventLogger. A null Position only updates the stored
            // state and the time.
            if (adType == "google" && position.ad_type == 5) {
                googleNativeAd(position.pos_id, position.positionId)
            }
        }
    }


    /*
    * 销毁广告
    *
    * */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyAd() {
        // This runs on ON_DESTROY only if the view was added as an observer to a Lifecycle; it
        // releases the held ad but clears neither the reference nor the views.
        if (googleNativeAd != null) {
            googleNativeAd?.destroy()
        }
    }
}
