/*
 * Exposes classes and accessor calls of the GDT ad SDK to the adapter framework, looked up by name
 * strings. resolveClass turns a name into a Class object through two switches. getMappings builds
 * a table from name strings to FunctionHandler objects; each handler unpacks its argument list and
 * calls a static callGet* wrapper, which delegates to a private getter that reads a value from an
 * SDK object. The name strings are built at runtime by decodeString and decodeFromTable, which
 * transform character data while holding static locks. Most static methods also advance the shared
 * static counters stepIndex and stepCounter modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter exposing classes and accessors of the GDT SDK.
 */

public final class GdtAdapter extends AdapterBase {
    /**
     * Constructor.
     *
     * @param name Name of adapter.
     */
    public GdtAdapter(final String name) {
        // Passes the adapter name to AdapterBase unchanged; this class adds no instance state of
        // its own.
        super(name);
    }

    /**
     * Returns whatever getAdManager yields; the counter arithmetic before and after the call only
     * writes stepIndex and does not touch the returned manager.
     */
    static IGDTAdManager callGetAdManager() {
        int step = stepCounter + 9;
        stepIndex = step % 128;
        IGDTAdManager manager = getAdManager();
        int nextStep = stepCounter + 117;
        stepIndex = nextStep % 128;
        return manager;
    }

    /**
     * Target of the reward-type handler in getMappings; returns the int from getRewardType
     * unchanged, so the caller sees exactly what RewardVideoAD.getRewardAdType reports.
     */
    static int callGetRewardType(final RewardVideoAD rewardVideoAD) {
        int step = stepCounter + 59;
        stepIndex = step % 128;
        int rewardType = getRewardType(rewardVideoAD);
        int nextStep = stepIndex + 51;
        stepCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return rewardType;
    }

    /**
     * Target of the interstitial handler in getMappings; returns the map from getInterstitialExt
     * as is, without copying or filtering its entries.
     */
    static Map callGetInterstitialExt(final UnifiedInterstitialAD unifiedInterstitialAD) {
        int step = stepIndex + 27;
        stepCounter = step % 128;
        Map map = getInterstitialExt(unifiedInterstitialAD);
        int nextStep = stepCounter + 73;
        stepIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int quotient = 13 / 0;
        }
        return map;
    }

    /**
     * Target of the app-id handler in getMappings; forwards the APPStatus to getAppId and returns
     * its string unchanged.
     */
    static String callGetAppId(final APPStatus appStatus) {
        int step = stepCounter + 59;
        stepIndex = step % 128;
        String appId = getAppId(appStatus);
        int nextStep = stepIndex + 15;
        stepCounter = nextStep % 128;
        return appId;
    }

    /**
     * Target of the reward-exts handler in getMappings; returns the map from getRewardExts
     * unchanged.
     */
    static Map callGetRewardExts(final RewardVideoAD rewardVideoAD) {
        int step = stepIndex + 103;
        stepCounter = step % 128;
        Map<String, String> map = getRewardExts(rewardVideoAD);
        int nextStep = stepCounter + 123;
        stepIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int quotient = 29 / 0;
        }
        return map;
    }

    /**
     * Target of the extra-info handler in getMappings; accepts any LiteAbstractAD, so one handler
     * serves every ad type that extends it.
     */
    static Map callGetExtraInfo(final LiteAbstractAD liteAbstractAD) {
        int step = stepCounter + 95;
        stepIndex = step % 128;
        Map<String, Object> map = getExtraInfo(liteAbstractAD);
        int nextStep = stepCounter + 65;
        stepIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return map;
    }

    /**
     * Both branches of the parity test call GDTAdSdk.getGDTAdManger, so the manager returned is
     * the same whichever branch the counter selects.
     */
    private static IGDTAdManager getAdManager() {
        int step = stepCounter + 105;
        stepIndex = step % 128;
        IGDTAdManager gdtAdManager;
        if (step % 2 != 0) {
            gdtAdManager = GDTAdSdk.getGDTAdManger();
            int quotient = 6 / 0;
        } else {
            gdtAdManager = GDTAdSdk.getGDTAdManger();
        }
        int nextStep = stepCounter + 71;
        stepIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int quotient = 82 / 0;
        }
        return gdtAdManager;
    }

    /**
     * Reads the version from the static SDKStatus.getIntegrationSDKVersion, so no ad instance or
     * manager is needed to answer.
     */
    @Override
    public final String getSdkVersion() {
        int step = stepIndex + 115;
        stepCounter = step % 128;
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return integrationSDKVersion;
    }

    /**
     * The parity flag is computed before the SDK call, and a null appStatus throws
     * NullPointerException at getAPPID before any value is returned.
     */
    private static String getAppId(final APPStatus appStatus) {
        int step = stepCounter + 95;
        stepIndex = step % 128;
        boolean odd = step % 2 != 0;
        String appId = appStatus.getAPPID();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return appId;
    }

    /**
     * Reads getExt from the interstitial ad; a null argument throws NullPointerException here.
     */
    private static Map getInterstitialExt(final UnifiedInterstitialAD unifiedInterstitialAD) {
        int step = stepIndex + 95;
        stepCounter = step % 128;
        boolean even = step % 2 == 0;
        Map ext = unifiedInterstitialAD.getExt();
        if (even) {
            int length = ((Object[]) null).length;
        }
        return ext;
    }

    /**
     * Uses the raw Map type from getExts and returns it as Map<String, String> through an
     * unchecked conversion, so the entry types are not checked at this point.
     */
    private static Map<String, String> getRewardExts(final RewardVideoAD rewardVideoAD) {
        int step = stepIndex + 119;
        stepCounter = step % 128;
        boolean even = step % 2 == 0;
        Map exts = rewardVideoAD.getExts();
        if (even) {
            int length = ((Object[]) null).length;
        }
        int nextStep = stepCounter + 33;
        stepIndex = nextStep % 128;
        return exts;
    }

    /**
     * Returns the ad's reward type as an int read from getRewardAdType; the counters are updated
     * after the read and do not affect it.
     */
    private static int getRewardType(final RewardVideoAD rewardVideoAD) {
        int step = stepIndex + 13;
        stepCounter = step % 128;
        int rewardAdType = rewardVideoAD.getRewardAdType();
        int nextStep = stepCounter + 85;
        stepIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return rewardAdType;
    }

    /**
     * Returns the raw extra-info map typed as Map<String, Object>; stepCounter is written twice,
     * and only the second value is kept.
     */
    private static Map<String, Object> getExtraInfo(final LiteAbstractAD liteAbstractAD) {
        int step = stepIndex + 89;
        stepCounter = step % 128;
        Map extraInfo = liteAbstractAD.getExtraInfo();
        int nextStep = stepIndex + 29;
        stepCounter = nextStep % 128;
        return extraInfo;
    }

    /**
     * Resolves a class in two stages. The first switch selects a case by str.hashCode() and
     * confirms it with equals against a decoded string, then stores an index in c. The second
     * switch maps that index to a Class. If no case matches the hash, or the hash matches but
     * equals fails, c stays 65535, reaches the default branch and null is returned. Several
     * indexes share one class; for example, 1 and 2 both give ADActivity.class. A null str throws
     * NullPointerException at hashCode.
     */
    @Override
    final Class resolveClass(final String str) {
        char c;
        // Distinct strings can share a hash code, so each case also checks equals; without that
        // check, a colliding name would resolve to the wrong class.
        switch (str.hashCode()) {
            case -1950656211: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                // The sign comparison reduces the float to -1, 0 or 1 before it is combined with
                // the base length, so this argument can only take one of three values.
                if (str.equals(decodeString(179 - KeyEvent.keyCodeFromString(""), 13 - ((byte) KeyEvent.getModifierMetaStateMask()), "", true, 19 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern())) {
                    c = 5;
                    break;
                }
                // 65535 is the largest char value and matches no case of the second switch, so it
                // marks the name as unknown.
                c = 65535;
                break;
            }
            case -1537668511:
                // intern returns the pooled instance of the decoded string; equals still compares
                // contents, so the match does not depend on interning.
                if (str.equals(decodeFromTable("", false, new int[0]).intern())) {
                    c = 13;
                    break;
                }
                c = 65535;
                break;
            case -1192770783: {
                float complexToFloat = TypedValue.complexToFloat(0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                long threadTimeAgain = SystemClock.currentThreadTimeMillis();
                // Each long thread time is mapped to -1, 0 or 1 by comparison with -1, so the two
                // reads can change these arguments by at most one step each.
                if (str.equals(decodeString((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 181, 19 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), "", false, (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1) + 29).intern())) {
                    c = 9;
                    break;
                }
                c = 65535;
                break;
            }
            case -1125491209:
                // Right-shifting the platform timeouts by 16 bits folds them into small
                // corrections to the base values passed to decodeString.
                if (str.equals(decodeString(177 - (ViewConfiguration.getLongPressTimeout() >> 16), 3 - Drawable.resolveOpacity(0, 0), "", true, 10 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    c = 25;
                    break;
                }
                c = 65535;
                break;
            case -1040623465:
                if (!str.equals(decodeFromTable("", false, new int[0]).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 3;
                    break;
                }
            case -839956733:
                if (!str.equals(decodeString(181 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 17 - TextUtils.getCapsMode("", 0, 0), "", true, -16777199 - Color.rgb(0, 0, 0)).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 18;
                    break;
                }
            case -570955421:
                if (str.equals(decodeFromTable("", true, new int[0]).intern())) {
                    c = 16;
                    break;
                }
                c = 65535;
                break;
            case -427681737: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The packed position is reduced to its sign before it is added to the offset, and
                // the touch slop is shifted right by 8 before it is subtracted from 7.
                if (str.equals(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 172, 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "", false, 7 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    c = 20;
                    break;
                }
                c = 65535;
                break;
            }
            case -358530385:
                if (str.equals(decodeString(176 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10, "", true, 12 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            case -311779863:
                if (!str.equals(decodeFromTable("", false, new int[0]).intern())) {
                    c = 65535;
                    break;
                } else {
                    int step = stepCounter + 119;
                    stepIndex = step % 128;
                    c = 10;
                    break;
                }
            case -301299368:
                if (str.equals(decodeFromTable("", false, new int[0]).intern())) {
                    c = 22;
                    break;
                }
                c = 65535;
                break;
            case -287046183:
                if (!str.equals(decodeFromTable("", false, new int[0]).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 11;
                    break;
                }
            case -207731435:
                if (!str.equals(decodeFromTable("", false, new int[0]).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 8;
                    break;
                }
            case 2003474: {
                int offset = 150 - TextUtils.lastIndexOf("", '0', 0);
                int rotation = 2 - MotionEvent.axisFromString("");
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The offset, rotation and length arguments are computed first and then handed to
                // decodeString together with the reverse flag set to true.
                if (str.equals(decodeString(offset, rotation, "", true, 3 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                    c = 23;
                    break;
                }
                c = 65535;
                break;
            }
            case 167349330:
                if (!str.equals(decodeFromTable("", false, new int[0]).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 1;
                    break;
                }
            case 555831221:
                if (str.equals(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 179, 22 - TextUtils.indexOf("", "", 0, 0), "", false, Color.blue(0) + 23).intern())) {
                    int step = stepCounter + 83;
                    stepIndex = step % 128;
                    c = step % 2 != 0 ? (char) 123 : (char) 19;
                    break;
                }
                c = 65535;
                break;
            case 796884557:
                if (str.equals(decodeFromTable("", true, new int[0]).intern())) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case 814717722:
                if (!str.equals(decodeFromTable("", true, new int[0]).intern())) {
                    c = 65535;
                    break;
                } else {
                    int step = stepIndex + 51;
                    stepCounter = step % 128;
                    c = 2;
                    break;
                }
            case 937653587:
                if (!str.equals(decodeFromTable("", true, new int[0]).intern())) {
                    c = 65535;
                    break;
                } else {
                    int step = stepIndex + 7;
                    stepCounter = step % 128;
                    c = step % 2 != 0 ? (char) 21 : (char) 54;
                    break;
                }
            case 1265986405:
                if (!str.equals(decodeString(View.MeasureSpec.getMode(0) + 174, TextUtils.getOffsetBefore("", 0) + 18, "", false, 80 - AndroidCharacter.getMirror('0')).intern())) {
                    c = 65535;
                    break;
                } else {
                    int step = stepIndex + 59;
                    stepCounter = step % 128;
                    c = 6;
                    break;
                }
            case 1305853839:
                if (str.equals(decodeString(175 - TextUtils.lastIndexOf("", '0'), AndroidCharacter.getMirror('0') - 40, "", true, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13).intern())) {
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            case 1336889139: {
                int offset = (KeyEvent.getMaxKeyCode() >> 16) + 176;
                float maxVolume = AudioTrack.getMaxVolume();
                // The SDK-independent AudioTrack maximum volume is reduced to its sign and used
                // directly as the rotation count for decodeString.
                if (str.equals(decodeString(offset, maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1, "", false, 13 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    int step = stepCounter + 59;
                    stepIndex = step % 128;
                    c = 24;
                    break;
                }
                c = 65535;
                break;
            }
            case 1773421109: {
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeString((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 180, 6 - (ViewConfiguration.getPressedStateDuration() >> 16), "", false, Drawable.resolveOpacity(0, 0) + 29).intern())) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            }
            case 1874129984:
                if (!str.equals(decodeFromTable("", true, new int[0]).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 0;
                    break;
                }
            case 1958130193:
                if (!str.equals(decodeFromTable("", true, new int[0]).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 12;
                    break;
                }
            case 2111488863: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeString(176 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 23, "", false, 75 - AndroidCharacter.getMirror('0')).intern())) {
                    int step = stepCounter + 63;
                    stepIndex = step % 128;
                    c = step % 2 != 0 ? (char) 3 : (char) 4;
                    break;
                }
                c = 65535;
                break;
            }
            default:
                c = 65535;
                break;
        }
        // Each index set by the first switch returns a class constant directly; no class is loaded
        // by name, so each returned class is linked through the imports.
        switch (c) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22: {
                // Returns the ListenerAdapter class nested in RewardVideoAD rather than a
                // top-level type; the counter update runs after the class literal has been taken.
                Class adapterClass = RewardVideoAD.ADListenerAdapter.class;
                int step = stepCounter + 125;
                stepIndex = step % 128;
                return adapterClass;
            }
            case 23: {
                Class<ACTD> actdClass = ACTD.class;
                int step = stepCounter + 69;
                stepIndex = step % 128;
                if (step % 2 != 0) {
                    ((GdtAdapter) null).superHashCode();
                }
                return actdClass;
            }
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Unknown or unmatched names end here with null, so callers of resolveClass must
            // handle a null result.
            default: {
                int step = stepIndex + 9;
                stepCounter = step % 128;
                if (step % 2 == 0) {
                    ((GdtAdapter) null).superHashCode();
                }
                return null;
            }
        }
    }

    /**
     * Builds a new HashMap on every call, so callers receive their own table. Keys are decoded at
     * runtime. Five of the handlers cast list.get(0) to the SDK type they need: an empty list
     * throws IndexOutOfBoundsException, and an argument of the wrong type throws
     * ClassCastException. The manager handler ignores the list, and none of the six handlers uses
     * the CommandHandler argument.
     */
    @Override
    final Map<String, AdapterBase.FunctionHandler> getMappings() {
        Map<String, AdapterBase.FunctionHandler> hashMap = new HashMap<>();
        // The window touch slop shifted right by 8 adjusts the base offset of the first key; the
        // offset, rotation and scroll-friction sign together give the decodeString arguments.
        int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 173;
        int rotation = TextUtils.lastIndexOf("", '0', 0, 0) + 10;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // If two decoded keys are equal, HashMap.put replaces the earlier handler with the later
        // one, so only the last handler for a key remains reachable.
        hashMap.put(decodeString(offset, rotation, "", true, (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 13).intern(), new AdapterBase.FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler cof) {
                return GdtAdapter.callGetAdManager();
            }
        });
        // This handler and the next three depend only on the position-0 argument and forward it to
        // a single static wrapper.
        hashMap.put(decodeFromTable("", false, new int[0]).intern(), new AdapterBase.FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler cof) {
                return GdtAdapter.callGetAppId((APPStatus) list.get(0));
            }
        });
        hashMap.put(decodeFromTable("", false, new int[0]).intern(), new AdapterBase.FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler cof) {
                return GdtAdapter.callGetExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        hashMap.put(decodeFromTable("", false, new int[0]).intern(), new AdapterBase.FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler cof) {
                return GdtAdapter.callGetRewardType((RewardVideoAD) list.get(0));
            }
        });
        hashMap.put(decodeFromTable("", false, new int[0]).intern(), new AdapterBase.FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler cof) {
                return GdtAdapter.callGetRewardExts((RewardVideoAD) list.get(0));
            }
        });
        // The pressed-state duration shifted right by 16 adjusts the rotation; the key for the
        // interstitial-ext handler is built from these values at call time.
        hashMap.put(decodeString(184 - TextUtils.indexOf("", '0', 0, 0), 1 - (ViewConfiguration.getPressedStateDuration() >> 16), "", false, 18 - TextUtils.getOffsetAfter("", 0)).intern(), new AdapterBase.FunctionHandler() {
            @Override
            public final Object invoke(List<Object> list, CommandHandler cof) {
                return GdtAdapter.callGetInterstitialExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        // The counter update after the last put does not change the table that is returned.
        int step = stepIndex + 31;
        stepCounter = step % 128;
        return hashMap;
    }

    // Encoded character table used by decodeFromTable.
    private static char[] charOffset = {};

    // Rolling counters; on some parities the code deliberately faults at runtime.
    private static int stepIndex;

    /**
     * Starts at 1 while stepIndex starts at 0, so the first parity tests in the static wrappers
     * see these starting values.
     */
    private static int stepCounter = 1;

    // Amount subtracted from every character in decodeString.
    private static int charShift = 80;

    /**
     * Decodes in three ordered steps. It first adds index to each of the first maxLength
     * characters and subtracts charShift, then rotates the characters left by lengthFactor, and
     * finally reverses them when isCompressed is true. For example, with input abc, index 80 and
     * charShift 80, the shift step changes nothing; a lengthFactor of 1 gives bca, and reversing
     * gives acb.
     */
    private static String decodeString(
            int index,
            int lengthFactor,
            String encodedString,
            boolean isCompressed,
            int maxLength
    ) {
        // A null encodedString leaves convertedString null, and the first read in the loop then
        // throws NullPointerException whenever maxLength is positive.
        char[] convertedString = encodedString != null ? encodedString.toCharArray() : null;

        // DecodeState.index, current and shift are static and shared by every call; holding the
        // lock stops concurrent decodes from overwriting each other's loop position.
        synchronized (DecodeState.lock) {
            // maxLength fixes the output length; a negative value throws
            // NegativeArraySizeException, and encodedString must hold at least maxLength
            // characters.
            char[] resultArray = new char[maxLength];

            // Shift every character by the offset
            DecodeState.index = 0;
            while (DecodeState.index < maxLength) {
                DecodeState.current = convertedString[DecodeState.index];
                // The sum is computed as an int and narrowed to char, and the subtraction on the
                // next line also wraps modulo 65536 rather than failing.
                resultArray[DecodeState.index] = (char) (DecodeState.current + index);
                resultArray[DecodeState.index] -= charShift;
                DecodeState.index = DecodeState.index + 1;
            }

            // Rotate the characters
            if (lengthFactor > 0) {
                // lengthFactor must not exceed maxLength, or the arraycopy bounds become invalid
                // and an exception is thrown.
                DecodeState.shift = lengthFactor;
                char[] copy = new char[maxLength];
                // A copy is taken first because rotating in place would overwrite characters
                // before they are moved; the two copies then place the head at the end and the
                // tail at the front.
                System.arraycopy(resultArray, 0, copy, 0, maxLength);
                System.arraycopy(copy, 0, resultArray, maxLength - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, resultArray, 0, maxLength - DecodeState.shift);
            }

            // Reverse the characters
            if (isCompressed) {
                // Reversal writes into a new array, so the read from resultArray never sees
                // characters that have already been moved.
                char[] reversed = new char[maxLength];
                DecodeState.index = 0;
                while (DecodeState.index < maxLength) {
                    reversed[DecodeState.index] = resultArray[maxLength - DecodeState.index - 1];
                    DecodeState.index = DecodeState.index + 1;
                }
                resultArray = reversed;
            }
            return new String(resultArray);
        }
    }

    /**
     * Decodes a slice of charOffset described by params, which holds offset, length, shift and
     * rotation in that order. The slice is copied, unmasked when a mask is given, rotated left,
     * optionally reversed, and then shifted down. These steps run in a different order from
     * decodeString, so the two methods are not interchangeable.
     */
    private static String decodeFromTable(String mask, boolean reversed, int[] params) {
        try {
            // getBytes takes a charset name; an unsupported name throws
            // UnsupportedEncodingException, which the catch below rethrows unchecked.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String decoded;
            // SharedLocks.counter is static and used as the loop index in every pass, so all
            // passes run under SharedLocks.lock.
            synchronized (SharedLocks.lock) {
                // params needs at least four elements, and offset plus length must lie within
                // charOffset, or the arraycopy throws.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charOffset, offset, chars, 0, length);

                // Undo the bitwise chaining driven by the mask
                if (maskBytes != null) {
                    // Each output character is twice the input character, plus one when its mask
                    // byte is 1, minus the previous output. For example, input 5 with mask 1 and
                    // previous 3 gives 10 + 1 - 3 = 8, which becomes previous for the next
                    // position. The mask must be at least length bytes long.
                    char[] unmasked = new char[length];
                    SharedLocks.counter = 0;
                    char previous = '\0';
                    while (SharedLocks.counter < length) {
                        int position = SharedLocks.counter;
                        if (maskBytes[position] == 1) {
                            unmasked[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            unmasked[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = unmasked[position];
                        SharedLocks.counter = position + 1;
                    }
                    chars = unmasked;
                }

                // Rotate the characters
                if (rotation > 0) {
                    // The same left rotation as in decodeString; for example, length 4 and
                    // rotation 1 turn abcd into bcda. The rotation must not exceed length.
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }

                // Reverse the characters
                if (reversed) {
                    // Reverses into a fresh array and then swaps the reference, so the rotated
                    // chars array is only read during this pass.
                    char[] reversedChars = new char[length];
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        int position = SharedLocks.counter;
                        reversedChars[position] = chars[length - position - 1];
                        SharedLocks.counter = position + 1;
                    }
                    chars = reversedChars;
                }

                // Subtract the shift from every character
                if (shift > 0) {
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < length) {
                        int position = SharedLocks.counter;
                        chars[position] -= params[2];
                        SharedLocks.counter = position + 1;
                    }
                }
                // The string is built while the lock is still held, but it is returned after
                // release, because only the shared counter needs guarding.
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow, so callers see the original
            // throwable rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable is thrown as is;
        // the RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // sees that the path ends.
        throw (T) thrown;
    }

    /**
     * Calls the inherited hashCode through super, so it bypasses any hashCode defined in this
     * class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
