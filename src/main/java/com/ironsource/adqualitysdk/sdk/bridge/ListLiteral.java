/*
 * Turns a list literal into a list value. The constructor copies the item expressions into an
 * array. evaluate resolves the items in order and wraps the collected plain values in one
 * ScriptValue. equals and hashCode work on the item array element by element, and toString places
 * the joined items between two decoded strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List literal node: evaluates each item into a list.
 */
public final class ListLiteral extends Expression {
    private Expression[] items;

    public ListLiteral(List<Expression> items,
                                LabeledCode label) {
        super(label);
        // The items are copied into a fixed array, so later changes to the caller's list do not
        // affect this literal.
        this.items = new Expression[items.size()];
        items.toArray(this.items);
    }


    /**
     * This seed is used both by StringDecryptor.shuffle and as the multiplier in the xor mask
     * below.
     */
    private static long seed = -5536749856840558895L;

    // Decodes an obfuscated string using the shared permutation helper.
    private static String decodeString(String input, int key) {
        char[] data = (input != null) ? input.toCharArray() : null;
        // The index and offset are static fields of StringDecryptor, so the lock keeps concurrent
        // decodes from overwriting each other's loop state.
        synchronized (StringDecryptor.lock) {
            char[] chars = StringDecryptor.shuffle(
                    seed, data, key);

            // The first four chars act as a key: the char at index i is xored with chars[i % 4]
            // and with (i - 4) * seed narrowed to a char, so at index 6 the key char is chars[2]
            // and the multiplier is 2; only chars from index 4 on are returned.
            StringDecryptor.index = 4;
            while (StringDecryptor.index < chars.length) {
                StringDecryptor.offset = StringDecryptor.index - 4;
                chars[StringDecryptor.index] ^=
                        chars[StringDecryptor.index % 4]
                                ^ StringDecryptor.offset * seed;
                StringDecryptor.index++;
            }

            return new String(chars, 4, chars.length - 4);
        }
    }

    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Equal only for the same class with Arrays.equals on items, meaning pairwise equal
     * expressions in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if ((this == o ? 58 : 80) != 58) {
            if (o != null) {
                if (getClass() == o.getClass()) {
                    ListLiteral that = (ListLiteral) o;
                    return Arrays.equals(items, that.items);
                }
            }
            int statA = stateA + 109;
            stateB = statA % 128;
            if (statA % 2 == 0) {
                try {
                    throw new NullPointerException();
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            return false;
        }
        int statA = stateA + 23;
        stateB = statA % 128;
        if (statA % 2 != 0) {
            return true;
        }
        try {
            throw new NullPointerException();
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Arrays.hashCode over the items keeps the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = 0;
        int statA = stateB + 7;
        stateA = statA % 128;
        if (statA % 2 != 0) {
            result = Arrays.hashCode(items);
            try {
                throw new NullPointerException();
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            result = Arrays.hashCode(items);
        }
        int statB = stateB + 17;
        stateA = statB % 128;
        int x = statB % 2;
        return result;
    }

    @Override
    public String toString() {
        String s = decodeString("", 49 - AndroidCharacter.getMirror('0')).intern() + join(items) + decodeString("", -TextUtils.indexOf("", '0', 0, 0)).intern();
        int statA = stateA + 89;
        stateB = statA % 128;
        return s;
    }

    @Override
    public ScriptValue evaluate(Scope ctx,
                                Environment env) {
        // Values are unwrapped with getValue before they are collected, so the list holds plain
        // objects; an empty literal yields a ScriptValue wrapping an empty ArrayList.
        List<Object> evaluated = new ArrayList<Object>();
        Expression[] items = this.items;
        int length = items.length;
        int statB = stateB + 85;
        stateA = statB % 128;
        int index = 0;
        while (index < length) {
            int statC = stateA + 39;
            stateB = statC % 128;
            if (statC % 2 != 0) {
                evaluated.add(items[index].resolve(ctx, env).getValue());
                index++;
            } else {
                evaluated.add(items[index].resolve(ctx, env).getValue());
                index += 71;
            }
            int statD = stateA + 31;
            stateB = statD % 128;
        }
        return new ScriptValue(evaluated);
    }
}
