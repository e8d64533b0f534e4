/*
 * Holds one script value together with return, continue and break flags that signal control flow
 * out of statements. The with* methods set a flag and return the same object, so they chain onto a
 * fresh value. asBoolean and asNumber convert the value by its runtime type, and toString wraps
 * string values in decoded delimiters. decryptString rebuilds text from the separators table using
 * an offset, length, shift and rotation passed in an int array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class ScriptValue {
    private Object value;
    /**
     * withReturn sets returning to the value it is given, while continuing and breaking are only
     * ever set to true here and never cleared.
     */
    private boolean returning;
    private boolean continuing;
    private boolean breaking;

    public ScriptValue(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        int i = cursor + 59;
        stateCounter = i % 128;
        boolean isString = value instanceof String;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (isString) {
            // A String value gets a decoded delimiter on each side. Any other value, null
            // included, is appended in its own string form, so null prints as "null".
            return new StringBuilder().append(decryptString("", false, new int[]{}).intern()).append(value)
                    .append(decryptString("", false, new int[]{}).intern()).toString();
        }
        String text = new StringBuilder().append(value).toString();
        int i1 = cursor + 93;
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 15 / 0;
        }
        return text;
    }

    /**
     * Mutates this object instead of copying it, so every holder of the same ScriptValue sees the
     * new flag.
     */
    public final ScriptValue withReturn(boolean flag) {
        int i = cursor;
        stateCounter = (i + 107) % 128;
        returning = flag;
        int i1 = i + 119;
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public final ScriptValue withContinue() {
        int i = stateCounter;
        cursor = (i + 37) % 128;
        continuing = true;
        int i1 = i + 57;
        cursor = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public final ScriptValue withBreak() {
        int i = cursor;
        stateCounter = (i + 119) % 128;
        breaking = true;
        i += 13;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            ((ScriptValue) null).hashCode();
        }
        return this;
    }

    public final Object getValue() {
        int i = cursor + 123;
        int i1 = stateCounter = i % 128;
        Object obj = value;
        int i2 = i1 + 17;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 47 / 0;
        }
        return obj;
    }

    public final boolean isBreak() {
        int i = stateCounter + 19;
        cursor = i % 128;
        boolean z = breaking;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return z;
    }

    /**
     * Returns the value unchanged when it is an Integer, Long or Double. Any other type, such as
     * numeric text like "5" or a Float, gives null.
     */
    public final Number asNumber() {
        Object obj = value;
        if (!(obj instanceof Integer)) {
            if (obj instanceof Long) {
                int i = stateCounter + 107;
                cursor = i % 128;
                Long number = (Long) obj;
                if (i % 2 != 0) {
                    int i1 = 28 / 0;
                }
                return number;
            }
            if (obj instanceof Double) {
                int i = cursor + 93;
                stateCounter = i % 128;
                Double number = (Double) obj;
                if (i % 2 == 0) {
                    int i1 = 30 / 0;
                }
                return number;
            }
            return null;
        }
        int i = cursor + 113;
        stateCounter = i % 128;
        Integer number = (Integer) obj;
        if (i % 2 == 0) {
            ((ScriptValue) null).hashCode();
        }
        return number;
    }

    public final boolean isReturn() {
        int i = stateCounter;
        cursor = (i + 13) % 128;
        boolean z = returning;
        int i1 = i + 61;
        cursor = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 77 / 0;
        }
        return z;
    }

    /**
     * Truthiness rules: null is false, a Boolean is itself, and an Integer or Long is true when
     * nonzero. A Double is false only when it equals 0.0, so -0.0 is false and NaN is true. A
     * String is false only when empty, and every other object is true.
     */
    public final boolean asBoolean() {
        int i = cursor;
        int i1 = i + 25;
        int i2 = i1 % 128;
        stateCounter = i2;
        if (i1 % 2 == 0) {
            int i3 = 97 / 0;
        }
        if (value == null) {
            i += 125;
            stateCounter = i % 128;
            return false;
        }
        Object obj = value;
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof Integer) {
            i += 11;
            stateCounter = i % 128;
            return ((Integer) obj).intValue() != 0;
        }
        if (obj instanceof Long) {
            return ((Long) obj).longValue() != 0L;
        }
        if (obj instanceof Double) {
            i += 39;
            stateCounter = i % 128;
            if (((Double) obj).doubleValue() != 0.0d) {
                int i4 = cursor + 61;
                stateCounter = i4 % 128;
                return true;
            }
            return false;
        }
        if (obj instanceof String) {
            i2 += 111;
            cursor = i2 % 128;
            if (TextUtils.isEmpty((String) obj)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike asBoolean, this is true for any non-null value, including false, 0 and the empty
     * string.
     */
    public final boolean isDefined() {
        return value != null;
    }

    public final boolean isContinue() {
        int i = stateCounter + 9;
        int i1 = cursor = i % 128;
        boolean z = continuing;
        int i2 = i1 + 65;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 96 / 0;
        }
        return z;
    }

    // Decodes an obfuscated string literal from the character table.
    private static String decryptString(String str, boolean reverse, int[] params) {
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            String result;
            // SharedLocks.counter serves as the loop index for the decoding steps, so the lock is
            // held for the whole decode.
            synchronized (SharedLocks.lock) {
                // params holds offset, length, shift and rotation in that order, and length chars
                // are copied from separators starting at offset.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = separators;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    SharedLocks.counter = 0;
                    char previous = '\0';
                    // Each byte flag decides whether the doubled char gets an extra 1, and the
                    // previously decoded char is subtracted, so every output char depends on the
                    // one before it.
                    while (SharedLocks.counter < length) {
                        int index = SharedLocks.counter;
                        if (bytes[index] == 1) {
                            decoded[index] = (char) (((chars[index] << 1) + 1) - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        SharedLocks.counter = index + 1;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        int index = SharedLocks.counter;
                        reversed[index] = chars[(length - index) - 1];
                        SharedLocks.counter = index + 1;
                    }
                    chars = reversed;
                }
                // Every char is lowered by the same shift, so it does not matter that this step
                // comes after the rotation and the reversal.
                if (shift > 0) {
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        int index = SharedLocks.counter;
                        chars[index] -= params[2];
                        SharedLocks.counter = index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, such as an unsupported charset from getBytes, surfaces as the original
            // throwable. The throw keyword only satisfies the compiler, because rethrow never
            // returns.
            throw ScriptValue.<RuntimeException>rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This is the character table that decryptString copies from.
     */
    private static char[] separators = {';'};
    private static int stateCounter = 1;
    private static int cursor;
}
