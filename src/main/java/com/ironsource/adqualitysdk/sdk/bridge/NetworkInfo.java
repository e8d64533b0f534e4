/*
 * Contract each network bridge implements: config adapter, name, SDK class, version and key pair.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface NetworkInfo {
    AdapterBase getConfig();

    String getName();

    Class getSdkClass();

    String getVersion();

    ConfigKeys.KeyPair getCredentials();
}
