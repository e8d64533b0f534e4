/*
 * A loop-control node. execute returns a ScriptValue with a null payload that is flagged with
 * withBreak. toString builds its text through decodeString, a block decoder whose working values
 * all live in static fields of SBoxUtil and are used only while SBoxUtil.lock is held.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class BreakNode extends NodeProcessor {

    /**
     * This is the key template, and each call clones it. Reversing the key in place therefore
     * changes only the clone, never this shared array.
     */
    private static final int[] INT_ARRAY_0 = new int[0];

    @Override public ScriptValue execute(Scope context, Environment environment) {
        // The value carries no result of its own; only the break flag set on the next line
        // matters.
        ScriptValue sv = new ScriptValue(null);
        sv.withBreak();
        return sv;
    }

    @Override public String toString() {
        // The output length comes from the long-press timeout at runtime: it is shifted right by
        // 16 and then 6 is added.
        return decodeString(new int[]{},
                (ViewConfiguration.getLongPressTimeout() >> 16) + 6).intern();
    }

    // Decodes an obfuscated string literal packed into pairs of ints.
    private static String decodeString(int[] ints, int size) {
        // The index and both halves are static fields of SBoxUtil. Without this lock, two threads
        // decoding at once would overwrite each other's state.
        synchronized (SBoxUtil.lock) {
            char[] temp = new char[4];
            // Each input int yields two chars, so the output buffer is twice the length of the
            // input array.
            char[] code = new char[ints.length << 1];
            int[] key = INT_ARRAY_0.clone();
            SBoxUtil.tableIndexA = 0;
            // The loop consumes the input two ints at a time. It ends when tableIndexA passes the
            // last pair, and then the first size chars are returned.
            while (true) {
                int index = SBoxUtil.tableIndexA;
                if (index >= ints.length) {
                    return new String(code, 0, size);
                }
                // Each int splits into a high and a low 16-bit char, and each pair of chars is
                // rejoined into one 32-bit half.
                temp[0] = (char) (ints[index] >> 16);
                temp[1] = (char) ints[index];
                temp[2] = (char) (ints[index + 1] >> 16);
                temp[3] = (char) ints[index + 1];
                SBoxUtil.tableIndexC = (temp[0] << 16) + temp[1];
                SBoxUtil.tableIndexB = (temp[2] << 16) + temp[3];
                // The key is reversed here and reversed back after the rounds, so each block runs
                // its rounds with the key in reversed order.
                SBoxUtil.reverseArray(key);
                // There are sixteen rounds. In each, the left half is XORed with the next key
                // word, passed through substitute and XORed into the right half, and then the two
                // halves swap.
                for (int i = 0; i < 16; i++) {
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= key[i]) ^ SBoxUtil.tableIndexB;
                    int a = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = a;
                }
                // This undoes the last round's swap. The halves are then XORed with the two final
                // key words, key[16] and key[17].
                int tmp = SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = tmp;
                SBoxUtil.tableIndexB = tmp ^ key[16];
                SBoxUtil.tableIndexC ^= key[17];
                int left = SBoxUtil.tableIndexC;
                temp[0] = (char) (left >>> 16);
                temp[1] = (char) left;
                int right = SBoxUtil.tableIndexB;
                temp[2] = (char) (right >>> 16);
                temp[3] = (char) right;
                SBoxUtil.reverseArray(key);
                // The int index maps to a char index by doubling. For example, the pair at ints[2]
                // and ints[3] fills chars 4 to 7.
                int position = SBoxUtil.tableIndexA;
                code[position << 1] = temp[0];
                code[(position << 1) + 1] = temp[1];
                code[(position << 1) + 2] = temp[2];
                code[(position << 1) + 3] = temp[3];
                // The index advances by two ints, one pair per block.
                SBoxUtil.tableIndexA = position + 2;
            }
        }
    }

}
