/*
 * Runs an if/else step of the script tree. execute resolves the condition in the given scope and
 * environment, then runs the then branch or the optional else branch and returns that branch's
 * ScriptValue. equals and hashCode compare the condition and both branches field by field.
 * toString rebuilds text from the condition and branches, joined by fixed pieces returned by
 * decodeText, which runs under the lock shared through StringDecryptor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class IfElseNode extends NodeProcessor {

    private Expression condition;
    private NodeProcessor thenNode;
    /**
     * May be null; execute and toString both check for it, and equals treats two null else
     * branches as equal.
     */
    private NodeProcessor elseNode;

    public IfElseNode(Expression condition, NodeProcessor thenNode, NodeProcessor elseNode) {
        this.condition = condition;
        this.thenNode = thenNode;
        this.elseNode = elseNode;
    }

    @Override
    public ScriptValue execute(Scope context, Environment environment) {
        // The condition has no null check here, so every node that is executed needs one; only its
        // asBoolean result picks the branch.
        if (condition.resolve(context, environment).asBoolean()) {
            return thenNode.execute(context, environment);
        } else if (this.elseNode != null) {
            return this.elseNode.execute(context, environment);
        }
        // A false condition with no else branch yields a ScriptValue wrapping false, not the
        // null-wrapping value that other nodes return when nothing runs.
        return new ScriptValue(false);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeText("", TextUtils.getCapsMode("", 0, 0) + 1).intern());
        sb.append(condition);
        sb.append(decodeText("", Color.blue(0) + 1).intern());
        // The joining piece before each branch depends on whether that branch is a Sequence, so
        // block bodies and single statements get different surrounding text.
        if (this.thenNode instanceof Sequence) {
            sb.append(decodeText("", -TextUtils.lastIndexOf("", '0', 0)).intern());
        } else {
            sb.append(decodeText("", 1 - Color.red(0)).intern());
        }
        sb.append(thenNode);
        if (this.elseNode != null) {
            if (this.elseNode instanceof Sequence) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                sb.append(decodeText("",
                        elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern());
            } else {
                sb.append(decodeText("", Color.rgb(0, 0, 0) + 16777217).intern());
            }
            sb.append(decodeText("", -TextUtils.indexOf("", '0', 0, 0)).intern());
            if (!(this.elseNode instanceof Sequence)) {
                sb.append(decodeText("", 1 - (android.os.Process.myTid() >> 22)).intern());
            } else {
                sb.append(decodeText("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern());
            }
            sb.append(this.elseNode);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if ((this == o)) return true;
        // Comparing getClass instead of using instanceof means an IfElseNode can only equal
        // another IfElseNode; each field then matches only an equal value or null against null.
        if (((o == null || getClass() != o.getClass()))) return false;
        IfElseNode that = (IfElseNode) o;
    label000:
        {
            if ((this.condition != null)) {
                if ((this.condition.equals(that.condition))) break label000;
            } else if ((that.condition == null)) {
                break label000;
            }
            return false;
        }
    label011:
        {
            if ((this.thenNode != null)) {
                if ((this.thenNode.equals(that.thenNode))) break label011;
            } else if ((that.thenNode == null)) {
                break label011;
            }
            return false;
        }
        if ((this.elseNode != null)) {
            return this.elseNode.equals(that.elseNode);
        } else
            return (that.elseNode == null);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields that equals compares, with 31 as multiplier and 0 for null,
        // so equal nodes hash alike.
        int result = (this.condition != null) ? this.condition.hashCode() : 0;
        result = 31 * result + ((this.thenNode != null) ? this.thenNode.hashCode() : 0);
        result = 31 * result + ((this.elseNode != null) ? this.elseNode.hashCode() : 0);
        return result;
    }

    /**
     * Mixed into every output character of decodeText.
     */
    private static long MASK_VALUE_0 = -7393020343339967047L;

    // Decodes an obfuscated string literal; the first four chars of the prepared buffer are the key.
    private static String decodeText(String data, int shift) {
        char[] chars = data != null ? data.toCharArray() : null;
        // The loop position lives in StringDecryptor's static index and offset fields, so the
        // whole pass holds its lock; otherwise two threads running decodeText at once would
        // overwrite each other's position.
        synchronized (StringDecryptor.lock) {
            char[] result = StringDecryptor.shuffle(MASK_VALUE_0, chars, shift);
            StringDecryptor.index = 4;
            while (true) {
                int index = StringDecryptor.index;
                if (index >= result.length) {
                    return new String(result, 4, result.length - 4);
                }
                StringDecryptor.offset = index - 4;
                int current = StringDecryptor.index;
                // Each character from position 4 on is XORed with the key character at index % 4
                // and with its zero-based offset times MASK_VALUE_0, truncated to a char; for
                // example, position 6 uses key character 2 and offset 2.
                result[current] = (char) (result[current] ^ result[current % 4] ^ StringDecryptor.offset * MASK_VALUE_0);
                StringDecryptor.index++;
            }
        }
    }

}
