/*
 * A single-method interface, so a lambda can implement it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Called on the main thread at every frame while registered.
 */
public interface FrameListener {
    void onFrame();
}
