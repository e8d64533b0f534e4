/*
 * Exposes classes of the video ad SDK to the bridge and registers one callable function.
 * resolveClass narrows a name by its hash, then confirms it against a string from decode, and maps
 * it to one of six SDK classes. getMappings returns a map with a single entry; its handler casts
 * its first argument to a listener and installs it through setListener. decode runs a 16-round
 * Feistel routine and keeps its working state in SBoxUtil's static fields under SBoxUtil.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends AdapterBase {

    /**
     * Updated from primaryCounter modulo 128 as methods run, and primaryCounter is in turn updated
     * from it.
     */
    private static int secondaryCounter = 0;
    /**
     * Subkeys for decode. The array must hold at least 18 entries because decode reads subKeys[16]
     * and subKeys[17]. decode only reorders a clone of it.
     */
    private static int[] keySchedule = {};
    private static int primaryCounter = 1;
    public MaioAdapter(String version) {
        super(version);
    }

    private static void setListener(MaioAdsListenerInterface listener) {
        int i = secondaryCounter + 61;
        primaryCounter = i % 128;
        int i1 = i % 2;
        // This call is the only place the adapter installs a listener; it is reached from the
        // handler registered in getMappings.
        MaioAds.setMaioAdsListener(listener);
        int i2 = secondaryCounter + 91;
        primaryCounter = i2 % 128;
        switch (i2 % 2 == 0 ? 1 : 29) {
            case 29:
                return;
            default:
                try {
                    MaioAdapter adapter = null;
                    adapter.superHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    @Override
    public final String getSdkVersion() {
        int i = primaryCounter + 121;
        secondaryCounter = i % 128;
        String sdkVersion;
        if (i % 2 != 0) {
            sdkVersion = MaioAds.getSdkVersion();
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            sdkVersion = MaioAds.getSdkVersion();
        }
        int i3 = secondaryCounter + 47;
        primaryCounter = i3 % 128;
        int i4 = i3 % 2;
        return sdkVersion;
    }

    @Override
    final Class resolveClass(String cls) {
        int j = primaryCounter + 71;
        secondaryCounter = j % 128;
        // index starts at 2, so the -1455130644 case leaves it unchanged on a match and resolves
        // to AdFullscreenActivity. Every other path assigns index explicitly.
        int index = 2;
        int i = j % 2;
        // The hash switch only narrows candidates; each case still checks equality, so a colliding
        // name gets -1 and resolves to null.
        switch (cls.hashCode()) {
            case -1799290762:
                // Each expected name is decoded using a length computed from a framework call, so
                // the decoded text depends on that call's result.
                if (cls.equals(decode(new int[]{}, 7 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    int j2 = secondaryCounter + 55;
                    primaryCounter = j2 % 128;
                    int i2 = j2 % 2;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1455130644:
                if (cls.equals(decode(new int[]{}, 88 - AndroidCharacter.getMirror('0')).intern())) {
                    int j3 = secondaryCounter + 35;
                    primaryCounter = j3 % 128;
                    int i3 = j3 % 2;
                    break;
                }
                index = -1;
                break;
            case -1303622385:
                if (cls.equals(decode(new int[]{}, 24 - Color.argb(0, 0, 0, 0)).intern())) {
                    int j4 = secondaryCounter + 101;
                    primaryCounter = j4 % 128;
                    index = j4 % 2 == 0 ? 123 : 7;
                    break;
                }
                index = -1;
                break;
            case -1069735125:
                index = cls.equals(decode(new int[]{}, 15 - TextUtils.indexOf("", "", 0, 0)).intern()) ? 5 : -1;
                break;
            case -278703286:
                index = cls.equals(decode(new int[]{}, 15 - View.MeasureSpec.getMode(0)).intern()) ? 6 : -1;
                break;
            case 357386522:
                if (cls.equals(decode(new int[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 19).intern())) {
                    int j5 = secondaryCounter + 41;
                    primaryCounter = j5 % 128;
                    int i6 = j5 % 2;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1819361677:
                if (cls.equals(decode(new int[]{}, 20 - Color.green(0)).intern())) {
                    int counter = secondaryCounter;
                    int j6 = counter + 121;
                    primaryCounter = j6 % 128;
                    int i7 = j6 % 2;
                    int j7 = counter + 45;
                    primaryCounter = j7 % 128;
                    int i8 = j7 % 2;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1914325723:
                index = cls.equals(decode(new int[]{}, 39 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()) ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Cases 1 and 2 share AdFullscreenActivity, and cases 3 and 4 share HtmlBasedAdActivity.
        // Any index without a case, including -1, returns null.
        switch (index) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    // Decodes pairs of ints through 16 Feistel rounds with the reversed key schedule
    private static String decode(int[] data, int length) {
        // The position and both halves live in SBoxUtil's static fields, so the lock keeps
        // concurrent calls from overwriting each other's state.
        synchronized (SBoxUtil.lock) {
            char[] tempBlock = new char[4];
            // Each int yields two chars, so the buffer holds twice data.length chars. data must
            // have even length, because each block also reads data[index + 1].
            char[] outputBuffer = new char[data.length << 1];
            int[] subKeys = keySchedule.clone();

            SBoxUtil.tableIndexA = 0;
            while (SBoxUtil.tableIndexA < data.length) {
                int index = SBoxUtil.tableIndexA;
                // Each int is split into its high and low 16-bit chars and then rebuilt. Because
                // chars are unsigned, 0xFFFF0001 splits into 0xFFFF and 0x0001 and recombines to
                // the same int.
                tempBlock[0] = (char) (data[index] >> 16);
                tempBlock[1] = (char) data[index];
                tempBlock[2] = (char) (data[index + 1] >> 16);
                tempBlock[3] = (char) data[index + 1];
                SBoxUtil.tableIndexC = (tempBlock[0] << 16) + tempBlock[1];
                SBoxUtil.tableIndexB = (tempBlock[2] << 16) + tempBlock[3];
                // The schedule is reversed before the rounds and again after them, so every block
                // starts from the same subkey order.
                SBoxUtil.reverseArray(subKeys);

                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with the next subkey, runs the result through
                    // substitute, XORs that into the right half, and then swaps the halves.
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= subKeys[round]) ^ SBoxUtil.tableIndexB;
                    int swap = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = swap;
                }
                // These steps undo the last round's swap and then whiten the two halves with
                // subKeys[16] and subKeys[17].
                int swapped = SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = swapped;
                SBoxUtil.tableIndexB = swapped ^ subKeys[16];
                SBoxUtil.tableIndexC ^= subKeys[17];
                int leftHalf = SBoxUtil.tableIndexC;
                // The unsigned shift keeps sign bits out of the high char, and the casts take the
                // low 16 bits.
                tempBlock[0] = (char) (leftHalf >>> 16);
                tempBlock[1] = (char) leftHalf;
                int rightHalf = SBoxUtil.tableIndexB;
                tempBlock[2] = (char) (rightHalf >>> 16);
                tempBlock[3] = (char) rightHalf;
                SBoxUtil.reverseArray(subKeys);
                int position = SBoxUtil.tableIndexA;
                // position advances by two ints per block, so block k fills chars 4k to 4k+3; at
                // position 2 that is chars 4 to 7.
                outputBuffer[position << 1] = tempBlock[0];
                outputBuffer[(position << 1) + 1] = tempBlock[1];
                outputBuffer[(position << 1) + 2] = tempBlock[2];
                outputBuffer[(position << 1) + 3] = tempBlock[3];
                SBoxUtil.tableIndexA = position + 2;
            }
            // Only the first length chars form the result. A length larger than the buffer throws
            // IndexOutOfBoundsException.
            return new String(outputBuffer, 0, length);
        }
    }

    @Override
    final Map<String, FunctionHandler> getMappings() {
        Map<String, FunctionHandler> map = new HashMap<>();
        // The single entry is keyed by a decoded name. Its handler ignores commandHandler and
        // returns null after installing the listener.
        map.put(decode(new int[]{}, AndroidCharacter.getMirror('0') - 30).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> args, CommandHandler commandHandler) {
                int i = secondaryCounter + 105;
                primaryCounter = i % 128;
                boolean evenRound = i % 2 == 0;
                // args must hold the listener first. An empty list throws
                // IndexOutOfBoundsException, and a value of another type throws
                // ClassCastException.
                setListener((MaioAdsListenerInterface) args.get(0));
                if (evenRound) {
                    try {
                        ((MaioAdapter) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return null;
            }
        });
        int i = secondaryCounter + 83;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            try {
                MaioAdapter adapter = null;
                adapter.superHashCode();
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
