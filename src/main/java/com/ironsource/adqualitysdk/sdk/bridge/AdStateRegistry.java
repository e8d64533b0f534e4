/*
 * Keeps a map from entry key to AdEntry and answers two queries over it: whether no entry is busy,
 * and what status one entry has. The Set*Task classes in this package read the map field directly.
 * ClearTask empties the map and sets it to null, so lookups here and in those tasks treat a null
 * map as holding no entries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AdStateRegistry {
    /**
     * Keyed by entry key; addEntry replaces any entry already stored under the same key with a
     * fresh one.
     */
    Map<String, AdEntry> adEntryList = new HashMap<>();

    public interface RegistryObserver extends ImpressionReporter {
    }

    public AdStateRegistry() {
        new Handler(Looper.getMainLooper());
    }

    final void addEntry(String str) {
        this.adEntryList.put(str, new AdEntry(str));
    }

    public final synchronized boolean isIdle() {
        // Iterates over a copy of the values, so the scan never walks the live map; an empty map
        // yields true.
        Iterator<AdEntry> it = new ArrayList(this.adEntryList.values()).iterator();
        while (it.hasNext()) {
            if (it.next().isBusy()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null both for an unknown key and after the map has been cleared to null.
     */
    final String getStatus(String str) {
        AdEntry adEntry;
        Map<String, AdEntry> map = this.adEntryList;
        if (map != null) {
            adEntry = map.get(str);
        } else {
            adEntry = null;
        }
        if (adEntry != null) {
            return adEntry.getStatus();
        }
        return null;
    }
}
