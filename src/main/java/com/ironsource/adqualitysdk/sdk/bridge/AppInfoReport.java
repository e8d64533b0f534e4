/*
 * Stores twelve string attributes and exposes them through one string-keyed entry point. call
 * compares the requested method name with names decoded by decryptChars or decryptString and maps
 * it to an action index. A second switch on that index writes the first call argument into one
 * field, returns one field, or builds a JSONObject from nine of the fields. Every accessor also
 * advances the static counters stateIndex and flipState, so all instances and all calls share and
 * alter that pair.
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoReport extends ArgReader implements Caller {

    /**
     * Shared by every instance and rewritten by nearly every method; each update adds an odd
     * constant and reduces modulo 128, so both stay in 0 to 127 for the non-negative values shown
     * here.
     */
    private static int stateIndex;
    private static int flipState = 1;

    /**
     * Source chars for decryptChars: the result char at position p is read from index offset + p,
     * so offset + len must not exceed the table length.
     */
    private static char[] keyTable = {};
    /**
     * Multiplied by the char position in decryptChars; only the low 16 bits survive the cast to
     * char.
     */
    private static long keyMultiplier = -7020661988633695930L;
    /**
     * Passed to StringDecryptor.shuffle and multiplied by (index - 4) in decryptString, again
     * keeping only the low 16 bits per char.
     */
    private static long keySeed = -3289379676715760679L;
    /**
     * Each attribute stays null until its setter runs from call, and each setter simply overwrites
     * the previous value.
     */
    private String title;
    private String ua;
    private String deviceId;
    private String version;
    private String appKey;
    private String bundleId;
    private String model;
    private String locale;
    private String carrier;
    private String networkType;
    private String osVersion;
    private String sdkVersion;

    /**
     * With flipState at its initial 1, this sets stateIndex to (1 + 29) % 128 = 30 and then
     * flipState to (30 + 25) % 128 = 55.
     */
    private void setUa(String str) {
        int i = (flipState + 29) % 128;
        stateIndex = i;
        this.ua = str;
        flipState = (i + 25) % 128;
    }

    /**
     * Gathers nine attributes into a new object and leaves out title, ua and carrier, so those
     * three can only be read through their getters.
     */
    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // putOpt adds an entry only when the value is non-null, so attributes that were never
            // set are missing from the object rather than stored as JSON null.
            jSONObject.putOpt(JsonKeys.NETWORK_TYPE, this.networkType);
            jSONObject.putOpt(JsonKeys.OS_VERSION, this.osVersion);
            jSONObject.putOpt(JsonKeys.SDK_VERSION, this.sdkVersion);
            jSONObject.putOpt(JsonKeys.LOCALE, this.locale);
            jSONObject.putOpt(JsonKeys.DEVICE_ID, this.deviceId);
            jSONObject.putOpt(JsonKeys.MODEL, this.model);
            jSONObject.putOpt(JsonKeys.APP_KEY, this.appKey);
            jSONObject.putOpt(JsonKeys.BUNDLE_ID, this.bundleId);
            jSONObject.putOpt(JsonKeys.VERSION, this.version);
            stateIndex = (flipState + 7) % 128;
        } catch (JSONException ignored) {
        }
        // Runs after the try block whether or not a JSONException stopped the puts partway, so
        // flipState advances on every call.
        int i = stateIndex + 35;
        flipState = i % 128;
        if (i % 2 == 0) {
            ((AppInfoReport) null).superHashCode();
        }
        return jSONObject;
    }

    /**
     * Declared as returning Object, although it hands back the title String unchanged; call
     * returns it as is.
     */
    private Object getTitle() {
        int i = stateIndex + 93;
        flipState = i % 128;
        String str = this.title;
        if (i % 2 == 0) {
            ((AppInfoReport) null).superHashCode();
        }
        int i2 = flipState + 57;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 21 / 0;
        }
        return str;
    }

    /**
     * Both counter updates start from the same saved stateIndex: with stateIndex 10, flipState
     * first becomes 105 and is then overwritten with (10 + 109) % 128 = 119.
     */
    private void setTitle(String str) {
        int i = stateIndex;
        int i1 = i + 95;
        flipState = i1 % 128;
        boolean z = i1 % 2 == 0;
        this.title = str;
        if (z) {
            int i2 = 37 / 0;
        }
        i += 109;
        flipState = i % 128;
        if (i % 2 == 0) {
            ((AppInfoReport) null).superHashCode();
        }
    }

    private void setAppKey(String str) {
        int i = flipState + 55;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        this.appKey = str;
        if (z) {
            int i2 = 34 / 0;
        }
    }

    private void setModel(String str) {
        int i = stateIndex + 103;
        flipState = i % 128;
        boolean z = i % 2 == 0;
        this.model = str;
        if (!z) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * The first write to flipState is replaced by the second, and both come from the same base:
     * with stateIndex 20, flipState becomes 35 and then 23.
     */
    private String getDeviceId() {
        int i = stateIndex;
        flipState = (i + 15) % 128;
        String str = this.deviceId;
        flipState = (i + 3) % 128;
        return str;
    }

    private void setDeviceId(String str) {
        int i = flipState + 27;
        stateIndex = i % 128;
        boolean z = i % 2 != 0;
        this.deviceId = str;
        if (z) {
            ((AppInfoReport) null).superHashCode();
        }
    }

    private String getModel() {
        int i = stateIndex;
        flipState = (i + 1) % 128;
        String str = this.model;
        int i2 = i + 71;
        flipState = i2 % 128;
        if (i2 % 2 != 0) {
            return str;
        }
        ((AppInfoReport) null).superHashCode();
        return str;
    }

    /**
     * The field is read in both branches, so the parity of (flipState + 83) does not change which
     * value is returned.
     */
    private String getNetworkType() {
        String str;
        int i = flipState + 83;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            str = this.networkType;
        } else {
            str = this.networkType;
            int i2 = 33 / 0;
        }
        return str;
    }

    private void setNetworkType(String str) {
        int i = stateIndex;
        flipState = (i + 91) % 128;
        this.networkType = str;
        int i2 = i + 43;
        flipState = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private String getOsVersion() {
        int i = stateIndex;
        flipState = (i + 35) % 128;
        String str = this.osVersion;
        int i2 = i + 79;
        flipState = i2 % 128;
        if (i2 % 2 != 0) {
            return str;
        }
        int length = ((Object[]) null).length;
        return str;
    }

    /**
     * As in getDeviceId, only the second flipState write lasts, (stateIndex + 59) % 128.
     */
    private void setSdkVersion(String str) {
        int i = stateIndex;
        flipState = (i + 119) % 128;
        this.sdkVersion = str;
        flipState = (i + 59) % 128;
    }

    private void setOsVersion(String str) {
        int i = flipState + 63;
        int i1 = i % 128;
        stateIndex = i1;
        boolean z = i % 2 != 0;
        this.osVersion = str;
        if (z) {
            int i2 = 21 / 0;
        }
        flipState = (i1 + 73) % 128;
    }

    /**
     * ua is read as a String and returned as Object; stateIndex and flipState both move, with
     * flipState ending 3 above the new stateIndex.
     */
    private Object getUa() {
        int i = (flipState + 73) % 128;
        stateIndex = i;
        String str = ua;
        flipState = (i + 3) % 128;
        return str;
    }

    private String getVersion() {
        String str;
        int i = stateIndex + 53;
        flipState = i % 128;
        if (i % 2 != 0) {
            str = version;
        } else {
            str = version;
            int i2 = 79 / 0;
        }
        return str;
    }

    private String getBundleId() {
        String str;
        int i = flipState + 111;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            str = bundleId;
        } else {
            str = bundleId;
            int i2 = 92 / 0;
        }
        return str;
    }

    private void setVersion(String str) {
        int i = flipState;
        stateIndex = (i + 115) % 128;
        this.version = str;
        int i2 = i + 41;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((AppInfoReport) null).superHashCode();
    }

    private String getAppKey() {
        int i = stateIndex + 93;
        flipState = i % 128;
        String str = appKey;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    private void setBundleId(String str) {
        int i = (stateIndex + 117) % 128;
        flipState = i;
        this.bundleId = str;
        int i2 = i + 9;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void setCarrier(String str) {
        int i = stateIndex + 57;
        flipState = i % 128;
        boolean z = i % 2 == 0;
        carrier = str;
        if (!z) {
            return;
        }
        int i3 = 26 / 0;
    }

    /**
     * The returned value is locale on either branch, and stateIndex ends at (flipState + 109) %
     * 128, computed from flipState as it was on entry.
     */
    private String getLocale() {
        String str;
        int i = flipState;
        int i1 = i + 53;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            str = locale;
            int i3 = 99 / 0;
        } else {
            str = locale;
        }
        stateIndex = (i + 109) % 128;
        return str;
    }

    private void setLocale(String str) {
        int i = flipState;
        int i1 = i + 99;
        stateIndex = i1 % 128;
        boolean z = i1 % 2 != 0;
        locale = str;
        if (z) {
            int length = ((Object[]) null).length;
        }
        i += 89;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length2 = ((Object[]) null).length;
    }

    /**
     * Like getUa, returns carrier typed as Object and leaves flipState 87 above the new
     * stateIndex, modulo 128.
     */
    private Object getCarrier() {
        int i = (flipState + 111) % 128;
        stateIndex = i;
        String str = carrier;
        flipState = (i + 87) % 128;
        return str;
    }

    private String getSdkVersion() {
        int i = (flipState + 47) % 128;
        stateIndex = i;
        String str = sdkVersion;
        int i2 = i + 105;
        flipState = i2 % 128;
        if (i2 % 2 != 0) {
            return str;
        }
        int i3 = 91 / 0;
        return str;
    }

    // XORs a slice of the key table with a position-dependent key.
    private static String decryptChars(char c, int len, int offset) {
        // SyncState.sequence is a shared static loop counter, so the lock keeps two concurrent
        // decodes from advancing each other's index and skipping or repeating positions.
        synchronized (SyncState.lock) {
            char[] result = new char[len];
            SyncState.sequence = 0;
            while (SyncState.sequence < len) {
                int position = SyncState.sequence;
                // Three values are XORed per char: the table entry, the position times
                // keyMultiplier, and the fixed key char c; at position 0 the middle term is 0, so
                // the first char depends only on the table entry and c.
                result[position] = (char) (keyTable[offset + position] ^ (position * keyMultiplier) ^ c);
                SyncState.sequence = position + 1;
            }
            return new String(result);
        }
    }

    @Override
    public final Object call(final String method, final List<Object> callArgs, final CommandHandler handler) {
        // Resolves the requested method name to a handler index.
        int action;
        // The hashCode switch only narrows the candidates, and each case then confirms with equals
        // against a decoded name, so a different string with a matching hash still ends with
        // action -1.
        switch (method.hashCode()) {
            case -2118395364: {
                // The framework calls here receive constant inputs, so the arguments are fixed:
                // complexToFraction(0, 0, 0) gives 0.0, the sign expression turns it into 0, and
                // that 0 becomes the key char.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                action = method.equals(decryptChars((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        TextUtils.getCapsMode("", 0, 0) + 15, TextUtils.getTrimmedLength("") + 52).intern()) ? 7 : -1;
                break;
            }
            case -2061646392: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                action = method.equals(decryptString("",
                        scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern()) ? 12 : -1;
                break;
            }
            case -1670022962: {
                // Color.red(0) is 0, so the key char is 40207; minVolume > 0 would shorten the
                // name by one, and its sign feeds the length.
                char c = (char) (40207 - Color.red(0));
                float minVolume = AudioTrack.getMinVolume();
                action = method.equals(decryptChars(c, 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        151 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()) ? 20 : -1;
                break;
            }
            case -1616003519:
                // decryptString receives the same empty input in every case that calls it, so only
                // its length argument tells these names apart.
                action = method.equals(decryptString("", 1 - Color.alpha(0)).intern()) ? 3 : -1;
                break;
            case -1585083924: {
                char c = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 2489);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                action = method.equals(decryptChars(c, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14,
                        7 - KeyEvent.keyCodeFromString("")).intern()) ? 4 : -1;
                break;
            }
            case -1581443134: {
                char c = (char) (21311 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                int len = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
                float minVolume = AudioTrack.getMinVolume();
                action = method.equals(decryptChars(c, len,
                        162 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()) ? 21 : -1;
                break;
            }
            case -1448564938:
                action = method.equals(decryptChars((char) (TextUtils.getCapsMode("", 0, 0) + 24931),
                        16 - (android.os.Process.myPid() >> 22), TextUtils.getCapsMode("", 0, 0) + 135).intern()) ? 19 : -1;
                break;
            case -1295434132:
                action = method.equals(decryptString("", Gravity.getAbsoluteGravity(0, 0) + 1).intern()) ? 22 : -1;
                break;
            case -1207642840:
                action = method.equals(decryptChars((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        14 - MotionEvent.axisFromString(""), 36 - TextUtils.indexOf("", '0')).intern()) ? 6 : -1;
                break;
            case -1027873480:
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so adding
                // 16777216 gives a key char of 0.
                if (method.equals(decryptChars((char) (Color.rgb(0, 0, 0) + 16777216),
                        10 - ExpandableListView.getPackedPositionGroup(0L), AndroidCharacter.getMirror('0') + 19).intern())) {
                    // On a match the parity of stateIndex + 43 picks the index: with stateIndex 4
                    // the sum is 47, odd, giving 10 (setDeviceId); an even sum gives 120, which
                    // the second switch does not handle, so null is returned.
                    int next = stateIndex + 43;
                    flipState = next % 128;
                    action = next % 2 == 0 ? 120 : 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                action = method.equals(decryptString("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern()) ? 24 : -1;
                break;
            case -841872307: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                action = method.equals(decryptString("",
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1).intern()) ? 2 : -1;
                break;
            }
            case -587837303: {
                char c = (char) Color.alpha(0);
                int len = KeyEvent.keyCodeFromString("") + 16;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                action = method.equals(decryptChars(c, len,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 102).intern()) ? 16 : -1;
                break;
            }
            case -75693804: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                action = method.equals(decryptString("",
                        1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern()) ? 1 : -1;
                break;
            }
            case 476302072:
                action = method.equals(decryptString("", 1 - View.resolveSize(0, 0)).intern()) ? 23 : -1;
                break;
            case 684328276:
                action = method.equals(decryptString("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern()) ? 13 : -1;
                break;
            case 1014959530: {
                float maxVolume = AudioTrack.getMaxVolume();
                action = method.equals(decryptString("",
                        maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern()) ? 18 : -1;
                break;
            }
            case 1076166944:
                action = method.equals(decryptString("", TextUtils.getOffsetAfter("", 0) + 1).intern()) ? 9 : -1;
                break;
            case 1243605525:
                if (method.equals(decryptChars((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        View.MeasureSpec.getSize(0) + 16, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 119).intern())) {
                    // Same parity pattern as above: an odd stateIndex + 51 gives 17 (getBundleId),
                    // and an even sum gives 123, which falls to the default case.
                    int next = stateIndex + 51;
                    flipState = next % 128;
                    action = next % 2 == 0 ? 123 : 17;
                    break;
                }
                action = -1;
                break;
            case 1330288580:
                action = method.equals(decryptChars((char) Color.red(0), 10 - View.combineMeasuredStates(0, 0),
                        View.resolveSizeAndState(0, 0, 0) + 77).intern()) ? 11 : -1;
                break;
            case 1390601082: {
                char c = (char) (32534 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                int len = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                action = method.equals(decryptChars(c, len,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 86).intern()) ? 14 : -1;
                break;
            }
            case 1799130848:
                action = method.equals(decryptChars((char) (Color.alpha(0) + 2775),
                        15 - (ViewConfiguration.getFadingEdgeLength() >> 16), ImageFormat.getBitsPerPixel(0) + 23).intern()) ? 5 : -1;
                break;
            case 1850298156:
                action = method.equals(decryptString("",
                        1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) ? 8 : -1;
                break;
            case 1951713542:
                action = method.equals(decryptChars((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10296),
                        Color.blue(0) + 8, Color.argb(0, 0, 0, 0) + 95).intern()) ? 15 : -1;
                break;
            case 1984415776: {
                char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 39200);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // This match is the only one that leads to index 0, setNetworkType; the counter
                // update here changes flipState but not the chosen index.
                if (method.equals(decryptChars(c, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8,
                        TextUtils.getCapsMode("", 0, 0)).intern())) {
                    int next = stateIndex + 37;
                    flipState = next % 128;
                    action = 0;
                    break;
                }
                action = -1;
                break;
            }
            default:
                action = -1;
                break;
        }
        // Even indices from 0 to 22 are setters that read the first element of callArgs as a
        // String through ArgReader.getArg and return null; odd indices from 1 to 23 return the
        // matching field; 24 returns the JSON snapshot.
        switch (action) {
            case 0:
                setNetworkType(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 1:
                return getNetworkType();
            case 2:
                setSdkVersion(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 3: {
                // The value is read before the extra counter step, so that step changes stateIndex
                // but not what is returned.
                String sdk = getSdkVersion();
                int next = flipState + 37;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    int i3 = 79 / 0;
                }
                return sdk;
            }
            case 4:
                setCarrier(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 5:
                return getCarrier();
            case 6:
                setOsVersion(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 7:
                return getOsVersion();
            case 8:
                setLocale(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 9:
                return getLocale();
            case 10:
                setDeviceId(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 11:
                return getDeviceId();
            case 12:
                setModel(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 13:
                return getModel();
            case 14:
                setAppKey(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 15:
                return getAppKey();
            case 16:
                setBundleId(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 17:
                return getBundleId();
            case 18:
                setVersion(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 19:
                return getVersion();
            case 20:
                setUa(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 21:
                return getUa();
            case 22:
                setTitle(ArgReader.getArg(callArgs, 0, String.class));
                return null;
            case 23:
                return getTitle();
            case 24:
                // A new JSONObject is built on every request, so changing it has no effect on the
                // stored fields.
                return toJson();
            // Reached for -1, when no name matched, and for 120 and 123 from the parity branches;
            // all of these return null with no field change.
            default:
                return null;
        }
    }

    // Permutes the input with the seed, then XORs each char after the 4-char header.
    private static String decryptString(String s, int len) {
        // A null input gives a null array to shuffle rather than throwing here; what shuffle then
        // does depends on its own code.
        char[] data = (s != null) ? s.toCharArray() : null;
        // index and offset are static fields of StringDecryptor, so the lock serializes every
        // decode that uses them, as in decryptChars.
        synchronized (StringDecryptor.lock) {
            char[] buffer = StringDecryptor.shuffle(keySeed, data, len);
            // The first four chars of the shuffled buffer act as the header: they are used as key
            // material and are not decoded themselves.
            StringDecryptor.index = 4;
            while (StringDecryptor.index < buffer.length) {
                StringDecryptor.offset = StringDecryptor.index - 4;
                int position = StringDecryptor.index;
                // For index 5, the char is XORed with header char buffer[1] and with 1 × keySeed
                // truncated to 16 bits; index 9 reuses buffer[1] with 5 × keySeed.
                buffer[position] = (char) (buffer[position] ^ buffer[position % 4] ^ (StringDecryptor.offset * keySeed));
                StringDecryptor.index++;
            }
            // The header is dropped, so the result is four chars shorter than the buffer; a buffer
            // of fewer than four chars would give a negative count and fail.
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    /**
     * Calls the superclass hashCode directly, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
