/*
 * Tracks which views VideoUtils.findViews returns from frame to frame and tells listeners when one
 * appears or disappears. A single frame listener compares the current list with attachedViews on
 * each FrameTaskDispatcher pass. That frame listener is registered whenever a listener is added
 * and unregistered when the last listener is removed. Listeners added later get a replay of the
 * views already tracked, delivered on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    private List<View> attachedViews = new ArrayList<>();
    private List<ViewChangeListener> listeners = new ArrayList<>();
    private List<View> previousViews = new ArrayList<>();
    private FrameListener frameCallback;

    private ViewTracker() {
        final ViewTracker self = this;
        frameCallback = new FrameListener() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.FrameListener
            public final void onFrame() {
                List<View> currentViews = VideoUtils.findViews();
                // previousViews starts as a copy of the tracked views and loses each one still
                // found, which leaves only the vanished views. For example, tracked [A, B] and
                // found [B, C] adds and reports C, then removes and reports A.
                self.previousViews.clear();
                self.previousViews.addAll(self.attachedViews);
                for (int i = 0; i < currentViews.size(); i++) {
                    View view = currentViews.get(i);
                    self.previousViews.remove(view);
                    if (!self.attachedViews.contains(view)) {
                        self.attachedViews.add(view);
                        self.notifyViewAdded(view);
                    }
                }
                for (int i2 = 0; i2 < self.previousViews.size(); i2++) {
                    View view2 = self.previousViews.get(i2);
                    self.attachedViews.remove(view2);
                    self.notifyViewRemoved(view2);
                }
                self.previousViews.clear();
            }
        };
    }

    public static synchronized ViewTracker getInstance() {
        ViewTracker viewTracker;
        synchronized (ViewTracker.class) {
            if (instance == null) {
                instance = new ViewTracker();
            }
            viewTracker = instance;
        }
        return viewTracker;
    }

    public final void removeListener(ViewChangeListener viewChangeListener) {
        synchronized (this) {
            this.listeners.remove(viewChangeListener);
            // Unregistering when the list empties stops the per-frame scanning for this tracker.
            if (this.listeners.size() == 0) {
                FrameTaskDispatcher.getInstance().unregister(this.frameCallback);
            }
        }
    }

    public final void addListener(final ViewChangeListener viewChangeListener) {
        final ViewTracker self = this;
        synchronized (this) {
            this.listeners.add(viewChangeListener);
        }
        // Registering on every add is harmless, since the dispatcher keeps its listeners in a set.
        FrameTaskDispatcher.getInstance().register(this.frameCallback);
        // The replay lets a late listener learn about views that were added before it joined.
        ThreadPoster.runOnMainThread(new SafeRunnable() {
            @Override
            public final void execute() {
                for (View view : self.attachedViews) {
                    viewChangeListener.onViewAdded(view);
                }
            }
        });
    }

    @MainThread
    private synchronized void notifyViewRemoved(View view) {
        for (ViewChangeListener listener : this.listeners) {
            listener.onViewRemoved(view);
        }
    }

    @MainThread
    private synchronized void notifyViewAdded(View view) {
        for (ViewChangeListener listener : this.listeners) {
            listener.onViewAdded(view);
        }
    }
}
