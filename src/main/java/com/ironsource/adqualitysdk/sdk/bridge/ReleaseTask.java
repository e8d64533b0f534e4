/*
 * When run, this task calls stopAll on the AdUnitManager it was built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReleaseTask extends SafeRunnable {

    private AdUnitManager manager;

    ReleaseTask(AdUnitManager cc) {
        this.manager = cc;
    }

    @Override
    public final void execute() {
        this.manager.stopAll();
    }
}
