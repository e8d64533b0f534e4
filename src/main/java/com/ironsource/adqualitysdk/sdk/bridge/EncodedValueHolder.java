/*
 * Keeps one mutable string value, a key string built once in the constructor by a character
 * decoder, and two boolean flags with plain getters and setters. The value starts empty, ready
 * starts true and active starts false until a caller changes them. Each accessor also steps a pair
 * of static counters modulo 128; these are shared by every instance and are read only by their own
 * updates and the parity checks in the accessors. Only the key accessors are synchronized, so the
 * value and the flags have no locking between threads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Holds a value, a decoded key and two flags.
 */
public final class EncodedValueHolder {
    private static int flowCounter = 1;
    private static int flowIndex;
    /**
     * Subtracted from every character after the per-call offset is added, so the net shift per
     * character is offset minus this value.
     */
    private static int charOffset = 3;

    private String value = "";
    private String key;
    private boolean ready;
    private boolean active;

    public EncodedValueHolder() {
        int offset = 83 - TextUtils.indexOf("", '0', 0, 0);
        // getMinimumFlingVelocity returns a small pixel count, so shifting it right by 16 yields
        // zero and the rotation comes out as 7.
        int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The length is 7 minus the sign of the packed position (6 if positive, 7 if zero, 8 if
        // negative); group 0 packs to zero, so the length here is 7.
        this.key = decodeString(offset, rotation, "", true,
                7 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        this.ready = true;
        this.active = false;
    }

    public final String getValue() {
        int next = flowCounter + 73;
        flowIndex = next % 128;
        String result = this.value;
        if (next % 2 != 0) {
            Object[] nothing = null;
            int length = nothing.length;
        }
        return result;
    }

    public final void setValue(String value) {
        int next = flowCounter + 47;
        flowIndex = next % 128;
        this.value = value;
        if (next % 2 != 0) {
            ((EncodedValueHolder) null).superHashCode();
        }
    }

    public final synchronized String getKey() {
        int next = flowCounter + 49;
        int wrapped = next % 128;
        flowIndex = wrapped;
        String result = this.key;
        if (next % 2 != 0) {
            Object[] nothing = null;
            int length = nothing.length;
        }
        wrapped += 115;
        flowCounter = wrapped % 128;
        if (wrapped % 2 == 0) {
            Object[] nothing = null;
            int length = nothing.length;
        }
        return result;
    }

    public final synchronized void setKey(String key) {
        int next = flowCounter + 19;
        int wrapped = flowIndex = next % 128;
        this.key = key;
        flowCounter = (wrapped + 87) % 128;
    }

    public final void setActive(boolean z) {
        // The flowIndex read once here feeds both counter updates, so the second assignment
        // overwrites the first.
        int current = flowIndex;
        flowCounter = (current + 39) % 128;
        this.active = z;
        flowCounter = (current + 61) % 128;
    }

    public final void setReady(boolean z) {
        int next = flowIndex + 67;
        int wrapped = flowCounter = next % 128;
        this.ready = z;
        int after = wrapped + 87;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            ((EncodedValueHolder) null).superHashCode();
        }
    }

    public final boolean isReady() {
        int next = flowIndex + 47;
        int wrapped = flowCounter = next % 128;
        boolean r = this.ready;
        flowIndex = (wrapped + 93) % 128;
        return r;
    }

    public final boolean isActive() {
        int current = flowIndex;
        flowCounter = (current + 67) % 128;
        boolean r = this.active;
        int after = current + 35;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            Object[] nothing = null;
            int length = nothing.length;
        }
        return r;
    }

    /** Shifts, rotates and optionally reverses the characters of an encoded string. */
    private static String decodeString(int offset, int rotation, String input, boolean reverse, int length) {
        char[] chars = input != null ? input.toCharArray() : null;
        // Every call shares the static DecodeState fields as scratch space, so the whole decode
        // runs under its lock to keep concurrent calls apart.
        synchronized (DecodeState.lock) {
            char[] codeBuf = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = chars[DecodeState.index];
                // Each character is shifted by offset minus charOffset; for example 'a' (97) with
                // offset 5 and charOffset 3 becomes 99, 'c'.
                codeBuf[DecodeState.index] = (char) (DecodeState.current + offset);
                codeBuf[DecodeState.index] -= charOffset;
                DecodeState.index++;
            }
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] tmp = new char[length];
                System.arraycopy(codeBuf, 0, tmp, 0, length);
                // This rotates left by the given count: for length 5 and rotation 2, "abcde"
                // becomes "cdeab"; a rotation larger than the length makes arraycopy throw.
                System.arraycopy(tmp, 0, codeBuf, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(tmp, DecodeState.shift, codeBuf, 0, length - DecodeState.shift);
            }
            // Reversal runs after the rotation, and the order matters because the two steps do not
            // commute.
            if (reverse) {
                char[] tmp = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    tmp[DecodeState.index] = codeBuf[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                codeBuf = tmp;
            }
            return new String(codeBuf);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
