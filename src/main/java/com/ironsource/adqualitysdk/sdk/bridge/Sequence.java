/*
 * Runs a block of script statements. The child processors are copied into an array when the node
 * is built and executed in order inside one fresh Scope created from the caller's. Execution stops
 * at the first child whose result is a return, break or continue, and that result is passed back
 * unchanged so enclosing nodes can act on it. Equality and hashing compare the child arrays
 * element by element. toString wraps each child's text in pieces decoded while holding
 * SharedState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class Sequence extends NodeProcessor {

    private static long seed = 7038995899838798253L;
    private static char key;
    private static int depth;
    private NodeProcessor[] children;

    public Sequence(List<NodeProcessor> children) {
        // Copying into an array means later changes to the passed list do not affect this node.
        this.children = new NodeProcessor[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final ScriptValue execute(Scope scope, Environment environment) {
        // An empty block returns a ScriptValue holding null.
        ScriptValue result = new ScriptValue(null);
        // A new scope is made on every run and shared by all children, so effects of earlier
        // statements are visible to later ones.
        Scope branchScope = new Scope(scope);
        for (int i = 0; i < children.length;) {
            result = children[i].execute(branchScope, environment);

            // For example, with three children where the second returns, the third never runs and
            // the return result goes up.
            if (result.isReturn() || result.isBreak() || result.isContinue()) {
                break;
            }
            i++;
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Sequence paramSequence = (Sequence) o;
        // Arrays.equals calls each child's equals, so block equality depends on how the children
        // define it.
        return Arrays.equals(this.children, paramSequence.children);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.children);
    }

    @Override
    public final String toString() {
        // An opening piece comes first, each child's text gets a leading and a trailing piece, and
        // a closing piece ends the string.
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt("", TextUtils.getOffsetAfter("", 0), "", "", (char) (22488 - MotionEvent.axisFromString(""))).intern());
        NodeProcessor[] arrayOfNodeProcessor;
        int j = (arrayOfNodeProcessor = this.children).length;
        for (int i = 0;i < j;i++) {
            NodeProcessor localNodeProcessor = arrayOfNodeProcessor[i];
            sb.append(decrypt("", TextUtils.indexOf("", ""), "", "", (char) (12270 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern());
            sb.append(localNodeProcessor.toString());
            sb.append(decrypt("", Color.argb(0, 0, 0, 0) + 1174115835, "", "", (char) (View.MeasureSpec.getMode(0) + 53030)).intern());
        }
        sb.append(decrypt("", View.MeasureSpec.makeMeasureSpec(0, 0) + 940480823, "", "", (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 10713)).intern());
        return sb.toString();
    }

    /**
     * Decodes an obfuscated string.
     */
    private static String decrypt(String cipher, int truncate, String input, String tag, char xKey) {
        char[] tagChars = tag == null ? null : tag.toCharArray();
        char[] inputChars = input == null ? null : input.toCharArray();
        char[] cipherChars = cipher == null ? null : cipher.toCharArray();
        synchronized (SharedState.lock) {
            // Clones keep the per-call mixing local; the result is as long as input, and the state
            // is indexed modulo 4.
            char[] stateA = cipherChars.clone();
            char[] stateB = tagChars.clone();
            stateA[0] ^= xKey;
            stateB[2] += truncate;
            char[] result = new char[inputChars.length];
            SharedState.counter = 0;
            while (SharedState.counter < inputChars.length) {
                int idx1 = (SharedState.counter + 2) % 4;
                int idx2 = (SharedState.counter + 3) % 4;
                SharedState.marker = (char) ((stateA[SharedState.counter % 4] * 32718 + stateB[idx1]) % 65535);
                stateB[idx2] = (char) ((stateA[idx2] * 32718 + stateB[idx1]) / 65535);
                stateA[idx2] = SharedState.marker;
                // Each char is XORed with the updated state slot and the class-wide seed, depth
                // and key fields.
                result[SharedState.counter] = (char) (inputChars[SharedState.counter] ^ stateA[idx2] ^ seed ^ depth ^ key);
                SharedState.counter++;
            }
            return new String(result);
        }
    }
}
