/*
 * Static key, index and lock shared by the XOR string decoders. key and index are meaningful only
 * while lock is held.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared state of the XOR string decoders: the key and the loop index, used under the lock.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;
}
