// Stand-in for the Adjust SDK's entry point (com.adjust.sdk.Adjust, v4 API): keeps and logs what
// the app reports, sends nothing.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    /** The config of the last onCreate, null before it. */
    public static AdjustConfig config;
    /** Every event tracked so far, in order. */
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i("Adjust", "started, token " + adjustConfig.appToken + ", environment " + adjustConfig.environment);
    }

    public static void onResume() {
        Log.i("Adjust", "resumed");
    }

    public static void onPause() {
        Log.i("Adjust", "paused");
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
        Log.i("Adjust", "event " + event.eventToken);
    }
}
