/*
 * Singleton that forwards Application lifecycle events to its registered callbacks and counts
 * resumed activities. attach must be called with the Application before any event arrives. The
 * counter and the polled flag are guarded by the instance lock, while dispatch to callbacks runs
 * outside that lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the app's activity lifecycle and hands it to the SDK's registered callbacks. The app
 * is in the foreground while one of its activities is resumed, or while the task poller sees it
 * there; entering and leaving the foreground reach the callbacks as well.
 */
public final class ActivityLifecycleRegistry implements Application.ActivityLifecycleCallbacks, ForegroundCallback {
    /**
     * Created lazily by getInstance.
     */
    private static ActivityLifecycleRegistry instance;

    /**
     * Copy-on-write, so a callback can register or unregister during a dispatch. Each loop
     * iterates a snapshot and does not see a callback added mid-dispatch.
     */
    private final List<ActivityForegroundCallbacks> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Number of activities between resume and pause. Zero means none is resumed.
     */
    private int resumed;
    /**
     * Changed only by the ForegroundCallback methods, not by activity events.
     */
    private boolean polledForeground;

    /**
     * Synchronized on the class, so concurrent first calls all get the same instance.
     */
    public static synchronized ActivityLifecycleRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityLifecycleRegistry();
        }
        return instance;
    }

    public void attach(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void register(ActivityForegroundCallbacks callback) {
        callbacks.add(callback);
    }

    public void unregister(ActivityForegroundCallbacks callback) {
        callbacks.remove(callback);
    }

    public synchronized boolean isInForeground() {
        // Either source is enough. For example, resumed 1 with polledForeground false still counts
        // as foreground.
        return resumed > 0 || polledForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityForegroundCallbacks callback : callbacks) {
            callback.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityForegroundCallbacks callback : callbacks) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        boolean entered;
        synchronized (this) {
            // Post-increment, so entered is true only when the count goes from 0 to 1.
            entered = resumed++ == 0;
        }
        // The activity is posted to the background queue as an ActivityHandleTask before any
        // callback runs.
        ThreadPoster.postBackground(new ActivityHandleTask(activity));
        for (ActivityForegroundCallbacks callback : callbacks) {
            callback.onActivityResumed(activity);
            // Callbacks are handled one at a time: each gets onActivityResumed and then, only on
            // the 0-to-1 transition, onForegroundResumed.
            if (entered) {
                callback.onForegroundResumed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        boolean left;
        synchronized (this) {
            // Pre-decrement, so left is true only when the count reaches 0.
            left = --resumed == 0;
        }
        for (ActivityForegroundCallbacks callback : callbacks) {
            callback.onActivityPaused(activity);
            if (left) {
                callback.onForegroundPaused(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityForegroundCallbacks callback : callbacks) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityForegroundCallbacks callback : callbacks) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityForegroundCallbacks callback : callbacks) {
            callback.onActivityDestroyed(activity);
        }
    }

    @Override
    public synchronized void onForegroundEntered() {
        // Changes only what isInForeground returns. No callback is told about polled changes.
        polledForeground = true;
    }

    @Override
    public synchronized void onForegroundExited() {
        polledForeground = false;
    }
}
