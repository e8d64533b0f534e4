/*
 * Exposes InMobi SDK types and enum lookups to a string-keyed bridge built on AdapterBase.
 * resolveClass and the three private ...Of lookups share one pattern: str.hashCode() picks a
 * candidate, equals against a string produced by decrypt or unscramble confirms it, and an index
 * then selects the Class or enum constant returned, with null for anything unmatched. getMappings
 * wraps placementTypeFor, markupTypeFor, dataModelFor and creativeTypeFor in FunctionHandlers
 * keyed by names from the same decoders. The decoders read static tables and keep their loop state
 * in static SharedFlags and SharedCounters fields, each guarded by its class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field declared here is static, so all instances share them; two adapters running at once
 * interleave their writes to cursor and cursorSnapshot.
 */
public final class InMobiAdapter extends AdapterBase
{
    /**
     * cursor and cursorSnapshot are only ever written as a non-negative sum taken % 128, so after
     * their first write each stays in 0..127; for example 100 + 63 = 163 stores 35.
     */
    private static int cursor = 1;
    private static int cursorSnapshot;
    /**
     * Read by unscramble in place of byteTable whenever byteTable is null, with the same indexing.
     */
    private static short[] shortTable;
    /**
     * Added to unscramble's i3 to form the first output char; only the low 16 bits of that sum
     * survive the char cast.
     */
    private static int keySalt = -1196662337;
    /**
     * Added to unscramble's first argument to give the output length; when that sum is exactly -1,
     * the length is read from the table entry at byteOffset + i2 instead.
     */
    private static int charOffset = 69;
    /**
     * Base index into byteTable or shortTable: unscramble reads its length entry at byteOffset +
     * i2 and walks characters downward from just above that position.
     */
    private static int byteOffset = -1596238841;
    /**
     * Declared non-null, so while it keeps this value unscramble takes its byte branch and never
     * reaches shortTable.
     */
    private static byte[] byteTable = {};
    /**
     * Checked only when useCharTable is false; it selects decrypt's char-array source over the
     * int-array one.
     */
    private static boolean useByteTable = true;
    /**
     * While true, decrypt uses the bytes of str2, and the str and iArr branches are not reached.
     */
    private static boolean useCharTable = true;
    /**
     * Subtracted from every charTable entry that decrypt emits.
     */
    private static int charShift = 12;
    /**
     * Lookup table for decrypt, indexed by each source element shifted by decrypt's i argument.
     */
    private static char[] charTable = {};

    /**
     * The name goes straight to AdapterBase; no other per-instance state is set here.
     */
    public InMobiAdapter(String str) {
        super(str);
    }

    /**
     * Maps a name to an InMobi PlacementType: index 0 gives INLINE and 1 gives FULLSCREEN, and any
     * other string, including one that only collides on hash, yields null. A null str throws
     * NullPointerException at hashCode.
     */
    private static Enum placementTypeOf(String str) {
        int i = cursor + 63;
        cursorSnapshot = i % 128;
        int i2 = i % 2;
        int index = -1;
        // The hash compare is cheap and rejects most strings early; the equals that follows stops
        // a colliding string from being accepted.
        int hashCode = str.hashCode();
        if (hashCode != -1097819034) {
            // The term (getPressedStateDuration() >> 16) is 0 for any duration below 65536, which
            // leaves the offset at 127.
            if (hashCode == 1554700484 && (str.equals(decrypt(null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    null,
                    "")
                    .intern()) ? 1 : 0) == 1) {
                int i3 = cursor + 111;
                cursorSnapshot = i3 % 128;
                int i4 = i3 % 2;
                index = 0;
            }
        } else if ((str.equals(decrypt(null, (android.os.Process.myTid() >> 22) + 127, null,
                "")
                .intern()) ? 98 : 24) != 24) {
            index = 1;
        }
        // index stays -1 when neither hash branch matched, so it fails both tests and the method
        // returns null.
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            AdContainer.RenderingProperties.PlacementType placementType = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
            int i3 = cursor + 57;
            cursorSnapshot = i3 % 128;
            int i4 = i3 % 2;
            return placementType;
        }
        return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
    }

    /**
     * Bridge entry for creative types: returns creativeTypeOf's result unchanged while stepping
     * the shared counters around the call.
     */
    static Enum creativeTypeFor(String str) {
        int i = cursor + 61;
        cursorSnapshot = i % 128;
        int i2 = i % 2 != 0 ? 26 : 29;
        int i3 = 0;
        // The lookup runs before any parity branch, so its result does not depend on cursor.
        Enum e = creativeTypeOf(str);
        if (i2 == 26) {
            int i4 = 56 / 0;
        }
        int i5 = cursor + 17;
        cursorSnapshot = i5 % 128;
        if ((i5 % 2 == 0 ? 1 : i3) != 1) {
            ((InMobiAdapter) null).superHashCode();
            return e;
        }
        return e;
    }

    /**
     * Maps a name to an AdMarkupType by three hash candidates; index 0 gives INM_HTML, 1 INM_JSON
     * and 2 UNKNOWN, and an unmatched name returns null.
     */
    private static Enum markupTypeOf(String str) {
        int index = -1;
        int hashCode = str.hashCode();
        int zero = 0;
        if (hashCode != 556003820) {
            if (hashCode != 556062505) {
                // Here a match maps to 0 through the negated equals, so the == 0 test is true only
                // when the string matches.
                if (hashCode == 1382961856 && (!str.equals(decrypt(null,
                        127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), null,
                        "")
                        .intern()) ? 1 : zero) == 0) {
                    int i2 = cursorSnapshot + 99;
                    cursor = i2 % 128;
                    if (i2 % 2 == 0) {
                        index = 5;
                    } else {
                        index = 2;
                    }
                }
            } else {
                // The float is reduced to its sign (1, 0 or -1) before it shifts unscramble's
                // first argument; a friction of 0.015 contributes 1.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if ((!str.equals(unscramble((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 47,
                        (byte) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        1596239066 - (KeyEvent.getMaxKeyCode() >> 16),
                        1196662402 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (short) (-124 - ExpandableListView.getPackedPositionChild(0L))).intern()) ? 1 : zero) == 0) {
                    int i2 = cursorSnapshot + 119;
                    cursor = i2 % 128;
                    int i3 = i2 % 2;
                    index = 1;
                }
            }
        } else {
            // As with scroll friction, only the sign of the minimum volume is used, so 0.0 leaves
            // the offset at 127.
            float minVolume = AudioTrack.getMinVolume();
            if ((str.equals(decrypt(null, 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null,
                    "")
                    .intern()) ? 76 : 5) != 5) {
                int i2 = cursor + 73;
                cursorSnapshot = i2 % 128;
                if (i2 % 2 == 0) {
                    index = 0;
                } else {
                    index = 1;
                }
            }
        }
        // The nested tests read as a switch on index: 0, 1 and 2 each return a constant, and
        // everything else returns null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                AdUnit.AdMarkupType markupType = AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
                int i2 = cursorSnapshot + 125;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                return markupType;
            }
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
    }

    /**
     * Maps a name to an AdCreativeType: index 0 gives UNSUPPORTED_OR_UNKNOWN, 1 VIDEO and 2
     * DISPLAY, and an unmatched name returns null.
     */
    private static Enum creativeTypeOf(String str) {
        int index = -1;
        int hashCode = str.hashCode();
        int zero = 0;
        if (hashCode != -2102692847) {
            if (hashCode != -1357644918) {
                if (hashCode == 235669401 && str.equals(decrypt(null, 127 - ExpandableListView.getPackedPositionType(0L),
                        null,
                        "")
                        .intern())) {
                    int i2 = cursorSnapshot + 107;
                    cursor = i2 % 128;
                    int i3 = i2 % 2;
                    index = 0;
                }
            } else if ((str.equals(decrypt(null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, null,
                    "")
                    .intern()) ? 1 : zero) == 1) {
                index = 1;
            }
        } else {
            // The unscramble arguments are computed up front from platform calls on zero or empty
            // input, then passed in the call below.
            int i2 = -46 - ImageFormat.getBitsPerPixel(0);
            byte b = (byte) (48 - AndroidCharacter.getMirror('0'));
            int i3 = 1596239088 - TextUtils.indexOf("", "", 0);
            int i4 = 1196662402 - KeyEvent.keyCodeFromString("");
            // Thread CPU time is never below -1, so the sign expression gives 1 and the short
            // argument is 1 - 82 = -81.
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            if ((str.equals(unscramble(i2, b, i3, i4,
                    (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 82))
                    .intern()) ? 1 : zero) == 1) {
                int i5 = cursor + 49;
                cursorSnapshot = i5 % 128;
                int i6 = i5 % 2;
                index = 2;
            }
        }
        // A matched index selects the enum constant; -1 from a miss ends at null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            }
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
        }
        AdUnit.AdCreativeType creativeType = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
        int i2 = cursor + 13;
        cursorSnapshot = i2 % 128;
        int i3 = i2 % 2;
        return creativeType;
    }

    /**
     * Bridge entry for markup types: returns markupTypeOf's result as is.
     */
    static Enum markupTypeFor(String str) {
        int i = cursor + 51;
        cursorSnapshot = i % 128;
        int i2 = i % 2 != 0 ? 13 : 25;
        Enum e = markupTypeOf(str);
        if (i2 == 13) {
            ((InMobiAdapter) null).superHashCode();
        }
        int i3 = cursorSnapshot + 29;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return e;
    }

    /**
     * Returns the container's data model through getDataModel; a null container throws
     * NullPointerException there.
     */
    static Object dataModelFor(AdContainer adContainer) {
        int i = cursorSnapshot + 25;
        cursor = i % 128;
        int i2 = i % 2;
        Object dataModel = getDataModel(adContainer);
        int i3 = cursorSnapshot + 67;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return dataModel;
    }

    /**
     * Bridge entry for placement types: returns placementTypeOf's result as is.
     */
    static Enum placementTypeFor(String str) {
        int i = cursorSnapshot + 75;
        cursor = i % 128;
        int i2 = i % 2 == 0 ? 58 : 80;
        Enum e = placementTypeOf(str);
        if (i2 == 58) {
            int length = ((Object[]) null).length;
        }
        return e;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase
    public final String getSdkVersion() {
        // The returned text comes straight from InMobiSdk.getVersion(); the counter updates around
        // it do not change it.
        int i = cursor + 91;
        cursorSnapshot = i % 128;
        int i2 = i % 2;
        String version = InMobiSdk.getVersion();
        int i3 = cursorSnapshot + 121;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return version;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase
    final Class resolveClass(String str) {
        int hashCode = str.hashCode();
        int index = -1;
        // i1 is only the no-match value of the ternary in case -32161126; any value other than 64
        // behaves the same there.
        int i1 = 22;
        switch (hashCode) {
            // Each case label is a raw String.hashCode value and must stay paired with the
            // constant its equals compares against, or that name stops resolving.
            case -2044438337:
                {
                    int i2 = -50 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 as a signed int, so the third
                    // argument works out to 1613016129 - 16777216 = 1596238913.
                    if (str.equals(unscramble(i2,
                            (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            Color.rgb(0, 0, 0) + 1613016129, View.MeasureSpec.getSize(0) + 1196662419,
                            (short) (TextUtils.indexOf("", '0') - 100)).intern())) {
                        index = 7;
                    }
                    break;
                }
            case -1769689844:
                if (str.equals(decrypt(null, 127 - KeyEvent.normalizeMetaState(0), null,
                        "").intern())) {
                    int i2 = cursorSnapshot + 37;
                    cursor = i2 % 128;
                    index = i2 % 2 == 0 ? 124 : 12;
                }
                break;
            case -1716191362:
                if (str.equals(decrypt(null, Gravity.getAbsoluteGravity(0, 0) + 127, null,
                        "").intern())) {
                    index = 6;
                }
                break;
            case -1405271692:
                if ((str.equals(decrypt(null, Color.alpha(0) + 127, null,
                        "")
                        .intern()) ? 0 : 1) != 1) {
                    index = 16;
                }
                break;
            case -1401317165:
                if (str.equals(decrypt(null, ExpandableListView.getPackedPositionGroup(0L) + 127, null,
                        "")
                        .intern())) {
                    index = 20;
                }
                break;
            case -1304544044:
                if ((str.equals(decrypt(null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null,
                        "")
                        .intern()) ? 2 : 7) != 7) {
                    index = 19;
                }
                break;
            case -1062227179:
                {
                    // A miss breaks out with index still -1; a match falls through to the parity
                    // choice below.
                    if ((str.equals(decrypt(null, View.MeasureSpec.getMode(0) + 127, null,
                            "")
                            .intern()) ? 1 : 0) != 1) {
                        break;
                    }
                    int i2 = cursorSnapshot + 71;
                    cursor = i2 % 128;
                    // Either branch returns the same class, since indices 0 and 1 share one case
                    // in the second switch.
                    if (i2 % 2 == 0) {
                        index = 0;
                        break;
                    }
                    index = 1;
                    break;
                }
            case -808014786:
                if (str.equals(decrypt(null, View.resolveSizeAndState(0, 0, 0) + 127, null,
                        "")
                        .intern())) {
                    index = 13;
                }
                break;
            case -595852006:
                if (str.equals(decrypt(null, KeyEvent.normalizeMetaState(0) + 127, null,
                        "").intern())) {
                    index = 10;
                }
                break;
            case -560158238:
                if (str.equals(unscramble(-51 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        TextUtils.indexOf("", "") + 1596238856,
                        (ViewConfiguration.getScrollBarSize() >> 8) + 1196662410,
                        (short) (-50 - TextUtils.getOffsetBefore("", 0))).intern())) {
                    index = 2;
                }
                break;
            case -541364416:
                {
                    int i2 = -53 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    byte b = (byte) ExpandableListView.getPackedPositionType(0L);
                    int i3 = TextUtils.getOffsetAfter("", 0) + 1596238841;
                    float minVolume = AudioTrack.getMinVolume();
                    if (str.equals(unscramble(i2, b, i3, 1196662410 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (short) (112 - View.getDefaultSize(0, 0))).intern())) {
                        index = 0;
                    }
                    break;
                }
            case -235933147:
                if (str.equals(decrypt(null, 127 - (android.os.Process.myTid() >> 22), null,
                        "").intern())) {
                    index = 5;
                }
                break;
            case -204096109:
                {
                    // A match yields 22 and a miss 32, so a miss breaks with index -1.
                    if ((str.equals(unscramble(-28 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (byte) View.combineMeasuredStates(0, 0), TextUtils.getTrimmedLength("") + 1596238873,
                            1196662436 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (short) (TextUtils.getOffsetBefore("", 0) + 88)).intern()) ? 22 : 32) != 22) {
                        break;
                    }
                    index = 3;
                    int i2 = cursorSnapshot + 65;
                    cursor = i2 % 128;
                    int i3 = i2 % 2;
                    break;
                }
            case -93733047:
                if (str.equals(decrypt(null, 127 - (android.os.Process.myPid() >> 22), null,
                        "")
                        .intern())) {
                    index = 4;
                }
                break;
            case -32161126:
                // The negated equals maps a match to i1 (22) and a miss to 64, so != 64 means the
                // name matched.
                if ((!str.equals(unscramble(TextUtils.lastIndexOf("", '0') - 50,
                        (byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                        TextUtils.getOffsetBefore("", 0) + 1596238943, 1196662410 - View.getDefaultSize(0, 0),
                        (short) (-15 - (byte) KeyEvent.getModifierMetaStateMask())).intern()) ? 64 : i1) != 64) {
                    index = 11;
                }
                break;
            case 99044255:
                // Here a match yields 0, so != 0 breaks on a miss.
                if ((str.equals(unscramble(-57 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (KeyEvent.getMaxKeyCode() >> 16),
                        TextUtils.getOffsetAfter("", 0) + 1596238931, AndroidCharacter.getMirror('0') + 1196662369,
                        (short) (81 - TextUtils.getOffsetAfter("", 0))).intern()) ? 0 : 1) != 0) {
                    break;
                }
                index = 8;
                break;
            case 515339810:
                {
                    int i2 = (ViewConfiguration.getLongPressTimeout() >> 16) - 59;
                    byte b = (byte) View.MeasureSpec.getMode(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(unscramble(i2, b, 1596238961 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            1196662423 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (short) (43 - MotionEvent.axisFromString(""))).intern())) {
                        index = 14;
                    }
                    break;
                }
            case 957243679:
                {
                    int i2 = -48 - TextUtils.getOffsetAfter("", 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The timeout's sign minus 1 gives 0 for a positive timeout, which is the byte
                    // argument passed.
                    if ((str.equals(unscramble(i2,
                            (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 1596239000,
                            1196662402 - MotionEvent.axisFromString(""),
                            (short) (-19 - android.os.Process.getGidForName(""))).intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    int i3 = cursorSnapshot + 63;
                    cursor = i3 % 128;
                    index = i3 % 2 == 0 ? 102 : 18;
                    break;
                }
            case 1228411167:
                {
                    int i2 = View.getDefaultSize(0, 0) - 42;
                    byte b = (byte) (android.os.Process.myTid() >> 22);
                    int i3 = 1596238974 - Color.blue(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(unscramble(i2, b, i3,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1196662410,
                            (short) (115 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                        index = 17;
                    }
                    break;
                }
            case 1955888231:
                {
                    int i2 = -63 - Gravity.getAbsoluteGravity(0, 0);
                    byte b = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(unscramble(i2, b, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1596238968,
                            Color.red(0) + 1196662402, (short) ((ViewConfiguration.getTouchSlop() >> 8) - 58)).intern())) {
                        index = 15;
                    }
                    break;
                }
            case 2035398868:
                if (str.equals(decrypt(null, TextUtils.indexOf("", "", 0, 0) + 127, null,
                        "").intern())) {
                    int i2 = cursorSnapshot + 121;
                    cursor = i2 % 128;
                    index = (i2 % 2 == 0 ? 1 : 0) != 0 ? 41 : 9;
                }
                break;
            default:
                break;
        }
        // Any index not listed, including -1 from an unmatched name, returns null.
        switch (index) {
            // Indices 0 and 1 return the class from com.inmobi.rendering, while 2 and 3 return the
            // one under com.inmobi.ads.rendering.
            case 0:
            case 1:
                return InMobiAdActivity.class;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                {
                    Class<AdContainer> cls = AdContainer.class;
                    int i2 = cursor + 51;
                    cursorSnapshot = i2 % 128;
                    if ((i2 % 2 != 0 ? 75 : 10) != 10) {
                        int i3 = 94 / 0;
                        return cls;
                    }
                    return cls;
                }
            case 7:
                return AdContainer.RenderingProperties.class;
            case 8:
                return AdContainer.RenderingProperties.PlacementType.class;
            case 9:
                return AdContainer.EventType.class;
            case 10:
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case 12:
                return InMobiSdk.class;
            case 13:
                return InMobiAdRequest.class;
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return BannerAdEventListener.class;
            case 19:
                return NativeAdEventListener.class;
            case 20:
                return VideoEventListener.class;
            default:
                return null;
        }
    }

    // Decodes an obfuscated string from the byte or short lookup table.
    private static String unscramble(int i, byte b, int i2, int i3, short s) {
        String sb;
        // All loop state lives in static SharedFlags fields, so the lock must cover the whole
        // decode; two threads sharing those fields without it would mix their output.
        synchronized (SharedFlags.lock) {
            StringBuilder sb2 = new StringBuilder();
            int i4 = charOffset;
            // i + charOffset is the output length; -1 is a sentinel meaning the length is stored
            // in the table.
            int i5 = i + i4;
            int zero = 0;
            int useTable;
            if (i5 == -1) {
                useTable = 1;
            } else {
                useTable = 0;
            }
            if (useTable != 0) {
                byte[] bArr = byteTable;
                if (bArr != null) {
                    // The table entry plus charOffset is narrowed to byte (or short), so the
                    // length wraps if that sum leaves the type's range.
                    i5 = (byte) (bArr[byteOffset + i2] + i4);
                } else {
                    i5 = (short) (shortTable[byteOffset + i2] + i4);
                }
            }
            // A length of zero or less skips the loop and returns an empty string.
            if (i5 > 0) {
                // The walk starts at base + length - 2, where base is byteOffset + i2, plus one
                // more when the length came from the table; it reads length - 1 entries downward,
                // ending just above the length entry in that case and at base otherwise.
                SharedFlags.intCounterA = i2 + i5 - 2 + byteOffset + (useTable != 0 ? 1 : zero);
                SharedFlags.byteValue = b;
                // The first char comes from i3 + keySalt alone, not from a table entry.
                sb2.append(SharedFlags.charFlagB = (char) (i3 + keySalt));
                SharedFlags.charFlagA = SharedFlags.charFlagB;
                SharedFlags.intCounterB = 1;
                while (SharedFlags.intCounterB < i5) {
                    byte[] bArr2 = byteTable;
                    if (bArr2 != null) {
                        // Each later char is the previous char plus (byteValue XOR (entry + s)), a
                        // running sum, so one wrong entry shifts every char after it.
                        SharedFlags.charFlagB = (char) ((SharedFlags.byteValue ^ ((byte) (bArr2[SharedFlags.intCounterA] + s))) + SharedFlags.charFlagA);
                        SharedFlags.intCounterA--;
                    } else {
                        SharedFlags.charFlagB = (char) ((SharedFlags.byteValue ^ ((short) (shortTable[SharedFlags.intCounterA] + s))) + SharedFlags.charFlagA);
                        SharedFlags.intCounterA--;
                    }
                    sb2.append(SharedFlags.charFlagB);
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }

    private static Object getDataModel(AdContainer adContainer) {
        int i = cursorSnapshot + 123;
        cursor = i % 128;
        int i2 = i % 2;
        Object dataModel = adContainer.getDataModel();
        int i3 = cursorSnapshot + 59;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return dataModel;
    }

    // Decodes an obfuscated string through the char lookup table, reading the source in reverse.
    private static String decrypt(int[] iArr, int i, String str, String str2) {
        try {
            // Only the source selected by the flags below has to be non-null; the others are
            // converted but not read.
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            // The counters are static SharedCounters fields, so the whole loop runs under that
            // class's lock.
            synchronized (SharedCounters.lock) {
                char[] cArr = charTable;
                int i2 = charShift;
                // The flags are tried in order: useCharTable reads str2's bytes, else useByteTable
                // reads str's chars, else iArr, and only the first enabled source is used.
                if (useCharTable) {
                    char[] cArr2 = new char[SharedCounters.counterA = bytes.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        int pos = SharedCounters.counterB;
                        int last = SharedCounters.counterA - 1;
                        int current = SharedCounters.counterB;
                        // Output slot k reads source element length - 1 - k, so the result is
                        // reversed: with three bytes, slot 0 reads byte 2 and slot 2 reads byte 0.
                        // Bytes are signed and i is added, so a byte of -5 with i = 127 indexes
                        // charTable[122].
                        cArr2[pos] = (char) (cArr[bytes[last - current] + i] - i2);
                        SharedCounters.counterB = current + 1;
                    }
                    return new String(cArr2);
                }
                if (useByteTable) {
                    char[] cArr3 = new char[SharedCounters.counterA = chars.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        int pos = SharedCounters.counterB;
                        int last = SharedCounters.counterA - 1;
                        int current = SharedCounters.counterB;
                        // Unlike the byte branch, the char and int branches subtract i from each
                        // element before indexing.
                        cArr3[pos] = (char) (cArr[chars[last - current] - i] - i2);
                        SharedCounters.counterB = current + 1;
                    }
                    return new String(cArr3);
                }
                char[] cArr4 = new char[SharedCounters.counterA = iArr.length];
                SharedCounters.counterB = 0;
                while (SharedCounters.counterB < SharedCounters.counterA) {
                    int pos = SharedCounters.counterB;
                    int last = SharedCounters.counterA - 1;
                    int current = SharedCounters.counterB;
                    cArr4[pos] = (char) (cArr[iArr[last - current] - i] - i2);
                    SharedCounters.counterB = current + 1;
                }
                result = new String(cArr4);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase
    final Map<String, AdapterBase.FunctionHandler> getMappings() {
        Map<String, AdapterBase.FunctionHandler> hashMap = new HashMap<>();
        InMobiAdapter adapter = this;
        int i = -49 - View.combineMeasuredStates(0, 0);
        byte b = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int i1 = 1596239020 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Keys are produced by the decoders at call time and interned; if two came out equal, the
        // later put would replace the earlier handler.
        hashMap.put(unscramble(i, b, i1, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1196662441,
                (short) (View.getDefaultSize(0, 0) + 22)).intern(), new AdapterBase.FunctionHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Returns a PlacementType constant or null, passed back as a plain Object.
                return InMobiAdapter.placementTypeFor((String) list.get(0));
            }
        });
        hashMap.put(decrypt(null, TextUtils.getTrimmedLength("") + 127, null,
                "")
                .intern(), new AdapterBase.FunctionHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Returns an AdMarkupType constant or null for the given name.
                return InMobiAdapter.markupTypeFor((String) list.get(0));
            }
        });
        int i2 = -57 - TextUtils.getTrimmedLength("");
        byte b1 = (byte) (TextUtils.indexOf("", '0') + 1);
        float minVolume = AudioTrack.getMinVolume();
        hashMap.put(unscramble(i2, b1, 1596239039 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                1196662440 - TextUtils.indexOf("", "", 0), (short) (TextUtils.lastIndexOf("", '0') - 94)).intern(),
                new AdapterBase.FunctionHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // The argument must already be an AdContainer; the handler returns whatever
                // getDataModel gives.
                return InMobiAdapter.dataModelFor((AdContainer) list.get(0));
            }
        });
        int i3 = TextUtils.lastIndexOf("", '0') - 51;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        hashMap.put(unscramble(i3, (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                1596239049 - TextUtils.indexOf("", '0'), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1196662440,
                (short) ((ViewConfiguration.getEdgeSlop() >> 16) + 87)).intern(), new AdapterBase.FunctionHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Returns an AdCreativeType constant or null for the given name.
                return InMobiAdapter.creativeTypeFor((String) list.get(0));
            }
        });
        int i4 = cursorSnapshot + 1;
        cursor = i4 % 128;
        if ((i4 % 2 == 0 ? 92 : 65) != 92) {
            return hashMap;
        }
        ((InMobiAdapter) null).superHashCode();
        return hashMap;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Returns the hashCode that AdapterBase provides or inherits, since this class does not
     * override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
