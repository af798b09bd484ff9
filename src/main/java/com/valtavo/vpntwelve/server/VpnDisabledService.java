/*
 * Service that, when created, builds a notification and promotes itself to the foreground with it.
 * It does not support binding. Callers start it through the static Starter, which uses
 * startForegroundService on Android O and later and startService below that, and swallows any
 * start exception.
 */
package com.valtavo.vpntwelve.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import notification.NotificationUtil;

public final class VpnDisabledService extends Service {

    /**
     * A shared, stateless starter, so callers need no service instance.
     */
    public static final Starter STARTER = new Starter();

    public NotificationUtil notificationUtil;

    public VpnDisabledService() {
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Returning null rejects binding, so the service can only be started.
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        notificationUtil = new NotificationUtil(this);
        // The notification must be built before startForeground reads the notification field.
        notificationUtil.buildNotification();
        try {
            NotificationUtil notificationUtil = this.notificationUtil;
            // Must follow startForegroundService. Any failure is logged with its cause, and the
            // notification id must be non-zero.
            startForeground(10003, notificationUtil.notification);
        } catch (Exception e) {
            Log.e("VpnDisabledService", "startForeground failed", e);
        }
    }

    public static final class Starter {
        // Starts the service, as a foreground service from Android O on.
        public final void start(Context context) {
            try {
                // A service started with startForegroundService has to call startForeground soon
                // afterwards, which onCreate does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(new Intent(context, VpnDisabledService.class));
                } else {
                    context.startService(new Intent(context, VpnDisabledService.class));
                }
            } catch (Exception unused) {
            }
        }
    }
}
