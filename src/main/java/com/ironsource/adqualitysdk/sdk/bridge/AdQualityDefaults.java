/*
 * Supplies a NetworkInfo description of the ad quality SDK: a config adapter, a name, a version
 * and a credentials key pair, each built from decodeChars results, plus the IronSourceAdQuality
 * class. Each accessor also steps the static sequence and lastSequence counters by adding a fixed
 * amount and keeping the result in 0..127. decodeChars runs under SharedCounters.lock because its
 * loop counters live in shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityDefaults implements NetworkInfo {
    @Override
    public final AdapterBase getConfig() {
        // The config wraps one decoded string in a DefaultAdapter. The string is interned, so
        // equal values share one instance.
        final DefaultAdapter adapter = new DefaultAdapter(decodeChars(null, KeyEvent.getDeadChar(0, 0) + 127, null,
                "").intern());
        int next = sequence + 47;
        lastSequence = next % 128;
        if (((next % 2 != 0 ? 1 : 0) != 1)) {
            return adapter;
        }
        int length = ((Object[]) null).length;
        return adapter;
    }

    @Override
    public final String getName() {
        sequence = (lastSequence + 45) % 128;
        final String str = decodeChars(null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), null,
                "").intern();
        int next = lastSequence + 33;
        sequence = next % 128;
        if (((next % 2 == 0 ? 5 : 50) != 5)) {
            return str;
        }
        int quotient = 2 / 0;
        return str;
    }

    @Override
    public final Class getSdkClass() {
        // Starting from lastSequence 0, this gives sequence 63 and then lastSequence 92.
        sequence = (lastSequence + 63) % 128;
        lastSequence = (sequence + 29) % 128;
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getVersion() {
        sequence = (lastSequence + 115) % 128;
        final String str3 = decodeChars(null, (ViewConfiguration.getTapTimeout() >> 16) + 127, null,
                "").intern();
        int next = sequence + 51;
        lastSequence = next % 128;
        if (((next % 2 != 0 ? 15 : 80) != 15)) {
            return str3;
        }
        ((AdQualityDefaults) null).superHashCode();
        return str3;
    }

    @Override
    public final ConfigKeys.KeyPair getCredentials() {
        // Each key pair part is decoded with 127 minus a platform value shifted right 16 bits.
        // That stays 127 for any value under 65536.
        final ConfigKeys.KeyPair keyPair = new ConfigKeys.KeyPair(
                decodeChars(null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null,
                "").intern(),
                decodeChars(null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, "")
                .intern());
        int next = sequence + 69;
        lastSequence = next % 128;
        if (((next % 2 != 0 ? 70 : 25) != 25)) {
            int quotient = 44 / 0;
        }
        return keyPair;
    }

    private static boolean enabledA = true;
    private static boolean enabledB = true;
    /**
     * Subtracted from every table lookup. Inside decodeChars a parameter shadows this name, so the
     * field is read there as flag.
     */
    private static int offset = 247;
    /**
     * Paired with lastSequence. The accessors rewrite both by modular addition, keeping them in
     * 0..127.
     */
    private static int sequence = 1;
    private static char[] decodeTable = {};
    private static int lastSequence = 0;

    // Decodes an obfuscated string constant.
    private static String decodeChars(int[] indexes, int offset, String charText, String byteText) {
        try {
            byte[] bytes = (byteText != null) ? byteText.getBytes("") : null;
            char[] array = (charText != null) ? charText.toCharArray() : null;
            // The length and loop index are stored in SharedCounters fields, so the lock stops
            // concurrent calls from overwriting each other's position.
            synchronized (SharedCounters.lock) {
                char[] table = com.ironsource.adqualitysdk.sdk.bridge.AdQualityDefaults.decodeTable;
                int flag = com.ironsource.adqualitysdk.sdk.bridge.AdQualityDefaults.offset;
                // Only the first enabled path runs, checked in the order bytes, chars, indexes.
                // enabledA starts true.
                if (enabledA) {
                    char[] decoded = new char[SharedCounters.counterA = bytes.length];
                    for (SharedCounters.counterB = 0; SharedCounters.counterB < SharedCounters.counterA; ++SharedCounters.counterB) {
                        // The output comes out reversed: for a three-element input, position 0
                        // reads element 2. That value plus the offset parameter indexes the table,
                        // and flag is then subtracted.
                        decoded[SharedCounters.counterB] = (char) (table[bytes[(
                                SharedCounters.counterA - 1) - SharedCounters.counterB
                                ] + offset] - flag);
                    }
                    return new String(decoded);
                }
                if (enabledB) {
                    char[] decoded = new char[SharedCounters.counterA = array.length];
                    for (SharedCounters.counterB = 0; SharedCounters.counterB < SharedCounters.counterA; ++SharedCounters.counterB) {
                        // The char and index paths subtract the offset parameter before the
                        // lookup, where the byte path adds it.
                        decoded[SharedCounters.counterB] = (char) (table[array[(
                                SharedCounters.counterA - 1) - SharedCounters.counterB
                                ] - offset] - flag);
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[SharedCounters.counterA = indexes.length];
                for (SharedCounters.counterB = 0; SharedCounters.counterB < SharedCounters.counterA; ++SharedCounters.counterB) {
                    decoded[SharedCounters.counterB] = (char) (table[indexes[(
                            SharedCounters.counterA - 1) - SharedCounters.counterB
                            ] - offset] - flag);
                }
                return new String(decoded);
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Erasure makes this cast unchecked, so a checked exception escapes without a throws clause.
     * The return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Invoked on a null reference to raise a NullPointerException on purpose.
    private int superHashCode() {
        return super.hashCode();
    }
}
