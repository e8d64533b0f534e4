/*
 * Base for script expressions: subclasses implement evaluate, and resolve keeps evaluating until
 * the result no longer wraps another Expression. Each instance holds an optional LabeledCode,
 * which describe turns into text and getCount turns into its numeric code. join and describe build
 * text from decoded string pieces that decryptChars produces with a 16-round decoding over char
 * pairs, using the four static keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

public abstract class Expression {

    /**
     * These are the four round keys read by decryptChars: keyOne and keyTwo update the second char
     * of each pair, and keyThree and keyFour update the first.
     */
    private static char keyOne = '\ufa1d';
    private static char keyTwo = '\u929a';
    private static char keyThree = '\u05d1';
    private static char keyFour = '\u7290';
    /**
     * The label is optional; when it is null, describe yields an empty string and getCount yields
     * -1.
     */
    private LabeledCode operand;

    public abstract ScriptValue evaluate(Scope context, Environment environment);

    public Expression(LabeledCode labeledCode) {
        operand = labeledCode;
    }

    /**
     * Evaluates this expression, and while the result's value is itself an Expression, evaluates
     * that one with the same scope and environment. A null result or a non-Expression value ends
     * the loop and is returned. For example, if evaluate returns a ScriptValue holding expression
     * B, and B yields a ScriptValue holding 5, the caller gets that second ScriptValue.
     */
    public final ScriptValue resolve(Scope context, Environment environment) {
        Expression this2 = this;
        while (true) {
            ScriptValue resolve = this2.evaluate(context, environment);
            if (resolve != null) {
                int i = cursor + 49;
                mark = i % 128;
                if (resolve.getValue() instanceof Expression) {
                    this2 = (Expression) resolve.getValue();
                    continue;
                }
            }
            int i2 = mark + 31;
            cursor = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return resolve;
        }
    }

    public final String describe() {
        int i = mark + 3;
        int i1 = i % 128;
        cursor = i1;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (operand == null) {
            i1 += 67;
            mark = i1 % 128;
            return "";
        }
        // The decoded prefix is cut to 11 chars, since Color.alpha(0) is 0, and the label follows
        // in its own string form.
        return new StringBuilder()
                .append(decryptChars("",
                Color.alpha(0) + 11).intern()).append(operand).toString();
    }

    public final int getCount() {
        int i = cursor + 99;
        mark = i % 128;
        if (i % 2 == 0) {
            ((Expression) null).hashCode();
        }
        if (operand != null) {
            return operand.getCode();
        }
        int i1 = cursor + 77;
        mark = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 77 / 0;
        }
        return -1;
    }

    /**
     * Builds text from the elements in order: a decoded separator goes before each element except
     * the first, and String elements are wrapped in decoded one-char delimiters. Other elements,
     * null included, are appended in their string form, and an empty array gives an empty string.
     */
    static String join(Object[] objArr) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object obj : objArr) {
            if (!first) {
                int i = cursor + 69;
                mark = i % 128;
                sb.append(decryptChars("",
                        i % 2 != 0 ? 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)
                        : 3 >>> (ViewConfiguration.getScrollBarFadeDuration() >> 87)).intern());
            }
            if (!(obj instanceof String)) {
                sb.append(obj);
            } else {
                int i = cursor + 17;
                mark = i % 128;
                sb.append(decryptChars("", 1 - Drawable.resolveOpacity(0, 0)).intern());
                sb.append(obj);
                sb.append(decryptChars("", 1 - Color.red(0)).intern());
            }
            first = false;
        }
        return sb.toString();
    }

    // Decodes an obfuscated string literal, block by block, and keeps the first length chars.
    private static String decryptChars(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (SharedLocks.lock) {
            char[] result = new char[chars.length];
            // The counter is shared with ScriptValue's decoder, so it is reset and used only while
            // SharedLocks.lock is held.
            SharedLocks.counter = 0;
            char[] block = new char[2];
            while (SharedLocks.counter < chars.length) {
                int index = SharedLocks.counter;
                block[0] = chars[index];
                block[1] = chars[index + 1];
                // sum starts at 58224 and drops by 40503 each round, and the compound assignments
                // on char keep only the low 16 bits of each update.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= ((block[0] + sum) ^ ((block[0] << 4) + keyOne)) ^ ((block[0] >>> 5) + keyTwo);
                    block[0] -= ((block[1] + sum) ^ ((block[1] << 4) + keyFour)) ^ ((block[1] >>> 5) + keyThree);
                    sum -= 40503;
                }
                int position = SharedLocks.counter;
                result[position] = block[0];
                result[position + 1] = block[1];
                SharedLocks.counter = position + 2;
            }
            return new String(result, 0, length);
        }
    }

    private static int mark = 1;
    private static int cursor;
}
