/*
 * Holds the report JSON key names as mutable static strings. No value is assigned in this class,
 * so each one is null until something assigns it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The keys of the SDK's report JSON. They are hidden strings like StringDecoder's, and are left
 * without a value here.
 */
final class JsonKeys {
    static String ID;
    static String DEVICE;
    static String NAME;
    static String DESCRIPTION;
    static String TAGS;
    static String DATA;
    static String TIMESTAMP;
    static String NETWORK_TYPE;
    static String OS_VERSION;
    static String SDK_VERSION;
    static String LOCALE;
    static String DEVICE_ID;
    static String MODEL;
    static String APP_KEY;
    static String BUNDLE_ID;
    static String VERSION;
}
