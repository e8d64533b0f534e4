/*
 * Implements multiplication for the expression tree. apply chooses double, int or long
 * multiplication from the operand types, and getOperator returns the text decodeChars derives from
 * charTable. decodeChars reads the ISO-8859-1 bytes of its last argument in reverse, maps each
 * through charTable and subtracts baseOffset, keeping its loop state in locked SharedCounters
 * fields. flowIndex and flowState are shared static counters stepped modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class ProductOperator extends ArithmeticOperation {
    private static int flowIndex = 1;
    private static boolean useBytes = true;
    private static int baseOffset = 78;
    private static boolean useChars = true;
    private static int flowState;
    private static char[] charTable = {'x'};

    public ProductOperator(Expression expression, Expression expression2, LabeledCode labeledCode) {
        super(expression, expression2, labeledCode);
    }

    @Override
    public final String getOperator() {
        int i = flowIndex + 85;
        flowState = i % 128;
        // Color.green(0) is 0, so the offset passed is 127 when flowIndex + 85 is even and 0 when
        // it is odd.
        String s = decodeChars(null, (i % 2 != 0 ? 0 : 1) != 0 ? Color.green(0) + 127 : Color.green(0) * 72, null, "\u0081")
                .intern();
        int i1 = flowState + 61;
        flowIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 97 : 87) != 87) {
            try {
                int i2 = 44 / 0;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    @Override
    public final Number apply(Number number, Number number2) {
        int i = flowState + 57;
        flowIndex = i % 128;
        int i1 = i % 2;
        // A Double on either side makes the product double; for example, 2 * 1.5 gives 3.0.
        if ((!(number instanceof Double) ? 18 : 81) != 18 || number2 instanceof Double) {
            return number.doubleValue() * number2.doubleValue();
        }
        // With no Double and no Long, both values go through intValue, so a Float is truncated
        // first: 2.5f * 2 gives 4.
        if (!(number instanceof Long) && (number2 instanceof Long ? 47 : 4) == 4) {
            // int multiplication wraps on overflow rather than widening: 65536 * 65536 gives 0.
            Integer integer = number.intValue() * number2.intValue();
            int i2 = flowState + 15;
            flowIndex = i2 % 128;
            int i3 = i2 % 2;
            return integer;
        }
        // Any Long operand widens both sides to long, so 65536L * 65536 gives 4294967296.
        return number.longValue() * number2.longValue();
    }

    // Decodes an obfuscated string constant.
    private static String decodeChars(int[] iArr, int i, String str, String str2) {
        try {
            String str3;
            // ISO-8859-1 maps each char to exactly one byte. Java bytes are signed, so chars above
            // 127 become negative before the offset i is added to form a table index.
            byte[] bytes = (byte[]) (str2 != null ? str2.getBytes("ISO-8859-1") : str2);
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            // SharedCounters fields hold the length and loop index, so the lock keeps concurrent
            // calls from clobbering them.
            synchronized (SharedCounters.lock) {
                char[] cArr = charTable;
                int i2 = baseOffset;
                // useBytes starts true, so the str2 byte path is taken. The char and int-array
                // paths apply only when the flags are cleared.
                if (useBytes) {
                    SharedCounters.counterA = bytes.length;
                    char[] cArr2 = new char[SharedCounters.counterA];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        // Output position k takes the input at length-1-k, so the text comes out
                        // reversed. The table value is then lowered by baseOffset.
                        cArr2[SharedCounters.counterB] = (char) (((char) (cArr[bytes[(SharedCounters.counterA - 1) - SharedCounters.counterB] + i])) - i2);
                        SharedCounters.counterB++;
                    }
                    str3 = new String(cArr2);
                } else if (useChars) {
                    SharedCounters.counterA = charArray.length;
                    char[] cArr3 = new char[SharedCounters.counterA];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        cArr3[SharedCounters.counterB] = (char) (((char) (cArr[charArray[(SharedCounters.counterA - 1) - SharedCounters.counterB] - i])) - i2);
                        SharedCounters.counterB++;
                    }
                    str3 = new String(cArr3);
                } else {
                    SharedCounters.counterA = iArr.length;
                    char[] cArr4 = new char[SharedCounters.counterA];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        cArr4[SharedCounters.counterB] = (char) (((char) (cArr[iArr[(SharedCounters.counterA - 1) - SharedCounters.counterB] - i])) - i2);
                        SharedCounters.counterB++;
                    }
                    str3 = new String(cArr4);
                }
            }
            return str3;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged. The unchecked generic cast lets a checked exception
     * such as UnsupportedEncodingException escape without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
