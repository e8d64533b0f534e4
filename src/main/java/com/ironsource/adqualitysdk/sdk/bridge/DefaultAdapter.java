/*
 * An adapter that reports itself enabled and supplies nothing else: resolveClass always returns
 * null, and getMappings always returns an empty map. Each method also steps the two static
 * counters modulo 128. getSdkVersion picks one of two argument sets from a counter's parity before
 * decode XORs chars out of the encoded table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class DefaultAdapter extends AdapterBase {

    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;

    public DefaultAdapter(final String bridgeId) {
        super(bridgeId);
    }

    @Override
    public final boolean isEnabled() {
        // The counters advance modulo 128, but the result is true whatever their values.
        int i = primaryCounter + 17;
        int i1 = secondaryCounter = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 101;
        primaryCounter = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    @Override
    public final String getSdkVersion() {
        char c;
        int j;
        int first;
        int i = secondaryCounter + 115;
        primaryCounter = i % 128;
        // The parity of secondaryCounter plus 115 chooses the key char, length and offset that are
        // passed to decode.
        if (i % 2 != 0) {
            c = (char) (KeyEvent.getMaxKeyCode() >> 16);
            j = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7;
            first = 0;
        } else {
            c = (char) (KeyEvent.getMaxKeyCode() % 122);
            j = 76 >>> (ViewConfiguration.getMinimumFlingVelocity() - 112);
            first = 1;
        }
        return decode(c, j, Color.green(first)).intern();
    }

    @Override
    final Class resolveClass(final String name) {
        int counter = primaryCounter;
        int I = counter + 115;
        secondaryCounter = I % 128;
        int i = I % 2;
        int I2 = counter + 19;
        secondaryCounter = I2 % 128;
        int I3 = I2 % 2;
        return null;
    }

    // XOR-decodes length chars of the encoded table, starting at offset
    private static String decode(char key, int length, int offset) {
        String str;
        // decode steps the static SyncState.sequence, so calls must hold SyncState.lock.
        synchronized (SyncState.lock) {
            char[] value = new char[length];
            SyncState.sequence = 0;
            while (SyncState.sequence < length) {
                int sequence = SyncState.sequence;
                // Char i is encoded[offset + i] XOR (i times keySeed) XOR key, truncated to 16
                // bits.
                value[sequence] = (char) (encoded[offset + sequence] ^ sequence * DefaultAdapter.keySeed ^ key);
                SyncState.sequence++;
            }
            str = new String(value);
        }
        return str;
    }

    @Override
    final Map<String, FunctionHandler> getMappings() {
        // A new map is built on each call, so a caller that changes it affects no other caller.
        final Map<String, FunctionHandler> map = new HashMap<>();
        int i = primaryCounter + 53;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        return map;
    }

    private static char[] encoded = {};
    private static long keySeed = -456766989193906549L;
}
