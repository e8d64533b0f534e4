/*
 * Implements the script's return statement. execute evaluates the payload through
 * ExpressionStatement and flags the result as a return. toString prints a fixed prefix, followed
 * by the payload's text when there is one. The private decodeString builds that fixed text from
 * int pairs run through a 16-round keyed routine over SBoxUtil's tables.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;

public final class ReturnNode extends ExpressionStatement {
    public ReturnNode(Expression payload) {
        super(payload);
    }

    @Override
    public final String toString() {
        lastSequence = (sequence2 + 75) % 128;
        // With a payload the text is the prefix followed by the payload's own text; without one,
        // the prefix alone is returned.
        if (getPayload() != null) {
            return new StringBuilder()
                    .append(decodeString(new int[]{},
                    TextUtils.getTrimmedLength("") + 7).intern()).append(super.toString()).toString();
        }
        String text = decodeString(new int[]{}, 7 - Color.green(0)).intern();
        int next = sequence2 + 91;
        lastSequence = next % 128;
        if (((next % 2 == 0 ? 1 : 0) != 1)) {
            int length = ((Object[]) null).length;
        }
        return text;
    }

    @Override
    public final ScriptValue execute(Scope scope, Environment environment) {
        sequence2 = (lastSequence + 75) % 128;
        ScriptValue result = super.execute(scope, environment);
        // The value is the payload's result itself, now carrying the return flag that marks it as
        // coming from a return statement.
        result.withReturn(true);
        int next = sequence2 + 97;
        lastSequence = next % 128;
        if (((next % 2 == 0 ? 0 : 1) != 0)) {
            ((ReturnNode) null).superHashCode();
        }
        return result;
    }
    private static int sequence2=1;
    private static int lastSequence=0;
    private static int[] keys = {};

    // Decodes an obfuscated string constant.
    private static String decodeString(final int[] buf, final int length) {
        // The loop state lives in static fields of SBoxUtil that other callers share, so the whole
        // decode holds SBoxUtil.lock.
        synchronized(SBoxUtil.lock) {
            final char[] xor = new char[4];
            // Each pair of ints yields four chars, so the buffer is twice the input length; length
            // then trims the trailing chars.
            final char[] result = new char[buf.length << 1];
            // Works on a clone so that reversing never touches keys. Reversing before and after
            // each block means every block starts from the same key order. The rounds read k[0]
            // through k[17], so the key array needs 18 entries.
            final int[] k = keys.clone();
            for(SBoxUtil.tableIndexA = 0; SBoxUtil.tableIndexA < buf.length; SBoxUtil.tableIndexA += 2) {
                // Splits each int into its high and low 16 bits, then rejoins them into the two
                // 32-bit halves C and B.
                xor[0] = (char)(buf[SBoxUtil.tableIndexA] >> 16);
                xor[1] = (char) buf[SBoxUtil.tableIndexA];
                xor[2] = (char)(buf[SBoxUtil.tableIndexA+1] >> 16);
                xor[3] = (char) buf[SBoxUtil.tableIndexA+1];
                SBoxUtil.tableIndexC = (xor[0] << 16) + xor[1];
                SBoxUtil.tableIndexB = (xor[2] << 16) + xor[3];
                SBoxUtil.reverseArray(k);
                // Each round XORs a key into C, XORs the table lookup of C into B, then swaps B
                // and C with three XORs.
                for (int i = 0; i < 16; i++) {
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexC ^ k[i];
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC) ^ SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = SBoxUtil.tableIndexB ^ SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB ^ SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexB = SBoxUtil.tableIndexB ^ SBoxUtil.tableIndexC;
                }
                // These three XORs undo the final round's swap before the last two keys are
                // applied.
                SBoxUtil.tableIndexB = SBoxUtil.tableIndexB ^ SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexB ^ SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexB = SBoxUtil.tableIndexB ^ SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexB ^= k[16];
                SBoxUtil.tableIndexC ^= k[17];
                xor[0] = (char)(SBoxUtil.tableIndexC >>> 16);
                xor[1] = (char) SBoxUtil.tableIndexC;
                xor[2] = (char)(SBoxUtil.tableIndexB >>> 16);
                xor[3] = (char) SBoxUtil.tableIndexB;
                SBoxUtil.reverseArray(k);
                // Block i of the input fills chars 2i to 2i+3 of the result.
                result[SBoxUtil.tableIndexA << 1] = xor[0];
                result[(SBoxUtil.tableIndexA << 1) + 1] = xor[1];
                result[(SBoxUtil.tableIndexA << 1) + 2] = xor[2];
                result[(SBoxUtil.tableIndexA << 1) + 3] = xor[3];
            }
            return new String(result, 0, length);
        }
    }

    // Invoked on a null reference to raise a NullPointerException on purpose.
    private int superHashCode() {
        return super.hashCode();
    }
}
