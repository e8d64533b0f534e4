/*
 * Keeps one shared instance that holds the progress state under its monitor. attach builds an
 * overlay and an attach task, then adds them on the main thread unless the content already has an
 * overlay. A layout-change listener brings the overlay to the front after every relayout, so views
 * added later stay beneath it. handleTouch copies each event and queues it on a TaskScheduler
 * bound to the background looper, which forwards it as onTouch to every ad unit in arrival order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

/**
 * Lays a transparent overlay over the resumed activity's content, keeps it on top, and passes
 * the touches it sees to the scripts of every tracked ad unit, in order, on the background thread.
 */
public final class SdkManager {
    private static SdkManager instance;

    private ProgressState progress = new ProgressState();
    private final TaskScheduler touches = new TaskScheduler(ThreadPoster.getBackgroundHandler().getLooper());

    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public synchronized ProgressState getProgress() {
        return progress;
    }

    public synchronized void setProgress(ProgressState progress) {
        this.progress = progress;
    }

    public void attach(Activity activity) {
        // The view lookups happen on the calling thread, but the child scan and the attach run
        // inside the posted task on the main thread.
        final ViewGroup content = (ViewGroup) ViewUtils.getContentView(activity);
        final TouchInterceptLayout overlay = new TouchInterceptLayout(this, activity);
        final LayoutAttachTask task = new LayoutAttachTask(content, overlay, new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                overlay.bringToFront();
            }
        });
        ThreadPoster.runOnMainThread(new SafeRunnable() {
            @Override
            public void execute() {
                // The content holds one overlay, however often its activity is resumed.
                for (int i = 0; i < content.getChildCount(); i++) {
                    if (content.getChildAt(i) instanceof TouchInterceptLayout) {
                        return;
                    }
                }
                task.execute();
            }
        });
    }

    static void handleTouch(SdkManager manager, final MotionEvent event) {
        // Copies the event because the system can reuse the original once dispatch returns, while
        // the queued task reads it later on another thread.
        final MotionEvent touch = MotionEvent.obtain(event);
        manager.touches.schedule(new SafeRunnable() {
            @Override
            public void execute() {
                for (AdUnitManager adUnits : AdQualityLoader.getAdUnits(AppState.getLoader(AppState.getInstance()))) {
                    adUnits.forwardEvent("onTouch", Collections.<Object>singletonList(touch));
                }
            }
        });
    }
}
