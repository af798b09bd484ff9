/*
 * Application entry point that sets up process-wide services in a fixed order: the ad position
 * manager, the utility library, Firebase Analytics stored in EventLogger for later event logging,
 * default SmartRefreshLayout header and footer creators, Adjust attribution, and the
 * foreground/background lifecycle tracker.
 */
package com.valtavo.vpntwelve;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.blankj.utilcode.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ads.AdPositionManager;
import analytics.EventLogger;
import base.BaseApplication;
import refresh.RefreshFooterCreator;
import refresh.RefreshHeaderCreator;
import app.main.AppLifecycleTracker;
import app.main.ForegroundBackgroundCallbacks;

public final class MyApp extends BaseApplication {

    @Override
    public final void onCreate() {
        super.onCreate();
        // Touching the instance makes sure the ad manager is initialised early
        AdPositionManager adPositionManager = AdPositionManager.instance;
        try {
            // Any exception from the utility library's init is swallowed, so it cannot stop
            // application startup.
            Utils.init(this);
        } catch (Exception e) {
        }
        EventLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The defaults are set before any activity exists, so refresh layouts created later can
        // use them.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderCreator(this));
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterCreator(this));
        String APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
        String ENVIRONMENT = "production";
        Adjust.onCreate(new AdjustConfig(this, APP_TOKEN, ENVIRONMENT));
        AppLifecycleTracker appLifecycleTracker = AppLifecycleTracker.instance;
        // An existing tracker is reused, so the callbacks registered below share the one instance
        // stored in AppLifecycleTracker.instance.
        if (appLifecycleTracker == null) {
            appLifecycleTracker = new AppLifecycleTracker();
            AppLifecycleTracker.instance = appLifecycleTracker;
        }
        registerActivityLifecycleCallbacks(new ForegroundBackgroundCallbacks(appLifecycleTracker));
    }

    public static final int defaultValue = 0;
}
