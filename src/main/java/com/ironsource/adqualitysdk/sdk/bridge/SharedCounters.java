/*
 * Holds two public static ints and a final lock object, so any class can read or write the
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Plain static fields, not volatile; cross-thread visibility depends on a shared monitor.
 */
public final class SharedCounters {

    public static int counterA;

    public static int counterB;

    public static final Object lock = new Object();

}
