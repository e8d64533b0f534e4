/*
 * KeyPair stores its two strings as given, nulls included, in final fields that no shown method
 * exposes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holder of a network's credential pair.
 */
public final class ConfigKeys {

    /**
     * Two values that belong together, such as a key and its secret.
     */
    public static final class KeyPair {
        private final String first;
        private final String second;

        public KeyPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
