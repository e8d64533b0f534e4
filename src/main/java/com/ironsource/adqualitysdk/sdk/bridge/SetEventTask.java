/*
 * When run, this task passes an EntryEvent to the AdEntry stored under the entry key. A missing
 * key or a null map makes it do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

final class SetEventTask extends SafeRunnable {

    private AdEntry.EntryEvent event;

    private String entryKey;

    private AdStateRegistry registry;

    SetEventTask(AdStateRegistry au, String str, AdEntry.EntryEvent a) {
        this.registry = au;
        this.entryKey = str;
        this.event = a;
    }

    @Override
    public final void execute() {
        AdEntry adEntry;
        // Read when the task runs, so a map cleared to null by ClearTask is seen and skipped.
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
            adEntry2.setEvent(this.event);
        }
    }
}
