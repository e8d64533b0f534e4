/*
 * Runs a Feistel network over one 64-bit block held as two ints. The round function uses four
 * tables indexed by the bytes of each round value, and the two result halves are written swapped
 * into output.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlockCipher {

    // Runs the Feistel rounds on one block; the subkeys are used in reverse order unless forward is set
    public static void decryptBlock(final int left, final int right, final boolean forward, final int rounds, final int[] subKeys, final int[][] values, final int[] output) {
        // Reversing the schedule in place lets one loop run in both directions. The matching
        // reverse below restores the caller's array, but anything else reading it in the meantime
        // sees the reversed order.
        if (!forward) {
            reverse(subKeys);
        }
        int round = 0;
        int i = left;
        int j = right;
        while (round < rounds) {
            final int xor = i ^ subKeys[round];
            final int sum = values[0][xor >>> 24] + values[1][xor >>> 16 & 0xff];
            i = j ^ (values[2][xor >>> 8 & 0xff] ^ sum) + values[3][xor & 0xff];
            round++;
            j = xor;
        }
        // subKeys needs at least rounds + 2 entries, because its last two entries whiten the two
        // output halves.
        final int finalLeft = i ^ subKeys[subKeys.length - 2];
        final int finalRight = j ^ subKeys[subKeys.length - 1];
        if (!forward) {
            reverse(subKeys);
        }
        output[0] = finalRight;
        output[1] = finalLeft;
    }

    private static void reverse(final int[] array) {
        for (int i = 0; i < array.length / 2; ++i) {
            final int tmp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = tmp;
        }
    }
}
