/*
 * Exposes reads and setters over the FairBid mediation library to a command dispatcher in
 * AdapterBase. getMappings builds a map from runtime-decoded command names to handlers. Each
 * handler casts element 0 of its argument list to a library type and calls a package-private
 * access method, which delegates to a private getter that makes the single library call.
 * resolveClass turns a decoded type name into one of the library's Class objects, and
 * getSdkVersion reads the library version by reflection with a fallback lookup. Every name is
 * decoded on demand by decodeKeyA or decodeKeyB; each holds a lock because it keeps its loop state
 * in shared static fields.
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance fields. Everything except the constructor, the three AdapterBase overrides and
 * superHashCode is static, so one set of static counters and decoder state is shared by all
 * instances.
 */
public final class FairBidBridge extends AdapterBase {
    // Counters driving junk branches; these are not taken while wearPadCount stays odd and wearPadIndex even.
    private static int wearPadCount = 1;
    /**
     * Each update takes the other counter plus an odd constant modulo 128, so both counters stay
     * in 0 to 127 and the written counter always has the opposite parity of the one read. Their
     * values therefore depend on the whole order of earlier calls.
     */
    private static int wearPadIndex;
    /**
     * Side length of the square table in decodeKeyA. Each input char ch splits into row ch /
     * markKey and column ch % markKey, and the table is read at row * markKey + column.
     */
    private static char markKey = (char) 7;
    /**
     * The table that decodeKeyA reads its substituted output characters from; each call copies the
     * reference into a local while holding the lock.
     */
    private static char[] dummyArray = {};
    /**
     * XORed into every char produced by decodeKeyB. After the long result is cast to int and then
     * to char, only its low 16 bits affect the output.
     */
    private static long keyCode = -7664046957117960732L;
    /**
     * Mixed by XOR into each decodeKeyB output char, together with keyCode and randomChar.
     */
    private static int factor = 0;
    /**
     * Third value XORed into every decodeKeyB output char.
     */
    private static char randomChar = 0;

    /**
     * Passes the name on to AdapterBase unchanged; this class stores nothing per instance.
     */
    public FairBidBridge(String str) {
        super(str);
    }

    /**
     * Returns the creative ID exactly as ImpressionData reports it; as a private helper it is
     * reached only through accessCreativeId.
     */
    private static String getCreativeId(ImpressionData impressionData) {
        wearPadIndex = (wearPadCount + 21) % 128;
        int i = wearPadIndex % 2;
        String creativeId = impressionData.getCreativeId();
        wearPadIndex = (wearPadCount + 23) % 128;
        if (wearPadIndex % 2 != 0) {
            int i2 = 45 / 0;
        }
        return creativeId;
    }

    /**
     * Reads the advertiser domain from ImpressionData for accessAdvertiserDomain, with no trimming
     * or null check, so whatever the library returns is passed on as is.
     */
    private static String getAdvertiserDomain(ImpressionData impressionData) {
        wearPadIndex = (wearPadCount + 29) % 128;
        int i = wearPadIndex % 2 != 0 ? 0 : 1;
        String advertiserDomain = impressionData.getAdvertiserDomain();
        if (i == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        wearPadIndex = (wearPadCount + 37) % 128;
        if (wearPadIndex % 2 != 0) {
            int i2 = 92 / 0;
        }
        return advertiserDomain;
    }

    /**
     * Returns ImpressionData's campaign ID, which the campaign-ID handler receives through
     * accessCampaignId.
     */
    private static String getCampaignId(ImpressionData impressionData) {
        wearPadCount = (wearPadIndex + 27) % 128;
        int i = wearPadCount % 2 == 0 ? 1 : 0;
        String campaignId = impressionData.getCampaignId();
        if (i == 1) {
            ((FairBidBridge) null).superHashCode();
        }
        wearPadIndex = (wearPadCount + 97) % 128;
        int i2 = wearPadIndex % 2;
        return campaignId;
    }

    /**
     * Returns the net payout as the double ImpressionData reports it, with no rounding or unit
     * change in this class.
     */
    private static double getNetPayout(ImpressionData impressionData) {
        double netPayout;
        wearPadIndex = (wearPadCount + 43) % 128;
        if (wearPadIndex % 2 == 0) {
            netPayout = impressionData.getNetPayout();
        } else {
            netPayout = impressionData.getNetPayout();
            Object[] objArr = null;
            int length = objArr.length;
        }
        return netPayout;
    }

    /**
     * Returns the rendering SDK string from ImpressionData; accessRenderingSdk is its only caller.
     */
    private static String getRenderingSdk(ImpressionData impressionData) {
        wearPadCount = (wearPadIndex + 39) % 128;
        int i = wearPadCount % 2 == 0 ? 72 : 75;
        String renderingSdk = impressionData.getRenderingSdk();
        if (i != 75) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        wearPadCount = (wearPadIndex + 3) % 128;
        int i2 = wearPadCount % 2;
        return renderingSdk;
    }

    /**
     * Returns ImpressionData's variant ID, used by the variant-ID handler in getMappings through
     * accessVariantId.
     */
    private static String getVariantId(ImpressionData impressionData) {
        wearPadCount = (wearPadIndex + 23) % 128;
        int i = wearPadCount % 2;
        String variantId = impressionData.getVariantId();
        wearPadIndex = (wearPadCount + 71) % 128;
        int i2 = wearPadIndex % 2;
        return variantId;
    }

    /**
     * Returns the demand source string from ImpressionData, reached from accessDemandSource.
     */
    private static String getDemandSource(ImpressionData impressionData) {
        wearPadIndex = (wearPadCount + 9) % 128;
        int i = wearPadIndex % 2 != 0 ? 8 : 63;
        String demandSource = impressionData.getDemandSource();
        if (i == 8) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        wearPadCount = (wearPadIndex + 107) % 128;
        int i2 = wearPadCount % 2;
        return demandSource;
    }

    /**
     * Returns the rendering SDK version string from ImpressionData for accessRenderingSdkVersion,
     * without converting it.
     */
    private static String getRenderingSdkVersion(ImpressionData impressionData) {
        wearPadCount = (wearPadIndex + 109) % 128;
        int i = wearPadCount % 2;
        String renderingSdkVersion = impressionData.getRenderingSdkVersion();
        wearPadCount = (wearPadIndex + 59) % 128;
        if (wearPadCount % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return renderingSdkVersion;
    }

    /**
     * Package-private entry point for the advertiser-domain handler. It adds nothing to
     * getAdvertiserDomain except the counter updates.
     */
    static String accessAdvertiserDomain(ImpressionData impressionData) {
        wearPadCount = (wearPadIndex + 113) % 128;
        int i = wearPadCount % 2;
        String advertiserDomain = getAdvertiserDomain(impressionData);
        wearPadCount = (wearPadIndex + 7) % 128;
        int i2 = wearPadCount % 2;
        return advertiserDomain;
    }

    /**
     * Entry point for the net-payout handler. The double it returns becomes a Double when the
     * handler hands it back as Object.
     */
    static double accessNetPayout(ImpressionData impressionData) {
        wearPadIndex = (wearPadCount + 15) % 128;
        int i = wearPadIndex % 2;
        double netPayout = getNetPayout(impressionData);
        wearPadIndex = (wearPadCount + 41) % 128;
        if (wearPadIndex % 2 != 0) {
            int i2 = 5 / 0;
        }
        return netPayout;
    }

    /**
     * Entry point for the creative-ID handler, delegating to getCreativeId.
     */
    static String accessCreativeId(ImpressionData impressionData) {
        wearPadCount = (wearPadIndex + 99) % 128;
        int i = wearPadCount % 2;
        String creativeId = getCreativeId(impressionData);
        wearPadIndex = (wearPadCount + 81) % 128;
        if (wearPadIndex % 2 != 0) {
            int i2 = 8 / 0;
        }
        return creativeId;
    }

    /**
     * Entry point for the campaign-ID handler, delegating to getCampaignId.
     */
    static String accessCampaignId(ImpressionData impressionData) {
        wearPadIndex = (wearPadCount + 91) % 128;
        int i = wearPadIndex % 2;
        String campaignId = getCampaignId(impressionData);
        wearPadCount = (wearPadIndex + 41) % 128;
        int i2 = wearPadCount % 2;
        return campaignId;
    }

    /**
     * Reads the placement type recorded on the impression, which the placement-type handler
     * returns as a PlacementType.
     */
    private static PlacementType getPlacementType(ImpressionData impressionData) {
        wearPadCount = (wearPadIndex + 111) % 128;
        int i = wearPadCount % 2;
        PlacementType placementType = impressionData.getPlacementType();
        wearPadIndex = (wearPadCount + 47) % 128;
        int i2 = wearPadIndex % 2;
        return placementType;
    }

    /**
     * Entry point for the impression placement-type handler. The conversion handler uses
     * accessToPlacementType instead, which starts from a Constants.AdType rather than an
     * ImpressionData.
     */
    static PlacementType accessPlacementType(ImpressionData impressionData) {
        wearPadCount = (wearPadIndex + 109) % 128;
        int i = wearPadCount % 2;
        PlacementType placementType = getPlacementType(impressionData);
        wearPadCount = (wearPadIndex + 23) % 128;
        if (wearPadCount % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return placementType;
    }

    /**
     * Entry point for the rendering SDK version handler, delegating to getRenderingSdkVersion.
     */
    static String accessRenderingSdkVersion(ImpressionData impressionData) {
        wearPadIndex = (wearPadCount + 85) % 128;
        int i = wearPadIndex % 2 != 0 ? 1 : 0;
        String renderingSdkVersion = getRenderingSdkVersion(impressionData);
        if (i == 1) {
            int i2 = 28 / 0;
        }
        return renderingSdkVersion;
    }

    /**
     * Converts a Constants.AdType to the library's PlacementType through toPlacementType. A null
     * adType leads to a NullPointerException there.
     */
    static PlacementType accessToPlacementType(Constants.AdType adType) {
        wearPadIndex = (wearPadCount + 115) % 128;
        int i = wearPadIndex % 2 != 0 ? 95 : 78;
        PlacementType placementType = toPlacementType(adType);
        if (i != 78) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return placementType;
    }

    /**
     * Returns the MediationManager singleton. The first handler in getMappings exposes it, and its
     * result has the type that accessPlacementsHandler takes.
     */
    static MediationManager accessMediationManagerInstance() {
        wearPadIndex = (wearPadCount + 15) % 128;
        int i = wearPadIndex % 2;
        MediationManager mediationManager = getMediationManagerInstance();
        wearPadIndex = (wearPadCount + 51) % 128;
        int i2 = wearPadIndex % 2;
        return mediationManager;
    }

    /**
     * Entry point for the variant-ID handler, delegating to getVariantId.
     */
    static String accessVariantId(ImpressionData impressionData) {
        wearPadCount = (wearPadIndex + 21) % 128;
        int i = wearPadCount % 2;
        String variantId = getVariantId(impressionData);
        wearPadCount = (wearPadIndex + 111) % 128;
        int i2 = wearPadCount % 2;
        return variantId;
    }

    /**
     * Maps a type name to a Constants.AdType in two steps: a switch on str.hashCode() picks at
     * most one candidate literal, and equals against the decoded literal confirms it. A string
     * that shares a case hash but differs in text keeps i2 at -1 and yields null. A null str
     * throws NullPointerException at hashCode, and any unrecognised name returns null rather than
     * UNKNOWN.
     */
    private static Constants.AdType parseAdType(String str) {
        wearPadCount = (wearPadIndex + 103) % 128;
        int i = wearPadCount % 2;
        // -1 means no candidate matched; the second switch turns it into a null result.
        int i2 = -1;
        switch (str.hashCode()) {
            case -1372958932:
                // Each literal is decoded again on every call and then interned. equals compares
                // contents, so interning does not change the outcome of the comparison.
                if (str.equals(decodeKeyA(12 - ExpandableListView.getPackedPositionType(0L), (byte) (TextUtils.getOffsetBefore("", 0) + 2), "").intern())) {
                    i2 = 2;
                }
                break;
            case 433141802:
                if (str.equals(decodeKeyA(TextUtils.indexOf("", "", 0) + 7, (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39), "").intern())) {
                    i2 = 0;
                }
                break;
            case 543046670:
                if (str.equals(decodeKeyA(Color.rgb(0, 0, 0) + 16777224, (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 64), "").intern())) {
                    wearPadIndex = (wearPadCount + 63) % 128;
                    int i3 = wearPadIndex % 2;
                    i2 = 3;
                }
                break;
            case 1951953708:
                if (str.equals(decodeKeyB("", ViewConfiguration.getKeyRepeatTimeout() >> 16, "", "", (char) (50550 - ExpandableListView.getPackedPositionGroup(0L))).intern())) {
                    i2 = 1;
                }
                break;
            default:
                break;
        }
        // Translates the matched index into the enum: 0 UNKNOWN, 1 BANNER, 2 INTERSTITIAL, 3
        // REWARDED. For example, a name that matches the 543046670 case sets i2 to 3 and returns
        // REWARDED.
        switch (i2) {
            case 0:
                return Constants.AdType.UNKNOWN;
            case 1:
                return Constants.AdType.BANNER;
            case 2:
                return Constants.AdType.INTERSTITIAL;
            case 3:
                return Constants.AdType.REWARDED;
            default:
                return null;
        }
    }

    /**
     * Entry point for the store handler, returning AdsConfig's store field via getStore.
     */
    static String accessStore(FairBid.AdsConfig adsConfig) {
        wearPadIndex = (wearPadCount + 95) % 128;
        int i = wearPadIndex % 2;
        String store = getStore(adsConfig);
        wearPadCount = (wearPadIndex + 99) % 128;
        if (wearPadCount % 2 == 0) {
            ((FairBidBridge) null).superHashCode();
        }
        return store;
    }

    /**
     * Registers an interstitial listener through setInterstitialListener. The handler that calls
     * it returns null because there is no result.
     */
    static void accessSetInterstitialListener(InterstitialListener interstitialListener) {
        wearPadCount = (wearPadIndex + 27) % 128;
        int i = wearPadCount % 2 == 0 ? 1 : 0;
        setInterstitialListener(interstitialListener);
        if (i != 0) {
            ((FairBidBridge) null).superHashCode();
        }
        wearPadCount = (wearPadIndex + 83) % 128;
        if (wearPadCount % 2 == 0) {
            ((FairBidBridge) null).superHashCode();
        }
    }

    /**
     * Entry point for the placement ad-type handler; returns the Placement's Constants.AdType via
     * extractAdType.
     */
    static Constants.AdType accessExtractAdType(Placement placement) {
        wearPadIndex = (wearPadCount + 33) % 128;
        int i = wearPadIndex % 2;
        Constants.AdType adType = extractAdType(placement);
        wearPadIndex = (wearPadCount + 121) % 128;
        int i2 = wearPadIndex % 2;
        return adType;
    }

    /**
     * Entry point for the demand-source handler, delegating to getDemandSource.
     */
    static String accessDemandSource(ImpressionData impressionData) {
        wearPadIndex = (wearPadCount + 109) % 128;
        int i = wearPadIndex % 2;
        String demandSource = getDemandSource(impressionData);
        wearPadIndex = (wearPadCount + 33) % 128;
        if (wearPadIndex % 2 != 0) {
            ((FairBidBridge) null).superHashCode();
        }
        return demandSource;
    }

    /**
     * Entry point for the placement-name handler, delegating to getPlacementName.
     */
    static String accessPlacementName(Placement placement) {
        wearPadIndex = (wearPadCount + 105) % 128;
        int i = wearPadIndex % 2;
        String name = getPlacementName(placement);
        wearPadIndex = (wearPadCount + 109) % 128;
        int i2 = wearPadIndex % 2;
        return name;
    }

    /**
     * Registers a rewarded listener through setRewardedListener. As in the interstitial case, its
     * handler returns null.
     */
    static void accessSetRewardedListener(RewardedListener rewardedListener) {
        wearPadIndex = (wearPadCount + 71) % 128;
        int i = wearPadIndex % 2;
        setRewardedListener(rewardedListener);
        wearPadCount = (wearPadIndex + 7) % 128;
        if (wearPadCount % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Entry point for the type-name handler. Its result is null when parseAdType finds no match,
     * so a caller feeding it to accessToPlacementType must check it first.
     */
    static Constants.AdType accessParseAdType(String str) {
        wearPadCount = (wearPadIndex + 13) % 128;
        int i = wearPadCount % 2;
        Constants.AdType adType = parseAdType(str);
        wearPadCount = (wearPadIndex + 17) % 128;
        if (wearPadCount % 2 == 0) {
            ((FairBidBridge) null).superHashCode();
        }
        return adType;
    }

    /**
     * Delegates to Constants.AdType.getPlacementType. adType must be non-null because the method
     * is called on it directly.
     */
    private static PlacementType toPlacementType(Constants.AdType adType) {
        wearPadIndex = (wearPadCount + 107) % 128;
        int i = wearPadIndex % 2;
        PlacementType placementType = adType.getPlacementType();
        wearPadCount = (wearPadIndex + 33) % 128;
        int i2 = wearPadCount % 2;
        return placementType;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase
    public final String getSdkVersion() {
        wearPadIndex = (wearPadCount + 81) % 128;
        int i = wearPadIndex % 2;
        // Holds the fallback result. It stays null when the ReflectionCache lookup throws, and the
        // catch block returns it either way.
        String str = null;
        String version;
        try {
            version = (String) FairBid.class.getDeclaredField(decodeKeyA(11 - ExpandableListView.getPackedPositionType(0L), (byte) (-16777130 - Color.rgb(0, 0, 0)), "").intern()).get(null);
        } catch (Exception e) {
            // Falls back to a reflective lookup if reading the field fails
            try {
                // Second attempt through the shared ReflectionCache. Its exception is discarded
                // and the still-null str is returned instead.
                str = ReflectionCache.getInstance().getMethodSearch().getStaticFieldValue(FairBid.class, decodeKeyB("", -1141330583 - (android.os.Process.myPid() >> 22), "", "", (char) (-1 - MotionEvent.axisFromString(""))).intern());
            } catch (Exception e2) {
            }
            return str;
        }
        wearPadIndex = (wearPadCount + 39) % 128;
        if (wearPadIndex % 2 != 0) {
            int i2 = 96 / 0;
        }
        return version;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase
    final Class resolveClass(String str) {
        wearPadIndex = (wearPadCount + 19) % 128;
        // Index into the class table below; -1 when the name is not known
        int i = 2;
        int hashCode;
        if (wearPadIndex % 2 != 0) {
            hashCode = str.hashCode();
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            hashCode = str.hashCode();
        }
        // Each case compares str against a literal decoded on demand. A mismatch sets i to -1 so
        // that the final switch returns null.
        switch (hashCode) {
            case -2041833493: {
                int i2 = -1200463423 - Color.green(0);
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeKeyB("", i2, "", "", (char) (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)).intern())) {
                    i = 16;
                } else {
                    i = -1;
                }
                break;
            }
            case -1598046662: {
                int i2 = (ViewConfiguration.getTapTimeout() >> 16) + 171210797;
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeKeyB("", i2, "", "", (char) (9362 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1))).intern())) {
                    i = 4;
                } else {
                    i = -1;
                }
                break;
            }
            case -1115843213:
                if (str.equals(decodeKeyA(14 - Drawable.resolveOpacity(0, 0), (byte) (83 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern())) {
                    wearPadIndex = (wearPadCount + 9) % 128;
                    i = wearPadIndex % 2 == 0 ? 9 : 36;
                } else {
                    i = -1;
                }
                break;
            case -847426041: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeKeyB("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, "", "", (char) Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    i = 17;
                } else {
                    i = -1;
                }
                break;
            }
            case -498060603: {
                int i2 = 164177491 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeKeyB("", i2, "", "", (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern())) {
                    i = 6;
                } else {
                    i = -1;
                }
                break;
            }
            case -368841467: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeKeyA(9 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 24), "").intern())) {
                    i = 14;
                } else {
                    i = -1;
                }
                break;
            }
            case -174936018:
                if (str.equals(decodeKeyB("", ViewConfiguration.getKeyRepeatDelay() >> 16, "", "", (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    i = 12;
                } else {
                    i = -1;
                }
                break;
            case 99044255:
                if (str.equals(decodeKeyB("", -1971770174 - Drawable.resolveOpacity(0, 0), "", "", (char) (47348 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    i = 11;
                } else {
                    i = -1;
                }
                break;
            case 438795617: {
                int i2 = KeyEvent.normalizeMetaState(0) + 14;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeKeyA(i2, (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 113), "").intern())) {
                    wearPadCount = (wearPadIndex + 25) % 128;
                    i = wearPadCount % 2 == 0 ? 73 : 15;
                } else {
                    i = -1;
                }
                break;
            }
            case 578208537: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeKeyA(8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (byte) (125 - ExpandableListView.getPackedPositionGroup(0L)), "").intern())) {
                    wearPadIndex = (wearPadCount + 7) % 128;
                    int i3 = wearPadIndex % 2;
                    i = 0;
                } else {
                    i = -1;
                }
                break;
            }
            case 769047372:
                if (str.equals(decodeKeyA(60 - AndroidCharacter.getMirror('0'), (byte) (TextUtils.indexOf("", "", 0) + 58), "").intern())) {
                    i = 10;
                } else {
                    i = -1;
                }
                break;
            case 806552769: {
                int i2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 169603020;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeKeyB("", i2, "", "", (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern())) {
                    wearPadIndex = (wearPadCount + 25) % 128;
                    i = wearPadIndex % 2 != 0 ? 120 : 13;
                } else {
                    i = -1;
                }
                break;
            }
            case 1062384924:
                if (str.equals(decodeKeyA(ImageFormat.getBitsPerPixel(0) + 18, (byte) (88 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "").intern())) {
                    wearPadCount = (wearPadIndex + 63) % 128;
                    int i3 = wearPadCount % 2;
                    i = 5;
                } else {
                    i = -1;
                }
                break;
            case 1212533506:
                if (str.equals(decodeKeyB("", View.MeasureSpec.makeMeasureSpec(0, 0), "", "", (char) (2992 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern())) {
                    i = 8;
                } else {
                    i = -1;
                }
                break;
            case 1297340448:
                if (str.equals(decodeKeyA(20 - (ViewConfiguration.getTouchSlop() >> 8), (byte) (TextUtils.getTrimmedLength("") + 121), "").intern())) {
                    wearPadCount = (wearPadIndex + 93) % 128;
                    i = wearPadCount % 2 == 0 ? 16 : 7;
                } else {
                    i = -1;
                }
                break;
            case 1775008410: {
                float length = PointF.length(0.0f, 0.0f);
                if (str.equals(decodeKeyA(11 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), (byte) (26 - View.getDefaultSize(0, 0)), "").intern())) {
                    i = 18;
                } else {
                    i = -1;
                }
                break;
            }
            case 1884304309:
                if (str.equals(decodeKeyB("", ViewConfiguration.getMaximumFlingVelocity() >> 16, "", "", (char) (14834 - View.resolveSizeAndState(0, 0, 0))).intern())) {
                    i = 1;
                } else {
                    i = -1;
                }
                break;
            // This case assigns nothing to i on a match, so i keeps its initial value 2 and the
            // name resolves to Constants.AdType.class. On a mismatch it sets -1 like the other
            // cases.
            case 1955869213: {
                int i2 = TextUtils.indexOf("", '0', 0) + 1;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeKeyB("", i2, "", "", (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 36409)).intern())) {
                    wearPadIndex = (wearPadCount + 105) % 128;
                    int i3 = wearPadIndex % 2;
                } else {
                    i = -1;
                }
                break;
            }
            case 1969669106:
                if (str.equals(decodeKeyB("", Color.rgb(0, 0, 0) + 935751180, "", "", (char) Color.alpha(0)).intern())) {
                    i = 3;
                } else {
                    i = -1;
                }
                break;
            // Hash values not listed above fall here and also end at null.
            default:
                i = -1;
                break;
        }
        // Index table: 0 FairBid, 1 MediationManager, 2 Constants.AdType, 3 FairBid.AdsConfig, and
        // so on up to 18 EventStream. Any index outside 0 to 18 returns null.
        switch (i) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    /**
     * Reads the Constants.AdType from a Placement for accessExtractAdType. A null placement throws
     * NullPointerException at getAdType.
     */
    private static Constants.AdType extractAdType(Placement placement) {
        wearPadIndex = (wearPadCount + 9) % 128;
        int i = wearPadIndex % 2 != 0 ? 73 : 58;
        Constants.AdType adType = placement.getAdType();
        if (i != 58) {
            ((FairBidBridge) null).superHashCode();
        }
        wearPadIndex = (wearPadCount + 109) % 128;
        if (wearPadIndex % 2 != 0) {
            int i2 = 73 / 0;
        }
        return adType;
    }

    /**
     * Entry point for the placements-handler handler. It takes the manager that
     * accessMediationManagerInstance returns and gives back its PlacementsHandler via
     * extractPlacementsHandler.
     */
    static PlacementsHandler accessPlacementsHandler(MediationManager mediationManager) {
        wearPadIndex = (wearPadCount + 111) % 128;
        int i = wearPadIndex % 2 != 0 ? 44 : 53;
        PlacementsHandler placementsHandler = extractPlacementsHandler(mediationManager);
        if (i == 44) {
            ((FairBidBridge) null).superHashCode();
        }
        wearPadCount = (wearPadIndex + 79) % 128;
        if (wearPadCount % 2 == 0) {
            ((FairBidBridge) null).superHashCode();
        }
        return placementsHandler;
    }

    /**
     * Returns the Placement's name for accessPlacementName; a null placement throws
     * NullPointerException at getName.
     */
    private static String getPlacementName(Placement placement) {
        wearPadIndex = (wearPadCount + 105) % 128;
        int i = wearPadIndex % 2 != 0 ? 0 : 1;
        String name = placement.getName();
        if (i != 1) {
            ((FairBidBridge) null).superHashCode();
        }
        return name;
    }

    /**
     * Entry point for the app-ID handler, returning AdsConfig's appId field via getAppId.
     */
    static String accessAppId(FairBid.AdsConfig adsConfig) {
        wearPadCount = (wearPadIndex + 107) % 128;
        int i = wearPadCount % 2 == 0 ? 0 : 1;
        String appId = getAppId(adsConfig);
        if (i == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        wearPadIndex = (wearPadCount + 85) % 128;
        int i2 = wearPadIndex % 2;
        return appId;
    }

    /**
     * Calls getPlacementsHandler on the given manager. A null manager throws NullPointerException
     * here.
     */
    private static PlacementsHandler extractPlacementsHandler(MediationManager mediationManager) {
        wearPadCount = (wearPadIndex + 73) % 128;
        int i = wearPadCount % 2 == 0 ? 1 : 0;
        PlacementsHandler placementsHandler = mediationManager.getPlacementsHandler();
        if (i != 0) {
            int i2 = 76 / 0;
        }
        wearPadCount = (wearPadIndex + 87) % 128;
        int i3 = wearPadCount % 2;
        return placementsHandler;
    }

    /**
     * Entry point for the rendering-SDK handler, delegating to getRenderingSdk.
     */
    static String accessRenderingSdk(ImpressionData impressionData) {
        wearPadCount = (wearPadIndex + 105) % 128;
        int i = wearPadCount % 2;
        String renderingSdk = getRenderingSdk(impressionData);
        wearPadIndex = (wearPadCount + 73) % 128;
        int i2 = wearPadIndex % 2;
        return renderingSdk;
    }

    /**
     * Reads the public store field of AdsConfig directly rather than through a getter, so it
     * returns whatever the field holds at call time, null included.
     */
    private static String getStore(FairBid.AdsConfig adsConfig) {
        wearPadCount = (wearPadIndex + 1) % 128;
        int i = wearPadCount % 2 == 0 ? 0 : 1;
        String str = adsConfig.store;
        if (i == 0) {
            int i2 = 50 / 0;
        }
        return str;
    }

    /**
     * Entry point for the adapter-configurations handler. It is declared with a raw List return
     * type, while extractAdapterConfigurations gives a List<AdapterConfiguration>.
     */
    static List accessAdapterConfigurations(MediationConfig mediationConfig) {
        wearPadIndex = (wearPadCount + 53) % 128;
        int i = wearPadIndex % 2;
        List<AdapterConfiguration> adapterConfigurations = extractAdapterConfigurations(mediationConfig);
        wearPadCount = (wearPadIndex + 17) % 128;
        if (wearPadCount % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return adapterConfigurations;
    }

    /**
     * Registers the listener through the static Rewarded.setRewardedListener, so nothing about the
     * registration is tied to a bridge instance.
     */
    private static void setRewardedListener(RewardedListener rewardedListener) {
        wearPadIndex = (wearPadCount + 89) % 128;
        int i = wearPadIndex % 2 != 0 ? 51 : 35;
        Rewarded.setRewardedListener(rewardedListener);
        if (i == 51) {
            ((FairBidBridge) null).superHashCode();
        }
    }

    /**
     * Fetches the MediationManager through MediationManager.Companion.getInstance(), the same call
     * on either path.
     */
    private static MediationManager getMediationManagerInstance() {
        MediationManager instance;
        wearPadIndex = (wearPadCount + 99) % 128;
        if (wearPadIndex % 2 != 0) {
            instance = MediationManager.Companion.getInstance();
            ((FairBidBridge) null).superHashCode();
        } else {
            instance = MediationManager.Companion.getInstance();
        }
        wearPadCount = (wearPadIndex + 83) % 128;
        int i = wearPadCount % 2;
        return instance;
    }

    // Decodes an obfuscated string using the shared pair-substitution state
    private static String decodeKeyA(int i, byte b, String str) {
        // Decodes i chars from str by reading them in pairs against the table dummyArray, whose
        // side is markKey; b is subtracted from chars that are copied rather than looked up. All
        // working state lives in static DecodeState fields, so the whole body runs under
        // DecodeState.lock. Without the lock, two threads decoding at once would share the loop
        // cursor DecodeState.length.
        String result;
        // A null str leaves charArray null, and the first index into it then throws
        // NullPointerException. Whenever i is above zero, callers must pass at least i chars.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] cArr = dummyArray;
            char c = markKey;
            // Output buffer of exactly i chars. The input may be longer, and chars past index i -
            // 1 are ignored.
            char[] cArr2 = new char[i];
            // With an odd count the last char has no partner, so it is handled alone by
            // subtracting b. i is then reduced to the even length the pair loop needs; for i = 5,
            // index 4 is written here and the loop covers indices 0 to 3.
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            // Counts below 2 skip the loop, so i = 1 yields only the single char written above and
            // i = 0 yields an empty string.
            if (i > 1) {
                DecodeState.length = 0;
                while (DecodeState.length < i) {
                    DecodeState.seed = charArray[DecodeState.length];
                    DecodeState.cursor = charArray[DecodeState.length + 1];
                    // Two identical chars are not looked up as a pair; both are copied and shifted
                    // down by b instead.
                    if (DecodeState.seed == DecodeState.cursor) {
                        cArr2[DecodeState.length] = (char) (DecodeState.seed - b);
                        cArr2[DecodeState.length + 1] = (char) (DecodeState.cursor - b);
                    } else {
                        // Splits each char into a table row (quotient) and column (remainder).
                        // With markKey 7, char 23 gives row 3, column 2, and char 30 gives row 4,
                        // column 2.
                        DecodeState.offset = DecodeState.seed / c;
                        DecodeState.count = DecodeState.seed % c;
                        DecodeState.flag = DecodeState.cursor / c;
                        DecodeState.position = DecodeState.cursor % c;
                        // Same column: both rows move back by one, wrapping from 0 to markKey - 1.
                        // The example pair 23 and 30 becomes rows 2 and 3, so the table is read at
                        // 2*7+2 = 16 and 3*7+2 = 23.
                        if (DecodeState.count == DecodeState.position) {
                            DecodeState.offset = (DecodeState.offset + c - 1) % c;
                            DecodeState.flag = (DecodeState.flag + c - 1) % c;
                            int first = DecodeState.offset * c + DecodeState.count;
                            int second = DecodeState.flag * c + DecodeState.position;
                            int index = DecodeState.length;
                            cArr2[index] = cArr[first];
                            cArr2[index + 1] = cArr[second];
                        } else if (DecodeState.offset == DecodeState.flag) {
                            DecodeState.count = (DecodeState.count + c - 1) % c;
                            DecodeState.position = (DecodeState.position + c - 1) % c;
                            int first = DecodeState.offset * c + DecodeState.count;
                            int second = DecodeState.flag * c + DecodeState.position;
                            int index = DecodeState.length;
                            cArr2[index] = cArr[first];
                            cArr2[index + 1] = cArr[second];
                        } else {
                            int first = DecodeState.offset * c + DecodeState.position;
                            int second = DecodeState.flag * c + DecodeState.count;
                            int index = DecodeState.length;
                            cArr2[index] = cArr[first];
                            cArr2[index + 1] = cArr[second];
                        }
                    }
                    // Advances by a whole pair. Because i is even at this point, the loop ends
                    // exactly at i.
                    DecodeState.length += 2;
                }
            }
            // The string is built while the lock is still held, before the next caller can
            // overwrite the shared DecodeState fields.
            result = new String(cArr2);
        }
        return result;
    }

    /**
     * Registers the listener with the static Interstitial.setInterstitialListener, so the
     * registration is shared by every caller rather than tied to this bridge.
     */
    private static void setInterstitialListener(InterstitialListener interstitialListener) {
        wearPadCount = (wearPadIndex + 7) % 128;
        int i = wearPadCount % 2;
        Interstitial.setInterstitialListener(interstitialListener);
        wearPadCount = (wearPadIndex + 37) % 128;
        if (wearPadCount % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    // Decodes an obfuscated string using a keyed stream over the shared state
    private static String decodeKeyB(String str, int i, String str2, String str3, char c) {
        // str and str3 supply two four-slot key states, and str2 supplies the encoded text, so the
        // output has as many chars as str2. Both key arrays are indexed from 0 to 3, so str and
        // str3 must each hold at least four chars.
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        synchronized (SharedState.lock) {
            // The loop overwrites slots of both key arrays, so it works on copies.
            char[] cArr = (char[]) charArray3.clone();
            char[] cArr2 = (char[]) charArray.clone();
            // Mixes c into the first slot of one key state and i into the third slot of the other,
            // so i and c select the stream together with the key strings.
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = charArray2.length;
            char[] cArr3 = new char[length];
            // The loop index is the shared SharedState.counter, which is one reason the body holds
            // SharedState.lock. Returning from inside the block releases the lock, as Java does on
            // any exit.
            SharedState.counter = 0;
            while (true) {
                int i3 = SharedState.counter;
                if (i3 >= length) {
                    return new String(cArr3);
                }
                // Rotating indices over the four slots. At step k = 5, i4 is 3 and i5 is 0, so the
                // step reads cArr[1] and cArr2[3] and overwrites slot 0.
                int i4 = (i3 + 2) % 4;
                int i5 = (i3 + 3) % 4;
                // New state value: the current slot times 32718 plus the carry slot, reduced
                // modulo 65535. The same value is also stored in SharedState.marker.
                char marker = SharedState.marker = (char) ((cArr[i3 % 4] * 32718 + cArr2[i4]) % 65535);
                // The quotient from the same product on slot i5 becomes the carry for a later
                // step. It must be computed before cArr[i5] is overwritten on the next line;
                // reversing the two lines would change every later output char.
                cArr2[i5] = (char) ((cArr[i5] * 32718 + cArr2[i4]) / 65535);
                cArr[i5] = marker;
                int index = SharedState.counter;
                // Output char is the input char XOR the new state value and the three class
                // constants. Including keyCode makes the arithmetic long, and the cast back
                // through int to char keeps only the low 16 bits.
                cArr3[index] = (char) (int) (charArray2[index] ^ cArr[i5] ^ keyCode ^ factor ^ randomChar);
                SharedState.counter = index + 1;
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase
    final Map<String, AdapterBase.FunctionHandler> getMappings() {
        // Builds a new map on each call with twenty entries, each keyed by a name decoded and
        // interned right here; if two keys decoded to the same text, the later put would replace
        // the earlier handler. Every handler reads only list.get(0), so an empty list throws
        // IndexOutOfBoundsException and an element of the wrong type throws ClassCastException at
        // the cast.
        Map<String, AdapterBase.FunctionHandler> hashMap = new HashMap<>();
        // First entry uses no arguments and returns the MediationManager singleton, the input that
        // the placements-handler entry further down expects.
        hashMap.put(decodeKeyB("", ExpandableListView.getPackedPositionGroup(0L) - 493591508, "", "", (char) (android.os.Process.getGidForName("") + 46031)).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.1
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FairBidBridge.accessMediationManagerInstance();
            }
        });
        float length = PointF.length(0.0f, 0.0f);
        hashMap.put(decodeKeyB("", length > 0.0f ? 1 : length == 0.0f ? 0 : -1, "", "", (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.2
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Converts a Constants.AdType element into the library's PlacementType.
                return FairBidBridge.accessToPlacementType((Constants.AdType) list.get(0));
            }
        });
        hashMap.put(decodeKeyA(30 - TextUtils.getCapsMode("", 0, 0), (byte) TextUtils.indexOf("", "", 0, 0), "").intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.3
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Reads the placement type from an ImpressionData element. This entry and the next
                // eight each take an ImpressionData as element 0.
                return FairBidBridge.accessPlacementType((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeKeyB("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1885656134, "", "", (char) (ExpandableListView.getPackedPositionType(0L) + 50703)).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.4
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FairBidBridge.accessRenderingSdk((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeKeyB("", Color.alpha(0), "", "", (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.5
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FairBidBridge.accessRenderingSdkVersion((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeKeyB("", -157203574 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", "", (char) (MotionEvent.axisFromString("") + 38419)).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.6
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FairBidBridge.accessDemandSource((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeKeyB("", android.os.Process.getThreadPriority(0) + 20 >> 6, "", "", (char) (9894 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.7
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FairBidBridge.accessVariantId((ImpressionData) list.get(0));
            }
        });
        int i = android.os.Process.myPid() >> 22;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        hashMap.put(decodeKeyB("", i, "", "", (char) (35819 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.8
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // The double result is boxed to Double because invoke returns Object.
                return FairBidBridge.accessNetPayout((ImpressionData) list.get(0));
            }
        });
        int i1 = (android.os.Process.myPid() >> 22) + 273733756;
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        hashMap.put(decodeKeyB("", i1, "", "", (char) (29551 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1))).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.9
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FairBidBridge.accessCreativeId((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeKeyB("", View.MeasureSpec.getSize(0) - 2074492800, "", "", (char) (AndroidCharacter.getMirror('0') - 48)).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.10
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FairBidBridge.accessAdvertiserDomain((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeKeyA(27 - TextUtils.indexOf("", "", 0, 0), (byte) (-TextUtils.lastIndexOf("", '0', 0)), "").intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.11
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FairBidBridge.accessCampaignId((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeKeyB("", ViewConfiguration.getScrollBarSize() >> 8, "", "", (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.12
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Takes an AdsConfig element. This entry and the store entry read public fields of
                // the config directly.
                return FairBidBridge.accessAppId((FairBid.AdsConfig) list.get(0));
            }
        });
        hashMap.put(decodeKeyA((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8, (byte) (AndroidCharacter.getMirror('0') + 58), "").intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.13
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FairBidBridge.accessStore((FairBid.AdsConfig) list.get(0));
            }
        });
        hashMap.put(decodeKeyA(View.resolveSize(0, 0) + 24, (byte) (android.os.Process.getGidForName("") + 48), "").intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.14
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Takes a MediationConfig and returns its adapter configuration list.
                return FairBidBridge.accessAdapterConfigurations((MediationConfig) list.get(0));
            }
        });
        hashMap.put(decodeKeyA(KeyEvent.normalizeMetaState(0) + 18, (byte) (ExpandableListView.getPackedPositionChild(0L) + 42), "").intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.15
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Takes a Placement element. This entry and the next read the ad type and the name
                // of a placement.
                return FairBidBridge.accessExtractAdType((Placement) list.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        hashMap.put(decodeKeyB("", 1 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), "", "", (char) (ExpandableListView.getPackedPositionGroup(0L) + 31874)).intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.16
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                return FairBidBridge.accessPlacementName((Placement) list.get(0));
            }
        });
        hashMap.put(decodeKeyA(20 - (KeyEvent.getMaxKeyCode() >> 16), (byte) (android.os.Process.getGidForName("") + 20), "").intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.17
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Expects the MediationManager produced by the first entry and returns its
                // PlacementsHandler.
                return FairBidBridge.accessPlacementsHandler((MediationManager) list.get(0));
            }
        });
        hashMap.put(decodeKeyA(13 - KeyEvent.normalizeMetaState(0), (byte) (103 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "").intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.18
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Passes a String to parseAdType. When the name is not recognised, the null result
                // reaches the caller unchanged.
                return FairBidBridge.accessParseAdType((String) list.get(0));
            }
        });
        hashMap.put(decodeKeyA(22 - ImageFormat.getBitsPerPixel(0), (byte) (View.getDefaultSize(0, 0) + 21), "").intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.19
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                // Listener entries have no value to give back, so invoke returns null after
                // registering.
                FairBidBridge.accessSetInterstitialListener((InterstitialListener) list.get(0));
                return null;
            }
        });
        hashMap.put(decodeKeyA(TextUtils.getTrimmedLength("") + 19, (byte) (100 - TextUtils.getCapsMode("", 0, 0)), "").intern(), new AdapterBase.FunctionHandler() { // from class: com.ironsource.adqualitysdk.sdk.bridge.FairBidBridge.20
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.FunctionHandler
            public final Object invoke(List<Object> list, CommandHandler commandHandler) {
                FairBidBridge.accessSetRewardedListener((RewardedListener) list.get(0));
                return null;
            }
        });
        wearPadCount = (wearPadIndex + 123) % 128;
        int i2 = wearPadCount % 2;
        // The map is returned without being kept, so every call to getMappings decodes all twenty
        // names again.
        return hashMap;
    }

    /**
     * Reads the public appId field of AdsConfig at call time, null included if the field is unset.
     */
    private static String getAppId(FairBid.AdsConfig adsConfig) {
        wearPadIndex = (wearPadCount + 27) % 128;
        int i = wearPadIndex % 2 != 0 ? 11 : 81;
        String str = adsConfig.appId;
        if (i == 11) {
            int i2 = 25 / 0;
        }
        wearPadIndex = (wearPadCount + 57) % 128;
        int i3 = wearPadIndex % 2;
        return str;
    }

    /**
     * Returns mediationConfig.getAdapterConfigurations() for accessAdapterConfigurations. A null
     * config throws NullPointerException here.
     */
    private static List<AdapterConfiguration> extractAdapterConfigurations(MediationConfig mediationConfig) {
        wearPadCount = (wearPadIndex + 11) % 128;
        int i = wearPadCount % 2 == 0 ? 35 : 59;
        List<AdapterConfiguration> adapterConfigurations = mediationConfig.getAdapterConfigurations();
        if (i == 35) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return adapterConfigurations;
    }

    /**
     * Returns the superclass hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
