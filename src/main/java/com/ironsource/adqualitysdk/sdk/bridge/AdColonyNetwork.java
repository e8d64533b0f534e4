/*
 * Describes one ad network to the bridge layer: AdColony.class as the SDK class, plus a config,
 * name, version and key pair whose strings all come from decode. Every getter also moves the
 * static fields seed and counter by a fixed step modulo 128. Each getter reads one of these fields
 * and writes the other, so the numbers seen by later calls depend on which getters ran before.
 * decode guards its working state with CipherState.lock, but seed and counter are updated with no
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.adcolony.sdk.AdColony;

public final class AdColonyNetwork implements NetworkInfo {
    /**
     * Shares step state with seed. Each value written here is a result of modulo 128, so it stays
     * in 0..127.
     */
    private static int counter;
    /**
     * XORed into every decoded character. Only its low 16 bits survive the final cast to char.
     */
    private static long key = -5886237539702532990L;
    private static int seed = 1;

    @Override
    public final AdapterBase getConfig() {
        // The config wraps one decoded string. The step update below does not change the returned
        // object.
        AdapterBase config = new SdkConfigs.ConfigWithVersion(decode("",
                29862 - android.os.Process.getGidForName("")).intern());
        int step = seed + 7;
        counter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return config;
        }
        try {
            int length = ((Object[]) null).length;
            return config;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getName() {
        int step = seed + 47;
        counter = step % 128;
        String name = decode("",
                (step % 2 != 0 ? 0 : 1) != 1 ? 7367 - TextUtils.indexOf("", "") : TextUtils.indexOf("", "") + 29863)
                .intern();
        int nextStep = seed + 111;
        counter = nextStep % 128;
        int parity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = seed + 51;
        // Worked example with seed 1: step is 52, so counter becomes 52, then nextStep is 175 and
        // seed becomes 47.
        int current = counter = step % 128;
        int parity = step % 2;
        Class<AdColony> sdkClass = AdColony.class;
        int nextStep = current + 123;
        seed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int zero = 18 / 0;
                return sdkClass;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    @Override
    public final String getVersion() {
        int step = counter + 101;
        // Reads counter and writes seed, the opposite direction from getSdkClass. The parity of
        // step then picks the shift expression.
        seed = step % 128;
        return decode("",
                (step % 2 == 0 ? 90 : 89) != 89 ? 64817 << ViewConfiguration.getTapTimeout() * 115
                : (ViewConfiguration.getTapTimeout() >> 16) + 64817).intern();
    }

    @Override
    public final ConfigKeys.KeyPair getCredentials() {
        // Two independent decode calls with different shifts fill the two halves of the pair.
        ConfigKeys.KeyPair keys = new ConfigKeys.KeyPair(decode("",
                58536 - TextUtils.lastIndexOf("", '0')).intern(),
                decode("", 2647 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
        // Only counter feeds this update. Both paths hand back the same keys object.
        int step = counter + 69;
        seed = step % 128;
        if ((step % 2 == 0 ? 79 : 18) != 18) {
            try {
                int zero = 81 / 0;
                return keys;
            } catch (Throwable e) {
                throw e;
            }
        }
        return keys;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decode(String encoded, int shift) {
        // A null input makes source null, so the source.length read below throws a
        // NullPointerException. An empty input yields an empty string.
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (CipherState.lock) {
            // The key and the loop index live in the shared CipherState, so the lock must be held
            // for the whole loop.
            CipherState.key = shift;
            char[] decoded = new char[source.length];
            CipherState.index = 0;
            while (true) {
                int position = CipherState.index;
                if (position >= source.length) {
                    return new String(decoded);
                }
                // Multiplication binds tighter than XOR, so each output char is source[i] ^ (shift
                // * i) ^ key. For example, with shift 3 at position 2 the mask includes 6, and at
                // position 0 only key applies.
                decoded[position] = (char) (int) (source[position] ^ CipherState.key * position ^ key);
                CipherState.index++;
            }
        }
    }
}
