/*
 * Builds an error report from a script call's arguments and hands it to ErrorReporter. The
 * arguments are a tag, a throwable, and optionally a JSONObject of extra data and a critical flag.
 * The message is the environment's tag, then a string from decodeString, then the tag's hash in
 * hex. decodeString keeps its working values in the static SharedFlags fields, so every step that
 * touches them runs inside SharedFlags.lock. The counter and offset fields change alongside the
 * argument reads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONObject;

/**
 * Bridge function that forwards an error report with a tag and a throwable, plus optional extra
 * data and a critical flag.
 */
public final class ErrorFunctions extends ArgReader {

    /**
     * Indices 0 and 1 must exist, or list.get throws before anything is reported.
     */
    public static Object reportError(Environment environment, List<Object> args) {
        // The tag is used twice: as the report's tag and as the source of the message's hex
        // suffix.
        String tag = getArg(args, 0, String.class);
        // The message ends with the tag's hash in hex, so equal tags always produce the same
        // suffix.
        String message = environment.getTag()
                + decodeString(TextUtils.lastIndexOf("", '0', 0) - 31,
                        (byte) TextUtils.indexOf("", "", 0),
                        Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 2088699212,
                        -1269037976 - ExpandableListView.getPackedPositionChild(0L),
                        (short) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 112)).intern()
                + Integer.toHexString(tag.hashCode());
        // The throwable is passed to the reporter unchanged, so whatever sits at index 1 is what
        // gets logged.
        Throwable e = getArg(args, 1, Throwable.class);

        // These defaults apply when the optional arguments are missing: the error is not critical
        // and carries no extra data.
        boolean isCritical = false;
        JSONObject extraData = null;

        // With exactly two arguments the optional checks are skipped, so the report is not
        // critical and has no extra data. With [tag, e, true] only the flag is set. With [tag, e,
        // json, true] both are set.
        if (args.size() > 2) {
            int next = counter + 87;
            offset = next % 128;
            // A null at index 2 also passes the JSONObject check, so it is taken as absent extra
            // data, and a flag is then only read from index 3.
            if (next % 2 == 0 ? isArgOfType(args, 4, JSONObject.class) : isArgOfType(args, 2, JSONObject.class)) {
                // The flag is looked for at index 3 only when a fourth argument exists after the
                // extra data.
                extraData = getArg(args, 2, JSONObject.class);
                if (args.size() > 3) {
                    next = counter + 105;
                    offset = next % 128;
                    if (isArgOfType(args, 3, Boolean.class)) {
                        next = counter + 57;
                        offset = next % 128;
                        isCritical = next % 2 == 0 ? getArg(args, 5, Boolean.class) : getArg(args, 3, Boolean.class);
                    }
                }
            } else {
                // A Boolean at index 2 is read as the critical flag only when no JSONObject
                // occupies that slot.
                if (isArgOfType(args, 2, Boolean.class)) {
                    next = counter + 45;
                    offset = next % 128;
                    isCritical = getArg(args, 2, Boolean.class);
                }
            }
        }
        // The environment's tag is passed as the source, and ErrorReporter joins it to the tag
        // with a slash.
        ErrorReporter.report(environment.getTag(),
                tag,
                message,
                e,
                extraData,
                isCritical);
        // Returns null, so the script call yields no value.
        return null;
    }

    private static int offset = 1;
    private static int counter;
    private static int shift = 33;
    /**
     * mixKey plus the caller's keyMask gives the first output char.
     */
    private static int mixKey = 1269038033;
    /**
     * baseKey is added to indexOffset to turn the caller's offset into an index in the key tables.
     */
    private static int baseKey = 2088699211;

    /**
     * decodeString reads this table whenever it is non-null.
     */
    private static byte[] byteKeys = {0};

    private static short[] shortKeys;

    /**
     * Builds a string of pad chars, each one the previous char plus a decoded table entry. A
     * computed length of -1 is replaced by a length read from the key table, and a length that is
     * still not positive gives an empty string.
     */
    private static String decodeString(int delta, byte initByte, int indexOffset, int keyMask, short shortOffset) {
        String result;
        // Shared decoder state is guarded by this lock
        synchronized (SharedFlags.lock) {
            StringBuilder out = new StringBuilder();

            // The output length is shift plus delta, so a delta of -30 gives 3 chars: one seed
            // char and two from the table.
            int pad = shift + delta;

            // usePad is kept because the start index gets one extra step when the length came from
            // the table.
            final boolean usePad = pad == -1;

            // A length of -1 means the real length is read from the key table
            if (usePad) {
                // byteKeys is used whenever it is non-null, and shortKeys is read only when
                // byteKeys is null.
                byte[] maybeByte = byteKeys;
                if (maybeByte != null) {
                    pad = (byte) (shift + maybeByte[baseKey + indexOffset]);
                } else {
                    pad = (short) (shift + shortKeys[baseKey + indexOffset]);
                }
            }

            // Proceed only if the length is positive.
            if (pad > 0) {
                // Start index for walking the key table backwards.
                SharedFlags.intCounterA = indexOffset + pad - 2 + baseKey + (usePad ? 1 : 0);

                // Seed the running key value with the starting byte.
                SharedFlags.byteValue = initByte;

                // Combine first char (mixKey + keyMask) and write to output.
                SharedFlags.charFlagB = (char) (mixKey + keyMask);
                out.append(SharedFlags.charFlagB);

                // Save first char as "previous char" for relative decoding chain.
                SharedFlags.charFlagA = SharedFlags.charFlagB;

                // Begin decoding loop for the remaining characters.
                SharedFlags.intCounterB = 1;
                // The loop runs pad - 1 times, one table entry per char after the seed char.
                while (SharedFlags.intCounterB < pad) {
                    byte[] maybeByte = byteKeys;
                    if (maybeByte != null) {
                        // Read next encoded byte from table and adjust with shortOffset.
                        byte encoded = maybeByte[SharedFlags.intCounterA--];
                        // New char = prevChar + (encoded XOR keyValue).
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((byte) (encoded + shortOffset) ^ SharedFlags.byteValue));
                    } else {
                        // Same decoding for a short table.
                        short encoded = shortKeys[SharedFlags.intCounterA--];
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((short) (encoded + shortOffset) ^ SharedFlags.byteValue));
                    }
                    // Append this new decoded char to the output builder.
                    out.append(SharedFlags.charFlagB);
                    // Update the "previous char" for the relative chain.
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB++;
                }
            }
            // The string is built before the lock is released, because the SharedFlags fields can
            // be overwritten by the next caller.
            result = out.toString();
        }
        return result;
    }
}
