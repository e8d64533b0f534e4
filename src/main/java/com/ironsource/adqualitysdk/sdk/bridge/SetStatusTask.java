/*
 * When run, this task sets the status of the AdEntry stored under the entry key. A missing key or
 * a null map makes it do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

final class SetStatusTask extends SafeRunnable {

    private String entryKey;

    private AdEntry.EntryStatus status;

    private AdStateRegistry registry;

    SetStatusTask(AdStateRegistry au, String str, AdEntry.EntryStatus c) {
        this.registry = au;
        this.entryKey = str;
        this.status = c;
    }

    @Override
    public final void execute() {
        AdEntry adEntry;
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
        // ReportTask uses this with FAILED for an entry whose network load threw.
        if (adEntry2 != null) {
            adEntry2.setStatus(this.status);
        }
    }
}
