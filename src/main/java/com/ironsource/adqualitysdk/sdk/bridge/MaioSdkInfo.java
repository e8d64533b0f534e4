/*
 * Implements NetworkInfo for the Maio SDK. getSdkClass returns the MaioAds class. The name,
 * version, adapter config and credential pair are each built by decodeString from a slice of the
 * static char table. Each public method also moves the static flag or parity counter on, modulo
 * 128. Every decode runs under SharedLocks.lock because its loop index is a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.bridge.ConfigKeys.KeyPair;

import jp.maio.sdk.android.MaioAds;

public final class MaioSdkInfo implements NetworkInfo {
    private static int flag = 0;
    private static char[] charTable = new char[0];
    private static int parity = 1;
    @Override
    public final Class getSdkClass() {
        int i = flag + 51;
        parity = i % 128;
        int i2 = parity;
        Class adapterClass = MaioAds.class;
        int i3 = i2 + 7;
        flag = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                ((MaioSdkInfo) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return adapterClass;
    }

    @Override
    public final String getVersion() {
        int i = flag + 97;
        parity = i % 128;
        String version = decodeString("", false, new int[0]).intern();
        int i2 = flag + 1;
        parity = i2 % 128;
        return version;
    }

    @Override
    public final String getName() {
        int i = flag + 85;
        parity = i % 128;
        String name = decodeString(null, true, new int[0]).intern();
        int i2 = parity + 27;
        flag = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                ((MaioSdkInfo) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return name;
    }

    @Override
    public final AdapterBase getConfig() {
        // The adapter takes a reversed decode, made with the same arguments that getName uses.
        MaioAdapter maioAdapter = new MaioAdapter(decodeString(null, true, new int[0]).intern());
        int i = flag + 55;
        parity = i % 128;
        return maioAdapter;
    }

    @Override
    public final KeyPair getCredentials() {
        // The first credential is decoded without reversal and the second with it, so the two
        // halves of the pair take different paths through decodeString.
        KeyPair keyPair = new KeyPair(decodeString("", false, new int[0]).intern(), decodeString("", true, new int[0]).intern());
        int i = parity + 61;
        flag = i % 128;
        if (i % 2 != 0) {
            try {
                Object obj = null;
                int length = ((Object[]) obj).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return keyPair;
    }

    // Rebuilds a string from a slice of the char table: optional delta decoding, rotation, reversal and offset.
    private static String decodeString(String encoded, boolean skipDecryption, int[] replaceChars) {
        try {
            // A null encoded string skips the delta step. Otherwise its bytes act as one flag per
            // output char, so it must have at least count bytes.
            byte[] byteEncoded = encoded != null ? encoded.getBytes("") : null;
            // The lock is held for the whole decode because the loop index SharedLocks.counter is
            // static, and two unsynchronized decoders would move each other's index.
            synchronized (SharedLocks.lock) {
                // replaceChars carries four ints: the table start, the char count, a value
                // subtracted from every char, and a left-rotation amount. Start plus count must
                // fit inside charTable.
                int start = replaceChars[0];
                int count = replaceChars[1];
                int n3 = replaceChars[2];
                int n4 = replaceChars[3];
                char[] from = charTable;
                char[] output = new char[count];
                System.arraycopy(from, start, output, 0, count);

                if (byteEncoded != null) {
                    char[] substitution = new char[count];
                    SharedLocks.counter = 0;
                    char previous = 0;

                    while (SharedLocks.counter < count) {
                        int current = output[SharedLocks.counter];
                        // Each char becomes twice the table char, plus its flag bit, minus the
                        // previous result. Table chars 5 and 7 with flags 1 and 0 give 10+1-0=11,
                        // then 14-11=3.
                        substitution[SharedLocks.counter] = (byteEncoded[SharedLocks.counter] == 1) ? (char) ((current << 1) + 1 - previous)
                                : (char) ((current << 1) - previous);
                        previous = substitution[SharedLocks.counter];
                        SharedLocks.counter++;
                    }

                    output = substitution;
                }

                if (n4 > 0) {
                    char[] temp = new char[count];
                    System.arraycopy(output, 0, temp, 0, count);
                    // Rotates left by n4, which must not exceed count. For abcde with n4 = 2, the
                    // first two chars move to the end, giving cdeab.
                    System.arraycopy(temp, 0, output, count - n4, n4);
                    System.arraycopy(temp, n4, output, 0, count - n4);
                }

                // A true skipDecryption reverses the chars, turning cdeab into baedc.
                if (skipDecryption) {
                    char[] temp = new char[count];
                    SharedLocks.counter = 0;

                    while (SharedLocks.counter < count) {
                        temp[SharedLocks.counter] = output[count - SharedLocks.counter - 1];
                        SharedLocks.counter++;
                    }

                    output = temp;
                }

                if (replaceChars[2] > 0) {
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < count) {
                        // Subtracts the third entry from every char, so an amount of 3 turns d
                        // into a. The char cast wraps any result below zero into the high range.
                        output[SharedLocks.counter] = (char) (output[SharedLocks.counter] - replaceChars[2]);
                        SharedLocks.counter++;
                    }
                }

                return new String(output);
            }
        } catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception, such as one from getBytes, leave
     * decodeString without being declared. The method never returns normally, so callers put throw
     * in front of it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
