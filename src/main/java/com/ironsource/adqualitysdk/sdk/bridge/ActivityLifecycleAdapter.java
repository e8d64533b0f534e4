/*
 * Empty implementation of every ActivityForegroundCallbacks method, so a subclass overrides only
 * the lifecycle or foreground events it needs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that do nothing until overridden.
 */
public class ActivityLifecycleAdapter implements ActivityForegroundCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * The registry calls this when the last resumed activity pauses, right after onActivityPaused
     * for that activity.
     */
    @Override
    public void onForegroundPaused(Activity activity) {
    }

    /**
     * The registry calls this when an activity resumes while none was resumed, right after
     * onActivityResumed for that activity.
     */
    @Override
    public void onForegroundResumed(Activity activity) {
    }
}
