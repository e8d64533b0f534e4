/*
 * Implements the remainder operator for the expression tree. apply picks double, long or int
 * arithmetic from the operand types, and getOperator returns the text that decodeBytes builds from
 * byteTable and the offset fields. decodeBytes keeps its loop state in static SharedFlags fields
 * under a lock, so calls serialize across threads. flowIndex and flowState are static counters
 * advanced modulo 128 and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

public final class ModuloOperator extends ArithmeticOperation {
    private static int flowIndex = 1;
    private static int flowState;
    private static short[] shortTable;
    private static int baseOffset = 1360272579;
    private static int seedValue = -546552031;
    private static int shiftAmount = 27;
    private static byte[] byteTable = {0};

    public ModuloOperator(Expression expression, Expression expression2, LabeledCode labeledCode) {
        super(expression, expression2, labeledCode);
    }

    // Decodes an obfuscated string constant.
    private static String decodeBytes(int i, byte b, int i2, int i3, short s) {
        String sb;
        // SharedFlags fields act as the read position, counter and running character. The lock
        // keeps concurrent decodes from interleaving.
        synchronized (SharedFlags.lock) {
            StringBuilder sb2 = new StringBuilder();
            // The output length is i plus shiftAmount. For example, i = -28 gives -1, which
            // switches to reading the length from the table entry at baseOffset + i2.
            int i4 = i + shiftAmount;
            boolean z = i4 == -1;
            if (z) {
                i4 = byteTable != null ? (byte) (byteTable[baseOffset + i2] + shiftAmount) : (short) (shortTable[baseOffset + i2] + shiftAmount);
            }
            // A length of zero or below skips the loop and yields an empty string.
            if (i4 > 0) {
                // Reading starts at the last table entry for this string and walks backwards. When
                // the length came from the table, the extra 1 makes the walk stop just after that
                // length entry.
                SharedFlags.intCounterA = i2 + i4 - 2 + baseOffset + (z ? 1 : 0);
                SharedFlags.byteValue = b;
                // The first character comes straight from i3 + seedValue. Only the remaining
                // length minus 1 characters use the table.
                sb2.append(SharedFlags.charFlagA = (char) (i3 + seedValue));
                SharedFlags.charFlagB = SharedFlags.charFlagA;
                SharedFlags.intCounterB = 1;
                while (SharedFlags.intCounterB < i4) {
                    if (byteTable != null) {
                        byte value = byteTable[SharedFlags.intCounterA--];
                        // Each character is the previous one plus (entry + s) XOR b. Because of
                        // this chaining, a wrong entry shifts every later character.
                        SharedFlags.charFlagA = (char) (SharedFlags.charFlagB + ((byte) (value + s) ^ SharedFlags.byteValue));
                    } else {
                        short value = shortTable[SharedFlags.intCounterA--];
                        SharedFlags.charFlagA = (char) (SharedFlags.charFlagB + ((short) (value + s) ^ SharedFlags.byteValue));
                    }
                    sb2.append(SharedFlags.charFlagA);
                    SharedFlags.charFlagB = SharedFlags.charFlagA;
                    SharedFlags.intCounterB++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }

    @Override
    public final String getOperator() {
        int i = flowIndex + 41;
        flowState = i % 128;
        int i1 = i % 2;
        int i2 = TextUtils.getCapsMode("", 0, 0) - 26;
        byte b = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        int i3 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1360272579;
        int i4 = View.combineMeasuredStates(0, 0) + 546552068;
        float complexToFloat = TypedValue.complexToFloat(0);
        String s = decodeBytes(i2, b, i3, i4, (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
        int i5 = flowIndex + 15;
        flowState = i5 % 128;
        if ((i5 % 2 != 0 ? 0 : 1) != 0) {
            return s;
        }
        try {
            int i6 = 6 / 0;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Number apply(Number number, Number number2) {
        useDouble: {
            // A Double on either side makes the whole operation double. The Long and int cases
            // apply only when neither operand is a Double.
            if (!(number instanceof Double)) {
                int i = flowIndex + 35;
                flowState = i % 128;
                if ((i % 2 != 0 ? 87 : 53) != 87) {
                    if (number2 instanceof Double) {
                        break useDouble;
                    }
                } else {
                    boolean z = number2 instanceof Double;
                    try {
                        int i1 = 0 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (z) {
                        break useDouble;
                    }
                }
                // Neither operand is a Long here, so both are narrowed with intValue. A Float or
                // Short also lands here; for example, 5.5f % 2 gives 1.
                if (!(number instanceof Long) && (number2 instanceof Long ? 92 : 99) != 92) {
                    // The sign of the result follows the dividend, so -7 % 3 gives -1. A zero int
                    // divisor throws ArithmeticException.
                    return number.intValue() % number2.intValue();
                }
                // A Long on either side widens both operands, so 10L % 3 gives 1L. A zero divisor
                // throws ArithmeticException, as in the int case.
                Long longResult = number.longValue() % number2.longValue();
                int i1 = flowIndex + 109;
                flowState = i1 % 128;
                if ((i1 % 2 != 0 ? 33 : 6) != 33) {
                    return longResult;
                }
                try {
                    int i2 = 76 / 0;
                    return longResult;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Double remainder follows Java's % rules: 7.5 % 2 gives 1.5, and a zero divisor gives NaN
        // instead of throwing.
        Double doubleResult = number.doubleValue() % number2.doubleValue();
        int i = flowState + 111;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            try {
                ((ModuloOperator) null).superHashCode();
                return doubleResult;
            } catch (Throwable e) {
                throw e;
            }
        }
        return doubleResult;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
