/*
 * Posts a ReleaseTask to the background handler for each ad unit of the cleanup's loader, then
 * posts a ClearTask for the loader's registry to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The main-thread half of a cleanup: stops every ad unit and clears the load states.
 */
final class SetupTask extends SafeRunnable {
    private final CleanupTask cleanup;

    SetupTask(CleanupTask cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public final void execute() {
        for (AdUnitManager manager : AdQualityLoader.getAdUnits(cleanup.loader)) {
            ThreadPoster.postBackground(new ReleaseTask(manager));
        }
        ThreadPoster.postMain(new ClearTask(AdQualityLoader.getRegistry(cleanup.loader)));
    }
}
