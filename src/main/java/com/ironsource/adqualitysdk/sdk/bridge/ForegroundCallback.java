/*
 * Receives foreground entry and exit events, which ActivityPollingMonitor delivers on the main
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ForegroundCallback {
    void onForegroundEntered();

    void onForegroundExited();
}
