/*
 * Runs a variable declaration in the script interpreter. Each child is a bare name or an
 * assignment; execute registers the declared name in the scope and then evaluates the child, one
 * child at a time in list order. The statement itself yields a ScriptValue holding null. toString
 * builds its text from decoded constants and the children's own text, and decoding shares
 * SharedLocks with other classes, so it runs under that lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class VarNode extends NodeProcessor {
    /**
     * Declared items in source order; toString accepts null here, but execute iterates it directly
     * and needs a non-null list.
     */
    private List<Expression> children;
    public VarNode(List<Expression> children) {
        this.children = children;
    }

    @Override
    public final String toString() {
        int next = sequence + 77;
        lastSequence = next % 128;
        if (((next % 2 != 0 ? 84 : 7) != 7)) {
            ((VarNode) null).superHashCode();
        }
        // With children the text is a decoded prefix, then the children's toString values joined
        // by a decoded separator, then a decoded suffix; each int argument is how many decoded
        // chars are kept.
        if (children != null) {
            return new StringBuilder().append(decodeString("", TextUtils.indexOf("", "") + 4).intern())
                    .append(TextUtils.join(decodeString("", TextUtils.indexOf("", "") + 2).intern(), children))
                    .append(decodeString("", 1 - Color.green(0)).intern()).toString();
        }
        // Without children a single decoded text is returned.
        String text = decodeString("", 5 - View.resolveSize(0, 0)).intern();
        int after = lastSequence + 15;
        sequence = after % 128;
        if (((after % 2 == 0 ? 68 : 73) != 73)) {
            int length = ((Object[]) null).length;
        }
        return text;
    }

    @Override
    public final ScriptValue execute(Scope scope, Environment environment) {
        final Iterator<Expression> iter = children.iterator();
        while (true) {
            // An empty list returns at once; the declaration never has a value of its own, only a
            // ScriptValue wrapping null.
            if (!((iter.hasNext()))) {
                return new ScriptValue(null);
            }

            NameExpression pName = null;
            sequence = (lastSequence + 25) % 128;
            final Expression node = iter.next();
            // A bare name declares itself and an Assignment declares its target's name; any other
            // expression declares nothing but is still evaluated below.
            if (node instanceof NameExpression) {
                pName = (NameExpression) node;
                lastSequence = (sequence + 71) % 128;
            } else if (((node instanceof Assignment ? 51 : 92) == 51)) {
                pName = ((Assignment) node).getTarget();
            }
            if ((((pName != null ? 0 : 1) == 0))) {
                // The name is added before the child runs, so for "a = 1" the scope already holds
                // a when the assignment evaluates, and a later child runs after every earlier name
                // was added.
                scope.addNames(Arrays.asList(new String[]{pName.getName()}));
            }

            // Evaluated only for its effects; the result is discarded.
            node.evaluate(scope, environment);
        }
    }
    private static int sequence = 1;
    private static int lastSequence = 0;
    private static char keyA = '\ube84';
    private static char keyB = '\udb29';
    private static char keyC = '\ub460';
    private static char keyD = '\u9256';

    // Decodes an obfuscated string constant.
    private static String decodeString(String data, int length) {
        // Works on chars two at a time, 16 rounds per pair using the four static keys, so data
        // must be non-null and of even length, and length may not exceed data's length.
        char[] buf = (data != null) ? data.toCharArray() : null;
        // SharedLocks.counter is a static index shared by decoders in other classes; holding
        // SharedLocks.lock keeps another thread from moving it mid-loop.
        synchronized (SharedLocks.lock) {
            char[] result = new char[buf.length];
            SharedLocks.counter = 0;
            char[] temp = new char[2];
            while (SharedLocks.counter < buf.length) {
                temp[0] = buf[SharedLocks.counter];
                temp[1] = buf[SharedLocks.counter + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; char
                // arithmetic wraps modulo 65536.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    temp[1] -= (temp[0] + sum) ^ ((temp[0] << 4) + keyC) ^ ((temp[0] >>> 5) + keyB);
                    temp[0] -= (temp[1] + sum) ^ ((temp[1] << 4) + keyD) ^ ((temp[1] >>> 5) + keyA);
                    sum -= 40503;
                }
                result[SharedLocks.counter] = temp[0];
                result[SharedLocks.counter + 1] = temp[1];
                SharedLocks.counter = SharedLocks.counter + 2;
            }
            // Only the first length chars are kept; the rest of the decoded buffer is dropped.
            return new String(result, 0, length);
        }
    }

    // Invoked on a null reference to raise a NullPointerException on purpose.
    private int superHashCode() {
        return super.hashCode();
    }
}
