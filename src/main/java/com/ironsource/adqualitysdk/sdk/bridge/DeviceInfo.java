/*
 * An immutable wrapper for an int code. fromValue makes a new instance on every call, so compare
 * codes with getValue, not with ==.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An event's device kind, by its code.
 */
final class DeviceInfo {
    private final int value;

    private DeviceInfo(int value) {
        this.value = value;
    }

    static DeviceInfo fromValue(int value) {
        return new DeviceInfo(value);
    }

    int getValue() {
        return value;
    }
}
