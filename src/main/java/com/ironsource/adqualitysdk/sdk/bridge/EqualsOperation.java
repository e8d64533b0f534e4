/*
 * Equality operator: the base class picks numeric, string or object comparison, and these
 * overrides define what counts as equal in each case.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class EqualsOperation
        extends ComparisonOperation {
    private static char[] table = {'=', '\u1570'};
    private static long seed = -5947445159509748403L;

    public EqualsOperation(final Expression left, final Expression right, final LabeledCode labeledCode) {
        super(left, right, labeledCode);
    }

    // Decodes an obfuscated string literal.
    private static String decode(char mask, int length, int offset) {
        synchronized (SyncState.lock) {
            char[] result = new char[length];
            SyncState.sequence = 0;
            while (SyncState.sequence < length) {
                int index = SyncState.sequence;
                result[index] = (char) (table[offset + index] ^ index * seed ^ mask);
                SyncState.sequence = index + 1;
            }
            return new String(result);
        }
    }

    @Override
    final boolean matchesSign(final int sig) {
        // A zero compareTo sign means numerically equal, so 2 and 2.00 match.
        return sig == 0;
    }

    @Override
    final boolean compareStrings(final String lhs, final String rhs) {
        // Reached only when both values are non-numeric Strings, and compares their content
        // case-sensitively.
        return lhs.equals(rhs);
    }

    @Override
    final boolean compareObjects(final Object lhs, final Object rhs) {
        // Reference identity: two distinct objects with equal contents compare unequal, while two
        // nulls compare equal.
        return lhs == rhs;
    }

    @Override
    public final String getOperator() {
        // The arguments come from platform constants, and the result is interned.
        return decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), (KeyEvent.getMaxKeyCode() >> 16) + 2,
                ExpandableListView.getPackedPositionGroup(0L)).intern();
    }

}
