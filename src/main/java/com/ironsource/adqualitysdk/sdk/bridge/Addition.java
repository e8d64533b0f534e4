/*
 * Evaluates a binary plus node of the script interpreter. Both operand expressions are resolved
 * against the same scope and environment, left first, and then combined. If either value is a
 * String they are concatenated; otherwise they are added as numbers, widened to the broadest
 * operand type. getOperator builds its text through the private decrypt routine, which holds
 * SharedState.lock while it updates SharedState's counter and marker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;

public final class Addition extends BinaryNode {
    private static long  seed;
    private static int   scratch;
    private static char  key      =  61498;

    public Addition(Expression firstExpr, Expression secondExpr, LabeledCode labeledCode) {
        super(firstExpr, secondExpr, labeledCode);
    }

    @Override
    public final ScriptValue evaluate(Scope scope, Environment environment) {
        // Left is resolved before right, so any side effects of the operand expressions happen in
        // that order.
        ScriptValue evaluatedLeft = getLeft().resolve(scope, environment);
        ScriptValue evaluatedRight = getRight().resolve(scope, environment);

        // The String check comes before any numeric handling: "a" + 1 gives "a1" and 1 + "2" gives
        // "12"; a null operand is printed as "null" by Java string concatenation.
        if (evaluatedLeft.getValue() instanceof String ||
                evaluatedRight.getValue() instanceof String) {
            return new ScriptValue(evaluatedLeft.getValue() + "" + evaluatedRight.getValue());
        }

        Number leftNumber = evaluatedLeft.asNumber();
        Number rightNumber = evaluatedRight.asNumber();
        // Double beats Long, which beats the int branch: 2L + 1.5 gives 3.5, and 2L + 3 gives 5L.
        // Other Number kinds such as Float take the int branch through intValue, and int sums wrap
        // on overflow.
        if (leftNumber instanceof Double || rightNumber instanceof Double) {
            return new ScriptValue(leftNumber.doubleValue() + rightNumber.doubleValue());
        } else if (leftNumber instanceof Long || rightNumber instanceof Long) {
            return new ScriptValue(leftNumber.longValue() + rightNumber.longValue());
        } else {
            return new ScriptValue(leftNumber.intValue() + rightNumber.intValue());
        }
    }

    @Override
    public final String getOperator() {
        int extractInt = 1185387741 - TextUtils.indexOf("", "", 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        return decrypt("", extractInt, "", "\0\0\0\0",
                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 24915)).intern();
    }

    /**
     * Decodes an obfuscated string.
     */
    private static String decrypt(String master, int extractInt, String prefix, String suffix, char caseChar) {
        char[] suffixArray = suffix == null ? null : suffix.toCharArray();
        char[] prefixArray = prefix == null ? null : prefix.toCharArray();
        char[] masterArray = master == null ? null : master.toCharArray();

        // The lock guards the shared counter and marker fields, which the loop uses as its index
        // and scratch slot, so decodes running at the same time cannot interleave on them.
        synchronized (SharedState.lock) {
            // Cloning keeps the per-call key mixing from touching the source arrays; the output is
            // as long as prefix, and the key state is read in four slots indexed modulo 4.
            char[] keyA = masterArray.clone();
            char[] keyB = suffixArray.clone();
            keyA[0] ^= caseChar;
            keyB[2] += (char) extractInt;
            char[] output = new char[prefixArray.length];
            SharedState.counter = 0;
            while (SharedState.counter < prefixArray.length) {
                int i = (SharedState.counter + 2) % 4;
                int j = (SharedState.counter + 3) % 4;
                SharedState.marker = (char) ((keyA[SharedState.counter % 4] * 32718
                        + keyB[i]) % 65535);
                keyB[j] = (char) ((keyA[j] * 32718 + keyB[i]) / 65535);
                keyA[j] = SharedState.marker;
                // Each output char is the input char XORed with the freshly updated key slot and
                // the class-wide seed, scratch and key fields.
                output[SharedState.counter] = (char) (prefixArray[SharedState.counter] ^ keyA[j] ^ seed ^ scratch ^ key);
                SharedState.counter++;
            }
            return new String(output);
        }
    }
}
