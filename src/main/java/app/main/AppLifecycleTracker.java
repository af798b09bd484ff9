/*
 * Holds a count of started activities and a base lifecycle callback class. That class forwards
 * pause and resume to the Adjust SDK and ignores create, destroy and save-state events.
 */
package app.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

public final class AppLifecycleTracker {
    public static AppLifecycleTracker instance;
    /**
     * ForegroundBackgroundCallbacks increments this on each activity start and decrements it on
     * each stop; zero means no activity is started, so the app is in the background.
     */
    public int activityCount;

    public abstract static class TrackingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

    }
}
