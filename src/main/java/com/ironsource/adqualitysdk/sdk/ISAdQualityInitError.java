/*
 * Reasons passed to adQualitySdkInitFailed along with a message when start-up fails.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * Why initialisation failed.
 */
public enum ISAdQualityInitError {
    CONFIG_LOAD_TIMEOUT, NO_NETWORK_CONNECTION
}
