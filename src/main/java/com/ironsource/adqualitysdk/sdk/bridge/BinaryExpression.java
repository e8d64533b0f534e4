/*
 * Holds the two operand expressions of binary script nodes. Equality and hashing cover both
 * operands, and toString places a decoded string after each of them. The decode routine runs under
 * SharedState.lock because its loop counter and last value are shared statics.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class BinaryExpression extends Expression {
    private static long seed = -8874370934123823858L;
    private static char charMask;
    private static int intMask;
    private Expression right;
    private Expression left;

    BinaryExpression(Expression left, Expression right, LabeledCode labeledCode) {
        super(labeledCode);
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the exact same runtime class stops two different operator types with equal
        // operands from comparing equal.
        if (o != null && getClass() == o.getClass()) {
            BinaryExpression binaryExpression = (BinaryExpression) o;
            if (this.left != null ? !this.left.equals(binaryExpression.left) : binaryExpression.left != null) {
                return false;
            }
            if (this.right == null) {
                return binaryExpression.right == null;
            }
            return this.right.equals(binaryExpression.right);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null operands hash as 0, and left is weighted by 31, so swapping the operands usually
        // changes the hash.
        int i = 31 * (this.left != null ? this.left.hashCode() : 0);
        return i + (this.right != null ? this.right.hashCode() : 0);
    }

    @Override
    public String toString() {
        return getLeft().toString()
                + decode("\u3d2e\u32c6\ub163\u6a3f",
                        1664271933 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "\ud670",
                        "\u7d0e\u627f\ue6a7\u84d7",
                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 16305)).intern()
                + getRight().toString()
                + decode("\uaf57\u3f55\u622e\u1258", 775902639 - TextUtils.indexOf("", ""), "\u9235",
                        "\u7d0e\u627f\ue6a7\u84d7",
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22626)).intern();
    }

    final Expression getRight() {
        return right;
    }

    final Expression getLeft() {
        return left;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String stateText, int shift, String encoded, String mixText, char mask) {
        char[] mixChars = mixText != null ? mixText.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        // Only one decode may run at a time because SharedState.counter and marker are static and
        // rewritten on every call.
        synchronized (SharedState.lock) {
            char[] state = stateChars.clone();
            char[] mix = mixChars.clone();
            // mask perturbs the first state char and shift the third mix char before the loop
            // starts.
            state[0] = (char) (mask ^ state[0]);
            mix[2] += (char) shift;
            int length = data.length;
            char[] result = new char[length];
            SharedState.counter = 0;
            while (SharedState.counter < length) {
                int index = SharedState.counter;
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                // Char i takes (state[i%4]*32718 + mix[(i+2)%4]) mod 65535 as the new
                // state[(i+3)%4], while mix[(i+3)%4] becomes the quotient of the same formula on
                // the old state[(i+3)%4], so each output depends on every earlier step.
                char value = SharedState.marker = (char) ((state[index % 4] * 32718 + mix[next]) % 65535);
                mix[target] = (char) ((state[target] * 32718 + mix[next]) / 65535);
                state[target] = value;
                int current = SharedState.counter;
                // The output char is the input char xored with the fresh state value, seed and
                // both static masks, so the result has the same length as encoded.
                result[current] = (char) (data[current] ^ state[target] ^ seed ^ intMask ^ charMask);
                SharedState.counter = current + 1;
            }
            return new String(result);
        }
    }
}
