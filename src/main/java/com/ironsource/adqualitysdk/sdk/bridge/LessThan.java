/*
 * Less-than operator: matchesSign returns true only for a positive compareTo sign, and getOperator
 * builds its string through a key-and-index xor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

public final class LessThan extends RelationalOperation {
    private static long seed = -3206700867567036712L;

    public LessThan(Expression left, Expression right, LabeledCode code) {
        super(left, right, code);
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // Holds CipherState.lock because key and index are shared statics.
        synchronized (CipherState.lock) {
            // The key is stored in shared CipherState for the loop to read, and the next decode
            // overwrites both fields.
            CipherState.key = key;
            char[] result = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                int index = CipherState.index;
                // Each char is xored with key times its index and with seed, so the char at index
                // 0 is masked by seed alone.
                result[index] = (char) (chars[index] ^ CipherState.key * index ^ seed);
                CipherState.index++;
            }
            return new String(result);
        }
    }

    @Override
    final boolean matchesSign(int sig) {
        // Sign 1 gives true; 0 and -1 give false.
        return sig > 0;
    }

    @Override
    public final String getOperator() {
        return decode("\ud6e6", ExpandableListView.getPackedPositionGroup(0L) + 28151).intern();
    }
}
