/*
 * Division operator: apply chooses int, long or double division from the operand types, and
 * getOperator builds its string with a table-xor routine.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class Divide extends ArithmeticOperation {
    private static long seed = 1526183313465816481L;
    private static char[] table = {'/'};

    public Divide(Expression left, Expression right, LabeledCode code) {
        super(left, right, code);
    }

    // Decodes an obfuscated string literal.
    private static String decode(char mask, int length, int offset) {
        // SyncState.sequence is a shared static loop counter, so the lock keeps concurrent decodes
        // from corrupting each other.
        synchronized (SyncState.lock) {
            char[] result = new char[length];
            SyncState.sequence = 0;
            while (SyncState.sequence < length) {
                int index = SyncState.sequence;
                result[index] = (char) (table[offset + index] ^ index * seed ^ mask);
                SyncState.sequence = index + 1;
            }
            return new String(result);
        }
    }

    @Override
    public final String getOperator() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        return decode((char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                1 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.indexOf("", "")).intern();
    }

    @Override
    public final Number apply(Number firstNumber, Number secondNumber) {
        // Double takes precedence over Long, and Long over int: Integers 7 and 2 give 3, 7L and 2
        // give 3L, 7.0 and 2 give 3.5.
        if (!(firstNumber instanceof Double) && !(secondNumber instanceof Double)) {
            if (!(firstNumber instanceof Long) && !(secondNumber instanceof Long)) {
                // A Float paired with a non-Double is truncated here (7.5f and 2 give 3), and a
                // zero int divisor throws ArithmeticException.
                return firstNumber.intValue() / secondNumber.intValue();
            }
            return firstNumber.longValue() / secondNumber.longValue();
        }
        return firstNumber.doubleValue() / secondNumber.doubleValue();
    }
}
