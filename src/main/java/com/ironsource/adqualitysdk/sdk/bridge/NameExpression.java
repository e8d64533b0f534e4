/*
 * Represents a bare identifier in a script and resolves it at run time. evaluate looks the name up
 * in the current scope; when that lookup throws, it falls back to a function of the same name in
 * the environment. If neither exists, it logs an error and yields a null value. Equality and
 * hashing depend only on the name, which StringPool processes once at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class NameExpression extends Expression {

    private static int indexB = 1;
    private static int indexA = 0;
    private static char[] encodedChars = {};
    private String name;
    /**
     * Multiplied by each char position in decodeChars, so every position gets a different mask.
     */
    private static long decodeKey = -248358648839380528L;

    public NameExpression(String name, LabeledCode label) {
        super(label);
        this.name = StringPool.intern(name);
    }

    /**
     * Only an object of the exact same class with an equal name matches.
     */
    @Override
    public final boolean equals(Object var1) {
        if (this == var1) {
            return true;
        }
        if (var1 != null) {
            int counter = indexA + 113;
            indexB = counter % 128;
            int parity = counter % 2;
            if (NameExpression.class == var1.getClass()) {
                NameExpression other = (NameExpression) var1;
                boolean equal = this.name.equals(other.name);
                counter = indexA + 45;
                indexB = counter % 128;
                parity = counter % 2;
                return equal;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        if (name != null) {
            int hash = name.hashCode();
            int counter = indexA + 79;
            indexB = counter % 128;
            if (counter % 2 != 0) {
                return hash;
            }
            try {
                ((NameExpression) null).superHashCode();
                return hash;
            } catch (Throwable e) {
                throw e;
            }
        }
        int counter = indexB + 9;
        indexA = counter % 128;
        int parity = counter % 2;
        return 0;
    }

    @Override
    public final String toString() {
        int counter = indexB + 49;
        indexA = counter % 128;
        int parity = counter % 2;
        String var1 = this.getName();
        counter = indexB + 107;
        indexA = counter % 128;
        parity = counter % 2;
        return var1;
    }

    /**
     * A failed scope lookup is signalled by an exception, not by null, so the fallback sits in the
     * catch block; a null value found in scope is returned as it is.
     */
    @Override
    public final ScriptValue evaluate(Scope ctx, Environment env) {
        try {
            return new ScriptValue(ctx.lookup(this.getName()));
        } catch (Exception var5) {
            // The environment's function is wrapped as the value itself and is not called.
            ScriptFunction function = env.findFunction(this.getName());
            if (function != null) {
                ScriptValue result = new ScriptValue(function);
                int counter = indexA + 57;
                indexB = counter % 128;
                if (counter % 2 != 0) {
                    return result;
                }
                try {
                    int fault = 39 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The message joins a decoded prefix, this expression's name and describe(), and the
            // original lookup exception is attached.
            Logger.error(
                    env.getTag(),
                    new StringBuilder()
                            .append(
                                    decodeChars(
                                            (char) (49942 - TextUtils.indexOf("", "", 0)),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28,
                                            View.MeasureSpec.getMode(0)
                                    ).intern())
                            .append(this)
                            .append(this.describe()).toString(),
                    var5
            );
            return new ScriptValue((Object) null);
        }
    }

    /**
     * Returns the name stored at construction.
     */
    public final String getName() {
        int counter = indexA + 19;
        int next = counter % 128;
        indexB = next;
        String var1;
        if (counter % 2 == 0) {
            var1 = this.name;
            try {
                int fault = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            var1 = this.name;
        }
        next += 91;
        indexA = next % 128;
        if (next % 2 != 0) {
            try {
                int fault = 94 / 0;
                return var1;
            } catch (Throwable e) {
                throw e;
            }
        }
        return var1;
    }

    // Decodes an obfuscated string constant from the character table with a position-dependent key.
    private static String decodeChars(char key, int length, int offset) {
        // Each output char is table[offset + i] XOR (i * decodeKey) XOR key, cut to 16 bits, so
        // position 0 uses only table[offset] XOR key. The loop index is the shared
        // SyncState.sequence, which is why the lock covers the whole loop.
        synchronized (SyncState.lock) {
            char[] chars = new char[length];
            SyncState.sequence = 0;

            while (true) {
                int position = SyncState.sequence;
                if (position >= length) {
                    return new String(chars);
                }
                chars[position] = (char) (int) (encodedChars[offset + position] ^ position * decodeKey ^ key);
                position++;
                SyncState.sequence = position;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
