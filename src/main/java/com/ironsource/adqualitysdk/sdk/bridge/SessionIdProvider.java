package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.UUID;

/**
 * Provides a session ID from the configuration, falling back to a generated one.
 */
public final class SessionIdProvider extends ConfigBase {

    private static int I = 1, flowIndex;
    private static char[] charTable = new char[]{};

    private final String sessionId = decodeString("", false, new int[]{}).intern()
            + UUID.randomUUID().toString().replace(
            decodeString("", true, new int[]{}).intern(), "");

    public SessionIdProvider(ConfigSource source) {
        setSource(source);
    }

    public final String getSessionId() {
        int next = flowIndex + 63;
        I = next % 128;
        String result = getJson().optString(decodeString("", false, new int[]{}).intern(), sessionId);
        int after = flowIndex + 105;
        I = after % 128;
        return result;
    }

    /** Decodes an obfuscated string from the character table. */
    private static String decodeString(String str, boolean reverse, int[] params) {
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            String decoded;
            synchronized (SharedLocks.lock) {
                int first = params[0], len = params[1], dec = params[2], sub = params[3];
                char[] result = new char[len];
                System.arraycopy(charTable, first, result, 0, len);
                if (bytes != null) {
                    char[] tmp = new char[len];
                    SharedLocks.counter = 0;
                    char last = '\u0000';
                    while (SharedLocks.counter < len) {
                        if (bytes[SharedLocks.counter] == 1) {
                            tmp[SharedLocks.counter] = (char) (((result[SharedLocks.counter] << 1) + 1) - last);
                        } else {
                            tmp[SharedLocks.counter] = (char) ((result[SharedLocks.counter] << 1) - last);
                        }
                        last = tmp[SharedLocks.counter];
                        SharedLocks.counter++;
                    }
                    result = tmp;
                }
                if (sub > 0) {
                    char[] tmp = new char[len];
                    System.arraycopy(result, 0, tmp, 0, len);
                    System.arraycopy(tmp, 0, result, len - sub, sub);
                    System.arraycopy(tmp, sub, result, 0, len - sub);
                }
                if (reverse) {
                    char[] tmp = new char[len];
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < len) {
                        tmp[SharedLocks.counter] = result[len - SharedLocks.counter - 1];
                        SharedLocks.counter++;
                    }
                    result = tmp;
                }
                if (dec > 0) {
                    for (SharedLocks.counter = 0; SharedLocks.counter < len; SharedLocks.counter++) {
                        result[SharedLocks.counter] -= params[2];
                    }
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
