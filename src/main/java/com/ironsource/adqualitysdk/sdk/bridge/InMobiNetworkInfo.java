/*
 * Supplies the InMobi network's adapter config, name, version, credentials and SDK class. Each
 * string is built at call time by decode and then interned, so equal values share one String
 * instance. decode reads static tables under SharedFlags.lock because its loop state lives in
 * static fields of SharedFlags. The public methods advance flowCounter and flowState modulo 128,
 * and getName, getVersion and getCredentials let the parity of that step choose a path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiNetworkInfo implements NetworkInfo {
    /**
     * The public methods take turns updating flowCounter and flowState, and each write is a small
     * sum modulo 128, so both stay within 0..127.
     */
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * decode adds indexOffset, lengthOffset and charOffset to its index, length and
     * first-character arguments.
     */
    private static int indexOffset = -269898978;
    private static int lengthOffset = 81;
    private static int charOffset = 782508215;
    private static short[] shortTable;
    private static byte[] byteTable = {};

    @Override
    public final AdapterBase getConfig() {
        // decode's arguments mix literals with values returned by Android calls, so the string it
        // builds depends on what those calls return.
        InMobiAdapter result = new InMobiAdapter(decode(TextUtils.indexOf("", '0') - 74, (byte) (ViewConfiguration.getScrollBarSize() >> 8),
                Color.rgb(0, 0, 0) + 286676235, -782508110 - (android.os.Process.myPid() >> 22),
                (short) (View.MeasureSpec.getMode(0) + 31)).intern());
        int step = flowCounter + 27;
        flowState = step % 128;
        int parity = step % 2;
        return result;
    }

    @Override
    public final String getName() {
        // Even steps take the first decode call and odd steps the second, and the two calls pass
        // different arguments.
        int step = flowState + 35;
        flowCounter = step % 128;
        return ((step % 2 != 0 ? 1 : 0) != 1
                ? decode(Drawable.resolveOpacity(0, 0) - 75, (byte) (ViewConfiguration.getFadingEdgeLength() >> 16),
                View.resolveSize(0, 0) + 269899019, Color.rgb(0, 0, 0) - 765730894,
                (short) (30 - ExpandableListView.getPackedPositionChild(0L)))
                : decode(109 - Drawable.resolveOpacity(1, 0), (byte) (ViewConfiguration.getFadingEdgeLength() >> 99),
                269899019 >> View.resolveSize(0, 0), Color.rgb(0, 1, 0) - 765730894,
                (short) (44 >> ExpandableListView.getPackedPositionChild(0L)))).intern();
    }

    @Override
    public final Class getSdkClass() {
        // Two steps are chained: flowState takes the first sum modulo 128, and flowCounter takes a
        // second sum built on that new flowState.
        int step = flowCounter + 53;
        int state = flowState = step % 128;
        int parity = step % 2;
        int nextStep = state + 125;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return InMobiSdk.class;
    }

    @Override
    public final String getVersion() {
        // Odd steps take the first decode call and even steps the second.
        int step = flowCounter + 1;
        flowState = step % 128;
        return ((step % 2 == 0 ? 33 : 70) != 33
                ? decode(ExpandableListView.getPackedPositionType(0L) - 57,
                (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 269898978,
                -782508116 - Gravity.getAbsoluteGravity(0, 0), (short) (-8 - (android.os.Process.myPid() >> 22)))
                : decode(13 << ExpandableListView.getPackedPositionType(1L),
                (byte) (ViewConfiguration.getKeyRepeatDelay() >> 73),
                269898978 << (ViewConfiguration.getMinimumFlingVelocity() >>> 121),
                -782508116 >> Gravity.getAbsoluteGravity(1, 1), (short) (71 - (android.os.Process.myPid() >>> 105))))
                .intern();
    }

    @Override
    public final ConfigKeys.KeyPair getCredentials() {
        ConfigKeys.KeyPair keyPair = new ConfigKeys.KeyPair(decode(-64 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (byte) View.MeasureSpec.getMode(0), 269899001 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                -782508116 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (short) (Color.blue(0) + 65)).intern(),
                decode(-78 - View.resolveSizeAndState(0, 0, 0), (byte) TextUtils.getTrimmedLength(""),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 269899017, Color.alpha(0) - 782508160,
                (short) (-101 - KeyEvent.keyCodeFromString(""))).intern());
        int step = flowCounter + 111;
        flowState = step % 128;
        // The test is true only for odd steps, which return the pair here.
        if ((step % 2 == 0 ? 3 : 71) != 3) {
            return keyPair;
        }
        try {
            // Deliberately throws a NullPointerException
            ((InMobiNetworkInfo) null).superHashCode();
            return keyPair;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rebuilds a string from the byte (or short) table; each char is derived from the previous one
    private static String decode(int lengthBase, byte key, int indexBase, int charBase, short shift) {
        String result;
        // decode's counters and characters are static fields of SharedFlags, so without the lock a
        // concurrent call would overwrite them mid-loop.
        synchronized (SharedFlags.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthOffsetValue = lengthOffset;
            int length = lengthBase + lengthOffsetValue;
            int lengthFromTable;
            // A computed length of exactly -1 means the real length is read from the table entry
            // at indexOffset + indexBase.
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // decode uses byteTable whenever it is non-null and reads shortTable only when
                    // byteTable is null. The stored entry plus lengthOffset, narrowed to byte or
                    // short, becomes the length.
                    length = (byte) (bytes[indexOffset + indexBase] + lengthOffsetValue);
                } else {
                    length = (short) (shortTable[indexOffset + indexBase] + lengthOffsetValue);
                }
            }
            // A length of zero or less skips the loop and yields an empty string.
            if (length > 0) {
                // Reading starts at the highest index and moves down. With base = indexBase +
                // indexOffset and a length of 4 not taken from the table, the loop reads base + 2,
                // base + 1 and base. When the length came from the table, the start is one higher,
                // so the lowest index read is base + 1 and the length entry itself is skipped.
                SharedFlags.intCounterA = indexBase + length - 2 + indexOffset + (lengthFromTable != 0 ? 1 : 0);
                SharedFlags.byteValue = key;
                // The first character reads no table entry: it is charBase + charOffset.
                builder.append(SharedFlags.charFlagB = (char) (charBase + charOffset));
                SharedFlags.charFlagA = SharedFlags.charFlagB;
                SharedFlags.intCounterB = 1;
                while (SharedFlags.intCounterB < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[SharedFlags.intCounterA--];
                        // Each later character is the previous one plus (entry + shift), narrowed
                        // to byte, then XORed with key.
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((byte) (value + shift) ^ SharedFlags.byteValue));
                    } else {
                        short value = shortTable[SharedFlags.intCounterA--];
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((short) (value + shift) ^ SharedFlags.byteValue));
                    }
                    builder.append(SharedFlags.charFlagB);
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
