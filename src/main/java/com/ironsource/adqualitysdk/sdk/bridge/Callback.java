/*
 * A hook with a single call method that takes no arguments and returns nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Called when the network comes back.
 */
public interface Callback {
    void call();
}
