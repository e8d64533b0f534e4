package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

public final class DifferenceOperator extends ArithmeticOperation {
    private static int flowState;
    private static int xorKey = 167;
    private static int flowIndex = 1;

    public DifferenceOperator(Expression expression, Expression expression2, LabeledCode labeledCode) {
        super(expression, expression2, labeledCode);
    }

    @Override
    public final String getOperator() {
        int i = flowIndex + 87;
        flowState = i % 128;
        int i1 = i % 2;
        String s = decodeString(212 - KeyEvent.normalizeMetaState(0), 1 - View.MeasureSpec.makeMeasureSpec(0, 0), "\u0000", true,
                (KeyEvent.getMaxKeyCode() >> 16) + 1).intern();
        int i2 = flowState + 67;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    @Override
    public final Number apply(Number number, Number number2) {
        int i = flowIndex;
        int i1 = i + 23;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        if (!(number instanceof Double)) {
            i += 47;
            flowState = i % 128;
            int i3 = i % 2;
            int i4 = 0;
            if ((i3 != 0 ? 0 : 1) != 0) {
                if (number2 instanceof Double) {
                    return number.doubleValue() - number2.doubleValue();
                }
            } else {
                boolean z = number2 instanceof Double;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (z) {
                    return number.doubleValue() - number2.doubleValue();
                }
            }
            if ((number instanceof Long ? 1 : i4) != 0 || number2 instanceof Long) {
                return number.longValue() - number2.longValue();
            }
            return number.intValue() - number2.intValue();
        }
        return number.doubleValue() - number2.doubleValue();
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int i, int i2, String str, boolean z, int i3) {
        String str2;
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (DecodeState.lock) {
            char[] cArr = new char[i3];
            DecodeState.index = 0;
            while (true) {
                int i4 = DecodeState.index;
                if (i4 >= i3) {
                    break;
                }
                DecodeState.current = charArray[i4];
                cArr[DecodeState.index] = (char) (DecodeState.current + i);
                cArr[DecodeState.index] = (char) (cArr[DecodeState.index] - xorKey);
                DecodeState.index++;
            }
            if (i2 > 0) {
                DecodeState.shift = i2;
                char[] cArr2 = new char[i3];
                System.arraycopy(cArr, 0, cArr2, 0, i3);
                System.arraycopy(cArr2, 0, cArr, i3 - DecodeState.shift, DecodeState.shift);
                System.arraycopy(cArr2, DecodeState.shift, cArr, 0, i3 - DecodeState.shift);
            }
            if (z) {
                char[] cArr3 = new char[i3];
                DecodeState.index = 0;
                while (true) {
                    int i5 = DecodeState.index;
                    if (i5 >= i3) {
                        break;
                    }
                    cArr3[DecodeState.index] = cArr[(i3 - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                cArr = cArr3;
            }
            str2 = new String(cArr);
        }
        return str2;
    }
}
