/*
 * Wraps an int code as a state. fromCode always builds a new instance, so two states with the same
 * code are distinct objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A report item's state, by its code.
 */
final class ItemState {
    private final int value;

    private ItemState(int value) {
        this.value = value;
    }

    static ItemState fromCode(int code) {
        return new ItemState(code);
    }

    int getValue() {
        return value;
    }
}
