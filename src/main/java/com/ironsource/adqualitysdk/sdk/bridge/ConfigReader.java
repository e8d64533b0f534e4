package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Reads flags and lists from the configuration.
 */
public final class ConfigReader extends ConfigBase {

    private static int flowCounter = 1, flowIndex;
    private static char[] charTable = new char[]{};

    public ConfigReader(ConfigSource source) {
        setSource(source);
    }

    public final boolean isEnabled() {
        int next = flowCounter + 69;
        flowIndex = next % 128;
        return next % 2 == 0 ?
                getJson().optBoolean(decodeString("", false, new int[]{}).intern(), true) :
                getJson().optBoolean(decodeString("", false, new int[]{}).intern(), false);
    }

    public final int getCode() {
        flowIndex = (flowCounter + 45) % 128;
        int codeValue = getSettings().getCode();
        flowIndex = (flowCounter + 121) % 128;
        return codeValue;
    }

    public final List<String> getNames() {
        int next = flowIndex + 73;
        flowCounter = next % 128;
        List<String> namesList = getSettings().getNames();
        int after = flowCounter + 67;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            ((ConfigReader) null).superHashCode();
        }
        return namesList;
    }

    public final int getCount() {
        flowIndex = (flowCounter + 19) % 128;
        int countValue = getSettings().getCount();
        flowIndex = (flowCounter + 3) % 128;
        return countValue;
    }

    public final boolean isFlagged() {
        int next = flowIndex + 41;
        flowCounter = next % 128;
        boolean flagged = next % 2 == 0 ?
                getJson().optBoolean(decodeString("", true, new int[]{}).intern(), false) :
                getJson().optBoolean(decodeString("", false, new int[]{}).intern(), true);
        int after = flowIndex + 97;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            int quotient = 18 / 0;
        }
        return flagged;
    }

    public final List<String> getItems() {
        flowIndex = (flowCounter + 65) % 128;
        List<String> itemsList = getSettings().getItems();
        flowCounter = (flowIndex + 51) % 128;
        return itemsList;
    }

    /** Decodes an obfuscated string from the character table. */
    private static String decodeString(String str, boolean b, int[] substringArr) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String decoded;
            synchronized (SharedLocks.lock) {
                int first = substringArr[0], len = substringArr[1], dec = substringArr[2],
                        sub = substringArr[3];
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
                if (b) {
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
                        result[SharedLocks.counter] -= substringArr[2];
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

    private int superHashCode() {
        return super.hashCode();
    }
}
