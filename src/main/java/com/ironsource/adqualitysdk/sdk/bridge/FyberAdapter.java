/*
 * Exposes classes of the offer wall SDK to the bridge. resolveClass first narrows a requested name
 * by its hash, then confirms it by equality against a string built by decode, and maps it to one
 * of three SDK classes. getSdkVersion reports the SDK's release string. decode keeps its loop
 * index in SharedState.counter, so it runs entirely under SharedState.lock. The static counters
 * are shared by every instance and method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class FyberAdapter extends AdapterBase {

    /**
     * primaryCounter is read when methods start, and sums derived from it are stored in
     * secondaryCounter modulo 128. primaryCounter itself is never reassigned in this class.
     */
    private static int primaryCounter = 1;
    private static int keyInt = 0;
    private static int secondaryCounter = 0;
    public FyberAdapter(final String bridgeId) {
        super(bridgeId);
    }

    // Decodes data with a four-char generator seeded from seed and state
    private static String decode(String seed, int increment, String data, String state, char mask) {
        // A null argument becomes a null array here, and the clone or length access below then
        // throws NullPointerException. seed and state each need at least four chars.
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        synchronized (SharedState.lock) {
            char[] charArray = seedChars.clone();
            char[] charArray2 = stateChars.clone();
            // Before the loop, mask changes only the first seed char and increment changes only
            // the third state char.
            charArray[0] = (char) (charArray[0] ^ mask);
            charArray2[2] = (char) (charArray2[2] + increment);
            final int length = dataChars.length;
            final char[] array = new char[length];
            SharedState.counter = 0;
            while (SharedState.counter < length) {
                final int counter = SharedState.counter;
                // The four-slot state rotates with the position. For counter 5, the new seed[0] is
                // (seed[1]*32718 + state[3]) % 65535, and state[0] becomes (old seed[0]*32718 +
                // state[3]) / 65535.
                final int next = (counter + 2) % 4;
                final int last = (counter + 3) % 4;
                char marker = SharedState.marker = (char) ((charArray[counter % 4] * 32718 + charArray2[next]) % 65535);
                charArray2[last] = (char) ((charArray[last] * 32718 + charArray2[next]) / 65535);
                charArray[last] = marker;
                final int position = SharedState.counter;
                // Each output char is the data char XOR the newly written seed slot XOR the static
                // keys. XOR with keyLong widens the value to long, and the char cast keeps only
                // its low 16 bits.
                array[position] = (char) (dataChars[position] ^ charArray[last] ^ FyberAdapter.keyLong ^ FyberAdapter.keyInt ^ FyberAdapter.keyChar);
                SharedState.counter = position + 1;
            }
            return new String(array);
        }
    }
    private static char keyChar = '\0';
    private static long keyLong = 5564591943876137160L;

    @Override
    public final String getSdkVersion() {
        int i = primaryCounter + 1;
        secondaryCounter = i % 128;
        int i3 = i % 2;
        final String version = Fyber.RELEASE_VERSION_STRING;
        int j = primaryCounter + 21;
        secondaryCounter = j % 128;
        switch (j % 2 != 0 ? 0 : 1) {
            case 1:
                break;
            default:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        return version;
    }

    @Override
    final Class resolveClass(final String name) {
        int index = -1;
        // The hash switch only narrows the candidates. Each case still compares the name with a
        // decoded string, so a name with a colliding hash ends at index -1 and null.
        switch (name.hashCode()) {
            case 76098108:
                // The increment and mask passed to decode come from framework calls made at run
                // time, so the expected name depends on what those calls return.
                if (name.equals(decode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1819419547, "", "", (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 18960)).intern())) {
                    index = 3;
                }
                break;
            case 68348604: {
                int increment = Color.green(0) - 721471525;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decode("", increment, "", "", (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 55412)).intern())) {
                    int i = primaryCounter + 23;
                    secondaryCounter = i % 128;
                    int i2 = i % 2;
                    index = 0;
                }
                break;
            }
            case 701989717:
                if (name.equals(decode("", 901905183 - ImageFormat.getBitsPerPixel(0), "", "", (char) (58013 - ExpandableListView.getPackedPositionType(0L))).intern())) {
                    index = 1;
                }
                break;
            case -2030618966: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decode("", -21851235 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", "", (char) TextUtils.getOffsetBefore("", 0)).intern())) {
                    index = 2;
                }
                break;
            }
            default:
                break;
        }
        // Indexes 1 and 2 both resolve to OfferWallActivity, so two accepted names share one
        // class. Index -1 resolves to null.
        switch (index) {
            case 0:
                return Fyber.class;
            case 1:
            case 2:
                return OfferWallActivity.class;
            case 3:
                return Offer.class;
            default:
                int i2 = primaryCounter + 111;
                secondaryCounter = i2 % 128;
                switch (i2 % 2 != 0 ? 63 : 32) {
                    case 32:
                        break;
                    default:
                        try {
                            int length = ((Object[]) null).length;
                            return null;
                        } catch (Throwable th) {
                            throw th;
                        }
                }
                return null;
        }
    }

    @Override
    final Map<String, FunctionHandler> getMappings() {
        // No handler is ever put into this map, so callers receive no functions from this adapter.
        Map<String, FunctionHandler> map = new HashMap<>();
        int i = primaryCounter + 83;
        secondaryCounter = i % 128;
        switch (i % 2 != 0 ? 41 : 21) {
            case 21:
                break;
            default:
                try {
                    FyberAdapter adapter = null;
                    int hash = adapter.superHashCode();
                    return map;
                } catch (Throwable th) {
                    throw th;
                }
        }
        return map;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
