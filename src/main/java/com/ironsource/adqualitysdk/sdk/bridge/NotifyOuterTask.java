/*
 * Second hop of the DispatchTask chain: posts a NotifyNestedTask to the main thread and keeps the
 * link back to the DispatchTask that holds the final runnable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyOuterTask extends SafeRunnable {

    final DispatchTask dispatchTask;

    NotifyOuterTask(DispatchTask em) {
        this.dispatchTask = em;
    }

    @Override
    public final void execute() {
        ThreadPoster.postMain(new NotifyNestedTask(this));
    }
}
