/*
 * Bridges Choreographer frame callbacks to a SafeRunnable: it runs the runnable for each frame it
 * is posted for and ignores the frame timestamp.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    private SafeRunnable callback;

    FrameCallbackAdapter(SafeRunnable callback2) {
        this.callback = callback2;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.callback.run();
    }
}
