/*
 * Shows a splash screen with a 10-second progress animation while it requests ad settings and a
 * launch ad, then opens the agreement screen on first run or the main screen otherwise. initView
 * starts the network requests at once when the screen is on and unlocked. If it is not, the
 * animator's update listener repeats that check on every frame until it passes, and isRequestAd
 * keeps loadNet to a single run. The animator listener, the ad callbacks and openMain share
 * isLoadAdSuccess and isFirstRun: a loaded ad holds the bar at 100 and leaves navigation to the
 * ad's show callback, while with no ad the end of the bar triggers openMain.
 */
package com.valtavo.vpntwelve.launch

import android.animation.ValueAnimator
import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads.AdPositionManager
import ads.AdLoader
import analytics.EventLogger
import base.ActivityHost
import com.first.net_library.net.launchAndCollect
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valtavo.ad_model.bean.AdResult
import com.valtavo.vpntwelve.MainActivity
import com.vpnbooster.proxy.R
import databinding.LaunchBinding
import storage.KeyValueStore
import util.AppVersionUtil
import app.main.AdViewModel

class LaunchActivity : ActivityHost<LaunchBinding>() {

    /**
     * Read from the "type" extra in initParams; stays 0 when there are no extras or the key is
     * absent.
     */
    private var type: Int = 0
    /**
     * Set to true by openMain just before it starts the next screen.
     */
    private var isOpenMain: Boolean = false
    /**
     * Drives the progress bar from 0 to 100; initView sets its duration. openMain and onDestroy
     * cancel it so its listener cannot navigate after the screen is gone.
     */
    private val animator: ValueAnimator = ValueAnimator.ofInt(0, 100)

    private val model by viewModels<AdViewModel>()

    /**
     * Guards loadNet so the initial check in initView and the per-frame check in the animator
     * listener together start the requests only once.
     */
    private var isRequestAd = false

    /**
     * True from the moment the launch ad loads until its show callback runs. While it is true the
     * bar is forced to 100, the timeout does not navigate, and onRestart reloads the ad.
     */
    private var isLoadAdSuccess = false

    /**
     * 是否首次进入应用
     */
    private var isFirstRun = true
    /**
     * Defaults to "launch" and is replaced by the "fromBy" extra when one is passed.
     */
    private var fromBy = "launch"

    /**
     * 加载广告
     */
    fun loadAd() {
        Log.e("aaa", "log: -- 日志 --  "+ " 加载广告 ------ ")
        // Any exception thrown while starting the load is swallowed, so isLoadAdSuccess stays
        // false and the bar reaching 100 still opens the next screen.
        try {
            // 加载广告
            AdLoader.load("400202", this) {
                // 启动页广告加载完成
                isLoadAdSuccess = true
                // Show is called only from inside the load callback with the same position id. Its
                // callback clears the flag before navigating, so the animator listener and
                // onRestart no longer treat the ad as pending.
                AdLoader.show("400202", this) {
                    // 展示回调：重置状态并打开主页面
                    isLoadAdSuccess = false
                    openMain()
                }
            }
        } catch (e: Exception) {
            // 忽略加载异常
        }
    }

    private fun loadNet() {
        // Gson parses the inline JSON into AdResult. The entries keyed under "pos" are what gets
        // handed to AdPositionManager, so editing that map here changes the positions the manager
        // receives.
        val result = Gson().fromJson<AdResult>(
            "{\n" +
                "    \"adv\":{\n" +
                "\n" +
                "    },\n" +
                "    \"enabled\":true,\n" +
                "    \"interval\":300000,\n" +
                "    \"pos\":{\n" +
                "        \"400202\":{\n" +
                "            \"cfg\":{\n" +
                "\n" +
                "            },\n" +
                "            \"order_config\":0,\n" +
                "            \"position\":[\n" +
                "                {\n" +
                "                    \"ad_type\":1,\n" +
                "                    \"adv\":\"google\",\n" +
                "                    \"limit_click_count\":2,\n" +
                "                    \"limit_show_count\":3,\n" +
                "                    \"order\":0,\n" +
                "                    \"pos_id\":\"ca-app-pub-0000000000000000/0000000001\",\n" +
                "                    \"ratio\":1,\n" +
                "                    \"type_ratio\":1,\n" +
                "                    \"unit_id\":\"\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"ad_type\":3,\n" +
                "                    \"adv\":\"google\",\n" +
                "                    \"limit_click_count\":2,\n" +
                "                    \"limit_show_count\":3,\n" +
                "                    \"order\":0,\n" +
                "                    \"pos_id\":\"ca-app-pub-0000000000000000/0000000002\",\n" +
                "                    \"ratio\":1,\n" +
                "                    \"type_ratio\":1,\n" +
                "                    \"unit_id\":\"\"\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"400203\":{\n" +
                "            \"cfg\":{\n" +
                "\n" +
                "            },\n" +
                "            \"order_config\":0,\n" +
                "            \"position\":[\n" +
                "                {\n" +
                "                    \"ad_type\":3,\n" +
                "                    \"adv\":\"google\",\n" +
                "                    \"limit_click_count\":2,\n" +
                "                    \"limit_show_count\":3,\n" +
                "                    \"order\":0,\n" +
                "                    \"pos_id\":\"ca-app-pub-0000000000000000/0000000003\",\n" +
                "                    \"ratio\":1,\n" +
                "                    \"type_ratio\":1,\n" +
                "                    \"unit_id\":\"\"\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"400204\":{\n" +
                "            \"cfg\":{\n" +
                "\n" +
                "            },\n" +
                "            \"order_config\":0,\n" +
                "            \"position\":[\n" +
                "                {\n" +
                "                    \"ad_type\":5,\n" +
                "                    \"adv\":\"google\",\n" +
                "                    \"limit_click_count\":2,\n" +
                "                    \"limit_show_count\":3,\n" +
                "                    \"order\":0,\n" +
                "                    \"pos_id\":\"ca-app-pub-0000000000000000/0000000004\",\n" +
                "                    \"ratio\":1,\n" +
                "                    \"type_ratio\":1,\n" +
                "                    \"unit_id\":\"\"\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"400205\":{\n" +
                "            \"cfg\":{\n" +
                "\n" +
                "            },\n" +
                "            \"order_config\":0,\n" +
                "            \"position\":[\n" +
                "                {\n" +
                "                    \"ad_type\":3,\n" +
                "                    \"adv\":\"google\",\n" +
                "                    \"limit_click_count\":2,\n" +
                "                    \"limit_show_count\":3,\n" +
                "                    \"order\":0,\n" +
                "                    \"pos_id\":\"ca-app-pub-0000000000000000/0000000005\",\n" +
                "                    \"ratio\":1,\n" +
                "                    \"type_ratio\":1,\n" +
                "                    \"unit_id\":\"\"\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"400208\":{\n" +
                "            \"cfg\":{\n" +
                "\n" +
                "            },\n" +
                "            \"order_config\":0,\n" +
                "            \"position\":[\n" +
                "                {\n" +
                "                    \"ad_type\":5,\n" +
                "                    \"adv\":\"google\",\n" +
                "                    \"limit_click_count\":2,\n" +
                "                    \"limit_show_count\":3,\n" +
                "                    \"order\":0,\n" +
                "                    \"pos_id\":\"ca-app-pub-0000000000000000/0000000006\",\n" +
                "                    \"ratio\":1,\n" +
                "                    \"type_ratio\":1,\n" +
                "                    \"unit_id\":\"\"\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"400209\":{\n" +
                "            \"cfg\":{\n" +
                "\n" +
                "            },\n" +
                "            \"order_config\":0,\n" +
                "            \"position\":[\n" +
                "                {\n" +
                "                    \"ad_type\":3,\n" +
                "                    \"adv\":\"google\",\n" +
                "                    \"limit_click_count\":2,\n" +
                "                    \"limit_show_count\":3,\n" +
                "                    \"order\":0,\n" +
                "                    \"pos_id\":\"ca-app-pub-0000000000000000/0000000007\",\n" +
                "                    \"ratio\":1,\n" +
                "                    \"type_ratio\":1,\n" +
                "                    \"unit_id\":\"\"\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"400210\":{\n" +
                "            \"cfg\":{\n" +
                "\n" +
                "            },\n" +
                "            \"order_config\":0,\n" +
                "            \"position\":[\n" +
                "                {\n" +
                "                    \"ad_type\":5,\n" +
                "                    \"adv\":\"google\",\n" +
                "                    \"limit_click_count\":2,\n" +
                "                    \"limit_show_count\":3,\n" +
                "                    \"order\":0,\n" +
                "                    \"pos_id\":\"ca-app-pub-0000000000000000/0000000008\",\n" +
                "                    \"ratio\":1,\n" +
                "                    \"type_ratio\":1,\n" +
                "                    \"unit_id\":\"\"\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"400220\":{\n" +
                "            \"cfg\":{\n" +
                "\n" +
                "            },\n" +
                "            \"order_config\":0,\n" +
                "            \"position\":[\n" +
                "                {\n" +
                "                    \"ad_type\":5,\n" +
                "                    \"adv\":\"google\",\n" +
                "                    \"limit_click_count\":2,\n" +
                "                    \"limit_show_count\":3,\n" +
                "                    \"order\":0,\n" +
                "                    \"pos_id\":\"ca-app-pub-0000000000000000/0000000009\",\n" +
                "                    \"ratio\":1,\n" +
                "                    \"type_ratio\":1,\n" +
                "                    \"unit_id\":\"\"\n" +
                "                }\n" +
                "            ]\n" +
                "        }\n" +
                "    }\n" +
                "}",
            AdResult::class.java)

        // Registers the parsed positions before the remote requests below start.
        AdPositionManager.loadPositions(result.pos)

        // First request, built from the package name and version name. Each outcome is routed to
        // its own callback object, which is created with this activity.
        launchAndCollect({
            val packageName = packageName
            val versionName = AppVersionUtil.getVersionName(this)
            model.requestAdResult(packageName, versionName)
        }) {
            // A new LaunchAdResultCallback is built for each success and invoked with the result.
            setOnSuccess {
                LaunchAdResultCallback(this@LaunchActivity)(it)

            }
            // Failures carry a code and a message and go to LaunchRetryCallback.
            setOnFailed { code, message ->
                LaunchRetryCallback(this@LaunchActivity)(code, message)

            }
            // Errors with no code go to LaunchAdErrorCallback.
            setOnError {
                LaunchAdErrorCallback(this@LaunchActivity)(it)

            }
        }

        // Second request runs independently of the first and needs only the version name. It
        // handles success alone, so a failure here produces no callback.
        launchAndCollect({
            val versionName = AppVersionUtil.getVersionName(this)
            model.requestAdConfig(versionName)
        }) {
            setOnSuccess {
                AdConfigCallback.instance(it)

            }
        }
    }

    // 打开主页面并销毁自身
    private fun openMain() {
        // Cancelling first stops the update listener from reaching 100 and calling openMain again
        // while the transition runs.
        animator?.cancel()
        // Once finish has run, isFinishing is true, so a second call from the timeout or the ad
        // callback does nothing and the next screen opens only once.
        if (!isFinishing) {
            isOpenMain = true
            // isFirstRun comes from KeyValueStore in initView, so a missing value sends the user
            // to AgreementActivity.
            openActivity(if (isFirstRun) AgreementActivity::class.java else MainActivity::class.java)
            finish()
        }
    }

    override fun getViewBinding(): LaunchBinding {
        val view = layoutInflater.inflate(R.layout.activity_launch, null, false)
        // 依次检查布局中的必需控件，缺失时抛出异常
        var id = R.id.iamge
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iamge) != null) {
            id = R.id.iv
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv) != null) {
                id = R.id.progress
                val bar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                if (bar != null) {
                    id = R.id.tv1
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv1) != null) {
                        id = R.id.viewGroup
                        val layout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.viewGroup)
                        if (layout != null) {
                            // Only progress and viewGroup are kept in the binding, and the root is
                            // cast to ConstraintLayout, so the layout's root element must be one.
                            return LaunchBinding(view as ConstraintLayout, bar, layout)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // 重写父类方法，初始化参数
    override fun initParams(extras: Bundle?) {
        super.initParams(extras)
        // Null extras leave type at 0 and fromBy at "launch".
        extras?.let {
            type = it.getInt("type")
            fromBy = it.getString("fromBy", "launch")
        }
    }

    // 初始化视图
    override fun initView() {
        isShowToolbar(false)
        try {
            // Defaults to true when the key has never been written; this class only reads it.
            isFirstRun = KeyValueStore.instance.getBoolean("isFirstRun", true)
            // Assigned before the logEvent calls below so they have an analytics instance.
            EventLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            // 延迟执行UI操作
            mBinding.progress.post {
                // 启动页ProgressBar动画
                val animationDuration = 10000L
                // 10000 ms, so without a loaded ad the user waits at most about ten seconds before
                // openMain runs.
                animator.duration = animationDuration
                animator.addUpdateListener {
                    // Raw animated value first, then overridden to 100 below once an ad has
                    // loaded.
                    mBinding.progress.progress = it.animatedValue as Int
                    if (isLoadAdSuccess) {
                        mBinding.progress.progress = 100
                    }
                    // Reaching 100 with no loaded ad is the timeout that opens the next screen.
                    // With an ad loaded, this branch does nothing and the ad's show callback
                    // navigates instead.
                    if (mBinding.progress.progress == 100) {
                        if (!isLoadAdSuccess) {
                            openMain()
                        }
                    } else {
                        val mPowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                        val isScreenOn = mPowerManager.isScreenOn
                        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                        val inKeyguardRestrictedInputMode: Boolean = keyguardManager.inKeyguardRestrictedInputMode()
                        // Acts only when the initial check in initView failed, and starts the
                        // requests on the first frame where the screen is on and not locked.
                        if (isScreenOn && !inKeyguardRestrictedInputMode && !isRequestAd) {
                            Log.e("aaa", "log: -- 日志 --   启动页 -- open_start " )
                            EventLogger.logEvent("open_start", this)
                            loadNet()
                            isRequestAd = true
                        }
                    }
                }
                // Runs inside post, after the code below has already run, so the direct request
                // check comes before the first animation frame.
                animator.start()
            }
            // 亮屏且未锁屏时才请求广告
            val mPowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            val isScreenOn = mPowerManager.isScreenOn
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val inKeyguardRestrictedInputMode: Boolean = keyguardManager.inKeyguardRestrictedInputMode()
            if (isScreenOn && !inKeyguardRestrictedInputMode) {
                Log.e("aaa", "log: -- 日志 --   启动页 -- open_start " )
                EventLogger.logEvent("open_start", this)
                loadNet()
                isRequestAd = true
            } else {
                // Left false so the animator listener keeps checking the screen state on every
                // frame.
                isRequestAd = false
            }
        } catch (e: Exception) {
            // 异常处理
            try {
                e.printStackTrace()
            } catch (ex: RuntimeException) {
                openMain()
            }
        }
    }

    // 销毁活动
    override fun onDestroy() {
        super.onDestroy()
        // Stops the update listener so it cannot call openMain on a destroyed activity.
        animator?.cancel()
    }

    // 重新启动
    override fun onRestart() {
        super.onRestart()
        // True only when an ad finished loading but its show callback has not run yet. The load is
        // posted 500 ms later on the main looper.
        if (isLoadAdSuccess) {
            // 返回启动页后延迟重新加载广告
            Handler(mainLooper).postDelayed({ loadAd() }, 500L)
        }
    }

    /**
     * super is not called, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
        // 拦截返回键操作
    }

    override fun initData() {
        // 初始化数据
    }
}
