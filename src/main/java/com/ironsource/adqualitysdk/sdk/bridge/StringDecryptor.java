/*
 * Holds shared counters and a lock, plus shuffle, which splits chars by the seed's bits. Chars
 * whose bit matches filterBit fill slots 0 to 3, and the others fill from slot 4 onward.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringDecryptor {
    public static int offset;
    public static int index;
    public static final Object lock   = new Object();

    public static char[] shuffle(long seed, char[] input, int filterBit) {
        char[] output = new char[input.length];
        int idx0 = 0;
        int idx1 = 4;

        for (int i = 0; i < input.length; i++) {
            // Once the upper region is full, every remaining char goes to the front.
            if (((seed >>> i) & 1) == filterBit && idx0 < 4 || idx1 >= output.length) {
                output[idx0++] = input[i];
            } else {
                output[idx1++] = input[i];
            }
        }

        return output;
    }
}
