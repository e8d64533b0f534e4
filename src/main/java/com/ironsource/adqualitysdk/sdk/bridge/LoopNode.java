/*
 * Runs a C-style for loop in the script tree. execute resolves the optional initializer once, then
 * repeats condition, body and increment until the condition resolves false, the body signals a
 * break, or the body's result is marked as a return. equals and hashCode cover all four parts.
 * toString joins them with fixed pieces from decodeText, which steps a small state array while
 * holding the lock in SharedState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class LoopNode extends NodeProcessor {

    private Expression initializer;
    private Expression condition;
    private Expression increment;
    private NodeProcessor body;

    public LoopNode(Expression initializer, Expression condition, Expression increment, NodeProcessor body) {
        this.initializer = initializer;
        this.condition = condition;
        this.increment = increment;
        this.body = body;
    }

    @Override
    public ScriptValue execute(Scope context, Environment environment) {
        // Resolved once against the same scope that the condition, body and increment use later;
        // its value is discarded.
        runInitializer(this.initializer, context, environment);
        // Unlike the initializer and increment, the condition is used without a null check, so a
        // loop node that runs needs one.
        while (condition.resolve(context, environment).asBoolean()) {
            ScriptValue result = body.execute(context, environment);
            // A break ends the loop without running the increment, and the loop then returns a
            // null-wrapping ScriptValue, so the break marker does not reach the caller.
            if (result.isBreak()) {
                break;
            }
            // A result flagged this way leaves the loop and is handed back as is.
            if (result.isReturn()) {
                return result;
            }
            // The increment runs only after a body pass that neither broke nor returned; any other
            // body result is discarded.
            runInitializer(increment, context, environment);
        }
        // Reached when the condition turns false or after a break. An empty loop (condition false
        // at the start) also ends here.
        return new ScriptValue(null);
    }

    /**
     * Shared by the initializer and the increment; a null expression yields a null-wrapping
     * ScriptValue, which makes both parts optional.
     */
    private static ScriptValue runInitializer(Expression expression, Scope context, Environment environment) {
        if (expression == null) {
            return new ScriptValue(null);
        }
        return expression.resolve(context, environment);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int shift = View.MeasureSpec.getMode(0) + 1343215145;
        float minVolume = AudioTrack.getMinVolume();
        sb.append(decodeText("", shift, "", "\0\0\0\0",
                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 64938)).intern());
        // The initializer and increment are appended only when present. The condition is always
        // appended, so a null condition would print as "null".
        if (this.initializer != null) {
            sb.append(this.initializer);
        }
        float minVolume1 = AudioTrack.getMinVolume();
        sb.append(decodeText("", minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1,
                "", "\0\0\0\0", (char) (61109 - MotionEvent.axisFromString(""))).intern());
        sb.append(this.condition);
        float length = PointF.length(0.0F, 0.0F);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        sb.append(decodeText("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1, "",
                "\0\0\0\0", (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 61109)).intern());
        if (this.increment != null) {
            sb.append(this.increment);
        }
        sb.append(decodeText("", TextUtils.getCapsMode("", 0, 0), "",
                "\0\0\0\0", (char) (TextUtils.getOffsetAfter("", 0) + 60297)).intern());
        sb.append(this.body);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if ((this == o)) return true;
        if (((o == null || getClass() != o.getClass()))) return false;
        // Compares the same four parts in order and returns false at the first part that differs;
        // a null part matches only null.
        LoopNode loopNode = (LoopNode) o;
    label000:
        {
            if ((this.initializer != null)) {
                if ((this.initializer.equals(loopNode.initializer))) break label000;
            } else if ((loopNode.initializer == null)) {
                break label000;
            }
            return false;
        }
    label011:
        {
            if ((this.condition != null)) {
                if ((this.condition.equals(loopNode.condition))) break label011;
            } else if ((loopNode.condition == null)) {
                break label011;
            }
            return false;
        }
    label022:
        {
            if ((this.increment != null)) {
                if ((this.increment.equals(loopNode.increment))) break label022;
            } else if ((loopNode.increment == null)) {
                break label022;
            }
            return false;
        }
        if ((this.body != null)) {
            return this.body.equals(loopNode.body);
        } else
            return (loopNode.body == null);
    }

    @Override
    public int hashCode() {
        // Combines the four parts that equals compares, with 0 for null, so equal loops hash
        // alike.
        int result = (this.initializer != null) ? this.initializer.hashCode() : 0;
        result = 31 * result + ((this.condition != null) ? this.condition.hashCode() : 0);
        result = 31 * result + ((this.increment != null) ? this.increment.hashCode() : 0);
        result = 31 * result + ((this.body != null) ? this.body.hashCode() : 0);
        return result;
    }

    /**
     * These three static values are XORed into every character that decodeText produces.
     */
    private static long MASK_VALUE_0;
    private static char XOR_KEY_1 = '\u7e79';
    private static int SEED_1 = 0;

    // Decodes an obfuscated string literal.
    private static String decodeText(String seed, int shift, String data, String key, char mask) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        // SharedState.counter and SharedState.marker are static, so the whole pass holds
        // SharedState.lock to keep concurrent calls from sharing a position.
        synchronized (SharedState.lock) {
            char[] state = seedChars.clone();
            char[] carry = keyChars.clone();
            // Folding mask into state[0] and shift into carry[2] makes the same data give
            // different output for different call arguments.
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            SharedState.counter = 0;
            while (true) {
                int index = SharedState.counter;
                if (index >= length) {
                    return new String(result);
                }
                // Step i reads carry[(i+2)%4] and rewrites slot (i+3)%4. For example, step 0 reads
                // carry[2] and writes state[3] and carry[3]; step 1 reads carry[3] and writes slot
                // 0.
                int next = (index + 2) % 4;
                int last = (index + 3) % 4;
                // The new state value is the remainder of state[i%4] * 32718 plus the carry,
                // modulo 65535. The carry kept for the next step is the quotient built from the
                // old state[last].
                char value = SharedState.marker = (char) ((state[index % 4] * 32718 + carry[next]) % 65535);
                carry[last] = (char) ((state[last] * 32718 + carry[next]) / 65535);
                state[last] = value;
                int current = SharedState.counter;
                // Each output character is the input character XORed with the fresh state value
                // and the three static keys.
                result[current] = (char) (dataChars[current] ^ state[last] ^ MASK_VALUE_0 ^ SEED_1 ^ XOR_KEY_1);
                SharedState.counter = current + 1;
            }
        }
    }

}
