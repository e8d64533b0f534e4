/*
 * When run, this task empties the registry's entry map and then drops the map by setting the field
 * to null. Later lookups in getStatus and the Set*Task classes then find no entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearTask extends SafeRunnable {

    private AdStateRegistry registry;

    ClearTask(AdStateRegistry au) {
        this.registry = au;
    }

    @Override
    public final void execute() {
        this.registry.adEntryList.clear();
        this.registry.adEntryList = null;
    }
}
