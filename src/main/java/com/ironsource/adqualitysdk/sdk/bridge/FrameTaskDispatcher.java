/*
 * Runs every registered FrameListener once per display frame on the main thread while the app is
 * in the foreground. register, unregister and initialize only post work to the main-looper
 * handler, so the listener set, the running flag and the frame callback are touched only on the
 * main thread. A loop runnable calls the listeners, then reposts itself through Choreographer via
 * FrameCallbackAdapter, or every 50 ms on releases before Jelly Bean. The loop starts when a
 * listener is registered or a foreground resume finds listeners. It ends at the next pass after a
 * foreground pause clears running. initialize must run once for those pause and resume events to
 * arrive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameTaskDispatcher {
    private static FrameTaskDispatcher instance;
    ActivityLifecycleAdapter lifecycleAdapter;
    /**
     * Adapter wrapping the current loop runnable. It is reused across frames and cleared when the
     * loop stops, so the next start wraps its own new runnable.
     */
    Choreographer.FrameCallback frameCallback;
    Set<FrameListener> callbacks = new HashSet<>();
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a loop is scheduled; it prevents a second loop from starting alongside the first.
     */
    boolean running;

    private FrameTaskDispatcher() { }

    /**
     * Lazily creates one shared instance. Both the method and the inner block lock the class, so
     * concurrent first calls create a single object.
     */
    public static synchronized FrameTaskDispatcher getInstance() {
        FrameTaskDispatcher frameTaskDispatcher;
        synchronized (FrameTaskDispatcher.class) {
            if (instance == null) {
                instance = new FrameTaskDispatcher();
            }
            frameTaskDispatcher = instance;
        }
        return frameTaskDispatcher;
    }

    /**
     * Removal is posted, so a listener may still get onFrame in passes that run before it takes
     * effect. The loop keeps running even when the set becomes empty.
     */
    public final void unregister(FrameListener frameListener) {
        final FrameTaskDispatcher self = this;
        handler.post(new SafeRunnable() {
            @Override
            public final void execute() {
                self.callbacks.remove(frameListener);
            }
        });
    }

    public final void register(FrameListener frameListener) {
        final FrameTaskDispatcher self = this;
        this.handler.post(new SafeRunnable() {
            @Override
            public final void execute() {
                self.callbacks.add(frameListener);
                // The set was just added to, so it is non-empty, and this only checks that no loop
                // is already running.
                if (!self.running && !new HashSet<>(self.callbacks).isEmpty()) {
                    self.running = true;
                    self.handler.post(new SafeRunnable() {
                        @Override
                        public final void execute() {
                            if (self.running) {
                                // Iterating a copy lets a listener's callback change the set
                                // without breaking the iteration.
                                for (FrameListener onFrame : new HashSet<>(self.callbacks)) {
                                    onFrame.onFrame();
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    if (self.frameCallback == null) {
                                        // The adapter wraps this runnable, so every posted frame
                                        // runs this same pass again.
                                        self.frameCallback = new FrameCallbackAdapter(this);
                                    }
                                    Choreographer.getInstance().postFrameCallback(self.frameCallback);
                                    return;
                                }
                                // Before Jelly Bean Choreographer is unavailable, so passes are
                                // spaced with a 50 ms handler delay instead.
                                self.handler.postDelayed(this, 50);
                                return;
                            }
                            // Reached only after running was cleared. Dropping the adapter ends
                            // the loop and lets a later start wrap its own runnable.
                            self.frameCallback = null;
                        }
                    });
                }
            }
        });
    }

    public final void initialize() {
        final FrameTaskDispatcher self = this;
        this.handler.post(new SafeRunnable() {
            @Override
            public final void execute() {
                // The null check makes repeated initialize calls install the lifecycle hooks only
                // once.
                if (self.lifecycleAdapter == null) {
                    self.lifecycleAdapter = new ActivityLifecycleAdapter() {
                        @Override
                        public final void onForegroundPaused(Activity activity) {
                            // Clearing running stops the loop, and removing the queued frame
                            // callback ends it without waiting for another frame.
                            self.running = false;
                            if (self.frameCallback != null) {
                                Choreographer.getInstance().removeFrameCallback(self.frameCallback);
                                self.frameCallback = null;
                            }
                        }

                        @Override
                        public final void onForegroundResumed(Activity activity) {
                            // On resume the loop restarts only if it is stopped and listeners
                            // exist.
                            if (!self.running && !new HashSet<>(self.callbacks).isEmpty()) {
                                self.running = true;
                                self.handler.post(new SafeRunnable() {
                                    @Override
                                    public final void execute() {
                                        if (self.running) {
                                            for (FrameListener onFrame : new HashSet<>(self.callbacks)) {
                                                onFrame.onFrame();
                                            }
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                if (self.frameCallback == null) {
                                                    self.frameCallback = new FrameCallbackAdapter(this);
                                                }
                                                Choreographer.getInstance().postFrameCallback(self.frameCallback);
                                                return;
                                            }
                                            self.handler.postDelayed(this, 50);
                                            return;
                                        }
                                        self.frameCallback = null;
                                    }
                                });
                            }
                        }
                    };
                    // After hooking lifecycle events, a loop starts right away if listeners were
                    // registered before initialize ran.
                    ActivityLifecycleRegistry.getInstance().register(self.lifecycleAdapter);
                    if (!self.running && !new HashSet<>(self.callbacks).isEmpty()) {
                        self.running = true;
                        self.handler.post(new SafeRunnable() {
                            @Override
                            public final void execute() {
                                if (self.running) {
                                    for (FrameListener onFrame : new HashSet<>(self.callbacks)) {
                                        onFrame.onFrame();
                                    }
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        if (self.frameCallback == null) {
                                            self.frameCallback = new FrameCallbackAdapter(this);
                                        }
                                        Choreographer.getInstance().postFrameCallback(self.frameCallback);
                                        return;
                                    }
                                    self.handler.postDelayed(this, 50);
                                    return;
                                }
                                self.frameCallback = null;
                            }
                        });
                    }
                }
            }
        });
    }
}
