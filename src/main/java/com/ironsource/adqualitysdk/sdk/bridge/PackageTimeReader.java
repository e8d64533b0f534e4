/*
 * Reads an installed package's first-install and last-update times through the application
 * context's PackageManager, and returns 0 when the lookup throws. Two NetworkInfo implementations
 * are nested here as well. MIntegralSdkInfo decodes its strings in two-char blocks with sixteen
 * mixing rounds keyed by four static chars. MBridgeSdkInfo rebuilds its strings from a slice of a
 * char table through delta, rotation, reversal and subtraction steps. Both decoders keep their
 * loop index in SharedLocks.counter and hold SharedLocks.lock while decoding. Each of their public
 * methods also moves a static flag or parity counter on, modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.bridge.ConfigKeys.KeyPair;
import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

public final class PackageTimeReader {
    /**
     * Set only by the one-argument constructor. That constructor stores the application context
     * rather than the one passed in, so the reader never holds a shorter-lived context such as an
     * Activity.
     */
    private Context context;

    /**
     * Leaves context null. Both time getters then catch the resulting exception and return 0.
     */
    public PackageTimeReader() { }

    /**
     * Returns PackageInfo.firstInstallTime in milliseconds since the epoch. Flags 0 request no
     * extra package data. Any Throwable, such as NameNotFoundException for a package that is not
     * installed, yields 0, so callers cannot tell a failure from a real zero.
     */
    public final long getFirstInstallTime(String packageName)
    {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return packageInfo.firstInstallTime;
        } catch (Throwable th) {
        }
        return 0L;
    }

    /**
     * Same lookup and same 0 fallback as getFirstInstallTime, but reads lastUpdateTime instead.
     */
    public final long getLastUpdateTime(String packageName)
    {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return packageInfo.lastUpdateTime;
        } catch (Throwable th) {
        }
        return 0L;
    }
    /**
     * c must be non-null, because getApplicationContext is called on it straight away.
     */
    public PackageTimeReader(Context c) { context = c.getApplicationContext();}

    public static final class MIntegralSdkInfo implements NetworkInfo {
        /**
         * The four key chars feed every round of decodeString. Changing any one of them changes
         * every string this class decodes.
         */
        private static char keyC = 48801;
        private static char keyD = 50862;
        private static char keyB = 50837;
        private static int flag = 0;
        private static char keyA = 3879;
        private static int parity = 1;
        @Override
        public final Class getSdkClass() {
            int i = flag + 39;
            parity = i % 128;
            Class adapterClass = MIntegralSDK.class;
            if (i % 2 == 0) {
                try {
                    ((MIntegralSdkInfo) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i2 = parity + 11;
            flag = i2 % 128;
            if (i2 % 2 != 0) {
                try {
                    Object obj = null;
                    int length = ((Object[]) obj).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return adapterClass;
        }

        @Override
        public final String getVersion() {
            int i = parity + 11;
            flag = i % 128;
            // The second argument is the number of decoded chars to keep.
            // getPackedPositionType(0L) gives the group type, 0, so 31 chars are kept.
            String version = decodeString("", ExpandableListView.getPackedPositionType(0L) + 31).intern();
            int i2 = flag + 83;
            parity = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    Object obj = null;
                    int length = ((Object[]) obj).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return version;
        }

        @Override
        public final String getName() {
            int i = flag + 109;
            parity = i % 128;
            // The fading-edge length shifted right by 16 is 0 for any value below 65536, which
            // leaves a length of 9.
            String name = decodeString("", 9 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
            int i2 = flag + 109;
            parity = i2 % 128;
            return name;
        }

        @Override
        public final AdapterBase getConfig() {
            // The config wraps a 9-char decode, on the same reasoning as in getName: the scroll
            // delay shifted right by 16 is 0.
            AdapterBase config = new SdkConfigs.ConfigWithVersion(decodeString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9).intern());
            int i = flag + 57;
            parity = i % 128;
            return config;
        }

        @Override
        public final KeyPair getCredentials() {
            // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the first credential keeps
            // 20 chars. The second keeps 3 chars, as long as the drawing-cache size shifted right
            // by 24 is 0.
            KeyPair keyPair = new KeyPair(decodeString("", 20 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3).intern());
            int i = flag + 95;
            parity = i % 128;
            if (i % 2 == 0) {
                try {
                    Object obj = null;
                    int length = ((Object[]) obj).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return keyPair;
        }

        // Decodes the input two chars at a time with 16 rounds of a block-cipher style mix.
        private static String decodeString(String encoded, int keyCount) {
            // Each pass reads the chars at counter and counter+1, so the input length must be
            // even.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            synchronized (SharedLocks.lock) {
                char[] output = new char[input.length];
                SharedLocks.counter = 0;
                char[] block = new char[2];

                while (SharedLocks.counter < input.length) {
                    block[0] = input[SharedLocks.counter];
                    block[1] = input[SharedLocks.counter + 1];
                    // 58224 equals 16 × 40503 modulo 65536. After the final subtraction, sum is
                    // therefore a multiple of 65536, and only the low 16 bits matter once the
                    // results are cast to char.
                    int sum = 58224;

                    for (int i = 0; i < 16; i++) {
                        // Each round first updates the second char from the first, then updates
                        // the first from the new second. Swapping these two steps gives a
                        // different result. The shifts act on the int-promoted values, and the
                        // char cast truncates each result to 16 bits.
                        block[1] = (char) (block[1] - ((block[0] + sum)
                                ^ ((block[0] << 4) + keyB)
                                ^ ((block[0] >>> 5) + keyD)));
                        block[0] = (char) (block[0] - ((block[1] + sum)
                                ^ ((block[1] << 4) + keyA)
                                ^ ((block[1] >>> 5) + keyC)));
                        sum -= 40503;
                    }

                    output[SharedLocks.counter] = block[0];
                    output[SharedLocks.counter + 1] = block[1];
                    SharedLocks.counter += 2;
                }

                // keyCount trims the even-length buffer. For example, 10 decoded chars with
                // keyCount 9 return 9 chars. keyCount must not exceed the input length.
                return new String(output, 0, keyCount);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }


    /**
     * Takes the same path as the Maio implementation: getSdkClass returns MBridgeSDK.class, and
     * every string comes from the table-slice decodeString below.
     */
    public static final class MBridgeSdkInfo implements NetworkInfo {
        private static int parity = 1;
        private static int flag = 0;
        private static char[] charTable = new char[0];
        @Override
        public final AdapterBase getConfig() {
            // The config wraps a reversed decode, the same argument pattern that getName and
            // getVersion use.
            AdapterBase config = new SdkConfigs.ConfigWithVersion(decodeString("", true, new int[0]).intern());
            int i = flag + 33;
            parity = i % 128;
            if (i % 2 == 0) {
                try {
                    Object obj = null;
                    int length = ((Object[]) obj).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return config;
        }

        @Override
        public final String getName() {
            int i = parity + 47;
            flag = i % 128;
            String name = decodeString("", true, new int[0]).intern();
            int i2 = flag + 1;
            parity = i2 % 128;
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int i = flag + 117;
            parity = i % 128;
            if (i % 2 == 0) {
                try {
                    Object obj = null;
                    int length = ((Object[]) obj).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return MBridgeSDK.class;
        }

        @Override
        public final String getVersion() {
            int i = parity + 3;
            flag = i % 128;
            String version = decodeString("", true, new int[0]).intern();
            int i2 = flag + 45;
            parity = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    Object obj = null;
                    int length = ((Object[]) obj).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return version;
        }

        @Override
        public final KeyPair getCredentials() {
            // As with the other providers, the first credential is decoded without reversal and
            // the second with reversal.
            KeyPair keyPair = new KeyPair(decodeString("", false, new int[0]).intern(), decodeString("", true, new int[0]).intern());
            int i = flag + 81;
            parity = i % 128;
            return keyPair;
        }

        // Rebuilds a string from a slice of the char table: optional delta decoding, rotation, reversal and offset.
        private static String decodeString(String encoded, boolean skipDecryption, int[] replaceChars) {
            try {
                byte[] byteEncoded = encoded != null ? encoded.getBytes("") : null;
                // The whole decode runs under SharedLocks.lock, because the loops below reuse the
                // static SharedLocks.counter that other decoders also use.
                synchronized (SharedLocks.lock) {
                    // Entries are the start, count, subtraction amount and rotation amount. At
                    // least four ints are required, and start plus count must fit in charTable.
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
                            // Delta step: twice the table char plus the flag bit, minus the
                            // previous output char. For example, table char 4 with flag 1 after 2
                            // gives 8+1-2=7.
                            substitution[SharedLocks.counter] = (byteEncoded[SharedLocks.counter] == 1) ? (char) ((current << 1) + 1 - previous)
                                    : (char) ((current << 1) - previous);
                            previous = substitution[SharedLocks.counter];
                            SharedLocks.counter++;
                        }

                        output = substitution;
                    }

                    // A rotation amount of 0 skips this step. Otherwise it must be at most count.
                    if (n4 > 0) {
                        char[] temp = new char[count];
                        System.arraycopy(output, 0, temp, 0, count);
                        System.arraycopy(temp, 0, output, count - n4, n4);
                        System.arraycopy(temp, n4, output, 0, count - n4);
                    }

                    if (skipDecryption) {
                        char[] temp = new char[count];
                        SharedLocks.counter = 0;

                        while (SharedLocks.counter < count) {
                            temp[SharedLocks.counter] = output[count - SharedLocks.counter - 1];
                            SharedLocks.counter++;
                        }

                        output = temp;
                    }

                    // The amount is read straight from replaceChars[2], and each char wraps around
                    // as a char if the subtraction goes below zero.
                    if (replaceChars[2] > 0) {
                        SharedLocks.counter = 0;
                        while (SharedLocks.counter < count) {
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
         * The generic cast rethrows any Throwable unchecked. Because it never returns, the call
         * site writes throw in front of it.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
}
