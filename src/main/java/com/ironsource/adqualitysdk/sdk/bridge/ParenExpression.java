/*
 * Wraps a single operand expression and passes its value through. evaluate returns the operand's
 * resolved value, equality and hashing delegate to the operand and treat null as a case of their
 * own, and toString places the operand's text between two decoded strings. decodeString produces
 * those strings from StringDecryptor state while holding StringDecryptor's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.ViewConfiguration;

public final class ParenExpression extends Expression {

    private static int indexB = 1;
    private static int indexA = 0;
    /**
     * Passed to StringDecryptor.shuffle and also used in decodeString as the per-position mask.
     */
    private static long decodeKey = -1597316810861700971L;

    private Expression operand;

    public ParenExpression(Expression operand, LabeledCode label) {
        super(label);
        this.operand = operand;
    }

    // Decodes an obfuscated string constant; the first four characters are the key block.
    private static String decodeString(String str, int key) {
        // After the shuffle, each char from index 4 on is XORed with one of the first four chars
        // (chosen by index % 4) and with (index - 4) * decodeKey. The first four chars are dropped
        // from the result, so a 6-char input yields 2 chars.
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (StringDecryptor.lock) {
            char[] decoded = StringDecryptor.shuffle(decodeKey, chars, key);
            // index and offset are shared static fields of StringDecryptor, which is why the whole
            // loop holds its lock.
            StringDecryptor.index = 4;
            while (true) {
                int position = StringDecryptor.index;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                StringDecryptor.offset = position;
                int current = StringDecryptor.index;
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4]
                        ^ StringDecryptor.offset * decodeKey);
                StringDecryptor.index++;
            }
        }
    }

    @Override
    public final boolean equals(Object var1) {
        int previous = indexA;
        int counter = previous + 1;
        indexB = counter % 128;
        int parity = counter % 2;
        if (this == var1) {
            int next = previous + 1;
            indexB = next % 128;
            parity = next % 2;
            return true;
        }
        // Only an object of the exact same class matches, and only when both operands are null or
        // the operands are equal.
        if (var1 != null) {
            if (ParenExpression.class == var1.getClass()) {
                ParenExpression other = (ParenExpression) var1;
                Expression operand = this.operand;
                Expression otherOperand = other.operand;
                if (operand == null) {
                    if (otherOperand != null) {
                        return false;
                    }
                    int next = indexB + 121;
                    indexA = next % 128;
                    parity = next % 2;
                    return true;
                }
                return operand.equals(otherOperand);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the operand's hash, or 0 for a null operand, matching equals.
        Expression operand = this.operand;
        if (operand != null) {
            int counter = indexB + 57;
            indexA = counter % 128;
            int parity = counter % 2;
            int hash = operand.hashCode();
            counter = indexB + 19;
            indexA = counter % 128;
            parity = counter % 2;
            return hash;
        }
        return 0;
    }

    @Override
    public final String toString() {
        // The operand's own toString text sits between two decoded pieces.
        String var3 = new StringBuilder()
                .append(decodeString("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())
                .append(this.operand)
                .append(decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern())
                .toString();

        int counter = indexA + 35;
        indexB = counter % 128;
        if (counter % 2 == 0) {
            try {
                ((ParenExpression) null).superHashCode();
                return var3;
            } catch (Throwable e) {
                throw e;
            }
        }
        return var3;
    }

    @Override
    public final ScriptValue evaluate(Scope ctx, Environment env) {
        int counter = indexB + 47;
        indexA = counter % 128;
        ScriptValue result;
        if (counter % 2 == 0) {
            // The result is the operand's ScriptValue as returned by resolve.
            result = this.operand.resolve(ctx, env);
        } else {
            result = this.operand.resolve(ctx, env);
            try {
                ((ParenExpression) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
