/*
 * Shows the result screen after a connection attempt: a connected or disconnected status chosen
 * from the launch bundle, a native ad, and the current profile's country flag, name and a live
 * latency reading. An ad for position "400206" is loaded when the view is set up, and both the
 * toolbar back arrow and the system back press show it before closing. initView relies on type
 * having been set in initParams. getViewBinding builds the binding by hand and throws if any
 * required child view is absent.
 */
package com.valtavo.vpntwelve.success

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ads.AdPositionManager
import ads.AdLoader
import base.ActivityHost
import databinding.SuccessBinding
import util.AppVersionUtil
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.valtavo.ad_model.nativeview.NativeView
import com.vpnbooster.proxy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SuccessActivity : ActivityHost<SuccessBinding>() {


    /**
     * A value of 0 shows the connected state and any other value shows the disconnected state.
     */
    private var type = 0


    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        // A null bundle or a missing "type" key leaves type at 0, so the screen then reports
        // connected.
        bundle?.let { type = it.getInt("type", 0) }
    }

    override fun initView() {
        try {
            // This preloads the same ad position that the back navigation and onBackPressed later
            // pass to AdLoader.show.
            AdLoader.load(
                "400206",
                this@SuccessActivity,
                null
            )
            toolbar?.setBackgroundColor(Color.parseColor("#1F2453"))
            toolbar?.setNavigationIcon(R.mipmap.w_back)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            toolbar?.setNavigationOnClickListener {

                // finish() runs only through the callback passed to AdLoader.show, so the ad for
                // position "400206" gets a chance to show before the screen closes.
                AdLoader.show(
                    "400206",
                    this@SuccessActivity,
                    Runnable {
                        finish()

                    }
                )
            }

            // For example, a bundle carrying type 1 takes the else branch and shows the error icon
            // with the disconnected text.
            if (type == 0) {
                mBinding.ivStatus.setImageResource(R.mipmap.success)
                mBinding.tvStatus.text=getString(R.string.connected)

            } else {

                mBinding.ivStatus.setImageResource(R.mipmap.icon_error)
                mBinding.tvStatus.text=getString(R.string.disconnected)
            }
            // One position is picked from positions400204, and the view is then registered as a
            // lifecycle observer so it receives this activity's lifecycle events.
            mBinding.nativeView.showNativeAd(AdPositionManager.pickPosition(AdPositionManager.positions400204))
            lifecycle.addObserver(mBinding.nativeView)

            val appVersionUtil = AppVersionUtil.instance
            val currentProfile = AppVersionUtil.currentProfile

            // With no current profile, the flag, the name and the latency loop are all skipped.
            if (currentProfile != null) {
                mBinding.apply {
                    val countryImage = currentProfile.countryImage
                    val imageLoader = Coil.imageLoader(ivCountry.context)
                    // Coil loads countryImage asynchronously and sets the result on ivCountry.
                    imageLoader.enqueue(
                        ImageRequest.Builder(ivCountry.context)
                            .data(countryImage)
                            .target(ivCountry)
                            .build()
                    )
                    countryName.text = currentProfile.name
                    // Keeps measuring the latency in the background and shows each result on the main thread
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The loop stops when lifecycleScope is cancelled on destroy, and because
                        // there is no delay, it measures again as soon as each measurement
                        // returns.
                        while (this.isActive) {
                            val latency = AppVersionUtil.instance
                                .measureLatency(currentProfile.gateway)
                            withContext(Dispatchers.Main) {
                                // For example, a latency of 45 is shown as "45ms".
                                speed.text = "${latency}ms"
                            }
                        }

                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    override fun initData() {

    }

    override fun getViewBinding(): SuccessBinding {
        val view = layoutInflater.inflate(R.layout.activity_success, null, false)
        // Id of the first required child view that is missing
        val missingId = run {
            val speed = ViewBindings.findChildViewById<TextView>(view, R.id.Speed)
                ?: return@run R.id.Speed
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.countryLayout)
                ?: return@run R.id.countryLayout
            val countryName = ViewBindings.findChildViewById<TextView>(view, R.id.countryName)
                ?: return@run R.id.countryName
            val ivCountry = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivCountry)
                ?: return@run R.id.ivCountry
            // The countryLayout, ivSpeed, speedLayout and tv views are only checked for presence
            // and are not passed to SuccessBinding.
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivSpeed)
                ?: return@run R.id.ivSpeed
            val ivStatus = ViewBindings.findChildViewById<ImageView>(view, R.id.ivStatus)
                ?: return@run R.id.ivStatus
            val nativeView = ViewBindings.findChildViewById<NativeView>(view, R.id.nativeView)
                ?: return@run R.id.nativeView
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.speedLayout)
                ?: return@run R.id.speedLayout
            ViewBindings.findChildViewById<TextView>(view, R.id.tv)
                ?: return@run R.id.tv
            val tvStatus = ViewBindings.findChildViewById<TextView>(view, R.id.tvStatus)
                ?: return@run R.id.tvStatus
            return SuccessBinding(
                view as ConstraintLayout,
                speed,
                countryName,
                ivCountry,
                ivStatus,
                nativeView,
                tvStatus
            )
        }
        // This is reached only when a lookup failed, and it turns the id into its resource name
        // for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Back presses also go through the "400206" ad, and the activity finishes only inside its
     * callback.
     */
    override fun onBackPressed() {
        AdLoader.show("400206",this@SuccessActivity,{
            finish()
        })
    }

}
