/*
 * Describes a second network with DTBAdRequest.class as its SDK class, plus an AmazonBidAdapter
 * config, a name, a version and a key pair built from decoded strings. Each getter advances the
 * static step fields seed and counter modulo 128, one reading the other, so later values depend on
 * call order. decode reverses its input and maps each element through a character table. Its loop
 * counters sit in SharedCounters under SharedCounters.lock, and any checked exception leaves
 * through sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonNetwork implements NetworkInfo {
    private static int seed = 1;
    private static int counter;
    /**
     * Subtracted from every table entry that decode looks up.
     */
    private static int charShift = 159;
    /**
     * Checked only when fromBytes is false. It selects the char-array input.
     */
    private static boolean fromChars = true;
    /**
     * Checked first in decode. While it is true, the byte input is used and the chars and codes
     * arguments are ignored.
     */
    private static boolean fromBytes = true;
    /**
     * Lookup table indexed by input value plus or minus the shift.
     */
    private static char[] table = {};

    @Override
    public final AdapterBase getConfig() {
        // The config wraps a single decoded string. Only the bytes argument is supplied, which
        // matches the path chosen while fromBytes is true.
        AmazonBidAdapter config = new AmazonBidAdapter(decode(null, (KeyEvent.getMaxKeyCode() >> 16) + 127, null,
                "").intern());
        int step = seed + 55;
        counter = step % 128;
        int parity = step % 2;
        return config;
    }

    @Override
    public final String getName() {
        int step = counter + 35;
        seed = step % 128;
        // The parity of step picks between the two shift expressions handed to decode.
        return decode(null,
                (step % 2 == 0 ? 0 : 1) != 1 ? 122 % (ViewConfiguration.getScrollDefaultDelay() >>> 47)
                : 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null,
                "").intern();
    }

    @Override
    public final Class getSdkClass() {
        int step = seed + 109;
        counter = step % 128;
        Class<DTBAdRequest> sdkClass;
        // Both branches assign the same class.
        if ((step % 2 != 0 ? 53 : 79) != 53) {
            sdkClass = DTBAdRequest.class;
        } else {
            sdkClass = DTBAdRequest.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    @Override
    public final String getVersion() {
        int step = seed + 27;
        // Worked example with seed 1: step is 28 and counter becomes 28, then nextStep is 89 and
        // seed becomes 89.
        counter = step % 128;
        int parity = step % 2;
        String version = decode(null, Color.green(0) + 127, null,
                "")
                .intern();
        int nextStep = counter + 61;
        seed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 11 : 27) != 11) {
            try {
                int zero = 80 / 0;
                return version;
            } catch (Throwable e) {
                throw e;
            }
        }
        return version;
    }

    @Override
    public final ConfigKeys.KeyPair getCredentials() {
        // Both halves of the pair use a base shift of 127 and differ only in the expression
        // subtracted from it.
        ConfigKeys.KeyPair keys = new ConfigKeys.KeyPair(decode(null, 127 - TextUtils.getCapsMode("", 0, 0), null,
                "")
                .intern(), decode(null, 127 - Drawable.resolveOpacity(0, 0), null, "").intern());
        int step = counter + 109;
        seed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return keys;
        }
        try {
            int zero = 85 / 0;
            return keys;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant by reverse lookup in the character table.
    private static String decode(int[] codes, int shift, String chars, String bytes) {
        try {
            // getBytes(String) declares the checked UnsupportedEncodingException. The catch at the
            // bottom rethrows it unchecked.
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            synchronized (SharedCounters.lock) {
                char[] lookup = table;
                int base = charShift;
                if (fromBytes) {
                    // counterA holds the length and counterB the current position. Both are static
                    // fields, so the lock must cover the whole loop.
                    char[] decoded = new char[SharedCounters.counterA = byteData.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        int position = SharedCounters.counterB;
                        int last = SharedCounters.counterA - 1;
                        int current = SharedCounters.counterB;
                        // Output is reversed. For input length 3, position 0 reads byteData[2] and
                        // position 2 reads byteData[0]. Bytes add the shift, while the char and
                        // code paths below subtract it.
                        decoded[position] = (char) (lookup[byteData[last - current] + shift] - base);
                        SharedCounters.counterB = current + 1;
                    }
                    return new String(decoded);
                }
                if (fromChars) {
                    char[] decoded = new char[SharedCounters.counterA = charData.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        int position = SharedCounters.counterB;
                        int last = SharedCounters.counterA - 1;
                        int current = SharedCounters.counterB;
                        decoded[position] = (char) (lookup[charData[last - current] - shift] - base);
                        SharedCounters.counterB = current + 1;
                    }
                    return new String(decoded);
                }
                // Reached only when both flags are false. Uses the int codes array with the same
                // reversed, shift-subtracting lookup.
                char[] decoded = new char[SharedCounters.counterA = codes.length];
                SharedCounters.counterB = 0;
                while (SharedCounters.counterB < SharedCounters.counterA) {
                    int position = SharedCounters.counterB;
                    int last = SharedCounters.counterA - 1;
                    int current = SharedCounters.counterB;
                    decoded[position] = (char) (lookup[codes[last - current] - shift] - base);
                    SharedCounters.counterB = current + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // The throw keeps the compiler satisfied. sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure this cast does nothing at runtime. Any throwable, checked or not,
        // passes through without being wrapped, and T is inferred as RuntimeException at the call
        // site.
        throw (T) thrown;
    }
}
