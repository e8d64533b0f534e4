/*
 * Pairs a JSON object with a string id, a random UUID by default. toJson writes both under two
 * fixed keys. The private decodeString derives those keys from a char table while holding
 * SharedLocks.lock. It copies len chars from the table starting at start. When str is given, each
 * char becomes twice its value, plus that position's flag byte when it is 1, minus the previous
 * output char. The chars are then rotated left by roll, reversed when need_swap is set, and each
 * lowered by xor when xor is positive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoredRecord {

    private JSONObject data;
    private String id;

    StoredRecord(JSONObject data) {
        this(data, UUID.randomUUID().toString());
    }

    StoredRecord(JSONObject data, String id) {
        this.data = data;
        this.id = id;
    }

    public final JSONObject getData() {
        return data;
    }

    public final String getId() {
        return id;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(decodeString("", true, new int[]{}).intern(), data);
        json.put(decodeString("", false, new int[]{}).intern(), id);
        return json;
    }

    private static char[] encodedChars = {};

    // Decodes an obfuscated string from the character table.
    private static String decodeString(String str, boolean need_swap, int[] seeds) {
        try {
            byte[] src = str != null ? str.getBytes("") : null;
            String decoded;
            // SharedLocks.counter is a static shared by every caller, so each loop that uses it
            // must stay inside this lock.
            synchronized (SharedLocks.lock) {
                int start = seeds[0];
                int len = seeds[1];
                int xor = seeds[2];
                int roll = seeds[3];

                char[] r1 = new char[len];
                System.arraycopy(encodedChars, start, r1, 0, len);
                if (src != null) {
                    char[] w1 = new char[len];
                    int tmp = 0;
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < len) {
                        if (src[SharedLocks.counter] == 1) {
                            // The running value makes each output char depend on the one before
                            // it.
                            w1[SharedLocks.counter] = (char) (r1[SharedLocks.counter] * 2 + 1 - tmp);
                        } else {
                            w1[SharedLocks.counter] = (char) (r1[SharedLocks.counter] * 2 - tmp);
                        }
                        tmp = w1[SharedLocks.counter];
                        SharedLocks.counter++;
                    }
                    r1 = w1;
                }
                if (roll > 0) {
                    char[] w1 = new char[len];
                    System.arraycopy(r1, 0, w1, 0, len);
                    // Rotates left by roll: "abcde" with roll 2 becomes "cdeab".
                    System.arraycopy(w1, 0, r1, len - roll, roll);
                    System.arraycopy(w1, roll, r1, 0, len - roll);
                }
                if (need_swap) {
                    char[] w1 = new char[len];
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < len) {
                        w1[SharedLocks.counter] = r1[len - SharedLocks.counter - 1];
                        SharedLocks.counter++;
                    }
                    r1 = w1;
                }
                if (xor > 0) {
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < len) {
                        r1[SharedLocks.counter] = (char) (r1[SharedLocks.counter] - seeds[2]);
                        SharedLocks.counter++;
                    }
                }
                decoded = new String(r1);
            }
            return decoded;
        } catch (Throwable t) {
            // Any failure, the checked UnsupportedEncodingException included, is rethrown
            // unchanged, without a wrapper.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
