/*
 * Exposes a fixed set of ad library calls and classes to the adapter framework by name.
 * getMappings builds a fresh map from decoded name strings to FunctionHandler objects. Each
 * handler casts entries of its argument list to the expected library type and forwards them to one
 * private static accessor. resolveClass turns a decoded class name into a library Class object.
 * Names are produced at run time by decodeText and decodeName, which use separate locks because
 * they keep loop state in shared static fields, and most methods rewrite the static guard and
 * counter fields mod 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.WebViewRequestInterceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends AdapterBase {
    /**
     * guard and counter are a pair of shared static ints; methods alternate which one they read
     * and which they write, always storing a value reduced mod 128, so each stays within 0 to 127
     * once written.
     */
    private static int guard = 1;
    private static int counter;
    /**
     * Template key for decodeName; each call works on its own clone, so the in-place reversals
     * there never change this array.
     */
    private static int[] cipherKey = {};
    /**
     * Subtracted from every char in decodeText after the per-call offset is added, so the net
     * shift is offset minus 115; an offset of 120, for example, moves each char up by 5.
     */
    private static int charOffset = 115;

    /**
     * Passes sdkKey to AdapterBase unchanged.
     */
    public FiveAdBridge(String sdkKey) {
        super(sdkKey);
    }

    @Override
    public final String getSdkVersion() {
        // String.valueOf turns the library's reported version into the returned text; the guard
        // and counter update after it does not affect the result.
        String versionOf = java.lang.String.valueOf(com.five_corp.ad.FiveAd.getSdkVersion());
        int i = guard + 49;
        counter = i % 128;
        return versionOf;
    }

    @Override
    final Map<String, FunctionHandler> getMappings() {
        // A new map is built on every call, so callers can keep or change it without touching
        // later results; each key is a decoded name passed through intern(), so equal names share
        // one String instance.
        Map<String, FunctionHandler> hashMap = new HashMap<>();
        // Reads the app id from the FiveAdConfig at index 0 of the argument list; the
        // CommandHandler argument is ignored here, as in every handler in this map.
        hashMap.put(decodeText(212 + Color.blue(0), 3 + (ViewConfiguration.getJumpTapTimeout() >> 16), "", true, 20 + TextUtils.getTrimmedLength("")).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FiveAdBridge.readAppId((com.five_corp.ad.FiveAdConfig) list.get(0));
            }
        });
        // This handler, the next four and the listener setter all cast index 0 to FiveAdInterface;
        // any other type there fails with ClassCastException.
        hashMap.put(decodeName(new int[]{}, 24 + KeyEvent.getDeadChar(0, 0)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FiveAdBridge.readSlotId((com.five_corp.ad.FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decodeText(213 - (android.os.Process.myPid() >> 22), 19 - TextUtils.lastIndexOf("", '0'), "", true, 21 - View.MeasureSpec.getMode(0)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FiveAdBridge.readFiveAdTag((com.five_corp.ad.FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decodeName(new int[]{}, 30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FiveAdBridge.readCreativeType((com.five_corp.ad.FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decodeName(new int[]{}, 29 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FiveAdBridge.readAdParameter((com.five_corp.ad.FiveAdInterface) list.get(0));
            }
        });
        hashMap.put(decodeText(216 - TextUtils.getCapsMode("", 0, 0), 6 - (ViewConfiguration.getLongPressTimeout() >> 16), "", true, 26 - (android.os.Process.myTid() >> 22)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FiveAdBridge.readListener((com.five_corp.ad.FiveAdInterface) list.get(0));
            }
        });
        // The setter needs two arguments, the ad at index 0 and the FiveAdListener at index 1, and
        // returns null because the call has no result.
        hashMap.put(decodeText(216 - TextUtils.indexOf("", "", 0), 4 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", false, 26 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                FiveAdBridge.applyListener((com.five_corp.ad.FiveAdInterface) list.get(0), (com.five_corp.ad.FiveAdListener) list.get(1));
                return null;
            }
        });
        // fetchAd ignores the list entirely, so this name can be invoked with an empty argument
        // list.
        hashMap.put(decodeName(new int[]{}, 18 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FiveAdBridge.fetchAd();
            }
        });
        // The last handler expects a FiveAdCustomLayout rather than the general ad interface.
        hashMap.put(decodeName(new int[]{}, 35 - View.MeasureSpec.getMode(0)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FiveAdBridge.readAdvertiserName((com.five_corp.ad.FiveAdCustomLayout) list.get(0));
            }
        });
        int i = counter + 19;
        guard = i % 128;
        if (i % 2 != 0) {
            return hashMap;
        }
        ((FiveAdBridge) null).superHashCode();
        return hashMap;
    }

    @Override
    final Class resolveClass(String str) {
        // Names are matched in two steps: the switch on hashCode narrows to one candidate, then
        // equals against the decoded name rules out a different string that shares the hash. A
        // match only sets index; the second switch turns index into a class, so an unknown name,
        // or a hash hit whose text differs, leaves index at -1.
        int hashCode = str.hashCode();
        int index = -1;
        int i;
        switch (hashCode) {
            case -939888073:
                if (str.equals(decodeText((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 211, TextUtils.getOffsetBefore("", 0) + 2, "", true, TextUtils.getOffsetBefore("", 0) + 12).intern())) {
                    index = 2;
                }
                break;
            case -853874964:
                if (str.equals(decodeName(new int[]{}, 12 - (android.os.Process.myTid() >> 22)).intern())) {
                    i = guard + 59;
                    counter = i % 128;
                    index = 5;
                }
                break;
            case -624329424:
                if (str.equals(decodeText(TextUtils.indexOf("", "", 0) + 216, View.MeasureSpec.makeMeasureSpec(0, 0) + 12, "", false, TextUtils.indexOf("", '0') + 19).intern())) {
                    index = 3;
                }
                break;
            case -189625759:
                if (str.equals(decodeName(new int[]{}, TextUtils.indexOf("", '0') + 19).intern())) {
                    index = 7;
                }
                break;
            case -6611420:
                if (str.equals(decodeName(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15).intern())) {
                    i = guard + 1;
                    counter = i % 128;
                    index = i % 2 != 0 ? 118 : 6;
                }
                break;
            case 400045039:
                if (str.equals(decodeName(new int[]{}, 24 + Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern())) {
                    i = guard + 37;
                    counter = i % 128;
                    index = 10;
                }
                break;
            case 636996201:
                if (str.equals(decodeText(214 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 4 + (ViewConfiguration.getEdgeSlop() >> 16), "", false, 15 + TextUtils.lastIndexOf("", '0')).intern())) {
                    i = counter + 19;
                    guard = i % 128;
                    index = 8;
                }
                break;
            case 890103511:
                if (str.equals(decodeName(new int[]{}, 35 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    index = 4;
                }
                break;
            case 1252059573:
                if (str.equals(decodeText(213 - (KeyEvent.getMaxKeyCode() >> 16), 6 - KeyEvent.keyCodeFromString(""), "", true, 17 - Color.blue(0)).intern())) {
                    i = counter + 45;
                    guard = i % 128;
                    index = i % 2 == 0 ? 36 : 9;
                }
                break;
            case 1508614908:
                if (str.equals(decodeName(new int[]{}, 12 + Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).intern())) {
                    index = 11;
                }
                break;
            case 1942443945:
                if (str.equals(decodeText(218 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), 12 + ((android.os.Process.getThreadPriority(0) + 20) >> 6), "", false, 12 + Drawable.resolveOpacity(0, 0)).intern())) {
                    index = 1;
                }
                break;
            case 2104624789:
                if (str.equals(decodeName(new int[]{}, 7 + ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    i = guard + 101;
                    counter = i % 128;
                    index = 0;
                }
                break;
            default:
                break;
        }
        // Indexes 3 and 4 come from two different names but both resolve to FiveAdCustomLayout, so
        // that class is reachable under either name.
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                i = counter + 103;
                guard = i % 128;
                if (i % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return WebViewRequestInterceptor.class;
            case 11:
                return FiveAdState.class;
            // Any index without a case, including the initial -1, yields null rather than an
            // exception, so callers must check the result.
            default:
                return null;
        }
    }

    /**
     * Forwards to getAdParameter and returns its value unchanged.
     */
    private static String readAdParameter(FiveAdInterface fiveAdInterface) {
        int i = counter + 25;
        guard = i % 128;
        boolean even = i % 2 == 0;
        String adParameter = fiveAdInterface.getAdParameter();
        if (even) {
            ((FiveAdBridge) null).superHashCode();
        }
        return adParameter;
    }

    /**
     * Returns the ad's slot id as reported by getSlotId.
     */
    private static String readSlotId(FiveAdInterface fiveAdInterface) {
        int i = guard + 119;
        counter = i % 128;
        String slotId = fiveAdInterface.getSlotId();
        int i2 = guard + 45;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 63 / 0;
        }
        return slotId;
    }

    /**
     * Returns the CreativeType enum value the ad reports, not a string, so callers receive the
     * library type directly.
     */
    private static CreativeType readCreativeType(FiveAdInterface fiveAdInterface) {
        int i = guard + 55;
        counter = i % 128;
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        i = counter + 111;
        guard = i % 128;
        return creativeType;
    }

    /**
     * Returns the listener currently attached to the ad; applyListener is the counterpart that
     * installs one.
     */
    private static FiveAdListener readListener(FiveAdInterface fiveAdInterface) {
        int i = guard + 101;
        counter = i % 128;
        FiveAdListener listener = fiveAdInterface.getListener();
        i = guard + 63;
        counter = i % 128;
        return listener;
    }

    /**
     * Reads the advertiser name from a custom-layout ad.
     */
    private static String readAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int i = guard + 65;
        counter = i % 128;
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        i = guard + 21;
        counter = i % 128;
        if (i % 2 == 0) {
            return advertiserName;
        }
        ((FiveAdBridge) null).superHashCode();
        return advertiserName;
    }

    /**
     * Reads the public appId field of the config directly, with no getter call.
     */
    private static String readAppId(FiveAdConfig fiveAdConfig) {
        int i = counter + 111;
        guard = i % 128;
        String appId = fiveAdConfig.appId;
        i = guard + 93;
        counter = i % 128;
        return appId;
    }

    /**
     * Returns the ad's tag string from getFiveAdTag.
     */
    private static String readFiveAdTag(FiveAdInterface fiveAdInterface) {
        int i = guard + 21;
        counter = i % 128;
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        i = counter + 119;
        guard = i % 128;
        return fiveAdTag;
    }

    /**
     * Returns the library's shared FiveAd instance from getSingleton; unlike the other accessors
     * it takes no ad argument.
     */
    private static FiveAd fetchAd() {
        int i = guard + 71;
        counter = i % 128;
        FiveAd singleton = FiveAd.getSingleton();
        i = guard + 53;
        counter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return singleton;
    }

    /**
     * Installs the given listener on the ad through setListener; it returns nothing, which is why
     * its handler reports null.
     */
    private static void applyListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int i = guard + 85;
        counter = i % 128;
        boolean odd = i % 2 != 0;
        fiveAdInterface.setListener(fiveAdListener);
        if (odd) {
            ((FiveAdBridge) null).superHashCode();
        }
        i = guard + 79;
        counter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((FiveAdBridge) null).superHashCode();
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decodeText(int offset, int rotation, String text, boolean reverse, int length) {
        // A null text leaves source null; the first loop reads source by position, so text must
        // hold at least length chars, and any chars past length are ignored.
        char[] source = text != null ? text.toCharArray() : null;
        // DecodeState keeps index, current and shift in static fields, so the whole decode runs
        // under DecodeState.lock to stop concurrent calls from overwriting each other's position.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = source[DecodeState.index];
                // The add and the subtract are separate char operations that each wrap in the
                // 16-bit range, so the stored value is (c + offset - 115) mod 65536, and an
                // intermediate below zero wraps instead of failing.
                decoded[DecodeState.index] = (char) (DecodeState.current + offset);
                decoded[DecodeState.index] -= charOffset;
                DecodeState.index++;
            }
            // A positive rotation moves the first rotation chars to the end: with length 5,
            // rotation 2 and decoded "abcde", the first arraycopy puts "ab" at positions 3 and 4
            // and the second puts "cde" at 0 to 2, giving "cdeab"; zero or a negative value skips
            // this step.
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, decoded, 0, length - DecodeState.shift);
            }
            // Reversal runs after rotation, so the example above ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = decoded[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    // Decodes an obfuscated name with a 16-round Feistel cipher keyed by cipherKey.
    private static String decodeName(int[] data, int length) {
        // As in decodeText, loop state lives in static SBoxUtil fields, so the block decode is
        // serialized on SBoxUtil.lock.
        synchronized (SBoxUtil.lock) {
            char[] block = new char[4];
            // Each int of data becomes two chars, high 16 bits first, so the buffer holds
            // data.length * 2 chars and only the first length of them are returned.
            char[] decoded = new char[data.length << 1];
            // The key is cloned because it is reversed in place twice per block: reversing before
            // the rounds feeds the subkeys in the opposite order, and reversing after restores it
            // for the next block.
            int[] key = cipherKey.clone();
            SBoxUtil.tableIndexA = 0;
            // Data is consumed two ints, one 64-bit block, at a time, reading pos and pos + 1, so
            // data must hold an even number of ints.
            while (SBoxUtil.tableIndexA < data.length) {
                int pos = SBoxUtil.tableIndexA;
                block[0] = (char) (data[pos] >> 16);
                block[1] = (char) data[pos];
                block[2] = (char) (data[pos + 1] >> 16);
                block[3] = (char) data[pos + 1];
                // The four chars are rejoined into left and right 32-bit halves held in
                // tableIndexC and tableIndexB.
                SBoxUtil.tableIndexC = (block[0] << 16) + block[1];
                SBoxUtil.tableIndexB = (block[2] << 16) + block[3];
                SBoxUtil.reverseArray(key);
                // Each round XORs the left half with the next subkey, passes it through
                // SBoxUtil.substitute, XORs that into the right half, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= key[round]) ^ SBoxUtil.tableIndexB;
                    int swap = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = swap;
                }
                // Undoing the last round's swap and then XORing with key[16] and key[17] finishes
                // the block, so the key must hold at least 18 entries.
                int held = SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = held;
                SBoxUtil.tableIndexB = held ^ key[16];
                SBoxUtil.tableIndexC ^= key[17];
                int left = SBoxUtil.tableIndexC;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = SBoxUtil.tableIndexB;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                SBoxUtil.reverseArray(key);
                // The four output chars go to positions 2*out through 2*out+3; because out
                // advances by 2 per block, block n, counting from 0, fills chars 4n to 4n+3.
                int out = SBoxUtil.tableIndexA;
                decoded[out << 1] = block[0];
                decoded[(out << 1) + 1] = block[1];
                decoded[(out << 1) + 2] = block[2];
                decoded[(out << 1) + 3] = block[3];
                SBoxUtil.tableIndexA = out + 2;
            }
            // length trims the output, dropping any chars of the last block that lie past it.
            return new String(decoded, 0, length);
        }
    }

    /**
     * Calls hashCode through super, returning the value AdapterBase provides and bypassing any
     * override further down.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
