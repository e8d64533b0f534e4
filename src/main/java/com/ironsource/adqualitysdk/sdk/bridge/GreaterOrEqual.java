package com.ironsource.adqualitysdk.sdk.bridge;

public final class GreaterOrEqual extends RelationalOperation {
    private static int flowIndex = 1;
    private static int flowState;
    private static char[] charTable = {'H', '\u0090'};

    public GreaterOrEqual(Expression expression, Expression expression2, LabeledCode labeledCode) {
        super(expression, expression2, labeledCode);
    }

    // Decodes an obfuscated string constant.
    private static String decodeArray(String str, boolean z, int[] iArr) {
        try {
            String str2;
            byte[] bytes = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : str);
            synchronized (SharedLocks.lock) {
                char[] cArr;
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr2 = new char[i2];
                System.arraycopy(charTable, i, cArr2, 0, i2);
                if (bytes != null) {
                    cArr = new char[i2];
                    char c2 = 0;
                    for (SharedLocks.counter = 0; SharedLocks.counter < i2; SharedLocks.counter++) {
                        if (bytes[SharedLocks.counter] == 1) {
                            cArr[SharedLocks.counter] = (char) (((cArr2[SharedLocks.counter] << 1) + 1) - c2);
                        } else {
                            cArr[SharedLocks.counter] = (char) ((cArr2[SharedLocks.counter] << 1) - c2);
                        }
                        c2 = cArr[SharedLocks.counter];
                    }
                } else {
                    cArr = cArr2;
                }
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr4 = new char[i2];
                    for (SharedLocks.counter = 0; SharedLocks.counter < i2; SharedLocks.counter++) {
                        cArr4[SharedLocks.counter] = cArr[(i2 - SharedLocks.counter) - 1];
                    }
                    cArr = cArr4;
                }
                if (i3 > 0) {
                    for (SharedLocks.counter = 0; SharedLocks.counter < i2; SharedLocks.counter++) {
                        cArr[SharedLocks.counter] = (char) (cArr[SharedLocks.counter] - iArr[2]);
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    final boolean matchesSign(int i) {
        int i1 = flowIndex;
        int i2 = i1 + 35;
        int i3 = i2 % 128;
        flowState = i3;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            if ((i <= 0 ? 89 : 3) == 3) {
                i1 += 91;
                flowState = i1 % 128;
                int i4 = i1 % 2;
                return false;
            }
        } else {
            int i4;
            try {
                int i5 = 56 / 0;
                i4 = i <= 0 ? 22 : 69;
            } catch (Throwable e) {
                throw e;
            }
            if (i4 != 22) {
                i1 += 91;
                flowState = i1 % 128;
                int i5 = i1 % 2;
                return false;
            }
        }
        i3 += 67;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                ((GreaterOrEqual) null).superHashCode();
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    @Override
    public final String getOperator() {
        int i = flowIndex + 39;
        flowState = i % 128;
        int i1 = i % 2;
        String s = decodeArray("\u0001\u0001", true, new int[]{0, 2, 84, 2}).intern();
        int i2 = flowState + 113;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
