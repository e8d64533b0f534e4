package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for bridge functions, giving typed, positional access to argument lists.
 */
public class ArgReader {

    private static int tmpIndex;
    private static int mask;
    private static char keyChar;

    private static long seedLong = 2770448656157724843L;

    /**
     * Returns the element cast to type, where subclasses match. A null passes for any type,
     * another type throws ClassCastException, and an out-of-range index throws from list.get.
     */
    public static <T> T getArg(List<Object> list, int index, Class<T> type) {
        tmpIndex = cursor + 49;
        tmpIndex %= 128;

        Object obj = list.get(index);
        if (obj != null) {
            tmpIndex = cursor + 3;
            tmpIndex %= 128;

            // Checks class compatibility; null values pass through
            if (!type.isAssignableFrom(obj.getClass())) {
                throw new ClassCastException(decryptText("\u75e3\u54ce\u2975\u8fda", Color.red(0), "\f\ub121\ue677\ud6f5\ub551\u840c\u2eec\u2672\uccc2\ud143\u25ed\u43fa", "\u50ab\ud2bd\u9c5f\u2672", (char) TextUtils.getCapsMode("", 0, 0)).intern() + obj.getClass().getName() + decryptText("\u5f4e\ub89f\u60d0\u0725", ImageFormat.getBitsPerPixel(0) + 1, "\uace9\u8071\ud470\udf83", "\u50ab\ud2bd\u9c5f\u2672", (char) (ImageFormat.getBitsPerPixel(0) + 9569)).intern() + type.getName());
            }
        }
        return (T) obj;
    }

    private static int cursor = 1;

    /**
     * seed and keySeed both need at least 4 chars, because the state is indexed up to 3. The
     * output is as long as data, so an empty data gives an empty string.
     */
    private static String decryptText(String seed, int keyShift, String data, String keySeed, char key) {

        // Convert inputs from strings to char arrays
        char[] keyData = (keySeed != null) ? keySeed.toCharArray() : null;
        char[] cipherData = (data != null) ? data.toCharArray() : null;
        char[] seedData = (seed != null) ? seed.toCharArray() : null;

        // Synchronize on the static lock to protect shared state
        synchronized (SharedState.lock) {
            // Clone arrays to avoid mutating the original
            char[] seedState = (char[]) seedData.clone();
            char[] keyState = (char[]) keyData.clone();

            // Modify the first char of seedState by XOR with 'key'
            seedState[0] = (char) (key ^ seedState[0]);

            // Modify the third char of keyState by adding 'keyShift'
            keyState[2] += (char) keyShift;

            // Get the length of the ciphertext array
            int messageLength = cipherData.length;

            // Create a new char array to store the output (same length as ciphertext)
            char[] result = new char[messageLength];

            // Initialize shared state index
            SharedState.counter = 0;

            // Loop over each character in the ciphertext
            while (!(SharedState.counter >= messageLength)) {
                int idx = SharedState.counter;

                // Indices rotate mod 4, so the state acts as a ring. At counter 5 the step reads
                // seed word 1 and key word 3, then writes both words at index 0.
                int nextIdx = (idx + 2) % 4;

                int nextNextIdx = (idx + 3) % 4;

                // Next state value from a multiply-with-carry step
                char marker = SharedState.marker =
                        (char) ((seedState[idx % 4] * 0x7FCE
                                + keyState[nextIdx]) % 0xFFFF);

                // Carry of the step
                keyState[nextNextIdx] =
                        (char) ((seedState[nextNextIdx] * 0x7FCE
                                + keyState[nextIdx]) / 0xFFFF);

                // This must come after the carry line, which still needs the old seed word at this
                // index.
                seedState[nextNextIdx] = marker;

                // Decrypt the current character
                int position = SharedState.counter;
                result[position] = (char) (int) (cipherData[position]
                        ^ seedState[nextNextIdx]
                        ^ seedLong
                        ^ mask
                        ^ keyChar);

                // Move to the next character
                SharedState.counter = position + 1;
            }
            return new String(result);
        }
    }

    /**
     * A null element counts as a match, so callers must still handle null after a true result.
     */
    protected static <T> boolean isArgOfType(List<Object> args, int index, Class<T> desc) {
        cursor = tmpIndex + 5;
        cursor %= 128;
        Object arg = args.get(index);

        // A null value counts as matching
        if (arg != null && !desc.isAssignableFrom(arg.getClass())) {
            tmpIndex = cursor + 77;
            tmpIndex %= 128;
            if (tmpIndex % 2 != 0) {
                throw null;
            }
            return false;
        }

        return true;
    }

    /**
     * Returns a new empty list when index is past the end or holds a non-list.
     */
    protected static List<Object> getArgList(List<Object> list, int index) {

        List<Object> retList = new ArrayList<>();

        if (list.size() > index && isArgOfType(list, index, List.class)) {
            tmpIndex = cursor + 81;
            tmpIndex %= 128;

            if (tmpIndex % 2 != 0) {
                retList = getArg(list, index, List.class);
                throw null;
            }

            // The caller's own list object is returned, so later add and remove calls act on it.
            retList = getArg(list, index, List.class);
            cursor = tmpIndex + 83;
            cursor %= 128;
        }

        return retList;
    }
}
