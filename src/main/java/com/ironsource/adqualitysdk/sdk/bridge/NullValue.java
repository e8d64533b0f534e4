/*
 * Represents the script null literal. A shared instance is built in the static initializer, and
 * evaluate always yields a ScriptValue holding null. toString decodes its text with a private
 * routine that runs a sixteen-round cipher over char pairs while holding SharedLocks.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class NullValue extends Expression {
    private static NullValue INSTANCE;
    private static char      keyA;
    private static char      keyD;
    private static char      keyC;
    private static char      keyB;

    static {
        // The keys are assigned before INSTANCE is created, so they are already set when
        // getInstance hands out the instance.
        initKeys();
        INSTANCE = new NullValue();
    }

    public static synchronized NullValue getInstance() {
        return INSTANCE;
    }

    public NullValue() {
        super(LabeledCode.create("", -1));
    }

    @Override
    public final ScriptValue evaluate(Scope scope, Environment environment) {
        return new ScriptValue(null);
    }

    @Override
    public final String toString() {
        return decrypt("", TextUtils.indexOf("", "", 0) + 4).intern();
    }

    /**
     * Decodes an obfuscated string.
     */
    private static String decrypt(String ciphertext, int extractedByte) {
        char[] ctArray = ciphertext == null ? null : ciphertext.toCharArray();
        synchronized (SharedLocks.lock) {
            char[] output = new char[ctArray.length];
            SharedLocks.counter = 0;
            while (SharedLocks.counter < ctArray.length) {
                // Chars are taken in pairs, reading index counter + 1, so the ciphertext length
                // must be even.
                char[] block = new char[]{ctArray[SharedLocks.counter], ctArray[SharedLocks.counter + 1]};
                int sum = 58224;
                // Each of the sixteen rounds subtracts a shifted, key-mixed form of one half from
                // the other, second half first, then lowers sum by a fixed step.
                for (int i = 0; i < 16; i++) {
                    block[1] -= ((block[0] << 4) + keyA ^ block[0] + sum ^ (block[0] >>> 5) + keyB);
                    block[0] -= ((block[1] << 4) + keyD ^ block[1] + sum ^ (block[1] >>> 5) + keyC);
                    sum -= 0x9E37;
                }
                output[SharedLocks.counter] = block[0];
                output[SharedLocks.counter + 1] = block[1];
                SharedLocks.counter += 2;
            }
            // The result is cut to the first extractedByte chars, which may be fewer than were
            // decoded.
            return new String(output, 0, extractedByte);
        }
    }

    static void initKeys() {
        keyA = 38787;
        keyC = 61832;
        keyB = 6830;
        keyD = 58949;
    }
}
