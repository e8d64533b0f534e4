/*
 * Exposes a shared lock object and a public static int sequence.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SyncState {

    public static final Object lock = new Object();

    public static int sequence;
}
