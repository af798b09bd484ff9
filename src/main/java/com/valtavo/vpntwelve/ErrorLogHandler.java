package com.valtavo.vpntwelve;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.PrefsWriter;
import functions.DoubleArgFunction;
import jvm.ArityLambda;
import runtime.Unit;

/**
 * Records an error event for a failed server load. The code argument is ignored.
 */
public final class ErrorLogHandler extends ArityLambda implements DoubleArgFunction {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object code, Object message) {
        String errorContent = (String) message;
        // A null message records nothing.
        if (errorContent != null) {
            Context context = (Context) this.activity;
            Bundle bundle = null;
            // An empty message still records the event, but the bundle stays null, so no error_msg
            // is attached.
            if (errorContent.length() > 0) {
                bundle = new Bundle();
                bundle.putString("error_msg", errorContent);
            }
            FirebaseAnalytics analytics = PrefsWriter.firebaseAnalytics;
            if (analytics != null) {
                analytics.a("vpnInfo_error", bundle);
            } else {
                PrefsWriter.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                FirebaseAnalytics analytics2 = PrefsWriter.firebaseAnalytics;
                if (analytics2 != null) {
                    Bundle bundle2 = bundle;
                    analytics2.a("vpnInfo_error", bundle2);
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
