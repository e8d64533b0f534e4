/*
 * Single-method wrapper through which callers read the held object of type T.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Wraps an object of the app's or an SDK's, which get() returns.
 */
public interface ValueHolder<T> {
    T get();
}
