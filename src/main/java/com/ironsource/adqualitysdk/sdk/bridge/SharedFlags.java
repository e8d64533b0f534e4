/*
 * Groups public static char, int and byte fields with one shared lock object; it has no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedFlags {

    public static char charFlagA;

    public static int intCounterA;

    public static byte byteValue;

    public static char charFlagB;

    public static int intCounterB;

    public static final Object lock = new Object();

}
