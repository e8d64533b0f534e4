/*
 * Lifecycle callbacks extended with foreground pause and resume hooks, each receiving the affected
 * activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityForegroundCallbacks extends Application.ActivityLifecycleCallbacks {
    void onForegroundPaused(Activity activity);

    void onForegroundResumed(Activity activity);
}
