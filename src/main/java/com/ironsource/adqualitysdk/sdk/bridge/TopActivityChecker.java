/*
 * Polling monitor that lists up to 10 running tasks on each pass. For every task whose base
 * activity belongs to this app, it reports that task's top activity to onTopActivityChanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;

public final class TopActivityChecker extends ActivityPollingMonitor {
    public TopActivityChecker(Context context, ForegroundCallback foregroundCallback) {
        super(context, foregroundCallback);
    }

    @Override
    public final void checkActivities() {
        for (ActivityManager.RunningTaskInfo runningTaskInfo : this.activityManager.getRunningTasks(10)) {
            if (runningTaskInfo != null && isOwnPackage(runningTaskInfo.baseActivity.getPackageName())) {
                onTopActivityChanged(runningTaskInfo.topActivity);
            }
        }
    }
}
