/*
 * Greater-than operator: matchesSign reads a compareTo sign, and getOperator builds its string
 * through decodeXor. flowState and flowIndex are static counters that both methods advance on
 * every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class GreaterThan extends RelationalOperation {
    private static long seedLong = 6287321345683328920L;
    private static int flowState;
    private static int flowIndex = 1;

    public GreaterThan(Expression expression, Expression expression2, LabeledCode labeledCode) {
        super(expression, expression2, labeledCode);
    }

    @Override
    final boolean matchesSign(int i) {
        // flowState plus 11, reduced mod 128, becomes flowIndex, and its parity selects one of the
        // two branches below.
        int i1 = flowState + 11;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 4;
        if (i2 == 0) {
            int i4;
            try {
                ((GreaterThan) null).superHashCode();
                i4 = i >= 0 ? 84 : i3;
            } catch (Throwable e) {
                throw e;
            }
            if (i4 == 84) {
                return false;
            }
        } else if ((i >= 0 ? 37 : i3) == 37) {
            return false;
        }
        int i4 = flowIndex + 71;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return true;
    }

    @Override
    public final String getOperator() {
        int i = flowIndex + 23;
        flowState = i % 128;
        int i1 = i % 2;
        String s = decodeXor("\u1940\u38c8\u3256\u197c\ub497", TextUtils.getOffsetBefore("", 0)).intern();
        int i2 = flowState + 107;
        flowIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((GreaterThan) null).superHashCode();
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    // Decodes an obfuscated string constant; the first four chars hold the key.
    private static String decodeXor(String str, int i) {
        String str2;
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (StringDecryptor.lock) {
            char[] shuffle = StringDecryptor.shuffle(seedLong, charArray, i);
            // Starting at index 4, each char of the array from StringDecryptor.shuffle is xored
            // with the char at index % 4 and with (index - 4) * seedLong.
            for (StringDecryptor.index = 4; StringDecryptor.index < shuffle.length; StringDecryptor.index++) {
                StringDecryptor.offset = StringDecryptor.index - 4;
                shuffle[StringDecryptor.index] = (char) ((shuffle[StringDecryptor.index] ^ shuffle[StringDecryptor.index % 4]) ^ (StringDecryptor.offset * seedLong));
            }
            str2 = new String(shuffle, 4, shuffle.length - 4);
        }
        return str2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
