/*
 * Adjusts timing fields in ad-event JSON using clock values captured once in the background. The
 * constructor hands ConfigManager a task that reads a TimeSnapshot, sets enabled and derives
 * elapsedMs (now minus lastMs) and deltaMs (now minus timestampMs). track checks the JSON for
 * required keys and that enabled has been set, then calls recordTimings. recordTimings chooses
 * either elapsedMs or deltaMs as the offset, writes it and the shifted total, and passes the same
 * choice to addAccumulated and applyDelta. The JSON is only usable for tracking after the task has
 * run, because track reaches recordTimings only once enabled is non-null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class TimeTracker {
    /**
     * Stays null until the background task runs. It becomes TRUE when the snapshot has a nonzero
     * current time, and FALSE when the task had to fall back to timestampMs.
     */
    private Boolean enabled = null;
    /**
     * Current time minus timestampMs, as set by the background task. It is zero when the task fell
     * back to timestampMs.
     */
    private long deltaMs;
    /**
     * Current time minus lastMs, as set by the background task.
     */
    private long elapsedMs;
    private long timestampMs;
    /**
     * Compared in recordTimings with an int read from the JSON; a match selects elapsedMs as the
     * offset.
     */
    private int config;
    private long lastMs;
    /**
     * Shared static counters that most methods recompute modulo 128. Their parity picks between
     * alternative branches.
     */
    private static int width = 1;
    /**
     * These flags select which input form decodeTable reads. Because useByteInput is checked
     * first, the byte path wins while it is true.
     */
    private static boolean useStringTable = true;
    private static boolean useByteInput = true;
    private static int charOffset = 250;
    private static char[] charTable = {};
    private static int[] keySchedule = {};
    private static int length = 0;

    /**
     * Returns true when the first key is present. Otherwise it returns true only if the second key
     * exists, so a JSON object with neither key is rejected by track.
     */
    private static boolean hasRequiredKeys(JSONObject jsonObject) {
        int next = width + 21;
        length = next % 128;
        boolean missing;
        if (next % 2 != 0) {
            missing = !jsonObject.has(decryptString(new int[]{}, 2 - KeyEvent.keyCodeFromString("")).intern());
        } else {
            missing = !jsonObject.has(decryptString(new int[]{}, KeyEvent.keyCodeFromString("") + 3).intern());
        }
        if (missing) {
            int step = width + 113;
            length = step % 128;
            if (!jsonObject.has(decodeTable(null, View.getDefaultSize(0, 0) + 127, null, "").intern())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Works on a nested object that is fetched by key, and does nothing if that object is absent.
     * For useElapsed true it adds elapsedMs to one field; otherwise it combines deltaMs with
     * another field. Missing or non-positive fields read as 0 through optLong and are left
     * unwritten. Example: a field of 1000 with elapsedMs 250 is written back as 1250.
     */
    private void applyDelta(JSONObject jsonObject, boolean useElapsed) {
        Long value = null;
        JSONObject timings = jsonObject.optJSONObject(decodeTable(null, 126 - TextUtils.lastIndexOf("", '0', 0), null, "").intern());
        if (timings == null) {
            return;
        }
        if ((useElapsed ? 20 : 96) != 20) {
            long optLong = timings.optLong(decryptString(new int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern());
            if (optLong > 0L) {
                int next = width + 25;
                length = next % 128;
                if (next % 2 != 0) {
                    value = Long.valueOf(optLong | deltaMs);
                } else {
                    value = Long.valueOf(optLong + deltaMs);
                }
            }
        } else {
            long optLong = timings.optLong(decodeTable(null, TextUtils.getCapsMode("", 0, 0) + 127, null, "").intern());
            if (optLong > 0L) {
                value = Long.valueOf(optLong + elapsedMs);
                int next = width + 89;
                length = next % 128;
            }
        }
        // value stays null unless a positive field was found, so nothing is put in that case.
        if (value != null) {
            try {
                timings.put(decryptString(new int[]{}, 1 - ExpandableListView.getPackedPositionType(0L)).intern(), value);
            } catch (JSONException ignored) {
            }
        }
    }

    // Decodes an obfuscated string stored as packed 32-bit blocks.
    private static String decryptString(int[] encoded, int count) {
        // The lock serialises use of SBoxUtil's static working registers, which every call
        // overwrites.
        synchronized (SBoxUtil.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so the buffer is twice the input length. Only the first
            // count chars are returned.
            char[] decoded = new char[encoded.length << 1];
            // The clone keeps the shared keySchedule unchanged. Each block reverses the copy
            // before and after its rounds, so every block starts with the same key order.
            int[] keys = (int[]) keySchedule.clone();
            SBoxUtil.tableIndexA = 0;
            while (true) {
                int index = SBoxUtil.tableIndexA;
                if (index >= encoded.length) {
                    return new String(decoded, 0, count);
                }
                // Two consecutive ints form one 64-bit block, split into the halves tableIndexC
                // and tableIndexB. An odd-length input would read past the end.
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                block[2] = (char) (encoded[index + 1] >> 16);
                index++;
                block[3] = (char) encoded[index];
                SBoxUtil.tableIndexC = (block[0] << 16) + block[1];
                SBoxUtil.tableIndexB = (block[2] << 16) + block[3];
                SBoxUtil.reverseArray(keys);
                // Sixteen Feistel rounds, each XORing one half with a key and feeding the other
                // half through SBoxUtil.substitute. The swap at the end undoes the last round's
                // swap before keys 16 and 17 are mixed in.
                for (int round = 0; round < 16; round++) {
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= keys[round]) ^ SBoxUtil.tableIndexB;
                    int swap = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = swap;
                }
                int swap = SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = swap;
                SBoxUtil.tableIndexB = swap ^ keys[16];
                SBoxUtil.tableIndexC ^= keys[17];
                int left = SBoxUtil.tableIndexC;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = SBoxUtil.tableIndexB;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                SBoxUtil.reverseArray(keys);
                int position = SBoxUtil.tableIndexA;
                decoded[position << 1] = block[0];
                decoded[(position << 1) + 1] = block[1];
                decoded[(position << 1) + 2] = block[2];
                decoded[(position << 1) + 3] = block[3];
                // The loop advances two ints per block, and the four chars are written at twice
                // the int index. Example: ints 2 and 3 fill chars 4 to 7.
                SBoxUtil.tableIndexA = position + 2;
            }
        }
    }

    // Decodes an obfuscated string through the character table, reading the input backwards.
    private static String decodeTable(int[] encoded, int shift, String text, String raw) {
        try {
            byte[] bytes = raw != null ? raw.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // SharedCounters holds static loop state, so the lock keeps concurrent calls from
            // corrupting each other's counters.
            synchronized (SharedCounters.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useByteInput) {
                    char[] decoded = new char[SharedCounters.counterA = bytes.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        int position = SharedCounters.counterB;
                        decoded[position] = (char) (table[bytes[(SharedCounters.counterA - 1) - position] + shift] - offset);
                        SharedCounters.counterB = position + 1;
                    }
                    return new String(decoded);
                }
                if (useStringTable) {
                    char[] decoded = new char[SharedCounters.counterA = chars.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        int position = SharedCounters.counterB;
                        decoded[position] = (char) (table[chars[(SharedCounters.counterA - 1) - position] - shift] - offset);
                        SharedCounters.counterB = position + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[SharedCounters.counterA = encoded.length];
                SharedCounters.counterB = 0;
                while (SharedCounters.counterB < SharedCounters.counterA) {
                    int position = SharedCounters.counterB;
                    decoded[position] = (char) (table[encoded[(SharedCounters.counterA - 1) - position] - shift] - offset);
                    SharedCounters.counterB = position + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    TimeTracker(int config) {
        // The timing fields are filled only when the submitted task runs. Until then enabled is
        // null and track declines to record.
        this.config = config;
        ConfigManager.getInstance().execute(new TaskCallback() {
            private static int innerLength;
            private static int innerWidth = 1;
            private static int internal = 198;

            // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
            private static String decodeShifted(int offset, int rotation, String input, boolean reverse, int count) {
                char[] chars = input != null ? input.toCharArray() : null;
                char[] rotated = null;
                synchronized (DecodeState.lock) {
                    char[] decoded = new char[count];
                    DecodeState.index = 0;
                    while (true) {
                        int position = DecodeState.index;
                        if (position >= count) {
                            break;
                        }
                        DecodeState.current = chars[position];
                        decoded[DecodeState.index] = (char) (DecodeState.current + offset);
                        decoded[DecodeState.index] = (char) (decoded[DecodeState.index] - internal);
                        DecodeState.index++;
                    }
                    if (rotation > 0) {
                        DecodeState.shift = rotation;
                        rotated = new char[count];
                        System.arraycopy(decoded, 0, rotated, 0, count);
                        System.arraycopy(rotated, 0, decoded, count - DecodeState.shift, DecodeState.shift);
                        System.arraycopy(rotated, DecodeState.shift, decoded, 0, count - DecodeState.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[count];
                        for (DecodeState.index = 0; DecodeState.index < count; DecodeState.index++) {
                            reversed[DecodeState.index] = decoded[(count - DecodeState.index) - 1];
                        }
                        return new String(reversed);
                    }
                    return new String(decoded);
                }
            }

            @Override
            public final void run() {
                int next = innerLength + 125;
                innerWidth = next % 128;
                TimeSnapshot timeSnapshot = ConfigManager.getInstance().getTimeSnapshot();
                long nowMs = timeSnapshot.getNowMs();
                // A zero current time means no live clock. The task marks the tracker disabled,
                // substitutes timestampMs (so deltaMs becomes 0) and reports an error without an
                // exception.
                if (nowMs == 0L) {
                    int step = innerLength + 99;
                    innerWidth = step % 128;
                    TimeTracker.this.enabled = Boolean.FALSE;
                    nowMs = timeSnapshot.getTimestampMs();
                    String tag = decodeShifted(ImageFormat.getBitsPerPixel(0) + 305,
                            14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            "",
                            false, 21 - View.combineMeasuredStates(0, 0)).intern();
                    int messageOffset = View.MeasureSpec.getMode(0) + 296;
                    float maxVolume = AudioTrack.getMaxVolume();
                    ErrorReporter.report(tag,
                            decodeShifted(messageOffset, 21 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1),
                                    "",
                                    false, 33 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), null, false);
                } else {
                    TimeTracker.this.enabled = Boolean.TRUE;
                    int step = innerWidth + 33;
                    innerLength = step % 128;
                }
                // Example: with now 5000, lastMs 3000 and timestampMs 4500, elapsedMs is 2000 and
                // deltaMs is 500.
                TimeTracker.this.lastMs = timeSnapshot.getLastMs();
                TimeTracker.this.timestampMs = timeSnapshot.getTimestampMs();
                TimeTracker.this.elapsedMs = nowMs - TimeTracker.this.lastMs;
                TimeTracker.this.deltaMs = nowMs - TimeTracker.this.timestampMs;
            }
        });
    }

    /**
     * Returns true only when recordTimings finishes without throwing. It returns false for JSON
     * missing the required keys or while enabled is still null.
     */
    final boolean track(JSONObject jsonObject) {
        boolean hasRequiredKeys = hasRequiredKeys(jsonObject);
        // The comparison is true only when hasRequiredKeys returned true, so only then does the
        // method go on.
        if ((!hasRequiredKeys ? 65 : 86) != 86) {
            int next = length + 111;
            int step = next % 128;
            width = step;
            if (next % 2 == 0) {
                Boolean current = this.enabled;
                boolean missing;
                try {
                    int zero = 18 / 0;
                    missing = current == null;
                } catch (Throwable th) {
                    throw th;
                }
                if (missing) {
                    return false;
                }
            } else if (this.enabled == null) {
                return false;
            }
            step += 99;
            length = step % 128;
            try {
                recordTimings(jsonObject);
                return true;
            } catch (Exception e) {
                ErrorReporter.report(decodeTable(null, 126 - ExpandableListView.getPackedPositionChild(0L), null, "").intern(), decryptString(new int[]{}, 25 - ExpandableListView.getPackedPositionGroup(0L)).intern(), e, false);
                return false;
            }
        }
        return false;
    }

    /**
     * Does nothing unless the key is present. If it is, the method reads a long field and adds
     * deltaMs when useElapsed is false, or elapsedMs when it is true. The total is written back,
     * and a JSONException ends the method silently. Example: a field of 700 with deltaMs 500 gives
     * 1200.
     */
    private void addAccumulated(JSONObject jsonObject, boolean useElapsed) {
        int next = length + 93;
        width = next % 128;
        boolean present = next % 2 == 0
                ? jsonObject.has(decryptString(new int[]{}, 4 >>> Color.alpha(1)).intern())
                : jsonObject.has(decryptString(new int[]{}, Color.alpha(0) + 3).intern());
        if (present) {
            long optLong;
            long offset;
            if ((useElapsed ? 54 : 39) != 54) {
                optLong = jsonObject.optLong(decryptString(new int[]{}, android.os.Process.getGidForName("") + 4).intern());
                offset = this.deltaMs;
            } else {
                int[] encoded = {-1793396245, -1345337858};
                float complexToFloat = TypedValue.complexToFloat(0);
                optLong = jsonObject.optLong(decryptString(encoded, 3 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)).intern());
                offset = this.elapsedMs;
            }
            long total = optLong + offset;
            try {
                jsonObject.put(decryptString(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3).intern(), total);
            } catch (JSONException ignored) {
                return;
            }
            int step = width + 71;
            length = step % 128;
            if (step % 2 == 0) {
                return;
            }
            try {
                int size = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Compares the snapshot span (timestampMs minus lastMs) with the difference of two long fields
     * in the JSON. When they differ by more than 10 ms it never returns true. Within tolerance the
     * result follows the parity of the shared counter. Example: a span of 1500 against a JSON
     * difference of 1505 is within tolerance.
     */
    private boolean isStale(JSONObject jsonObject) {
        long span = this.timestampMs - this.lastMs;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        if (Math.abs(span - (jsonObject.optLong(decodeTable(null, (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 127, null, "").intern()) - jsonObject.optLong(decryptString(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2).intern()))) > 10L) {
            int next = width + 39;
            length = next % 128;
            if (next % 2 == 0) {
                return false;
            }
            try {
                int zero = 67 / 0;
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
        int next = length + 57;
        width = next % 128;
        return next % 2 != 0;
    }

    /**
     * Only called from track after enabled is known to be non-null, which the unboxing below
     * relies on.
     */
    private void recordTimings(JSONObject jsonObject) {
        int next = width + 45;
        length = next % 128;
        try {
            int[] encoded = new int[2];
            encoded[0] = 1671127335;
            boolean useElapsed = true;
            encoded[1] = 1490533787;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            long total;
            // The int read here defaults to 1 when its key is missing. A match with config, or a
            // true isStale, selects elapsedMs; otherwise deltaMs is used.
            if (jsonObject.optInt(decryptString(encoded, 3 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern(), 1) == this.config || isStale(jsonObject)) {
                total = jsonObject.optLong(decryptString(new int[]{}, View.combineMeasuredStates(0, 0) + 2).intern()) + this.elapsedMs;
                jsonObject.put(decryptString(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 3).intern(), this.elapsedMs);
            } else {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                total = jsonObject.optLong(decodeTable(null, 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), null, "").intern()) + this.deltaMs;
                jsonObject.put(decodeTable(null, KeyEvent.normalizeMetaState(0) + 127, null, "").intern(), this.deltaMs);
                useElapsed = false;
            }
            // The shifted total is stored under a fixed key, alongside the raw offset written just
            // above.
            jsonObject.put(StringDecoder.decodedString06, total);
            // A FALSE enabled means the snapshot lacked a current time, so the JSON gets an
            // explicit false marker.
            if (!this.enabled.booleanValue()) {
                jsonObject.put(decodeTable(null, Color.argb(0, 0, 0, 0) + 127, null, "").intern(), false);
            }
            // Both follow-up steps receive the same elapsed-or-delta choice, so every adjusted
            // field uses one consistent offset.
            addAccumulated(jsonObject, useElapsed);
            applyDelta(jsonObject, useElapsed);
        } catch (JSONException ignored) {
            return;
        }
        int step = width + 19;
        length = step % 128;
    }
}
