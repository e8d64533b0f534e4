/*
 * Assembles a JSONObject of request parameters: install and update times for the app's own package
 * when they are positive, two optional true flags, the caller's value, and then the loader's
 * primary and secondary parameter objects. Every key name comes from decodeString, which maps
 * codes through charTable under SharedCounters.lock. A JSONException is logged rather than thrown,
 * so build still returns the object with whatever keys were written before the failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParamsBuilder {

    /**
     * Lookup table for decodeString; each decoded character is a table entry minus charOffset.
     */
    private static char[] charTable = {};
    private static int charOffset = 171;
    /**
     * Because both flags start true and nothing shown changes them, decodeString takes its byte
     * path; the other two paths would need useBytes to be false.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;

    /**
     * indexA and indexB are counters that build advances from each other.
     */
    private static int indexA = 1;
    private static int indexB;

    /**
     * Decodes a code sequence in reverse: output position i uses the code at position n - 1 - i.
     * With three codes c0, c1, c2, the first output character is charTable[c2 + shift] -
     * charOffset.
     */
    private static String decodeString(int[] codes, int shift, String chars, String bytes) {
        try {
            String result;
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            // The loop counters are static SharedCounters fields, so decoding must hold this lock
            // to keep concurrent calls from sharing counters.
            synchronized (SharedCounters.lock) {
                char[] table = charTable;
                int offset = charOffset;
                char[] decoded;
                if (useBytes) {
                    SharedCounters.counterA = byteCodes.length;
                    decoded = new char[SharedCounters.counterA];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        // Byte codes are signed, so values above 127 become negative and only a
                        // large enough shift keeps the table index in range.
                        decoded[SharedCounters.counterB] = ((char) (table[byteCodes[SharedCounters.counterA - 1 - SharedCounters.counterB] + shift] - offset));
                        SharedCounters.counterB++;
                    }

                    result = new String(decoded);
                } else if (useChars) {
                    SharedCounters.counterA = charCodes.length;
                    decoded = new char[SharedCounters.counterA];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        decoded[SharedCounters.counterB] = ((char) (table[charCodes[SharedCounters.counterA - 1 - SharedCounters.counterB] - shift] - offset));
                        SharedCounters.counterB++;
                    }

                    result = new String(decoded);
                } else {
                    SharedCounters.counterA = codes.length;
                    decoded = new char[SharedCounters.counterA];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        decoded[SharedCounters.counterB] = ((char) (table[codes[SharedCounters.counterA - 1 - SharedCounters.counterB] - shift] - offset));
                        SharedCounters.counterB++;
                    }

                    result = new String(decoded);
                }
            }

            return result;
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from getBytes, is rethrown unchanged
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a new JSONObject on each call. Keys are written only for positive times and for true
     * flags, while value is written whenever no earlier put has failed.
     */
    public static JSONObject build(String value, AdQualityLoader loader, PackageTimeReader timeReader, Context context, boolean enabled, EncodedValueHolder valueHolder) {
        JSONObject params = new JSONObject();
        // Both times are looked up for the caller's own package name; a value of zero or less
        // leaves its key out.
        long firstInstallTime = timeReader.getFirstInstallTime(context.getPackageName());
        long lastUpdateTime = timeReader.getLastUpdateTime(context.getPackageName());
        try {
            if (firstInstallTime > 0) {
                params.put(decodeString(null, 128 + TextUtils.lastIndexOf("", '0'), null, "").intern(), firstInstallTime);
            }

            if (lastUpdateTime > 0) {
                int i = indexA + 107;
                indexB = i % 128;
                int i2 = i % 2;
                params.put(decodeString(null, 127 + View.getDefaultSize(0, 0), null, "").intern(), lastUpdateTime);
            }

            if (enabled) {
                int i = indexA + 45;
                indexB = i % 128;
                int i2 = i % 2;
                params.put(decodeString(null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, "").intern(), true);
            }

            // This key depends on the holder's isActive state rather than the enabled argument.
            if (valueHolder.isActive()) {
                params.put(decodeString(null, 127 + Color.blue(0), null, "").intern(), true);
            }

            params.put(decodeString(null, 126 + Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), null, "").intern(), value);
        } catch (JSONException e) {
            Logger.error(decodeString(null, 126 - TextUtils.lastIndexOf("", '0', 0), null, "").intern(), decodeString(null, 128 + TextUtils.indexOf("", '0', 0, 0), null, "").intern(), e);
        }

        // Primary parameters are merged first and secondary parameters second, after the keys
        // built above.
        JsonUtils.putAll(params, loader.getPrimaryParams());
        JsonUtils.putAll(params, loader.getSecondaryParams());
        int i = indexB + 83;
        indexA = i % 128;
        int i2 = i % 2;
        return params;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
