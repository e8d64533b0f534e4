/*
 * First hop of a chain that carries the held runnable across threads: background, then main, then
 * background, then main, where the runnable is finally posted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchTask extends SafeRunnable {

    final Runnable runnable;

    DispatchTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        ThreadPoster.postBackground(new NotifyOuterTask(this));
    }
}
