package com.valtavo.ad_model.top

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd

import ma.R

class NativeTopOnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val layoutType: Int,
    private val nativeAd: NativeAd
) :
    FrameLayout(context, attrs, defStyleAttr) {
    var prepareInfo: ATNativePrepareInfo? = null
    var mClickView: MutableList<View> = ArrayList()

    init {
        createView()
    }

    private fun createView() {
        // Each build starts with an empty click list and a fresh prepare info, so no earlier views
        // carry over.
        mClickView.clear()
        prepareInfo = ATNativePrepareInfo()
        // Layout types 1 and 7 and any unknown value fall back as shown. Every layout must define
        // all the ids looked up below, because their results are used without null checks.
        when (layoutType) {
            1 -> {
                LayoutInflater.from(context).inflate(R.layout.top_ad_layout, this)
            }

            2 -> {
                LayoutInflater.from(context).inflate(R.layout.top_ad_center_layout, this)
            }
            3->{
                LayoutInflater.from(context).inflate(R.layout.top_server_ad_layout, this)
            }
            7->{
                LayoutInflater.from(context).inflate(R.layout.top_link_ad_layout, this)
            }
            else -> {
                LayoutInflater.from(context).inflate(R.layout.top_ad_layout, this)
            }
        }
        //  Title
        val tvNativeTitle = findViewById<TextView>(R.id.native_ad_title)
        //  desc
        val tvNativeDesc = findViewById<TextView>(R.id.native_ad_desc)
        //  CTA
        val tvNativeCta = findViewById<TextView>(R.id.native_ad_install_btn)
        //  From
        val tvNativeAdFrom = findViewById<TextView>(R.id.native_ad_from)
        //  Main media area
        val frameLayout = findViewById<FrameLayout>(R.id.native_ad_content_image_area)
        //  Icon
        val frameLayoutIcon = findViewById<FrameLayout>(R.id.native_ad_image)
        //  AdLogo
        val vAdLogo = findViewById<ATNativeImageView>(R.id.native_ad_logo)
        //  Ad parent layout
        val rlLayout = findViewById<RelativeLayout>(R.id.layout)

        //  prepare the view
        prepareInfo?.run {
            setParentView(rlLayout)
            titleView = tvNativeTitle
            iconView = frameLayoutIcon
            adFromView = tvNativeAdFrom
            ctaView = tvNativeCta
            //  set the desc view
            descView = tvNativeDesc
        }

        // Fields are blanked first, so views that are hidden or not filled in below show no text.
        tvNativeTitle.text = ""
        tvNativeDesc.text = ""
        tvNativeCta.text = ""
        tvNativeAdFrom.text = ""
        tvNativeTitle.text = ""
        frameLayout.removeAllViews()
        frameLayoutIcon.removeAllViews()
        vAdLogo.setImageDrawable(null)

        //  get AdMaterial
        val adMaterial = nativeAd.adMaterial
        //  get the media view of the main content
        val mediaView = adMaterial.getAdMediaView(frameLayout, frameLayout.width)
        // Express ads draw their own content inside the media view, so the separate text, logo and
        // icon views are hidden. The early return also leaves the click list empty.
        if (nativeAd.isNativeExpress) {
            tvNativeTitle.visibility = View.GONE
            tvNativeDesc.visibility = View.GONE
            tvNativeCta.visibility = View.GONE
            vAdLogo.visibility = View.GONE
            frameLayoutIcon.visibility = View.GONE
            //  remove mediaView from the parent layout
            if (mediaView?.parent != null) {
                (mediaView.parent as ViewGroup).removeView(mediaView)
            }
            //  add mediaView to frameLayout
            mediaView?.let {
                // The media view may arrive attached to another parent, and addView throws
                // IllegalStateException in that case, hence the removal just above.
                frameLayout.addView(
                    mediaView,
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                )
            }
            return
        }

        tvNativeTitle.visibility = View.VISIBLE
        tvNativeDesc.visibility = View.VISIBLE
        tvNativeCta.visibility = View.VISIBLE
        vAdLogo.visibility = View.VISIBLE
        frameLayoutIcon.visibility = View.VISIBLE

        //  get the icon View
        val iconView = adMaterial.adIconView
        //  create main icon for icon
        val mainIconImageView = ATNativeImageView(context)
        // The icon comes either from the ad source's own view or, when there is none, is loaded by
        // URL into mainIconImageView.
        if (iconView == null) {
            //  ad source gives no icon view, load the icon by url
            frameLayoutIcon.addView(mainIconImageView)
            //  Set Url
            mainIconImageView.setImage(adMaterial.iconImageUrl)
        } else {
            //  Add the iconView to the icon layout
            frameLayoutIcon.addView(iconView)
        }
        //  create the main image view for the main content
        val mainImageView = ATNativeImageView(context)

        //  set the main content to the content layout
        mediaView?.run {
            //  remove media view from parent layout
            if (this.parent != null) {
                (this.parent as ViewGroup).removeView(this)
            }
            //  add media view to the content layout
            frameLayout.addView(
                this,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
            //  set the main image view to the media view
            prepareInfo?.setMainImageView(this)
        } ?: run {
            //  set the url
            mainImageView.setImage(adMaterial.mainImageUrl)
            //  layout params this view
            val frameLayoutParam =
                FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            // The same params object is also passed to addView below.
            mainImageView.layoutParams = frameLayoutParam
            //  add main image view to the frameLayout
            frameLayout.addView(mainImageView, frameLayoutParam)
            //  prepare info set main image view
            prepareInfo?.setMainImageView(mainImageView)
        }
        //  set the title
        tvNativeTitle.text = adMaterial.title
        //  set the desc
        tvNativeDesc.text = adMaterial.descriptionText
        //  set the cta
        tvNativeCta.text = adMaterial.callToActionText

        // With no AdChoices URL, the logo stays visible but keeps the null drawable set above.
        if (!TextUtils.isEmpty(adMaterial.adChoiceIconUrl)) {
            //  set the ad source logo
            vAdLogo.setImage(adMaterial.adChoiceIconUrl)
        }

        //  AdMaterial's source tag
        if (!TextUtils.isEmpty(adMaterial.adFrom)) {
            // isEmpty is true for null, so adFrom is non-null here.
            tvNativeAdFrom.text = adMaterial.adFrom ?: ""
            tvNativeAdFrom.visibility = View.VISIBLE
        } else {
            tvNativeAdFrom.visibility = View.GONE
        }
        //  build the list of the clickable view
        mClickView.add(tvNativeTitle)
        mClickView.add(tvNativeDesc)
        mClickView.add(tvNativeCta)
        mClickView.add(iconView ?: mainIconImageView)
        mClickView.add(mediaView ?: mainImageView)
        prepareInfo?.setClickViewList(mClickView)
    }
}
