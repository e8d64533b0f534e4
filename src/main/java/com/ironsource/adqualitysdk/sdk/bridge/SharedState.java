/*
 * Holds one static lock object plus a char and an int for code that synchronizes on it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState {
    public static final Object lock = new Object();
    public static char marker;
    public static int counter;
}
