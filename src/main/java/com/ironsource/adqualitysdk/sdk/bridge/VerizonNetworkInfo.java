/*
 * Supplies the Verizon ads network's adapter resolver, name, version, credentials and SDK class,
 * VASAds. Each string comes from decode and is interned. decode is the same two-char block routine
 * as MediaPreparedEvent's but uses this class's own four keys. The public methods advance
 * flowState and flowCounter modulo 128, and getConfig, getName and getSdkClass branch on the
 * parity of the step.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.verizon.ads.VASAds;

public final class VerizonNetworkInfo implements NetworkInfo {
    private static int flowState = 1;
    private static char key3 = '\u641d';
    private static int flowCounter;
    private static char key1 = '\u19e9';
    private static char key0 = '\u90ba';
    private static char key2 = '\ub2ee';

    @Override
    public final AdapterBase getConfig() {
        // decode's second argument is the output length, here 7, since makeMeasureSpec(0, 0)
        // returns 0.
        VerizonAdapterResolver adapterConfig = new VerizonAdapterResolver(decode("",
                7 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
        int step = flowState + 97;
        flowCounter = step % 128;
        // Even steps return the resolver here.
        if ((step % 2 != 0 ? 45 : 98) != 45) {
            return adapterConfig;
        }
        try {
            // Deliberately throws a NullPointerException
            ((VerizonNetworkInfo) null).superHashCode();
            return adapterConfig;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getName() {
        int step = flowCounter + 43;
        flowState = step % 128;
        // The parity sets the decoded length: even steps use the 30 >> expression, and odd steps
        // use 7 minus the shifted fling velocity.
        return decode("",
                (step % 2 == 0 ? 52 : 78) != 78 ? 30 >> ViewConfiguration.getMinimumFlingVelocity() - 24
                : 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
    }

    @Override
    public final Class getSdkClass() {
        int step = flowState + 27;
        flowCounter = step % 128;
        Class<VASAds> sdkClass;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            sdkClass = VASAds.class;
            try {
                int crash = 76 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            sdkClass = VASAds.class;
        }
        return sdkClass;
    }

    @Override
    public final String getVersion() {
        int step = flowState + 31;
        flowCounter = step % 128;
        int parity = step % 2;
        // The version string is cut to 22 characters.
        String intern = decode("",
                View.MeasureSpec.makeMeasureSpec(0, 0) + 22).intern();
        // A second step, built on the new flowCounter, sets flowState.
        int nextStep = flowCounter + 63;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return intern;
    }

    @Override
    public final ConfigKeys.KeyPair getCredentials() {
        // Each half of the pair is decoded separately, with its own length.
        ConfigKeys.KeyPair keyPair = new ConfigKeys.KeyPair(decode("",
                18 - TextUtils.getOffsetAfter("", 0)).intern(),
                decode("", 2 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
        int step = flowState + 115;
        flowCounter = step % 128;
        int parity = step % 2;
        return keyPair;
    }

    // Decrypts the characters pairwise with a 16-round TEA-style cipher and keeps the first length chars
    private static String decode(String encoded, int length) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // This lock and SharedLocks.counter are shared with MediaPreparedEvent.decode, so calls
        // from either class are serialized.
        synchronized (SharedLocks.lock) {
            char[] decoded = new char[source.length];
            SharedLocks.counter = 0;
            char[] block = new char[2];
            while (true) {
                int position = SharedLocks.counter;
                if (position >= source.length) {
                    return new String(decoded, 0, length);
                }
                block[0] = source[position];
                position++;
                block[1] = source[position];
                // Every two-char block restarts sum at 58224, so each block is decoded
                // independently of the others.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                int writePosition = SharedLocks.counter;
                decoded[writePosition] = block[0];
                decoded[writePosition + 1] = block[1];
                SharedLocks.counter = writePosition + 2;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
