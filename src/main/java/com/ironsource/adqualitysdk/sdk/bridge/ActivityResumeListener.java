/*
 * Receives the debounced pause and resume reports that ActivityResumeMonitor sends for an
 * activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface ActivityResumeListener {
    void onPaused(Activity activity);

    void onResumed(Activity activity);
}
