/*
 * Helpers for a table-driven int mix and in-place int array reversal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SBoxUtil {
    public static int tableIndexA = 0;
    public static int tableIndexB = 0;
    public static int tableIndexC = 0;
    public static final Object lock = new Object();

    public static int substitute(int textBlock) {
        int[][] sboxes = SBoxTables.tables.sboxes;
        // The bytes of textBlock, from high to low, index tables 0 to 3 and combine as ((S0 + S1)
        // xor S2) + S3, with int overflow wrapping.
        return ((sboxes[0][textBlock >>> 24] + sboxes[1][(textBlock >>> 16) & 0xFF])
                ^ sboxes[2][(textBlock >>> 8) & 0xFF]) + sboxes[3][textBlock & 0xFF];
    }

    public static void reverseArray(int[] x) {
        // Swaps pairs from the ends toward the middle; an odd-length middle element stays put, and
        // an empty array is unchanged.
        for (int start = 0; start < x.length / 2; start++) {
            int tmp = x[start];
            x[start] = x[(x.length - start) - 1];
            x[(x.length - start) - 1] = tmp;
        }
    }
}
