/*
 * Less-or-equal comparison node for the script interpreter. Its sign test accepts zero and
 * positive signs. The comparisons measure the right operand against the left, so a non-negative
 * sign means left <= right. getOperator produces its symbol text through a keyed char transform
 * that runs under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.View;

public final class LessOrEqual extends RelationalOperation {
    /**
     * Static masks XORed into every output char of decode. They are not assigned in this class.
     */
    private static char charMask;
    private static int intMask;
    private static long seed = -4789807813317537456L;

    public LessOrEqual(Expression left, Expression right, LabeledCode code) {
        super(left, right, code);
    }

    // Decodes an obfuscated string literal.
    private static String decode(String stateText, int shift, String encoded, String mixText, char mask) {
        // Same layout as the other keyed decoders: stateText and mixText need at least four chars,
        // and a null argument throws NullPointerException.
        char[] mixChars = mixText != null ? mixText.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        // The index and value fields are shared statics, so the loop must run under this lock.
        synchronized (SharedState.lock) {
            // Clones both key arrays so the seeding and the per-step writes leave the caller's
            // chars untouched.
            char[] state = stateChars.clone();
            char[] mix = mixChars.clone();
            state[0] = (char) (mask ^ state[0]);
            mix[2] += (char) shift;
            int length = data.length;
            char[] result = new char[length];
            SharedState.counter = 0;
            while (SharedState.counter < length) {
                int index = SharedState.counter;
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                // Each step reads and writes state and mix at indexes rotating mod 4. For example,
                // index 5 reads state[1] and mix[3] and writes slot 0.
                char value = SharedState.marker = (char) ((state[index % 4] * 32718 + mix[next]) % 65535);
                mix[target] = (char) ((state[target] * 32718 + mix[next]) / 65535);
                state[target] = value;
                int current = SharedState.counter;
                // Each output char is the input char XORed with the state char just written and
                // the static seed and masks.
                result[current] = (char) (data[current] ^ state[target] ^ seed ^ intMask ^ charMask);
                SharedState.counter = current + 1;
            }
            return new String(result);
        }
    }

    @Override
    final boolean matchesSign(int sig) {
        // Zero counts as a match, so equal operands pass here, while LessThan needs a positive
        // sign.
        return sig >= 0;
    }

    @Override
    public final String getOperator() {
        // The length of a zero vector is 0, so the shift handed to decode is the sign of 0, which
        // is 0.
        float length = PointF.length(0.0F, 0.0F);
        return decode("\u8848\u1572\ua6b7\uec70", length > 0.0F ? 1 : length == 0.0F ? 0 : -1, "\u5d98\u0116",
                "\u5150\ud8d1\u2f2b\ubd87", (char) (28838 - View.resolveSize(0, 0))).intern();
    }
}
