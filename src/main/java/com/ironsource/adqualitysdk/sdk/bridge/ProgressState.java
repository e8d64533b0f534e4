/*
 * Holds a retry count, an attempt count and start and end times. Only the four-argument
 * constructor sets them, and the no-argument constructor leaves all four at zero.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ProgressState {
    private int attempts;
    private long endTime;
    private int retryCount;
    private long startTime;

    public ProgressState() {
    }

    public final long getEndTime() {
        return endTime;
    }

    public final int getAttempts() {
        return attempts;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final long getStartTime() {
        return startTime;
    }

    /**
     * The argument order is retryCount, attempts, startTime, endTime, which differs from the order
     * the fields are declared in.
     */
    public ProgressState(int retryCount, int attempts, long startTime, long endTime) {
        this.retryCount = retryCount;
        this.attempts = attempts;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
