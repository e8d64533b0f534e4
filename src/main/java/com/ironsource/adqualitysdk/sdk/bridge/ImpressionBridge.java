/*
 * Exposes a few mediation SDK calls to a generic adapter layer by name. getMappings returns
 * handlers keyed by decoded strings, and each handler takes its input from position 0 of the
 * call's argument list. resolveClass turns a decoded key into one of the SDK's adapter, banner,
 * listener, activity or ad-info classes. The handlers read a placement name from a Placement or a
 * banner layout, return the impression data as JSON, and add or remove an impression listener on
 * IronSource. Every key is built at run time by decryptWords or decryptString, and each of these
 * holds its helper's lock while it uses that helper's static scratch fields. Every method also
 * advances two static counters, rotationIndex and rotationSeed, which stay in 0 to 127, and their
 * parity chooses between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Supplies AdapterBase's hooks getMappings, resolveClass and getSdkVersion. All other state and
 * helpers are static, so instances differ only in the processName passed to the superclass.
 */
public final class ImpressionBridge extends AdapterBase {

    /**
     * Width of the square grid that decryptString works over. A character value v sits at row v /
     * gridSize and column v % gridSize, and lookups index gridAlphabet at row * gridSize + column,
     * so the table must cover every index the encoded characters can produce.
     */
    private static char gridSize = 7;
    /**
     * Row-major letters of that grid. decryptString reads this array directly, without copying it,
     * while it holds DecodeState.lock.
     */
    private static char[] gridAlphabet = {};
    // Counters that drive the opaque branches throughout this class.
    private static int rotationIndex;
    /**
     * Partner of rotationIndex, starting at 1. Each update computes (other counter + constant) %
     * 128; for example, the first handler turns seed 1 into index (1 + 17) % 128 = 18.
     */
    private static int rotationSeed = 1;
    /**
     * Round keys for decryptWords. Entries 0 to 15 are mixed in by the sixteen rounds and entries
     * 16 and 17 by the final step, so the array needs at least 18 entries. Only a clone is ever
     * reversed, so this array keeps its order.
     */
    private static int[] keySchedule = {};

    /**
     * Hands processName unchanged to AdapterBase; this class adds no instance fields of its own.
     */
    public ImpressionBridge(String processName) {
        super(processName);
    }

    /**
     * Builds a new HashMap on each call, with one entry per handler, each keyed by an interned
     * decoded name. Every handler casts args.get(0) to the type it expects, so an argument of
     * another type throws ClassCastException and an empty list fails on get. If two decoded keys
     * came out equal, the later put would replace the earlier handler.
     */
    @Override
    final Map<String, FunctionHandler> getMappings() {
        Map<String, FunctionHandler> map = new HashMap<>();
        // Handler that maps a Placement to its name through placementNameOf, which yields null for
        // a null placement.
        map.put(decryptWords(new int[] {}, 16 + (ViewConfiguration.getScrollBarSize() >> 8)).intern(), (args, handler) -> {
            Placement placement = (Placement) args.get(0);
            int next = rotationSeed + 17;
            rotationIndex = next % 128;
            int parity = next % 2;
            String placementName = placementNameOf(placement);
            int next2 = rotationSeed + 65;
            rotationIndex = next2 % 128;
            int parity2 = next2 % 2;
            return placementName;
        });
        // i and complexToFraction supply the length and the shift byte for the next key. The
        // float's sign is first folded to -1, 0 or 1 and then added to the constant.
        int i = 27 - (byte) KeyEvent.getModifierMetaStateMask();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // Handler that maps a banner layout to its placement name. Unlike the Placement handler,
        // it has no null check, so a null layout throws inside bannerPlacementName.
        map.put(decryptString(i, (byte) ((complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 57), "").intern(), (args, handler) -> {
            IronSourceBannerLayout bannerLayout = (IronSourceBannerLayout) args.get(0);
            int next = rotationIndex + 37;
            rotationSeed = next % 128;
            int parity = next % 2;
            String placementName = bannerPlacementName(bannerLayout);
            int next2 = rotationSeed + 45;
            rotationIndex = next2 % 128;
            if (next2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return placementName;
        });
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Handler that maps ImpressionData to the JSONObject returned by getAllData; this code
        // passes that object on without making its own copy.
        map.put(decryptString(((currentThreadTimeMillis > (-1) ? 1 : (currentThreadTimeMillis == (-1) ? 0 : -1)) + 20), (byte) (21 - android.os.Process.getGidForName("")), "").intern(), (args, handler) -> {
            ImpressionData impressionData = (ImpressionData) args.get(0);
            int next = rotationSeed + 69;
            rotationIndex = next % 128;
            int parity = next % 2;
            JSONObject allData = extractAllData(impressionData);
            int next2 = rotationSeed + 83;
            rotationIndex = next2 % 128;
            if (next2 % 2 != 0) {
                int quotient = 75 / 0;
            }
            return allData;
        });
        // Handler that registers the listener through IronSource's static method and returns null,
        // since the call has no result.
        map.put(decryptWords(new int[] {}, 25 - TextUtils.indexOf("", "", 0, 0)).intern(), (args, handler) -> {
            ImpressionDataListener impressionDataListener = (ImpressionDataListener) args.get(0);
            int next = rotationIndex + 25;
            rotationSeed = next % 128;
            boolean even = next % 2 == 0;
            addImpressionListener(impressionDataListener);
            if (even) {
                int quotient = 51 / 0;
            }
            int next2 = rotationSeed + 77;
            rotationIndex = next2 % 128;
            int parity = next2 % 2;
            return null;
        });
        // Handler that undoes the previous one by removing the listener; it also returns null.
        map.put(decryptWords(new int[] {}, AndroidCharacter.getMirror('0') - 20).intern(), (args, handler) -> {
            ImpressionDataListener impressionDataListener = (ImpressionDataListener) args.get(0);
            int next = rotationIndex + 113;
            rotationSeed = next % 128;
            boolean even = next % 2 == 0;
            removeImpressionListener(impressionDataListener);
            if (even) {
                ((ImpressionBridge) null).superHashCode();
            }
            int next2 = rotationIndex + 9;
            rotationSeed = next2 % 128;
            if (next2 % 2 == 0) {
                ((ImpressionBridge) null).superHashCode();
            }
            return null;
        });
        // A final counter step runs before the map is returned, so calling getMappings also moves
        // rotationIndex.
        int next = rotationSeed + 7;
        rotationIndex = next % 128;
        int i2 = next % 2;
        return map;
    }

    /**
     * Returns ImpressionData.getAllData(); a null argument throws NullPointerException at that
     * call. The counter steps around the call do not change the object returned.
     */
    private static JSONObject extractAllData(ImpressionData impressionData) {
        int next = rotationSeed + 89;
        rotationIndex = next % 128;
        boolean odd = next % 2 != 0;
        JSONObject allData = impressionData.getAllData();
        if (odd) {
            ((ImpressionBridge) null).superHashCode();
        }
        int next2 = rotationIndex + 123;
        rotationSeed = next2 % 128;
        if (next2 % 2 == 0) {
            ((ImpressionBridge) null).superHashCode();
        }
        return allData;
    }

    /**
     * On both parity paths, a null placement returns null before any call is made on it; otherwise
     * the placement's own name is returned.
     */
    private static String placementNameOf(Placement placement) {
        int next = rotationSeed + 29;
        rotationIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
            if (placement == null) {
                return null;
            }
        } else if (placement == null) {
            return null;
        }
        String placementName = placement.getPlacementName();
        int next2 = rotationSeed + 1;
        rotationIndex = next2 % 128;
        int parity = next2 % 2;
        return placementName;
    }

    /**
     * Reads the layout's placement name without a null check, so a null layout throws at the
     * getPlacementName call.
     */
    private static String bannerPlacementName(IronSourceBannerLayout bannerLayout) {
        int next = rotationSeed + 81;
        rotationIndex = next % 128;
        boolean odd = next % 2 != 0;
        String placementName = bannerLayout.getPlacementName();
        if (odd) {
            int i = 38 / 0;
        }
        int next2 = rotationSeed + 19;
        rotationIndex = next2 % 128;
        int i2 = next2 % 2;
        return placementName;
    }

    /**
     * Delegates to IronSource.removeImpressionDataListener; the counter updates before and after
     * do not affect that call.
     */
    private static void removeImpressionListener(ImpressionDataListener impressionDataListener) {
        int next = rotationSeed + 109;
        rotationIndex = next % 128;
        int i = next % 2;
        IronSource.removeImpressionDataListener(impressionDataListener);
        int next2 = rotationSeed + 103;
        rotationIndex = next2 % 128;
        boolean odd = next2 % 2 != 0;
        if (odd) {
            ((ImpressionBridge) null).superHashCode();
        }
    }

    /**
     * Delegates to IronSource.addImpressionDataListener, with the same counter steps around the
     * call as the remove path.
     */
    private static void addImpressionListener(ImpressionDataListener impressionDataListener) {
        int next = rotationSeed + 67;
        rotationIndex = next % 128;
        boolean odd = next % 2 != 0;
        IronSource.addImpressionDataListener(impressionDataListener);
        if (odd) {
            ((ImpressionBridge) null).superHashCode();
        }
        int next2 = rotationSeed + 67;
        rotationIndex = next2 % 128;
        if (next2 % 2 != 0) {
            ((ImpressionBridge) null).superHashCode();
        }
    }

    @Override
    public final String getSdkVersion() {
        // Both branches read IronSourceUtils.getSDKVersion(), so the parity of rotationIndex + 23
        // decides only which path runs, not the value returned.
        int next = rotationIndex + 23;
        rotationSeed = next % 128;
        String sDKVersion;
        if (next % 2 == 0) {
            sDKVersion = IronSourceUtils.getSDKVersion();
            int i = 11 / 0;
        } else {
            sDKVersion = IronSourceUtils.getSDKVersion();
        }
        int next2 = rotationIndex + 19;
        rotationSeed = next2 % 128;
        if (next2 % 2 == 0) {
            ((ImpressionBridge) null).superHashCode();
        }
        return sDKVersion;
    }

    // Resolves a class from its encoded lookup key.
    @Override
    final Class resolveClass(String str) {
        // Lookup in two stages. The switch on hashCode narrows the key to one candidate, then
        // equals against the decoded name rejects a different string with the same hash. A match
        // sets index and a miss sets -1. The second switch turns index into a Class, and -1 or any
        // index it has no case for returns null.
        int hashCode = str.hashCode();
        // Starts at 8 because the 779287609 case writes index only on a mismatch. A matching name
        // there leaves 8, which resolves to IronSourceBannerLayout.
        int index = 8;
        switch (hashCode) {
            case -1879025222:
                if (str.equals(decryptWords(new int[] {}, 8 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int next = rotationIndex + 1;
                    rotationSeed = next % 128;
                    // Here the counter decides the class. With rotationIndex 0, next is 1, which
                    // is odd, giving index 19 and DTBAdView. With rotationIndex 1, next is 2,
                    // which is even, giving index 2 and ControllerActivity.
                    index = next % 2 == 0 ? 2 : 19;
                    break;
                }
                index = -1;
                break;
            case -1704786309: {
                // length and packedPositionForGroup supply decryptString's length and shift byte;
                // the long's sign is folded to -1, 0 or 1 before it is subtracted.
                int length = 20 - Drawable.resolveOpacity(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decryptString(length, (byte) (79 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1))), "").intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case -1678289205:
                if (str.equals(decryptWords(new int[] {}, 48 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    int next = rotationSeed + 87;
                    rotationIndex = next % 128;
                    int parity = next % 2;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -1627944928:
                if (str.equals(decryptString(14 - View.combineMeasuredStates(0, 0), (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 80), "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -1474736959:
                if (str.equals(decryptString(21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte) (33 - (android.os.Process.myTid() >> 22)), "").intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -1406023077:
                if (str.equals(decryptString(50 - (KeyEvent.getMaxKeyCode() >> 16), (byte) (TextUtils.getTrimmedLength("") + 5), "").intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1323215337:
                if (str.equals(decryptWords(new int[] {}, 11 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    int next = rotationIndex + 107;
                    rotationSeed = next % 128;
                    index = next % 2 == 0 ? 27 : 10;
                    break;
                }
                index = -1;
                break;
            case -1276273849: {
                long uptimeMillis = SystemClock.uptimeMillis();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The signs of uptime and scroll friction are each folded to -1, 0 or 1 and then
                // added to the constants that form the length and the shift byte.
                if (str.equals(decryptString((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 21, (byte) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 20), "").intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case -1115843213:
                if (str.equals(decryptString(14 - KeyEvent.keyCodeFromString(""), (byte) (View.getDefaultSize(0, 0) + 20), "").intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -755171110:
                if (str.equals(decryptWords(new int[] {}, 17 - Drawable.resolveOpacity(0, 0)).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -643050252: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decryptString(46 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), (byte) (102 - TextUtils.getOffsetBefore("", 0)), "").intern())) {
                    int next = rotationSeed + 91;
                    rotationIndex = next % 128;
                    int parity = next % 2;
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case -559540471: {
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (str.equals(decryptString(length, (byte) ((complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 94), "").intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            }
            case -498060603:
                if (str.equals(decryptString(9 - View.resolveSizeAndState(0, 0, 0), (byte) (2 - TextUtils.getOffsetAfter("", 0)), "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 30304559:
                if (str.equals(decryptString(36 - View.MeasureSpec.getMode(0), (byte) (87 - Color.blue(0)), "").intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case 149942051:
                if (str.equals(decryptWords(new int[] {}, TextUtils.indexOf("", '0', 0, 0) + 11).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 334118616:
                if (str.equals(decryptWords(new int[] {}, 23 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 663296747:
                if (!str.equals(decryptString(18 - View.MeasureSpec.getMode(0), (byte) (9 - TextUtils.indexOf("", "")), "").intern())) {
                    index = -1;
                    break;
                }
                {
                    int next = rotationIndex + 109;
                    rotationSeed = next % 128;
                    int parity = next % 2;
                }
                // A match here lands on index 2, which shares its class with index 3.
                index = 2;
                break;
            case 779287609:
                // No index is assigned on a match, so the initial 8 stands.
                if (!str.equals(decryptWords(new int[] {}, TextUtils.indexOf("", "") + 22).intern())) {
                    index = -1;
                }
                break;
            case 1180349927: {
                int[] words = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (!str.equals(decryptWords(words, (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 50).intern())) {
                    index = -1;
                    break;
                }
                int next = rotationIndex + 69;
                rotationSeed = next % 128;
                int parity = next % 2;
                index = 9;
                break;
            }
            case 1297340448: {
                int length = 20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                float pointLength = PointF.length(0.0f, 0.0f);
                if (str.equals(decryptString(length, (byte) ((pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)) + 11), "").intern())) {
                    int next = rotationSeed + 39;
                    rotationIndex = next % 128;
                    index = next % 2 != 0 ? 54 : 13;
                    break;
                }
                index = -1;
                break;
            }
            case 1304950957:
                if (str.equals(decryptWords(new int[] {}, ExpandableListView.getPackedPositionGroup(0L) + 15).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 1432059210:
                if (str.equals(decryptWords(new int[] {}, 39 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 1517126868: {
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decryptString((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 15, (byte) (14 - (android.os.Process.myPid() >> 22)), "").intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 1910219460: {
                int[] words = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (!str.equals(decryptWords(words, (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 19).intern())) {
                    index = -1;
                    break;
                }
                index = 12;
                break;
            }
            case 1955530641:
                if (str.equals(decryptString(6 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte) (android.os.Process.getGidForName("") + 113), "").intern())) {
                    int next = rotationIndex + 9;
                    rotationSeed = next % 128;
                    int parity = next % 2;
                    index = 26;
                    break;
                }
                index = -1;
                break;
            case 2019413793:
                if (str.equals(decryptString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31, (byte) (26 - TextUtils.indexOf("", "", 0)), "").intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 2019599576:
                if (str.equals(decryptWords(new int[] {}, 29 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    int next = rotationSeed + 121;
                    rotationIndex = next % 128;
                    int parity = next % 2;
                    index = 22;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Several indices share one class (2 and 3, 4 and 5, 6 and 7, 8 and 9, 19 and 20), so
        // different keys can resolve to the same type.
        switch (index) {
            case 0:
                return AbstractAdapter.class;
            case 1:
                return Placement.class;
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10:
                return ISBannerSize.class;
            case 11:
                return BannerListener.class;
            case 12: {
                int next = rotationIndex + 113;
                rotationSeed = next % 128;
                int parity = next % 2;
                return BannerSmashListener.class;
            }
            case 13:
                return InterstitialListener.class;
            case 14:
                return OfferwallListener.class;
            case 15:
                return RewardedVideoListener.class;
            case 16:
                return IronSource.class;
            case 17:
                return ImpressionData.class;
            case 18:
                return ImpressionDataListener.class;
            case 19:
            case 20:
                return DTBAdView.class;
            case 21:
                return LevelPlayBannerListener.class;
            case 22:
                return LevelPlayInterstitialListener.class;
            case 23:
                return LevelPlayRewardedVideoAutomaticListener.class;
            case 24:
                return LevelPlayRewardedVideoListener.class;
            case 25:
                return LevelPlayRewardedVideoManualListener.class;
            case 26:
                return AdInfo.class;
            default:
                return null;
        }
    }

    // Feistel-style block decode of packed words with the key schedule.
    private static String decryptWords(int[] iArr, int i) {
        // Holds SBoxUtil.lock for the whole decode because tableIndexA, B and C are static fields
        // shared by every caller. Without the lock, two decodes running at once would overwrite
        // each other's working values.
        synchronized (SBoxUtil.lock) {
            char[] cs = new char[4];
            // The output holds two chars per input int. iArr is read two ints at a time, so its
            // length must be even or the second read of the last block runs past the end.
            char[] cs2 = new char[iArr.length << 1];
            // Works on a clone, so the reversals below leave keySchedule itself in its original
            // order.
            int[] iArr2 = (int[]) keySchedule.clone();
            SBoxUtil.tableIndexA = 0;
            while (SBoxUtil.tableIndexA < iArr.length) {
                // Each int is split into its high and low 16-bit chars, which are then rejoined
                // into a 32-bit half; for example, 0x00020003 gives chars 2 and 3 and rebuilds to
                // 0x00020003.
                cs[0] = (char) (iArr[SBoxUtil.tableIndexA] >> 16);
                cs[1] = (char) iArr[SBoxUtil.tableIndexA];
                cs[2] = (char) (iArr[SBoxUtil.tableIndexA + 1] >> 16);
                cs[3] = (char) iArr[SBoxUtil.tableIndexA + 1];
                SBoxUtil.tableIndexC = (cs[0] << 16) + cs[1];
                SBoxUtil.tableIndexB = (cs[2] << 16) + cs[3];
                // Reverses the key order before the rounds, so they use the round keys from the
                // last down. The matching reverse after the block restores the order for the next
                // pair.
                SBoxUtil.reverseArray(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    // One round XORs the left half with the round key, passes it through
                    // substitute, XORs the result into the right half, and then swaps the halves.
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= iArr2[i2]) ^ SBoxUtil.tableIndexB;
                    int keyLeft = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = keyLeft;
                }
                // Undoes the swap made by the last round, then XORs the halves with key words 16
                // and 17 to finish the block.
                int keyLeft2 = SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = keyLeft2;
                SBoxUtil.tableIndexB = keyLeft2 ^ iArr2[16];
                SBoxUtil.tableIndexC ^= iArr2[17];
                int keyRight = SBoxUtil.tableIndexB;
                int keyLeft3 = SBoxUtil.tableIndexC;
                // Splits each 32-bit result back into two chars, high half first, in the same
                // layout in which they were read.
                cs[0] = (char) (keyLeft3 >>> 16);
                cs[1] = (char) keyLeft3;
                int keyRight2 = SBoxUtil.tableIndexB;
                cs[2] = (char) (keyRight2 >>> 16);
                cs[3] = (char) keyRight2;
                SBoxUtil.reverseArray(iArr2);
                cs2[SBoxUtil.tableIndexA << 1] = cs[0];
                cs2[(SBoxUtil.tableIndexA << 1) + 1] = cs[1];
                cs2[(SBoxUtil.tableIndexA << 1) + 2] = cs[2];
                cs2[(SBoxUtil.tableIndexA << 1) + 3] = cs[3];
                // Advances by two ints, one 64-bit block, which fills four output chars.
                SBoxUtil.tableIndexA += 2;
            }
            // Keeps only the first i chars, dropping what the last block adds beyond them; an i
            // larger than twice iArr.length throws StringIndexOutOfBoundsException.
            String str = new String(cs2, 0, i);
            return str;
        }
    }

    // Grid-substitution decode over character pairs.
    private static String decryptString(int i, byte b, String str) {
        // A null str gives a null array, so any i above 0 then throws NullPointerException at the
        // first read; str must also hold at least i chars.
        char[] cArr = str != null ? str.toCharArray() : null;
        // DecodeState's static fields act as scratch registers for the pair loop, so the lock must
        // cover the whole decode.
        synchronized (DecodeState.lock) {
            char[] alphabet = gridAlphabet;
            char size = gridSize;
            char[] cArr2 = new char[i];
            // An odd length decodes its final char on its own by subtracting b, then i drops by
            // one so the loop sees only whole pairs.
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                for (DecodeState.length = 0; DecodeState.length < i; DecodeState.length = DecodeState.length + 2) {
                    DecodeState.seed = cArr[DecodeState.length];
                    DecodeState.cursor = cArr[DecodeState.length + 1];
                    // A pair of equal chars has no grid rule, so both are shifted back by b
                    // instead.
                    if (DecodeState.seed == DecodeState.cursor) {
                        cArr2[DecodeState.length] = (char) (DecodeState.seed - b);
                        cArr2[DecodeState.length + 1] = (char) (DecodeState.cursor - b);
                    } else {
                        // Finds each char's row and column in a gridSize-wide grid; with size 7,
                        // char 10 is row 1, column 3 and char 17 is row 2, column 3.
                        DecodeState.offset = DecodeState.seed / size;
                        DecodeState.count = DecodeState.seed % size;
                        DecodeState.flag = DecodeState.cursor / size;
                        DecodeState.position = DecodeState.cursor % size;
                        // Same column: each row steps back by one and wraps around, and adding
                        // size before subtracting 1 keeps the result non-negative. The example
                        // above becomes rows 0 and 1, which gives indices 3 and 10.
                        if (DecodeState.count == DecodeState.position) {
                            DecodeState.offset = ((DecodeState.offset + size) - 1) % size;
                            DecodeState.flag = ((DecodeState.flag + size) - 1) % size;
                            int first = (DecodeState.offset * size) + DecodeState.count;
                            int second = (DecodeState.flag * size) + DecodeState.position;
                            cArr2[DecodeState.length] = alphabet[first];
                            cArr2[DecodeState.length + 1] = alphabet[second];
                        } else if (DecodeState.offset == DecodeState.flag) {
                            DecodeState.count = ((DecodeState.count + size) - 1) % size;
                            DecodeState.position = ((DecodeState.position + size) - 1) % size;
                            int first = (DecodeState.offset * size) + DecodeState.count;
                            int second = (DecodeState.flag * size) + DecodeState.position;
                            cArr2[DecodeState.length] = alphabet[first];
                            cArr2[DecodeState.length + 1] = alphabet[second];
                        } else {
                            int first = (DecodeState.offset * size) + DecodeState.position;
                            int second = (DecodeState.flag * size) + DecodeState.count;
                            cArr2[DecodeState.length] = alphabet[first];
                            cArr2[DecodeState.length + 1] = alphabet[second];
                        }
                    }
                }
            }
            // Reuses str to carry the decoded text out of the synchronized block.
            str = new String(cArr2);
        }
        return str;
    }

    /**
     * Calls the superclass hashCode directly, so any hashCode override in this class is bypassed.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
