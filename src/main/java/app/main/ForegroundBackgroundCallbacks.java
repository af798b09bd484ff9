/*
 * Counts started activities in the shared tracker to detect background-to-foreground transitions.
 * On each such transition it reopens LaunchActivity in a new task with a fromBy extra of
 * "background", unless the activity being started is the agreement screen.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valtavo.vpntwelve.launch.LaunchActivity;

public final class ForegroundBackgroundCallbacks extends AppLifecycleTracker.TrackingLifecycleCallbacks {

    public final AppLifecycleTracker owner;

    public ForegroundBackgroundCallbacks(AppLifecycleTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intent intent;
        Bundle bundle;
        // The count is read before it is incremented, so i == 0 marks the first start after the
        // count reached zero; for example, 0 becomes 1 and the relaunch runs.
        int i = owner.activityCount;
        owner.activityCount = i + 1;
        if (i == 0){
            Log.e("tag", "后台 --> 前台" + owner.activityCount);
            String message = " 名称 --- " + activity.getLocalClassName() + " ";
            Log.e("aaa", "log: -- 日志 --  " + message);
            if ("com.valtavo.vpntwelve.launch.AgreementActivity".equals(activity.getLocalClassName())) {
                return;
            }
            intent = new Intent(activity, LaunchActivity.class);
            bundle = new Bundle();
            bundle.putString("fromBy", "background");
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Launch and ad activities are finished whenever they stop; the count is still decremented
        // for them.
        if ("com.valtavo.vpntwelve.launch.LaunchActivity".equals(activity.getLocalClassName()) || "com.google.android.gms.ads.AdActivity".equals(activity.getLocalClassName())) {
            activity.finish();
        }
        int i = owner.activityCount - 1;
        owner.activityCount = i;
        if (i == 0){
            Log.e("tag", "前台 --> 后台" + owner.activityCount);
        }
    }

}
