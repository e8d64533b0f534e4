/*
 * When run, this task posts a SetupTask that wraps it to the main thread, so that task reaches the
 * loader held here from there.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CleanupTask extends SafeRunnable {

    final AdQualityLoader loader;

    CleanupTask(AdQualityLoader ar) {
        this.loader = ar;
    }

    @Override
    public final void execute() {
        ThreadPoster.runOnMainThread(new SetupTask(this));
    }
}
