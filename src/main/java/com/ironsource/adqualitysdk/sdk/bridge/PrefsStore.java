/*
 * Wraps one private SharedPreferences file, named after a namespace and a key, and stores every
 * value as a string. Numbers are parsed back when read, and prefix scans copy matching entries
 * into a new map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * String values kept in the app's private shared preferences, in a file per namespace and key.
 */
final class PrefsStore {
    private final SharedPreferences preferences;

    PrefsStore(Context context, String namespace, String key) {
        // Namespace "a" and key "b" open the file "a.b"; this key only names the file and has
        // nothing to do with the entry keys used later.
        this.preferences = context.getSharedPreferences(namespace + '.' + key, Context.MODE_PRIVATE);
    }

    String get(String key) {
        return preferences.getString(key, null);
    }

    void put(String key, String value) {
        // commit writes synchronously and blocks the calling thread until the write finishes; its
        // boolean result is ignored.
        preferences.edit().putString(key, value).commit();
    }

    /**
     * The stored number, or 0 when there is none.
     */
    int getInt(String key) {
        String value = get(key);
        // A stored value that is not a decimal int makes parseInt throw NumberFormatException,
        // which is not caught here.
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * At most limit entries whose keys start with the prefix.
     */
    HashMap<String, String> getMap(String prefix, int limit) {
        HashMap<String, String> entries = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // getAll has no defined order, so when more than limit entries match, which ones are
            // kept is arbitrary; a limit of 0 or less gives an empty map.
            if (entries.size() < limit && entry.getKey().startsWith(prefix)) {
                // String.valueOf turns non-string values into text, and a null value into "null".
                entries.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return entries;
    }

    void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
