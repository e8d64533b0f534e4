/*
 * Polls the app's own tasks on API 23 and up, and reports the top activity of each task whose base
 * activity belongs to this package.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.M)
public final class AppTaskChecker extends ActivityPollingMonitor {

    public AppTaskChecker(Context context, ForegroundCallback foregroundCallback) {
        super(context, foregroundCallback);
    }

    @Override
    public final void checkActivities() {
        for (ActivityManager.AppTask task : this.activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo recTaskInfo = task.getTaskInfo();

            // getTaskInfo can return null and a task can lack a base activity, so both are checked
            // before the package test.
            if (recTaskInfo != null && recTaskInfo.baseActivity != null
                    && this.isOwnPackage(recTaskInfo.baseActivity.getPackageName())) {
                // Called once for each matching task, so two matching tasks give two callbacks.
                this.onTopActivityChanged(recTaskInfo.topActivity);
            }
        }
    }
}
