/*
 * Takes no argument and returns nothing, so any state it needs must be captured when it is
 * created.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A callback run once a manager's state is ready.
 */
public interface TaskCallback {
    void run();
}
