/*
 * Turns raw activity lifecycle events into debounced pause and resume reports. A pause schedules a
 * report 500 ms later on the main-thread handler, and any lifecycle event other than a pause
 * cancels it within that window, so switching between the app's activities produces no report.
 * Once a pause has been reported, pendingResume makes the next resume report once. The callbacks
 * are registered with ActivityLifecycleRegistry at construction and removed by dispose.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityResumeMonitor {
    ActivityResumeListener listener;
    private ActivityForegroundCallbacks lifecycleCallbacks;
    /**
     * Set when a pause report fires, and cleared by the next resume, which is then reported.
     */
    boolean pendingResume = false;
    private Handler handler;

    public ActivityResumeMonitor(ActivityResumeListener activityResumeListener) {
        this.listener = activityResumeListener;
        this.handler = new Handler(Looper.getMainLooper());
        final ActivityResumeMonitor monitor = this;
        this.lifecycleCallbacks = new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                // Clears every message on the handler, which only ever holds pending pause
                // reports. For example, a pause at 0 ms followed by a create at 100 ms drops the
                // report.
                monitor.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                monitor.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(final Activity activity) {
                monitor.handler.postDelayed(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        monitor.pendingResume = true;
                        if (monitor.listener != null) {
                            monitor.listener.onPaused(activity);
                        }
                    }
                }, 500);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                // A resume is reported only after a delivered pause, so quick pause-resume pairs
                // stay silent.
                if (monitor.pendingResume) {
                    monitor.pendingResume = false;
                    if (monitor.listener != null) {
                        monitor.listener.onResumed(activity);
                    }
                }
                // Also cancels any pause report still waiting.
                monitor.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                monitor.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                monitor.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                monitor.handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityLifecycleRegistry.getInstance().register(this.lifecycleCallbacks);
    }

    public final void dispose() {
        this.handler.removeCallbacksAndMessages(null);
        // The null check makes repeat dispose calls skip unregistering.
        if (this.lifecycleCallbacks != null) {
            ActivityLifecycleRegistry.getInstance().unregister(this.lifecycleCallbacks);
            this.lifecycleCallbacks = null;
        }
    }
}
