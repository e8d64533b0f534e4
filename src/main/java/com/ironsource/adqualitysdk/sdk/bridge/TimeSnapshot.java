/*
 * Immutable carrier of three millisecond readings taken together. The package-private constructor
 * stores them as given, and each getter returns its field unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The clocks when the configuration arrived: the server's time (0 when it sent none), the
 * device's wall time and the device's elapsed time since boot.
 */
public final class TimeSnapshot {
    private final long nowMs;
    private final long timestampMs;
    private final long lastMs;

    /**
     * Package-private, so only code in this package builds snapshots; no value is checked, so zero
     * or negative readings pass through.
     */
    TimeSnapshot(long nowMs, long timestampMs, long lastMs) {
        this.nowMs = nowMs;
        this.timestampMs = timestampMs;
        this.lastMs = lastMs;
    }

    public long getNowMs() {
        return nowMs;
    }

    public long getTimestampMs() {
        return timestampMs;
    }

    public long getLastMs() {
        return lastMs;
    }
}
