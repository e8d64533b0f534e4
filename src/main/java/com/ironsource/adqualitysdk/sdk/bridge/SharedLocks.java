/*
 * Global lock, plus a static counter that serves as a loop index while the lock is held.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedLocks {
    public static final Object lock = new Object();
    public static int counter;
}
