package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EmptyResultNode extends NodeProcessor {

    private static final int[] INT_ARRAY_0 = new int[0];

    @Override public ScriptValue execute(Context context, Environment environment) {
        ScriptValue sv = new ScriptValue(null);
        sv.withMarker();
        return sv;
    }

    @Override public String toString() {
        return decodeString(new int[]{},
                (ViewConfiguration.getLongPressTimeout() >> 16) + 6).intern();
    }

    // Decodes an obfuscated string literal packed into pairs of ints.
    private static String decodeString(int[] ints, int size) {
        synchronized (BlockDecoder.lock) {
            char[] temp = new char[4];
            char[] code = new char[ints.length << 1];
            int[] key = INT_ARRAY_0.clone();
            BlockDecoder.SEED_A = 0;
            while (true) {
                int index = BlockDecoder.SEED_A;
                if (index >= ints.length) {
                    return new String(code, 0, size);
                }
                temp[0] = (char) (ints[index] >> 16);
                temp[1] = (char) ints[index];
                temp[2] = (char) (ints[index + 1] >> 16);
                temp[3] = (char) ints[index + 1];
                BlockDecoder.TABLE_INDEX = (temp[0] << 16) + temp[1];
                BlockDecoder.DATA = (temp[2] << 16) + temp[3];
                BlockDecoder.reverseArray(key);
                for (int i = 0; i < 16; i++) {
                    BlockDecoder.DATA = BlockDecoder.substitute(BlockDecoder.TABLE_INDEX ^= key[i]) ^ BlockDecoder.DATA;
                    int a = BlockDecoder.TABLE_INDEX;
                    BlockDecoder.TABLE_INDEX = BlockDecoder.DATA;
                    BlockDecoder.DATA = a;
                }
                int tmp = BlockDecoder.TABLE_INDEX;
                BlockDecoder.TABLE_INDEX = BlockDecoder.DATA;
                BlockDecoder.DATA = tmp;
                BlockDecoder.DATA = tmp ^ key[16];
                BlockDecoder.TABLE_INDEX ^= key[17];
                int left = BlockDecoder.TABLE_INDEX;
                temp[0] = (char) (left >>> 16);
                temp[1] = (char) left;
                int right = BlockDecoder.DATA;
                temp[2] = (char) (right >>> 16);
                temp[3] = (char) right;
                BlockDecoder.reverseArray(key);
                int position = BlockDecoder.SEED_A;
                code[position << 1] = temp[0];
                code[(position << 1) + 1] = temp[1];
                code[(position << 1) + 2] = temp[2];
                code[(position << 1) + 3] = temp[3];
                BlockDecoder.SEED_A = position + 2;
            }
        }
    }

}
