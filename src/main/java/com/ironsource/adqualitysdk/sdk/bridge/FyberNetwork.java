/*
 * Describes a third network with OfferWallActivity.class as its SDK class, plus a FyberAdapter
 * config, a name, a version and a key pair decoded from strings. decode runs a four-slot state and
 * carry mix under SharedState.lock and XORs its output with three static keys. As in the other
 * bridges, each getter advances seed or counter modulo 128 from the other field, so the values
 * depend on call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.ads.ofw.OfferWallActivity;

public final class FyberNetwork implements NetworkInfo {
    /**
     * XORed into every decoded character together with intKey and charKey.
     */
    private static long key = 1692460112221687497L;
    private static char charKey;
    private static int seed = 1;
    private static int intKey;
    private static int counter;

    @Override
    public final AdapterBase getConfig() {
        // The last argument becomes the mask that decode XORs into the first state slot.
        FyberAdapter config = new FyberAdapter(decode("", (ViewConfiguration.getTapTimeout() >> 16) - 2069319448,
                "", "",
                (char) (TextUtils.indexOf("", "", 0) + 29055)).intern());
        int step = counter + 41;
        seed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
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
        int step = seed + 23;
        counter = step % 128;
        int parity = step % 2;
        String name = decode("", (ViewConfiguration.getScrollDefaultDelay() >> 16) - 2069319448,
                "", "",
                (char) (29103 - AndroidCharacter.getMirror('0'))).intern();
        // Computed from the same seed as step, so this write replaces the counter value set above.
        int nextStep = seed + 9;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int current = counter;
        int step = current + 89;
        seed = step % 128;
        int parity = step % 2;
        Class<OfferWallActivity> sdkClass = OfferWallActivity.class;
        // Both updates add to the same current value, so this write replaces the seed set above.
        // For example, with counter 0, seed becomes 89 and then 69.
        int nextStep = current + 69;
        seed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return sdkClass;
        }
        try {
            ((FyberNetwork) null).baseHashCode();
            return sdkClass;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getVersion() {
        int step = counter + 95;
        seed = step % 128;
        return decode("",
                (step % 2 == 0 ? 29 : 63) != 29 ? -789691826 - TextUtils.getOffsetBefore("", 0)
                : -789691826 / TextUtils.getOffsetBefore("", 0),
                "",
                "", (char) View.MeasureSpec.getMode(0)).intern();
    }

    @Override
    public final ConfigKeys.KeyPair getCredentials() {
        // Each half of the pair gets its own offset and mask, so the two halves decode
        // differently.
        ConfigKeys.KeyPair keys = new ConfigKeys.KeyPair(decode("", android.os.Process.myTid() >> 22,
                "",
                "", (char) (37785 - KeyEvent.normalizeMetaState(0))).intern(),
                decode("", 281625632 - Drawable.resolveOpacity(0, 0), "",
                "", (char) (37830 - TextUtils.indexOf("", "", 0))).intern());
        // Unlike the other getters here, the step update follows the decoding, and keys is
        // returned regardless of parity.
        int step = seed + 57;
        counter = step % 128;
        int parity = step % 2;
        return keys;
    }

    // Decodes an obfuscated string constant with a small linear-congruential key stream.
    private static String decode(String seedChars, int offset, String data, String keyChars, char mask) {
        char[] keySource = (char[]) (keyChars != null ? keyChars.toCharArray() : keyChars);
        char[] dataSource = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedSource = (char[]) (seedChars != null ? seedChars.toCharArray() : seedChars);
        synchronized (SharedState.lock) {
            // Copies are mixed so the arrays built from the arguments are not changed. Both must
            // hold at least four chars, because slots up to index 3 are read and written.
            char[] state = (char[]) seedSource.clone();
            char[] carry = (char[]) keySource.clone();
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) offset;
            int length = dataSource.length;
            char[] decoded = new char[length];
            SharedState.counter = 0;
            while (true) {
                int index = SharedState.counter;
                if (index >= length) {
                    return new String(decoded);
                }
                int carryIndex = (index + 2) % 4;
                int stateIndex = (index + 3) % 4;
                // Round i reads state[i % 4] and carry[(i + 2) % 4] and writes slot (i + 3) % 4.
                // For example, round 0 uses state[0] and carry[2] and writes slot 3, and round 1
                // uses state[1] and carry[3] and writes slot 0.
                char mixed = SharedState.marker = (char) ((state[index % 4] * 32718 + carry[carryIndex]) % 65535);
                // The quotient by 65535 carries into the next round, and the remainder in mixed
                // becomes the new state value.
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = mixed;
                int position = SharedState.counter;
                // The character for position i is data[i] XORed with the freshly written state
                // slot and the three static keys, and the cast keeps the low 16 bits.
                decoded[position] = (char) (int) (dataSource[position] ^ state[stateIndex] ^ key ^ intKey ^ charKey);
                SharedState.counter = position + 1;
            }
        }
    }

    /**
     * Returns the identity hash from Object for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
