/*
 * A loop-control node. execute returns a null-valued ScriptValue flagged with withContinue.
 * toString gets its text from decrypt, an XOR decoder that works in the shared CipherState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ContinueNode extends NodeProcessor {
    /**
     * XORed into every char that decrypt produces.
     */
    private static long  salt   = 5976100529589087652L;

    @Override
    public final ScriptValue execute(Scope scope, Environment environment) {
        ScriptValue result = new ScriptValue(null);
        result.withContinue();
        return result;
    }

    @Override
    public final String toString() {
        String result = decrypt("", 49253 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        return result.intern();
    }

    /**
     * Decodes an obfuscated string.
     */
    private static String decrypt(String encrypted, int shift) {
        char[] encryptedArray = encrypted == null ? null : encrypted.toCharArray();
        // key and index are static fields of CipherState, so concurrent decoders must serialize on
        // its lock.
        synchronized (CipherState.lock) {
            CipherState.key = shift;
            char[] output = new char[encryptedArray.length];
            CipherState.index = 0;
            while (CipherState.index < encryptedArray.length) {
                // Char i of the output is the input char XOR (key times i) XOR salt, and the cast
                // keeps only the low 16 bits.
                output[CipherState.index] = (char) (encryptedArray[CipherState.index] ^ CipherState.key * CipherState.index ^ salt);
                CipherState.index++;
            }
            return new String(output);
        }
    }

}
