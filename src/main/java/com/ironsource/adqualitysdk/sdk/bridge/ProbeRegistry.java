/*
 * Builds, once at class load, an ordered read-only map from decoded string keys to short fixed
 * lists of NetworkInfo checks, and answers queries against it. Each key comes from one of two
 * table-driven decoders, decodeString or decodeMapped, whose arguments are computed from platform
 * calls. getKeys lists the keys, isDetected asks whether any check for a key passes, and getChecks
 * returns only the checks that pass; isLoadable is the test all three share. The decoders read
 * static tables that initTables must fill first, which the static initializer does before building
 * the map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is static and shared by every caller. The decoders lock around their shared scratch
 * fields, but the predicateSeed and predicateState updates elsewhere run without a lock.
 */
public final class ProbeRegistry {
    /**
     * Paired with predicateState: most methods set one of the two to the other plus a constant,
     * modulo 128.
     */
    private static int predicateSeed;
    /**
     * Lookup table for decodeMapped: each input code, after the shift is applied, indexes this
     * array, and alphabetOffset is subtracted from the char found there.
     */
    private static char[] decodeAlphabet;
    /**
     * Chooses char input over int input in decodeMapped, but only when decodeFromBytes is false.
     */
    private static boolean decodeFromChars;
    /**
     * Read by decodeString only when byteTable is null, with the same indexing as byteTable.
     */
    private static short[] shortTable;
    /**
     * When true, decodeMapped decodes the bytes of its encoded argument and ignores its other
     * inputs.
     */
    private static boolean decodeFromBytes;
    private static int alphabetOffset;
    private static int charBase;
    /**
     * Added to decodeString's length argument. A sum of exactly -1 means the real length is read
     * from the table.
     */
    private static int lengthOffset;
    /**
     * Added to decodeString's index argument to give the table position.
     */
    private static int tableOffset;
    private static byte[] byteTable;
    /**
     * Set once at the end of the static initializer and never replaced. The LinkedHashMap inside
     * keeps registration order, so getKeys reports keys in the order they are put below.
     */
    private static Map<String, List<? extends NetworkInfo>> probes;
    private static int predicateState = 1;

    static {
        // Must run first, because every decodeString and decodeMapped call below reads the tables
        // it sets.
        initTables();
        // A put with a key that is already present replaces the list but keeps the key's first
        // position. Keys are interned, so equal keys share one String instance.
        Map<String, List<? extends NetworkInfo>> registry = new LinkedHashMap<>();

        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float friction = ViewConfiguration.getScrollFriction();
        // Worked length: -50 plus lengthOffset 58 gives 8 characters when the platform term is 0.
        // The index 1136996317 plus tableOffset -1136996303 gives table position 14.
        registry.put(decodeString(-50 - TextUtils.getOffsetBefore("", 0),
                (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 25),
                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1136996317,
                Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) - 959061685,
                (short) (24 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1))).intern(),
                listOf(new AdColonyNetwork()));

        float secondFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        registry.put(decodeString(-53 - TextUtils.getCapsMode("", 0, 0),
                (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 109),
                1136996324 - View.MeasureSpec.getSize(0),
                -959061686 - (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1),
                (short) (79 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()))).intern(),
                listOf(new VerizonNetworkInfo()));

        // With the flags set by initTables, decodeMapped takes the byte path, so the null indices
        // and chars are never read. The shift is 127 plus a platform term.
        registry.put(decodeMapped(null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, "").intern(),
                listOf(new AmazonNetwork()));

        registry.put(decodeString(-50 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (byte) (-8 - TextUtils.indexOf("", '0')),
                Long.signum(SystemClock.elapsedRealtime()) + 1136996327,
                (ViewConfiguration.getTapTimeout() >> 16) - 959061686,
                (short) (42 - KeyEvent.normalizeMetaState(0))).intern(),
                listOf(new InMobiNetworkInfo()));

        registry.put(decodeString(Long.signum(ExpandableListView.getPackedPositionForGroup(0)) - 49,
                (byte) (-36 - (ViewConfiguration.getTapTimeout() >> 16)),
                1136996336 - Long.signum(SystemClock.elapsedRealtime()),
                -959061685 - Color.blue(0),
                (short) (44 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)))).intern(),
                listOf(new FyberNetwork()));

        float minVolume = AudioTrack.getMinVolume();
        registry.put(decodeString(Long.signum(android.os.Process.getElapsedCpuTime()) - 49,
                (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 122),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1136996343,
                -959061684 - View.getDefaultSize(0, 0),
                (short) ((ViewConfiguration.getEdgeSlop() >> 16) - 14)).intern(),
                listOf(new NetworkInfos.FiveAd()));

        registry.put(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) - 50,
                (byte) (-111 - (android.os.Process.myTid() >> 22)),
                1136996353 - Long.signum(android.os.Process.getElapsedCpuTime()),
                -959061680 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4)).intern(),
                listOf(new NetworkInfos.Tapjoy()));

        float complexValue = TypedValue.complexToFloat(0);
        registry.put(decodeString((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) - 51,
                (byte) (Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 104),
                1136996359 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (KeyEvent.getMaxKeyCode() >> 16) - 959061681,
                (short) (-123 - View.MeasureSpec.getMode(0))).intern(),
                listOf(new NetworkInfos.Gdt()));

        registry.put(decodeString((android.os.Process.myPid() >> 22) - 52,
                (byte) ((android.os.Process.myTid() >> 22) + 91),
                1136996365 - (ViewConfiguration.getLongPressTimeout() >> 16),
                -959061681 - (ViewConfiguration.getTapTimeout() >> 16),
                (short) (-10 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern(),
                listOf(new NetworkInfos.MyTarget()));

        registry.put(decodeMapped(null, TextUtils.indexOf("", "", 0, 0) + 127, null, "").intern(),
                listOf(new NetworkInfos.Vungle()));

        registry.put(decodeString(-52 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (byte) (-51 - Color.alpha(0)),
                1136996370 - TextUtils.indexOf("", "", 0, 0),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 959061679,
                (short) (104 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)))).intern(),
                listOf(new NetworkInfos.FairBid()));

        registry.put(decodeMapped(null, android.os.Process.getGidForName("") + 128, null, "").intern(),
                listOf(new NetworkInfos.Mediation()));

        registry.put(decodeMapped(null, 127 - View.resolveSize(0, 0), null, "").intern(),
                listOf(new NetworkInfos.Absent()));

        float secondComplexValue = TypedValue.complexToFloat(0);
        registry.put(decodeString(-48 - (secondComplexValue > 0.0F ? 1 : secondComplexValue == 0.0F ? 0 : -1),
                (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 66),
                1136996374 - MotionEvent.axisFromString(""),
                -959061678 - Color.green(0),
                (short) (-56 - TextUtils.lastIndexOf("", '0'))).intern(),
                listOf(new NetworkInfos.Absent()));

        registry.put(decodeMapped(null, 126 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), null, "").intern(),
                listOf(new MaioSdkInfo()));

        // A key may map to several checks. isDetected is true if any one of them loads, and
        // getChecks returns each one that does.
        registry.put(decodeString(-49 - (ViewConfiguration.getScrollBarSize() >> 8),
                (byte) (27 - View.MeasureSpec.getMode(0)),
                (byte) KeyEvent.getModifierMetaStateMask() + 1136996385,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 959061674,
                (short) (-16777239 - Color.rgb(0, 0, 0))).intern(),
                listOf(new PackageTimeReader.MIntegralSdkInfo(), new PackageTimeReader.MBridgeSdkInfo()));

        registry.put(decodeString(Color.rgb(0, 0, 0) + 16777166,
                (byte) (View.MeasureSpec.getMode(0) - 65),
                TextUtils.lastIndexOf("", '0', 0, 0) + 1136996393,
                -959061674 - TextUtils.getCapsMode("", 0, 0),
                (short) (-95 - (android.os.Process.myPid() >> 22))).intern(),
                listOf(new NetworkInfos.Absent()));

        registry.put(decodeString(-53 - (KeyEvent.getMaxKeyCode() >> 16),
                (byte) (TextUtils.indexOf("", '0', 0) + 76),
                Color.rgb(0, 0, 0) + 1153773615,
                (android.os.Process.myTid() >> 22) - 959061672,
                (short) (52 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern(),
                listOf(new NetworkInfos.Absent()));

        registry.put(decodeMapped(null, 127 - KeyEvent.normalizeMetaState(0), null, "").intern(),
                listOf(new NetworkInfos.Absent()));

        registry.put(decodeString(Long.signum(SystemClock.uptimeMillis()) - 53,
                (byte) (51 - Color.argb(0, 0, 0, 0)),
                AndroidCharacter.getMirror('0') + 1136996355,
                Gravity.getAbsoluteGravity(0, 0) - 959061668,
                (short) (93 - Color.blue(0))).intern(),
                listOf(new NetworkInfos.Absent()));

        registry.put(decodeMapped(null, 126 - MotionEvent.axisFromString(""), null, "").intern(),
                listOf(new NetworkInfos.Absent()));

        registry.put(decodeString(-51 - (ViewConfiguration.getTapTimeout() >> 16),
                (byte) (TextUtils.indexOf("", '0', 0) + 88),
                1136996408 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                -959061667 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                (short) (110 - (android.os.Process.myPid() >> 22))).intern(),
                listOf(new NetworkInfos.Absent()));

        float secondFriction = ViewConfiguration.getScrollFriction();
        registry.put(decodeString(-51 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)),
                (byte) (-12 - (secondFriction > 0.0F ? 1 : secondFriction == 0.0F ? 0 : -1)),
                1136996414 - KeyEvent.normalizeMetaState(0),
                TextUtils.indexOf("", '0', 0, 0) - 959061665,
                (short) (-8 - View.getDefaultSize(0, 0))).intern(),
                listOf(new NetworkInfos.Absent(), new NetworkInfos.Absent()));

        registry.put(decodeMapped(null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, "").intern(),
                listOf(new NetworkInfos.Absent()));

        registry.put(decodeMapped(null, Gravity.getAbsoluteGravity(0, 0) + 127, null, "").intern(),
                listOf(new NetworkInfos.Absent()));

        // Wrapped read-only, so the query methods can read the map without copying it, and no
        // caller can change it.
        probes = Collections.unmodifiableMap(registry);
        int next = predicateSeed + 23;
        predicateState = next % 128;
        if (next % 2 == 0) {
            int trap = 91 / 0;
        }
    }

    /**
     * Returns a new ArrayList in registration order, so callers may change it without touching the
     * map.
     */
    static List<String> getKeys() {
        ArrayList<String> keys = new ArrayList<>(probes.keySet());
        int next = predicateSeed + 113;
        predicateState = next % 128;
        if (next % 2 != 0) {
            return keys;
        }
        ((ProbeRegistry) null).superHashCode();
        return keys;
    }

    /**
     * Keeps, in list order, only the checks that pass isLoadable. name must be a registered key:
     * for an unknown name probes.get returns null, and calling iterator() on it throws a
     * NullPointerException.
     */
    static List<NetworkInfo> getChecks(String name) {
        List<NetworkInfo> checks = new ArrayList<>();
        Iterator<? extends NetworkInfo> iterator = probes.get(name).iterator();
        while (iterator.hasNext()) {
            int next = predicateState + 113;
            predicateSeed = next % 128;
            NetworkInfo check;
            // Both branches fetch the next check and skip it when isLoadable is false. Parity only
            // picks which branch runs.
            if (next % 2 == 0) {
                check = iterator.next();
                if (!isLoadable(check)) {
                    continue;
                }
            } else {
                check = iterator.next();
                boolean loadable = isLoadable(check);
                ((ProbeRegistry) null).superHashCode();
                if (!loadable) {
                    continue;
                }
            }
            checks.add(check);
            int after = predicateSeed + 71;
            predicateState = after % 128;
        }
        return checks;
    }

    /**
     * Unlike getChecks, an unknown name simply yields false.
     */
    static boolean isDetected(String name) {
        int next = predicateSeed + 1;
        predicateState = next % 128;
        List<? extends NetworkInfo> checks = probes.get(name);
        if (checks != null) {
            boolean detected = anyAvailable(checks);
            int after = predicateSeed + 113;
            predicateState = after % 128;
            return detected;
        }
        return false;
    }

    // Reverses the given indices and maps each one through the alphabet table.
    private static String decodeMapped(int[] indices, int shift, String chars, String encoded) {
        // Any Throwable, including checked exceptions from getBytes, is passed on unchanged
        // through sneakyThrow, without a throws clause.
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] charIndices = chars != null ? chars.toCharArray() : null;
            // The loop counters are the static SharedCounters fields, so the lock must be held for
            // the whole decode. Otherwise two threads would advance the same counters.
            synchronized (SharedCounters.lock) {
                char[] alphabet = decodeAlphabet;
                int offset = alphabetOffset;
                // decodeFromBytes is tested first and wins over decodeFromChars. Only the input of
                // the chosen path may be null.
                if (decodeFromBytes) {
                    char[] result = new char[SharedCounters.counterA = bytes.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        // Output is reversed: for 3 input bytes, result[0] comes from the byte at
                        // index 2 and result[2] from the one at index 0. This path adds shift to
                        // the byte, while the other two paths subtract it.
                        result[SharedCounters.counterB] = (char) (alphabet[bytes[SharedCounters.counterA - 1 - SharedCounters.counterB] + shift] - offset);
                        ++SharedCounters.counterB;
                    }
                    return new String(result);
                }

                // The int[] path runs only when both flags are false.
                if (!decodeFromChars) {
                    char[] result = new char[SharedCounters.counterA = indices.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        result[SharedCounters.counterB] = (char) (alphabet[indices[SharedCounters.counterA - 1 - SharedCounters.counterB] - shift] - offset);
                        ++SharedCounters.counterB;
                    }
                    return new String(result);
                } else {
                    char[] result = new char[SharedCounters.counterA = charIndices.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        result[SharedCounters.counterB] = (char) (alphabet[charIndices[SharedCounters.counterA - 1 - SharedCounters.counterB] - shift] - offset);
                        ++SharedCounters.counterB;
                    }
                    return new String(result);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Arrays.asList returns a fixed-size view over the varargs array, so the lists stored in
     * probes reject add and remove.
     */
    private static List<? extends NetworkInfo> listOf(NetworkInfo... checks) {
        int next = predicateSeed + 63;
        predicateState = next % 128;
        boolean even = next % 2 == 0;
        List<? extends NetworkInfo> list = Arrays.asList(checks);
        if (even) {
            int trap = 26 / 0;
        }
        int after = predicateSeed + 57;
        predicateState = after % 128;
        return list;
    }

    /**
     * Stops at the first check that loads. An empty list gives false.
     */
    private static boolean anyAvailable(List<? extends NetworkInfo> sources) {
        Iterator<? extends NetworkInfo> iterator = sources.iterator();
        int next = predicateState + 55;
        predicateSeed = next % 128;
        while (iterator.hasNext()) {
            if (isLoadable(iterator.next())) {
                int after = predicateSeed + 1;
                predicateState = after % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes again on every call with no cache. intern makes repeated calls return the same
     * instance.
     */
    static String getLabel() {
        int next = predicateState + 107;
        predicateSeed = next % 128;
        // Worked length: when resolveSize(0, 0) returns 0, the length is -43 + 58 = 15, and the
        // index maps to table position 1136996303 - 1136996303 = 0.
        String label = decodeString(View.resolveSize(0, 0) - 43,
                (byte) (View.combineMeasuredStates(0, 0) + 92),
                View.getDefaultSize(0, 0) + 1136996303,
                View.resolveSize(0, 0) - 959061686,
                (short) (-47 - Long.signum(android.os.Process.getElapsedCpuTime()))).intern();
        int after = predicateSeed + 123;
        predicateState = after % 128;
        if (after % 2 != 0) {
            return label;
        }
        ((ProbeRegistry) null).superHashCode();
        return label;
    }

    // Rebuilds a string from the lookup tables as a running sum of xor-masked deltas.
    private static String decodeString(int length, byte key, int index, int first, short delta) {
        // The decoder's running position and characters live in static SharedFlags fields, so the
        // lock serialises every decode.
        synchronized (SharedFlags.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = lengthOffset;
            // A count of -1 is a sentinel rather than a length. It means the length is stored in
            // the table entry at the index position.
            int count = length + offset;
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The narrowing cast wraps the stored value plus offset into the byte or short
                    // range before it is used as the count.
                    count = (byte) (bytes[tableOffset + index] + offset);
                } else {
                    count = (short) (shortTable[tableOffset + index] + offset);
                }
            }

            // A count of zero or below returns an empty string, and no table entry is read.
            if (count > 0) {
                // Sets the starting position. For length -50 and index 1136996317 the count is 8,
                // so the position is 1136996317 + 8 - 2 - 1136996303 = 20. The loop then reads
                // entries 20 down to 14, one for each character after the first.
                SharedFlags.intCounterA = index + count - 2 + tableOffset + (lengthFromTable ? 1 : 0);
                SharedFlags.byteValue = key;
                // The first character comes from first + charBase, narrowed to 16 bits, and not
                // from the table.
                SharedFlags.charFlagB = (char) (first + charBase);
                builder.append(SharedFlags.charFlagB);
                SharedFlags.charFlagA = SharedFlags.charFlagB;
                SharedFlags.intCounterB = 1;

                while (SharedFlags.intCounterB < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[SharedFlags.intCounterA--];
                        // Each character is the previous one plus the table entry. delta is added
                        // to the entry, the sum is narrowed to a byte, and then it is xored with
                        // key, in that order.
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((byte) (value + delta) ^ SharedFlags.byteValue));
                    } else {
                        short value = shortTable[SharedFlags.intCounterA--];
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((short) (value + delta) ^ SharedFlags.byteValue));
                    }

                    builder.append(SharedFlags.charFlagB);
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    ++SharedFlags.intCounterB;
                }
            }

            return builder.toString();
        }
    }

    /**
     * Creates a fresh AdQualityDefaults on each call. It is not added to probes, so isDetected and
     * getChecks never see it.
     */
    static NetworkInfo newDefaultCheck() {
        AdQualityDefaults check = new AdQualityDefaults();
        int next = predicateState + 99;
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            return check;
        }
        ((ProbeRegistry) null).superHashCode();
        return check;
    }

    /**
     * Has two modes. When ProbeByClass.isEnabled is false, the class named by getVersion is loaded
     * and initialised with Class.forName. Otherwise getSdkClass is called, and only whether it
     * throws matters. Any Throwable in either mode, including one from isEnabled itself or a null
     * info, yields false.
     */
    public static boolean isLoadable(NetworkInfo info) {
        try {
            if (!ProbeByClass.isEnabled()) {
                Class.forName(info.getVersion());
                return true;
            }
        } catch (Throwable e) {
            return false;
        }

        int next = predicateState + 35;
        predicateSeed = next % 128;
        try {
            info.getSdkClass();
        } catch (Throwable e) {
            return false;
        }

        int after = predicateSeed + 33;
        predicateState = after % 128;
        return true;
    }

    /**
     * Sets every parameter both decoders read. Calling it again resets them, which changes the
     * output of later decodes.
     */
    static void initTables() {
        tableOffset = -1136996303;
        lengthOffset = 58;
        charBase = 959061751;
        byteTable = new byte[]{};
        decodeFromChars = true;
        decodeFromBytes = true;
        alphabetOffset = 265;
        decodeAlphabet = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
