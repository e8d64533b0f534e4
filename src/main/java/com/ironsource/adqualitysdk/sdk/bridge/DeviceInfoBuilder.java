/*
 * Builds a JSON object of device and app state on top of a caller-supplied object, using keys that
 * two private decoders produce at run time instead of string literals. The constructor stores a
 * context and an EncodedValueHolder. collectDeviceInfo always adds the holder's value. Only when
 * addNewEntry is set does it also add the holder's key and readiness, the time-zone offset,
 * identity, model, manufacturer and activity details, and then let helper classes write display,
 * network, storage, memory and locale fields into the same object. Each decoder holds a shared
 * lock while it runs, because its working state lives in static fields of SBoxUtil or SharedFlags.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {
    /**
     * Counters that getConfig and collectDeviceInfo update modulo 128, so both stay within 0..127;
     * they never affect any returned value.
     */
    private static int callCounter = 1;
    /**
     * Read by decodeStringFromBytes only when byteTable is null, which the initializer below never
     * makes it.
     */
    private static short[] shortTable;
    private static int stateIndex;
    /**
     * Source data for decodeStringFromBytes, indexed as seedOffset plus the caller's offset
     * argument.
     */
    private static byte[] byteTable = {34, 27, 41, 43, 2, 24, 106, 80, 90, 94, 110, 95, 88, 78, 100, 106, 81, 33, 41, 47, 24, 57, 27, 34, -57, -100, -69, 0, 0, 0, 0, 0, 0};
    /**
     * Added to the caller's large fourth argument; the sum, cast to char, becomes the first
     * decoded character.
     */
    private static int charOffset = -2034211120;
    private Context context;
    private EncodedValueHolder config;
    /**
     * Eighteen round keys for decryptString: entries 0 to 15 feed the rounds and entries 16 and 17
     * are XORed in at the end.
     */
    private static int[] keyTable = {38021863, 1722897681, -1171704546, 72556885, -1935112244, -1259951617, -873173879, 849875408, -1115321764, 620139396, -205211607, -772673744, -111656919, 1754825259, 1461149566, 1548009771, -1011884385, -161146832};
    private static int seedOffset = -970127119;
    private static int xorKey = 68;

    public DeviceInfoBuilder(Context context, EncodedValueHolder config) {
        this.context = context;
        this.config = config;
        // The instance is not stored; only its construction takes place here.
        new PackageTimeReader(context);
    }

    // Decodes an obfuscated string with a 16-round Feistel-style block cipher.
    private static String decryptString(int[] bytes, int endIndex) {
        // The lock is needed because the block halves and position are static fields of SBoxUtil
        // that every call overwrites.
        synchronized (SBoxUtil.lock) {
            char[] r = new char[4];
            // Each input int yields two chars, and ints are read in pairs (index and index + 1),
            // so the array length must be even.
            char[] out = new char[bytes.length << 1];
            // A clone is used so the reversals below never change the static table that later
            // calls start from.
            int[] keySchedule = keyTable.clone();
            SBoxUtil.tableIndexA = 0;
            while (true) {
                if (SBoxUtil.tableIndexA >= bytes.length) {
                    break;
                }
                r[0] = (char) (bytes[SBoxUtil.tableIndexA] >> 16);
                r[1] = (char) bytes[SBoxUtil.tableIndexA];
                r[2] = (char) (bytes[SBoxUtil.tableIndexA + 1] >> 16);
                r[3] = (char) bytes[SBoxUtil.tableIndexA + 1];
                // Rejoining the two 16-bit halves recreates the original int, so C takes bytes[a]
                // and B takes bytes[a + 1].
                SBoxUtil.tableIndexC = (r[0] << 16) + r[1];
                SBoxUtil.tableIndexB = (r[2] << 16) + r[3];
                SBoxUtil.reverseArray(keySchedule);
                for (int b = 0; b < 16; b++) {
                    // Each round XORs C with the round key, passes it through substitute, XORs the
                    // result into B and then swaps the halves.
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC ^= keySchedule[b]) ^ SBoxUtil.tableIndexB;
                    int t = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = t;
                }
                // Undoes the swap made by the final round before the two whitening keys are
                // applied.
                int t2 = SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC = t2;
                SBoxUtil.tableIndexB ^= keySchedule[16];
                SBoxUtil.tableIndexC ^= keySchedule[17];
                r[0] = (char) (SBoxUtil.tableIndexC >>> 16);
                r[1] = (char) SBoxUtil.tableIndexC;
                r[2] = (char) (SBoxUtil.tableIndexB >>> 16);
                r[3] = (char) SBoxUtil.tableIndexB;
                SBoxUtil.reverseArray(keySchedule);
                out[SBoxUtil.tableIndexA << 1] = r[0];
                out[(SBoxUtil.tableIndexA << 1) + 1] = r[1];
                out[(SBoxUtil.tableIndexA << 1) + 2] = r[2];
                out[(SBoxUtil.tableIndexA << 1) + 3] = r[3];
                SBoxUtil.tableIndexA += 2;
            }
            return new String(out, 0, endIndex);
        }
    }

    // Decodes an obfuscated string from the byte (or short) table, reading it backwards as char deltas.
    private static String decodeStringFromBytes(int i, byte b, int i2, int i3, short s) {
        synchronized (SharedFlags.lock) {
            int limitIfNull;
            StringBuilder sb = new StringBuilder();
            int dataLimit = xorKey + i;
            if (dataLimit == -1) {
                limitIfNull = 1;
            } else {
                limitIfNull = 0;
            }
            if (limitIfNull != 0) {
                if (byteTable != null) {
                    dataLimit = (byte) (byteTable[seedOffset + i2] + xorKey);
                } else {
                    dataLimit = (short) (shortTable[seedOffset + i2] + xorKey);
                }
            }
            // A zero or negative length gives an empty string.
            if (dataLimit > 0) {
                // Starts at the last table slot and walks backward; with length 5 and base index 2
                // it reads slots 5, 4, 3 and 2.
                SharedFlags.intCounterA = (((i2 + dataLimit) - 2) + seedOffset) + (limitIfNull != 0 ? 1 : 0);
                SharedFlags.byteValue = b;
                SharedFlags.charFlagB = (char) (i3 + charOffset);
                sb.append(SharedFlags.charFlagB);
                SharedFlags.charFlagA = SharedFlags.charFlagB;
                SharedFlags.intCounterB = 1;
                while (SharedFlags.intCounterB < dataLimit) {
                    if (byteTable != null) {
                        // Each character is the previous one plus the table byte shifted by s,
                        // cast to byte and XORed with b.
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + (((byte) (byteTable[SharedFlags.intCounterA] + s)) ^ SharedFlags.byteValue));
                        SharedFlags.intCounterA--;
                    } else {
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + (((short) (shortTable[SharedFlags.intCounterA] + s)) ^ SharedFlags.byteValue));
                        SharedFlags.intCounterA--;
                    }
                    sb.append(SharedFlags.charFlagB);
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB++;
                }
            }
            return sb.toString();
        }
    }

    public final EncodedValueHolder getConfig() {
        stateIndex = (callCounter + 107) % 128;
        EncodedValueHolder r = this.config;
        stateIndex = (callCounter + 35) % 128;
        int i = stateIndex % 2;
        return r;
    }

    public JSONObject collectDeviceInfo(JSONObject input, boolean trackStateChanged, boolean addNewEntry, boolean resumeCalled) throws JSONException {
        callCounter = (stateIndex + 75) % 128;
        int i = callCounter % 2;
        // A null input becomes an empty object, so the copy below always gets a non-null value.
        if (input == null) {
            input = new JSONObject();
        }
        JSONObject result = JsonUtils.copyOrNew(input);
        // The holder's value is the one entry added whether or not addNewEntry is set.
        result.put(decryptString(new int[]{1966666941, 1791251518, 142425051, 1247933620}, TextUtils.lastIndexOf("", '0', 0, 0) + 7).intern(), this.config.getValue());
        if (addNewEntry) {
            stateIndex = (callCounter + 57) % 128;
            int i2 = stateIndex % 2;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // These platform calls on zero or empty inputs give fixed numbers;
            // Drawable.resolveOpacity(0, 0) is 0, so the length is 68 - 65 = 3.
            result.put(decodeStringFromBytes(-65 - Drawable.resolveOpacity(0, 0), (byte) KeyEvent.normalizeMetaState(0), 970127119 - (ViewConfiguration.getLongPressTimeout() >> 16), 2034211237 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)), (short) (MotionEvent.axisFromString("") - 38)).intern(), this.config.getKey());
            result.put(decryptString(new int[]{-89803743, -529499857}, 2 + KeyEvent.normalizeMetaState(0)).intern(), this.config.isReady());
            // The raw offset in milliseconds divided by 3,600,000 gives hours, for example
            // 19,800,000 ms gives 5.5; daylight saving is not included.
            result.put(decryptString(new int[]{-894196835, 1323728506}, 1 - ImageFormat.getBitsPerPixel(0)).intern(), ((double) Calendar.getInstance().getTimeZone().getRawOffset()) / 3600000.0d);
            float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String childKey = decodeStringFromBytes(ExpandableListView.getPackedPositionType(0L) - 63, (byte) (TextUtils.indexOf("", '0', 0, 0) + 1), ExpandableListView.getPackedPositionGroup(0L) + 970127121, AndroidCharacter.getMirror('0') + 2034211188, (short) (-28 - (fraction1 > 0.0F ? 1 : (fraction1 == 0.0F ? 0 : -1)))).intern();
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            result.put(childKey, decryptString(new int[]{-2043822286, 2031985551, 497420683, -13889667}, 6 + (packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1))).intern());
            result.put(decodeStringFromBytes(Color.alpha(0) - 67, (byte) (-1 - TextUtils.lastIndexOf("", '0')), 970127173 - AndroidCharacter.getMirror('0'), 2017434020 - Color.rgb(0, 0, 0), (short) (TextUtils.indexOf("", '0', 0, 0) - 91)).intern(), DeviceIdentity.getUniqueId());
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            result.put(decryptString(new int[]{2017270064, -728220526, 979158554, 676543843}, (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)) + 4).intern(), Build.MODEL);
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            result.put(decodeStringFromBytes((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 56, (byte) (packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1)), 970127125 + (Process.myTid() >> 22), 2034211229 - (Process.myTid() >> 22), (short) (Drawable.resolveOpacity(0, 0) - 93)).intern(), Build.MANUFACTURER);
            // Both the key and the value here come from the decoders; no device value is read.
            result.put(decodeStringFromBytes((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 60, (byte) (ViewConfiguration.getPressedStateDuration() >> 16), 970127136 + (ViewConfiguration.getPressedStateDuration() >> 16), 2034211232 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), (short) (-38 - TextUtils.getCapsMode("", 0, 0))).intern(), decryptString(new int[]{-1296619502, -2137372693, 1839857643, -25599755}, 8 + ((byte) KeyEvent.getModifierMetaStateMask())).intern());
            result.put(decryptString(new int[]{354621405, 1382131490}, 3 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), ActivityHelper.getActivityInfo());
            result.put(decryptString(new int[]{-1124199138, 181416618}, 2 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), ActivityHelper.getForegroundInfo(this.context));
            // The helpers write straight into result, so a key they share with an earlier put
            // replaces that value, and a later call replaces theirs.
            DeviceIdentity.addIdentityFields(this.context, result);
            ActivityHelper.addActivityFields(this.context, result);
            // resumeCalled is used only here, passed on to the activity-detail helper.
            ActivityHelper.addActivityDetails(this.context, result, resumeCalled);
            ActivityHelper.addDisplayFields(result);
            ActivityHelper.addNetworkFields(result);
            // trackStateChanged is stored as a plain boolean between the network and storage
            // groups.
            result.put(decodeStringFromBytes(View.getDefaultSize(0, 0) - 64, (byte) (-1 - TextUtils.lastIndexOf("", '0')), 970127143 - KeyEvent.normalizeMetaState(0), (ViewConfiguration.getTouchSlop() >> 8) + 2034211230, (short) (78 - (ViewConfiguration.getEdgeSlop() >> 16))).intern(), trackStateChanged);
            ActivityHelper.addStorageFields(this.context, result);
            ActivityHelper.addMemoryFields(this.context, result);
            ActivityHelper.addLocaleFields(result);
        }
        // When addNewEntry is false, the result is the copied input plus the single value entry.
        return result;
    }
}
