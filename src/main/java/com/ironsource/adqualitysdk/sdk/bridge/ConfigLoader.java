package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Reads the records stored under a namespace of the SDK's storage, on the storage's thread; the
 * results come back on the main thread.
 */
final class ConfigLoader {
    private final AsyncStorage storage;
    private final String namespace;

    interface IntCallback {
        void onResult(int value);
    }

    interface ListCallback {
        void onResult(List<AdEntry2> records);
    }

    ConfigLoader(AsyncStorage storage, String namespace) {
        this.storage = storage;
        this.namespace = namespace;
    }

    void readCount(IntCallback callback) {
        AsyncStorage.getHandler().post(new ConfigLoader$1(this, callback));
    }

    void readRecords(int limit, ListCallback callback) {
        AsyncStorage.getHandler().post(new ConfigLoader$4(this, limit, callback));
    }

    static AsyncStorage getStorage(ConfigLoader loader) {
        return loader.storage;
    }

    static String buildKey(ConfigLoader loader, String name) {
        return loader.namespace + name;
    }

    static String getTag(ConfigLoader loader) {
        return ConfigLoader.class.getSimpleName();
    }
}
