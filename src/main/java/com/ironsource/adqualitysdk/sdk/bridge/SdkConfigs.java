/*
 * Supplies an AdapterBase for networks that expose nothing to scripts, only their presence.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.Map;

/**
 * Adapters of networks that the scripts only need to know are there.
 */
final class SdkConfigs {

    /**
     * An adapter with no functions, no classes and no version of its SDK.
     */
    static final class ConfigWithVersion extends AdapterBase {

        ConfigWithVersion(String name) {
            super(name);
        }

        @Override
        public String getSdkVersion() {
            // Returns null, so no SDK version is ever reported for these adapters.
            return null;
        }

        @Override
        Class resolveClass(String name) {
            // Resolves no class for any name.
            return null;
        }

        @Override
        Map<String, FunctionHandler> getMappings() {
            // An immutable empty map, so the scripts see no functions on this adapter.
            return Collections.emptyMap();
        }
    }
}
