/*
 * Evaluates a binary expression that yields its left operand when that value is defined and
 * otherwise falls back to the right operand. Both sides resolve against the same Scope and
 * Environment. getOperator returns the operator text that decodeText builds from a stored literal.
 * flowIndex and flowState are static counters advanced modulo 128 and shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;

public final class FallbackResolver extends BinaryNode {
    private static int flowState;
    private static long xorSeed = -9175719317626428464L;
    private static int flowIndex = 1;

    public FallbackResolver(Expression expression, Expression expression2, LabeledCode labeledCode) {
        super(expression, expression2, labeledCode);
    }

    /**
     * The left side is resolved first, and a defined result is returned at once. The right side is
     * therefore resolved only when the left is undefined, so any work or side effects in the right
     * expression are skipped otherwise.
     */
    @Override
    public final ScriptValue evaluate(Scope scope, Environment environment) {
        int i1 = flowIndex + 87;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 1;
        ScriptValue leftValue;
        if ((i2 != 0 ? 0 : 1) != 0) {
            leftValue = getLeft().resolve(scope, environment);
            if (leftValue.isDefined()) {
                return leftValue;
            }
        } else {
            leftValue = getLeft().resolve(scope, environment);
            boolean z = leftValue.isDefined();
            int i4;
            try {
                int i5 = 32 / 0;
                i4 = z ? 0 : i3;
            } catch (Throwable e) {
                throw e;
            }
            if (i4 == 0) {
                return leftValue;
            }
        }
        // Reached only when the left value is undefined. The right value is returned whether or
        // not it is defined itself.
        ScriptValue rightValue = getRight().resolve(scope, environment);
        int i4 = flowState + 59;
        flowIndex = i4 % 128;
        if ((i4 % 2 == 0 ? 90 : 28) != 90) {
            return rightValue;
        }
        try {
            int i5 = 60 / 0;
            return rightValue;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getOperator() {
        int i1 = flowState + 63;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the key passed to decodeText is
        // 44537.
        String s = decodeText("\ue3ac\u4e55", 44537 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
        int i3 = flowState + 123;
        flowIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 93 : 22) != 93) {
            return s;
        }
        try {
            int i4 = 81 / 0;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // CipherState.key and CipherState.index are shared static fields, so the lock keeps
        // concurrent decodes from overwriting each other's key or position.
        synchronized (CipherState.lock) {
            CipherState.key = i;
            char[] cArr = new char[charArray.length];
            for (CipherState.index = 0; CipherState.index < charArray.length; CipherState.index++) {
                // Each char is XORed with key times its position and with xorSeed. The cast to
                // char keeps only the low 16 bits of the long result.
                cArr[CipherState.index] = (char) (charArray[CipherState.index] ^ (CipherState.key * CipherState.index) ^ xorSeed);
            }
            return new String(cArr);
        }
    }
}
