/*
 * Task that passes one captured activity to ActivityHelper.handleActivity when its execute hook
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityHandleTask extends SafeRunnable {
    private Activity activity;

    ActivityHandleTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        ActivityHelper.handleActivity(this.activity);
    }
}
