/*
 * Reports a constant true; nothing in this class can change it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * How networks are probed: by their SDK's class, which the app links, rather than by a class name.
 */
final class ProbeByClass {

    static boolean isEnabled() {
        return true;
    }
}
