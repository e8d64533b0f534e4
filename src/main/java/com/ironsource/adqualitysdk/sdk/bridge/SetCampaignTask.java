/*
 * When run, this task gives the AdEntry stored under the entry key its AdUnitManager. A missing
 * key, or a null map as ClearTask leaves it, makes it do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

final class SetCampaignTask extends SafeRunnable {

    private AdUnitManager manager;

    private boolean loaded;

    private AdStateRegistry registry;

    private String entryKey;

    SetCampaignTask(AdStateRegistry au, String str, AdUnitManager ccVar, boolean z) {
        this.registry = au;
        this.entryKey = str;
        this.manager = ccVar;
        this.loaded = z;
    }

    @Override
    public final void execute() {
        AdEntry adEntry;
        // The map field is read when the task runs, not when it is built, so adds or a clear made
        // in between are seen.
        Map<String, AdEntry> map = this.registry.adEntryList;
        AdEntry adEntry2 = null;
        if (map != null) {
            adEntry = map.get(this.entryKey);
        } else {
            adEntry = null;
        }
        if (adEntry != null) {
            adEntry2 = adEntry;
        }
        if (adEntry2 != null) {
            adEntry2.setCampaign(this.manager);
        }
    }
}
