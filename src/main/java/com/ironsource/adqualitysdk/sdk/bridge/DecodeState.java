/*
 * Holds mutable public static counters and chars, plus one final lock object that any code in the
 * package can read, write or synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {

    public static int count;
    public static int position;
    public static int offset;
    public static int length;
    public static char cursor;
    public static int flag = 0;
    public static char seed;
    public static int index;
    public static char current;
    public static int shift;
    public static final Object lock = new Object();
}
