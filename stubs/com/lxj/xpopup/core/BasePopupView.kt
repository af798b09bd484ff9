// Stand-in for XPopup's popup base (com.lxj.xpopup.core.BasePopupView), written from this app's
// popups: show() lays the layout of getInnerLayoutId() over the current activity's content on a
// dimmed background, calling onCreate() once before the first show; dismiss() takes it away. Its
// lifecycle is RESUMED while it shows and DESTROYED once dismissed. popupInfo decides whether the
// back key or a touch outside dismisses it and whether it fades.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.enums.PopupAnimation

private const val ANIMATION_MS = 200L

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    @JvmField
    var popupInfo: PopupInfo? = null
    private val registry = LifecycleRegistry(this)
    private var created = false
    private var showing = false

    override val lifecycle: Lifecycle
        get() = registry

    protected open fun onCreate() {
    }

    protected abstract fun getInnerLayoutId(): Int

    fun isShow() = showing

    open fun show(): BasePopupView {
        if (showing) return this
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().firstOrNull()
            ?: throw IllegalStateException("A popup needs an activity's context")
        if (!created) {
            created = true
            val inner = LayoutInflater.from(context).inflate(getInnerLayoutId(), this, false)
            val params = inner.layoutParams as LayoutParams
            if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) params.gravity = Gravity.CENTER
            // Touches on the layout stay there; only those on the dimmed rest count as outside.
            inner.isClickable = true
            addView(inner)
            setBackgroundColor(0x7F000000)
            setOnClickListener { if (popupInfo?.isDismissOnTouchOutside != false) dismiss() }
            registry.currentState = Lifecycle.State.CREATED
            onCreate()
        }
        showing = true
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // While the popup shows, the back key is its own; the callback goes when it is dismissed.
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (popupInfo?.isDismissOnBackPressed != false) dismiss()
            }
        })
        registry.currentState = Lifecycle.State.RESUMED
        if (animates()) {
            alpha = 0f
            animate().alpha(1f).setDuration(ANIMATION_MS)
        }
        return this
    }

    open fun dismiss() {
        if (!showing) return
        showing = false
        registry.currentState = Lifecycle.State.DESTROYED
        if (animates()) {
            animate().alpha(0f).setDuration(ANIMATION_MS).withEndAction { (parent as? ViewGroup)?.removeView(this) }
        } else {
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    private fun animates() = popupInfo?.popupAnimation != PopupAnimation.NoAnimation
}
