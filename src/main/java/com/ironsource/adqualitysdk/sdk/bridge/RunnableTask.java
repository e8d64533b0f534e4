/*
 * Wraps a plain Runnable as a SafeRunnable, so that execute calls its run directly on the current
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RunnableTask extends SafeRunnable {

    private Runnable runnable;

    RunnableTask(Runnable r) {
        this.runnable = r;
    }

    @Override
    public final void execute() {
        this.runnable.run();
    }
}
