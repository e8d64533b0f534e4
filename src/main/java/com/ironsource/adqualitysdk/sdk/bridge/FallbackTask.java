/*
 * When run, posts a ReleaseTask for the TrackTask's manager to a background thread instead of
 * releasing it on the calling thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Releases the ad-unit manager of a network that cannot be tracked.
 */
final class FallbackTask extends SafeRunnable {
    private final TrackTask task;

    FallbackTask(TrackTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        ThreadPoster.postBackground(new ReleaseTask(task.manager));
    }
}
