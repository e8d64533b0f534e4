/*
 * Holds one value, set in the constructor and never reassigned, and returns it from get.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ListenerWrapper<T> implements ValueHolder<T> {

    private T value;

    public ListenerWrapper(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return this.value;
    }

}
