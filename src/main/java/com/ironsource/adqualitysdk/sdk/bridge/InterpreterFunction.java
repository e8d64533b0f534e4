/*
 * Adapts Interpreter.toExpression into an Interpreter.Function: call hands the token list to
 * evaluate, which accepts only a ListNode or a NameExpression. Any other result goes to
 * Interpreter.reportError with a decoded message followed by the expression, and null is returned.
 * decryptName decodes that message by XORing each char with a key that depends on its position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.List;

final class InterpreterFunction implements Interpreter.Function {

    private Interpreter interpreter;

    InterpreterFunction(Interpreter interpreter2) {
        this.interpreter = interpreter2;
    }

    @Override
    public final Object call(List list) {
        int i = mark + 45;
        cursor = i % 128;
        Expression expression = evaluate(list);
        int i1 = mark + 97;
        cursor = i1 % 128;
        return expression;
    }

    /**
     * The list is converted with the interpreter given to the constructor. A null result is
     * neither a ListNode nor a NameExpression, so it is reported as well.
     */
    private Expression evaluate(List<Token> list) {
        int i = mark + 55;
        cursor = i % 128;
        Expression expression = Interpreter.toExpression(interpreter, list);
        if (!(expression instanceof ListNode)) {
            int i1 = cursor + 39;
            mark = i1 % 128;
            boolean isName = expression instanceof NameExpression;
            if (i1 % 2 == 0) {
                ((InterpreterFunction) null).hashCode();
            }
            if (!isName) {
                Interpreter.reportError(interpreter,
                        new StringBuilder()
                        .append(decryptName("",
                        33767 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()).append(expression).toString());
                int i2 = mark + 15;
                cursor = i2 % 128;
                if (i2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return null;
            }
        }
        int i3 = mark + 121;
        cursor = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 96 / 0;
        }
        return expression;
    }

    // Decodes an obfuscated string literal with the given key.
    private static String decryptName(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        // The key and index live in shared CipherState fields, so the whole decode holds
        // CipherState.lock.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] result = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                int index = CipherState.index;
                // Each char is XORed with key times its index and with seed. The cast keeps only
                // the low 16 bits, so only the low 16 bits of seed affect the output.
                result[index] = (char) (int) ((chars[index] ^ (CipherState.key * index)) ^ seed);
                CipherState.index++;
            }
            return new String(result);
        }
    }

    private static int mark = 1;
    private static long seed = 5538216822615559829L;
    private static int cursor;
}
