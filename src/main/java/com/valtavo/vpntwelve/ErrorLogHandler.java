/*
 * Two-argument callback bound to a MainActivity that records the second argument, an error
 * message, as the Firebase Analytics event vpnInfo_error. It shares the analytics instance held in
 * EventLogger.firebaseAnalytics with MyApp, and fills that slot from the activity when it is still
 * null.
 */
package com.valtavo.vpntwelve;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.EventLogger;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ErrorLogHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final MainActivity activity;

    @Override
    public final Unit invoke(Object code, Object message) {
        String errorContent = (String) message;
        // A null message logs nothing. An empty message still logs the event, but with a null
        // bundle, so no error_msg parameter is sent.
        if (errorContent != null) {
            Context context = (Context) this.activity;
            Bundle bundle = null;
            if (errorContent.length() > 0) {
                bundle = new Bundle();
                bundle.putString("error_msg", errorContent);
            }
            FirebaseAnalytics analytics = EventLogger.firebaseAnalytics;
            if (analytics != null) {
                analytics.logEvent("vpnInfo_error", bundle);
            } else {
                // Storing the instance in the shared slot lets later calls, and other users of
                // EventLogger, reuse it instead of looking it up again.
                EventLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                FirebaseAnalytics analytics2 = EventLogger.firebaseAnalytics;
                if (analytics2 != null) {
                    Bundle bundle2 = bundle;
                    analytics2.logEvent("vpnInfo_error", bundle2);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ErrorLogHandler(MainActivity activity) {
        super(2);
        this.activity = activity;
    }
}
