package com.valtavo.ad_model.nativeview

import a3.h_2
import android.content.Context
import android.os.RemoteException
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
import app.ads.AdPositionManager
import app.ads.LayoutIds
import app.ads.NativeAdIds
import app.ads.StyleableIds
import app.util.PrefsWriter
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.valtavo.ad_model.bean.Position
import d3.b_2
import d6.a_2
import java.util.Objects
import o5.c_2
import o5.e_2
import o5.f_2
import o5.j_2
import app.connection.m_2
import w5.f0_2
import w5.i_2
import w5.n3_2
import w5.o_2
import w5.u2_2
import w5.v2_2
import app.util.j30
import app.util.k90
import app.util.l30
import app.util.t00

/**
 * destroyAd only runs if this view is registered as an observer of a lifecycle owner.
 */
class NativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), LifecycleObserver {
    /**
     * Time of the last showNativeAd call in milliseconds. It starts at 0, so the first call always
     * passes the throttle.
     */
    var time: Long = 0

    private var layoutType = 0
    private var viewIsVisibility = false
    private var googleNativeAd: a_2? = null
    private  var currentPosition: Position? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableIds.my_nativeView, 0, 0)
        layoutType =
            typedArray.getInt(StyleableIds.my_nativeView_layout_type, 1)
        // Starts true so the first onWindowVisibilityChanged does not trigger a load on its own.
        viewIsVisibility = true
    }


    //Google 原生广告
    private fun googleNativeAd(
        adUnitId: String = "ca-app-pub-0000000000000000/0000000000",
        positionId: String
    ) {
        val context = context
        val prefix = "ad_request"
        // Logs the request before the loader is built. The empty fourth argument means no error
        // text.
        PrefsWriter.record(
            prefix,
            context,
            positionId,
            ""
        )
        // 构建原生广告加载器
        m_2.i(context, "context cannot be null")
        val remoteFactory = o_2.f.b
        val adapterCreator = t00()
        Objects.requireNonNull(remoteFactory)
        val build = i_2(remoteFactory, context, adUnitId, adapterCreator).d(
            context,
            false,
        ) as f0_2

        // If this registration throws, loading still proceeds, but googleAd is never reached from
        // this callback.
        try {
            build.C0(
                l30(
                    a_2.c_2 { ad ->
                        val etag = "request_success"
                        PrefsWriter.record(
                            etag,
                            context,
                            positionId,
                            ""
                        )
                        googleAd(ad, positionId, adUnitId)
                    },
                )
            )
        } catch (e: RemoteException) {
            k90.h("Failed to add google native ad listener", e)
        }

        val listener = object : c_2() {
            //原生广告 加载失败时执行
            override fun c(error: j_2) {
                val etag = "request_failed"
                // The error's b value is stored as the failure detail.
                PrefsWriter.record(
                    etag,
                    context,
                    positionId,
                    error.b
                )
                val str =
                    StringBuilder().append("google 原生广告  加载失败 --  ").append(error.b).append(" --- ").append(error.a)
                        .toString()
                Log.e("aaa", "log: -- 日志 --  $str")
            }

            override fun b() {
                val str = StringBuilder().append("google 原生广告  关闭")
                Log.e("aaa", "log: -- 日志 --  $str")
            }

            //原生广告 加载完成
            override fun e() {
                val str = StringBuilder().append("google 原生广告 加载成功")
                Log.e("aaa", "log: -- 日志 --  $str")
            }

            //原生广告 用户点击
            override fun onAdClicked() {
                val str = StringBuilder().append("google 原生广告  被点击")
                Log.e("aaa", "log: -- 日志 --  $str")
            }
        }

        try {
            build.Y1(n3_2(listener))
        } catch (e: RemoteException) {
            k90.h("Failed to set AdListener.", e)
        }

        // If building fails, a loader is still made from u2_2(v2_2()), so the request below is
        // always issued.
        val builder2: e_2 = try {
            e_2(context, build.zze())
        } catch (e: RemoteException) {
            k90.e("Failed to build AdLoader.", e)
            val fallback = v2_2()
            e_2(context, u2_2(fallback))
        }

        val request = f_2(f_2.a_2())

        // Both listeners are attached above before the request is sent.
        builder2.a(request)
    }


    // 谷歌原生广告
    private fun googleAd(nativeAd: a_2, positionId: String, adUnitId: String) {
        Log.e("aaa", "googleAd:  -- google 广告被展示")
        val etag = "ad_show"
        PrefsWriter.record(
            etag,
            context,
            positionId,
            ""
        )
        // Clears the previous ad layout so a reload does not stack views.
        this.removeAllViews()
        // Type 1 uses the small binder. Types 2–5 and any other value use showGoogleCenterAd, so
        // those layouts must use the same view ids.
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

        // The view is only made visible once an ad has been bound.
        visibility = VISIBLE
    }


    //显示谷歌广告样式
    private fun showSmallGoogleAd(googleNativeAd: a_2) {

        // Kept so destroyAd can release it. Only the most recent ad is held.
        this.googleNativeAd = googleNativeAd
        val adView =
            findViewById<View>(NativeAdIds.google_native_view) as NativeAdView
        val cta = findViewById<Button>(NativeAdIds.cta)
        val primary = findViewById<TextView>(NativeAdIds.primary)
        val secondary = findViewById<TextView>(NativeAdIds.secondary)
        val icon = findViewById<ImageView>(NativeAdIds.icon)
        val body = findViewById<TextView>(NativeAdIds.body)

        val headline: String? = googleNativeAd.d()
        val body2: String? = googleNativeAd.b()
        val callToAction: String? = googleNativeAd.c()
        val icon2: a_2.b_2? = googleNativeAd.e()

        // Used without a null check, so every layout must contain containerLayout.
        val containerLayout = findViewById<ConstraintLayout>(NativeAdIds.containerLayout)

        adView.setCallToActionView(cta)

        secondary?.visibility = View.VISIBLE

        primary?.text = headline
        cta?.text = callToAction
        //自定义规则
        val index = AdPositionManager.pickWeightedIndex(
            h4.e_2.h(
                arrayOf(
                    AdPositionManager.clickScope,
                    100 - AdPositionManager.clickScope
                )
            )
        )

        // Index 0 registers headline and icon, and forwards container clicks to the CTA button.
        if (index == 0) {
            adView.headlineView = primary
            adView.iconView = icon
            containerLayout.setOnClickListener { view: View? ->
                cta?.performClick()
            }
        }

        if (icon2 != null) {
            icon?.visibility = View.VISIBLE
            // 以圆角加载图标
            icon?.let {
                val drawable = (icon2 as j30).b
                val imageLoader = bc.m_2.c(it.context)
                val requestBuilder = h_2.a_2(it.context)
                requestBuilder.c = drawable
                requestBuilder.b(it)
                requestBuilder.m = i8.e_2.i(gb.f_2.v(arrayOf<d3.c_2>(b_2(20.0f, 20.0f, 20.0f, 20.0f))))
                imageLoader.a(requestBuilder.a())
            }
        } else {
            icon?.visibility = View.GONE
        }
        if (body != null) {
            body.text = body2

            // Only index 1 registers the body as an ad asset.
            if (index == 1) {
                adView.bodyView = body
            }
        }

        // Called after the asset views are assigned, so they are registered with this ad.
        adView.setNativeAd(googleNativeAd)
    }

    //显示谷歌广告样式
    private fun showGoogleCenterAd(googleNativeAd: a_2) {
        this.googleNativeAd = googleNativeAd
        val adView =
            findViewById<NativeAdView?>(NativeAdIds.google_native_view)
        val cta = findViewById<Button?>(NativeAdIds.cta)
        val icon = findViewById<ImageView?>(NativeAdIds.icon)
        val primary = findViewById<TextView?>(NativeAdIds.primary)
        val secondary = findViewById<TextView?>(NativeAdIds.secondary)
        val body = findViewById<TextView?>(NativeAdIds.body)

        val containerLayout = findViewById<ConstraintLayout>(NativeAdIds.containerLayout)

        val callToAction: String? = googleNativeAd.c()
        adView?.setCallToActionView(cta)

        cta?.text = callToAction

        val body2: String? = googleNativeAd.b()

        if (icon != null) {
            val icon2: a_2.b_2? = googleNativeAd.e()
            // A null icon yields a null drawable, which clears the image.
            icon.setImageDrawable((icon2 as j30?)?.b)
        }
        val headline: String? = googleNativeAd.d()
        primary?.text = headline

        // The secondary line gets the same b() text as the body.
        val headline2: String? = googleNativeAd.b()
        secondary?.text = headline2

        //自定义规则
        val index = AdPositionManager.pickWeightedIndex(
            h4.e_2.h(
                arrayOf(
                    AdPositionManager.clickScope,
                    100 - AdPositionManager.clickScope
                )
            )
        )

        if (index == 0) {
            adView?.headlineView = primary
            adView?.iconView = icon
            containerLayout.setOnClickListener { view: View? ->
                cta?.performClick()
            }
        }
        // The media view is optional. Exceptions are swallowed so the ad still binds without it.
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
     * Reloads on any change that follows a non-visible state, then records whether the window is
     * visible now.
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
        // Stored before the throttle, so a later visibility reload uses the latest position even
        // if this call is dropped.
        currentPosition = position
        val currentTimeMillis = System.currentTimeMillis()
        // Whole seconds, so calls up to 3999 ms apart are dropped. time updates even on a drop:
        // calls at 0 s, 2.5 s and 5 s load only the first.
        val elapsedSeconds = (currentTimeMillis - time) / 1000
        time = System.currentTimeMillis()
        if (elapsedSeconds <= 3) {
            return
        }

        position?.let {
            val adType = position.adv
            // Only adv "google" with ad_type 5 loads; anything else is ignored.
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
        if (googleNativeAd != null) {
            googleNativeAd?.a()
        }
    }
}
