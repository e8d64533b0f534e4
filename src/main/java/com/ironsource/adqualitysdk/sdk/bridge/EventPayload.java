/*
 * Holds an event's id, device, name, description and a tag list, plus a separate JSON object, and
 * lets a command bridge read and change them by command name. call hashes the incoming name,
 * confirms it against a string built by decryption32 or decryptText, turns the match into an
 * action code and dispatches to a private accessor. toJson gathers the plain fields into a fresh
 * JSONObject and embeds the separate JSON object as a string. Two static counters are shared by
 * all instances and rewritten by most methods, and the two string builders guard their shared
 * scratch state with external locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets getArg from ArgReader to read typed call arguments, and answers bridge commands through the
 * Caller method call.
 */
public class EventPayload extends ArgReader implements Caller {
    /**
     * counterA and counterB are static, so all instances share them; every update has the form
     * (other + constant) % 128, which keeps both in 0 to 127, and they are read only in parity
     * tests and in each other's updates.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * seed, shift, byteTable, key, offset and shortTable are read only by decryption32 and
     * decryptText to build the command names that call compares against.
     */
    private static int seed = 1062579664;
    private static int shift = 109;
    /**
     * decryption32 reads this table whenever it is non-null and falls back to shortTable only when
     * it is null.
     */
    private static byte[] byteTable = {};
    private static long key = -8442114598135098885L;
    private static int offset = -454586442;
    private static short[] shortTable;

    /**
     * The plain event fields stay null until their setters run, and toJson skips or gates entries
     * on that null state.
     */
    private String id =null;
    private DeviceInfo device =null;
    private String name =null;
    private String description =null;
    /**
     * Written only through the setJson methods, returned by reference from toJsonObject, and
     * embedded as a string by toJson when it has any entry.
     */
    private final JSONObject json = new JSONObject();
    /**
     * Filled only through addTag, so it holds non-empty strings without duplicates, in insertion
     * order.
     */
    private final List<String> tags = new ArrayList<>();

    /**
     * Resolves the command in two steps: a hashCode switch narrows the name to one candidate, then
     * equals against the built string rules out other names with the same hash; the resulting
     * action selects the accessor to run.
     */
    @Override
    public final Object call(String name, List<Object> args, CommandHandler handler) {
        // -1 means no command matched; any other value is looked up by the second switch.
        int action;
        switch (name.hashCode()) {
            // Each case builds its expected name from platform queries and constants, and only an
            // exact match keeps the case's action.
            case -2118395364:
                if (name.equals(decryption32((ViewConfiguration.getJumpTapTimeout() >> 16) - 110,
                        (byte) ExpandableListView.getPackedPositionType(0L), Color.rgb(0, 0, 0) + 471363658,
                        -1062579562 - android.os.Process.getGidForName(""),
                        (short) (-85 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case -1836320845: {
                // These values are computed first because the decryption32 arguments are derived
                // from their signs and shifted bits.
                int lengthSeed = -110 - (android.os.Process.myPid() >> 22);
                byte mask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
                float length = PointF.length(0.0F, 0.0F);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decryption32(lengthSeed, mask, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 454586503,
                        -1062579566 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3))
                        .intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            }
            case -1700761801:
                if (name.equals(decryption32(TextUtils.lastIndexOf("", '0') - 109,
                        (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        TextUtils.lastIndexOf("", '0') + 454586473, -1062579562 - TextUtils.indexOf("", '0'),
                        (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 81)).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1409157227:
                if (name.equals(decryptText("",
                        54409 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case -1296571754:
                if (name.equals(decryptText("",
                        (android.os.Process.myTid() >> 22) + 2617).intern())) {
                    // Here the action depends on the parity of the shared counter, so the code
                    // chosen can change with the counter's state at call time.
                    counterB = (counterA + 63) % 128;
                    action = counterB % 2 != 0 ? 125 : 16;
                    break;
                }
                action = -1;
                break;
            case -1247838300:
                if (!name.equals(decryptText("",
                        63997 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    action = -1;
                    break;
                }
                counterA = (counterB + 19) % 128;
                action = 19;
                break;
            case -1207642840: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decryption32(android.os.Process.getGidForName("") - 109,
                        (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        ExpandableListView.getPackedPositionChild(0L) + 454586458,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1062579549,
                        (short) (android.os.Process.getGidForName("") + 40)).intern())) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            }
            case -1091371232:
                if (name.equals(decryption32(Color.green(0) - 110, (byte) TextUtils.indexOf("", "", 0),
                        454586515 - TextUtils.getTrimmedLength(""), View.MeasureSpec.getMode(0) - 1062579567,
                        (short) (45 - View.combineMeasuredStates(0, 0))).intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349: {
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decryption32((android.os.Process.getThreadPriority(0) + 20 >> 6) - 110,
                        (byte) Color.red(0), Color.argb(0, 0, 0, 0) + 454586618,
                        -1062579548 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (short) (-92 - TextUtils.getOffsetBefore("", 0))).intern())) {
                    counterB = (counterA + 23) % 128;
                    action = counterB % 2 != 0 ? 38 : 21;
                    break;
                }
                action = -1;
                break;
            }
            case -772930430:
                if (name.equals(decryptText("",
                        6311 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    counterB = (counterA + 29) % 128;
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -407028174:
                if (name.equals(decryptText("",
                        51683 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    counterA = (counterB + 11) % 128;
                    action = counterA % 2 == 0 ? 83 : 13;
                    break;
                }
                action = -1;
                break;
            case -356418934:
                if (name.equals(decryption32(Color.argb(0, 0, 0, 0) - 110, (byte) View.MeasureSpec.getSize(0),
                        TextUtils.getTrimmedLength("") + 454586565, TextUtils.lastIndexOf("", '0') - 1062579560,
                        (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 93)).intern())) {
                    action = 15;
                    break;
                }
                action = -1;
                break;
            case -140869031:
                if (name.equals(decryption32(-110 - TextUtils.indexOf("", ""), (byte) Drawable.resolveOpacity(0, 0),
                        AndroidCharacter.getMirror('0') + 454586534, -1062579561 - KeyEvent.getDeadChar(0, 0),
                        (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 118)).intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 205499235: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decryptText("",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54036).intern())) {
                    counterB = (counterA + 31) % 128;
                    action = counterB % 2 != 0 ? 43 : 12;
                    break;
                }
                action = -1;
                break;
            }
            case 236043435: {
                int lengthSeed = -110 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte mask = (byte) ExpandableListView.getPackedPositionGroup(0L);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decryption32(lengthSeed, mask, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 454586481,
                        -1062579548 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1),
                        (short) (View.combineMeasuredStates(0, 0) + 63)).intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            }
            case 770797430:
                if (name.equals(decryptText("",
                        10639 - Color.green(0)).intern())) {
                    counterA = (counterB + 119) % 128;
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case 779164621: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (!name.equals(decryption32(-109 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (ViewConfiguration.getTapTimeout() >> 16) + 454586600,
                        -1062579550 - android.os.Process.getGidForName(""), (short) (40 - View.resolveSize(0, 0)))
                        .intern())) {
                    action = -1;
                    break;
                }
                counterB = (counterA + 43) % 128;
                action = counterB % 2 != 0 ? 70 : 18;
                break;
            }
            case 1308044955:
                if (name.equals(decryption32(TextUtils.lastIndexOf("", '0', 0) - 109,
                        (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 454586492,
                        -1062579549 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (short) (-82 - TextUtils.lastIndexOf("", '0', 0, 0))).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case 1396624783:
                if (name.equals(decryptText("",
                        TextUtils.lastIndexOf("", '0') + 52454).intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 1924460979:
                if (!name.equals(decryptText("",
                        17728 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    action = -1;
                    break;
                }
                action = 20;
                break;
            case 1964255575:
                if (name.equals(decryption32(-111 - TextUtils.lastIndexOf("", '0', 0), (byte) View.getDefaultSize(0, 0),
                        454586528 - Color.blue(0), -1062579561 - (ViewConfiguration.getTapTimeout() >> 16),
                        (short) (7 - TextUtils.getOffsetAfter("", 0))).intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 2056496294: {
                float length = PointF.length(0.0F, 0.0F);
                int lengthSeed = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 110;
                byte mask = (byte) Color.green(0);
                int start = 454586549 - (KeyEvent.getMaxKeyCode() >> 16);
                int base = -1062579549 - KeyEvent.keyCodeFromString("");
                float secondLength = PointF.length(0.0F, 0.0F);
                if (name.equals(decryption32(lengthSeed, mask, start, base,
                        (short) (-90 - (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1))).intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            }
            // A hash that matches no case leaves the action at -1.
            default:
                action = -1;
                break;
        }
        // Codes 0 to 21 map one-to-one onto the accessors below; any other code, including -1,
        // reaches default, and the method returns null.
        switch (action) {
            case 0:
                // Getter actions return their value straight to the bridge, while setter actions
                // break and fall through to the null return at the end.
                return getId();
            case 1:
                // The first argument, index 0, is read through getArg as the requested type and
                // passed on unchanged.
                setId(getArg(args,0,String.class));
                break;
            case 2:
                // Returns the device's numeric value, or null when no device has been set.
                return (getDevice() != null) ? getDevice().getValue() : null;
            case 3:
                // The argument arrives as an Integer and is turned into a DeviceInfo through
                // DeviceInfo.fromValue before it is stored.
                setDevice(DeviceInfo.fromValue(getArg(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getName();
            case 5:
                setName(getArg(args,0,String.class));
                break;
            case 6:
                return getDescription();
            case 7:
                setDescription(getArg(args,0,String.class));
                break;
            case 8:
                // Hands out the live tag list, not a copy, so the caller sees later additions and
                // can change it.
                return getTags();
            case 9:
                addTag(getArg(args, 0, String.class));
                break;
            case 10:
                // Read as a raw List; addTags then treats each element as a String.
                addTags(getArg(args,0,List.class));
                break;
            case 11:
                return getJsonId();
            case 12:
                setJsonId(getArg(args,0,String.class));
                break;
            case 13:
                return getJsonName();
            case 14:
                setJsonName(getArg(args,0,String.class));
                break;
            case 15:
                return getJsonDescription();
            case 16:
                setJsonDescription(getArg(args,0,String.class));
                break;
            case 17:
                return getJsonTag();
            case 18:
                setJsonTag(getArg(args, 0, String.class));
                break;
            case 19:
                // Returns the internal JSON object itself, so changes made by the caller alter
                // later toJson output.
                return toJsonObject();
            case 20:
                // The boolean is autoboxed because call returns Object.
                return isEmpty();
            case 21:
                return toJson();
            default:
                break;
        }
        // Reached by every setter action and by unmatched commands.
        return null;
    }

    // True when the id, name, description or tags hold a value.
    private Object isEmpty(){
        counterA = (counterB + 7) % 128;
        boolean z = true;
        // A non-empty id leaves z true and skips every other check.
        if (TextUtils.isEmpty(this.id)) {
            counterB = (counterA + 19) % 128;
            if (counterB % 2 != 0) {
                boolean nameEmpty = TextUtils.isEmpty(this.name);
                int quotient = 91 / 0;
                if (!nameEmpty) {
                    return z;
                }
            } else if (!TextUtils.isEmpty(this.name)) {
                return z;
            }
            // Reached only when id and name are both empty; z becomes false only if description is
            // empty too and the tag list has no entries.
            if (TextUtils.isEmpty(this.description)) {
                counterB = (counterA + 109) % 128;
                if (counterB % 2 != 0) {
                    int size = this.tags.size();
                    Object obj = null;
                    obj.hashCode();
                    if (size <= 0) {
                        z = false;
                    }
                } else if (this.tags.size() <= 0) {
                    z = false;
                }
            }
        }
        // Returns true as soon as any one of id, name, description or tags holds a value.
        return z;
    }

    /**
     * Builds a new object on each call, so the result never shares state with the fields except
     * through the copied values.
     */
    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Id and device are written as a pair, and only when both are non-null; an id without
            // a device is left out entirely.
            if (this.id != null) {
                counterA = (counterB + 11) % 128;
                if (this.device != null) {
                    jSONObject.putOpt(JsonKeys.ID, this.id);
                    jSONObject.putOpt(JsonKeys.DEVICE, this.device.getValue());
                }
            }
            // putOpt skips a null value, so an unset name or description produces no key rather
            // than a JSON null.
            jSONObject.putOpt(JsonKeys.NAME, this.name);
            jSONObject.putOpt(JsonKeys.DESCRIPTION, this.description);
            // Tags become a JSONArray only when the list has entries, so an empty list adds no
            // key.
            if (this.tags.size() > 0) {
                jSONObject.putOpt(JsonKeys.TAGS, new JSONArray(this.tags));
            }
            // The separate JSON object is stored as its string form under the data key, not as a
            // nested object; for example, one entry yields a single string value holding that
            // object's text.
            if (this.json.length() > 0) {
                counterB = (counterA + 111) % 128;
                jSONObject.putOpt(JsonKeys.DATA, this.json.toString());
                if (counterB % 2 != 0) {
                    int quotient = 61 / 0;
                }
            }
        } catch (JSONException unused) {
            // On a JSONException the object is returned with whatever entries were put before the
            // failure.
            return jSONObject;
        }
        counterA = (counterB + 77) % 128;
        return jSONObject;
    }

    /**
     * Stores the value as given; null and empty strings are accepted and later make toJson skip
     * the name.
     */
    private void setName(String name){
            counterA = (counterB + 71) % 128;
            this.name = name;
            counterB = (counterA + 95) % 128;
    }

    /**
     * Returns the stored name, which is null until setName runs.
     */
    private String getName(){
        counterA = (counterB + 65) % 128;
        String aName = this.name;
        counterB = (counterA + 109) % 128;
        return aName;
    }

    /**
     * The id only reaches toJson output when a device is also set.
     */
    private void setId(String newId){
        counterA = (counterB + 71) % 128;
        this.id = newId;
        counterB = (counterA + 33) % 128;
    }

    /**
     * Both counter updates start from the same saved counterA, so the second overwrites the first.
     */
    private void setDevice(DeviceInfo device){
        int start = counterA;
        counterB = (start + 51) % 128;
        this.device = device;
        counterB = (start + 121) % 128;
    }

    /**
     * May return null; call checks for that before reading the device's value.
     */
    private DeviceInfo getDevice(){
        counterA = (counterB + 99) % 128;
        DeviceInfo dev = this.device;
        if (counterA % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return dev;
    }

    /**
     * Returns the stored id, or null before setId.
     */
    private String getId(){
        counterA = (counterB + 45) % 128;
        String id = this.id;
        if (counterA % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return id;
    }

    /**
     * Stores the description unchecked; a null value is later skipped by toJson's putOpt.
     */
    private void setDescription(String description){
        int start = counterA;
        counterB = (start + 39) % 128;
        this.description = description;
        counterB = (start + 59) % 128;
    }

    /**
     * Returns the stored description, which is null until setDescription runs.
     */
    private String getDescription(){
        counterA = (counterB + 99) % 128;
        String desc = this.description;
        counterB = (counterA + 91) % 128;
        return desc;
    }

    /**
     * Drops null or empty tags and any tag already in the list, so repeated calls with the same
     * value add it once.
     */
    private void addTag(String tag){
        counterA = (counterB + 107) % 128;
        // contains compares with equals, so the duplicate test is case-sensitive.
        if (!TextUtils.isEmpty(tag) && !this.tags.contains(tag)) {
            this.tags.add(tag);
            counterB = (counterA + 81) % 128;
        }
    }

    /**
     * Returns the same list instance held by the event.
     */
    private List<String> getTags(){
        counterA = (counterB + 121) % 128;
        List<String> jTag = this.tags;
        if (counterA % 2 == 0) {
            int quotient = 92 / 0;
        }
        return jTag;
    }

    /**
     * Delegates each element to addTag, so the same empty and duplicate filtering applies to the
     * batch.
     */
    private void addTags(List<String> tags){
        counterB = (counterA + 77) % 128;
        // The list must be non-null; calling iterator on a null reference throws
        // NullPointerException.
        Iterator<String> iterator = tags.iterator();
        while (iterator.hasNext()) {
            addTag(iterator.next());
        }
        counterA = (counterB + 29) % 128;
    }

    /**
     * optString returns an empty string when the key is missing, so an unset value never comes
     * back as null.
     */
    private String getJsonName(){
        counterA = (counterB + 7) % 128;
        String name = json.optString(JsonKeys.NAME);
        counterA = (counterB + 43) % 128;
        if (counterA % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return name;
    }

    /**
     * Reads the description key of the separate JSON object, not the plain description field.
     */
    private String getJsonDescription(){
        counterB = (counterA + 119) % 128;
        String cause = json.optString(JsonKeys.DESCRIPTION);
        counterA = (counterB + 123) % 128;
        if (counterA % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return cause;
    }

    /**
     * Reads the id key of the separate JSON object, which is independent of the plain id field.
     */
    private String getJsonId(){
        counterB = (counterA + 39) % 128;
        String jId = json.optString(JsonKeys.ID);
        counterA = (counterB + 63) % 128;
        if (counterA % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return jId;
    }

    /**
     * Reads the tags key of the separate JSON object as a single string, not the tag list.
     */
    private String getJsonTag(){
        counterA = (counterB + 61) % 128;
        String jTag = json.optString(JsonKeys.TAGS);
        counterA = (counterB + 91) % 128;
        if (counterA % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return jTag;
    }

    /**
     * Writes one string under the tags key of the separate JSON object and leaves the plain tag
     * list unchanged.
     */
    private void setJsonTag(String tag){
        counterB = (counterA + 73) % 128;
        try {
            // With the org.json put method, a null value removes any existing entry for the key
            // instead of storing a null.
            json.put(JsonKeys.TAGS, tag);
        } catch (JSONException unused) {
            // If put throws, the method returns at once and skips the counter updates after it.
            return;
        }
        if (counterB % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        counterB = (counterA + 29) % 128;
        if (counterB % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Stores the name in the separate JSON object only; getName and toJson's name key still use
     * the plain field.
     */
    private void setJsonName(String jsonName){
       counterB = (counterA + 67) % 128;
       try {
           json.put(JsonKeys.NAME, jsonName);
       } catch (JSONException unused) {
           return;
       }
       counterA = (counterB + 31) % 128;
       if (counterA % 2 == 0) {
           Object obj = null;
           obj.hashCode();
       }
    }

    /**
     * Writes the description key of the separate JSON object, replacing any earlier value.
     */
    private void setJsonDescription(String description) {
        counterA = (counterB + 105) % 128;
        try {
            json.put(JsonKeys.DESCRIPTION, description);
        } catch (JSONException unused) {
            return;
        }
        counterA = (counterB + 89) % 128;
        if (counterA % 2 == 0) {
            int quotient = 10 / 0;
        }
    }

    /**
     * Writes the id key of the separate JSON object, replacing any earlier value.
     */
    private void setJsonId(String id){
        counterB = (counterA + 91) % 128;
        try {
            json.put(JsonKeys.ID, id);
        } catch (JSONException unused) {
            return;
        }
        if (counterB % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Returns the internal object by reference; only the counters are touched on the way.
     */
    private JSONObject toJsonObject(){
        int start = counterA;
        counterB = (start + 75) % 128;
        JSONObject jsonObj = json;
        if (counterB % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        counterB = (start + 57) % 128;
        return jsonObj;
    }

    /**
     * Builds a string one char at a time: the first char is base plus seed, and each later char is
     * the previous char plus ((table entry + delta) XOR mask), so every char depends on all the
     * chars before it.
     */
    private static String decryption32(int lengthSeed, byte mask, int start, int base, short delta) {
        String result;
        // The loop state lives in static SharedFlags fields, so the lock keeps two callers from
        // mixing their indices and chars.
        synchronized (SharedFlags.lock) {
            StringBuilder builder = new StringBuilder();
            int currentShift = shift;
            // The length comes from the arguments unless this sum is exactly -1, in which case it
            // is read from the table at offset plus start.
            int length = lengthSeed + currentShift;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The table entry plus shift is narrowed to a byte or a short depending on
                    // which table is present, which bounds the length that can be read.
                    length = (byte) (bytes[offset + start] + currentShift);
                } else {
                    length = (short) (shortTable[offset + start] + currentShift);
                }
            }
            // A zero or negative length skips the loop and yields an empty result.
            if (length > 0) {
                // Points at the last table entry to use; entries are then read at descending
                // indices, one per char after the first, and a length read from the table moves
                // the start up by one.
                SharedFlags.intCounterA = start + length - 2 + offset + (lengthFromTable ? 1 : 0);
                SharedFlags.byteValue = mask;
                // The first char comes from base and seed alone and consumes no table entry, which
                // is why the loop starts its count at 1.
                builder.append(SharedFlags.charFlagB = (char) (base + seed));
                SharedFlags.charFlagA = SharedFlags.charFlagB;
                SharedFlags.intCounterB = 1;
                // Runs length minus 1 times; for example, a length of 3 consumes two table entries
                // after the first char.
                while (SharedFlags.intCounterB < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        // The post-decrement walks the table backward, toward lower indices.
                        byte value = bytes[SharedFlags.intCounterA--];
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((byte) (value + delta) ^ SharedFlags.byteValue));
                    } else {
                        short value = shortTable[SharedFlags.intCounterA--];
                        SharedFlags.charFlagB = (char) (SharedFlags.charFlagA + ((short) (value + delta) ^ SharedFlags.byteValue));
                    }
                    builder.append(SharedFlags.charFlagB);
                    SharedFlags.charFlagA = SharedFlags.charFlagB;
                    SharedFlags.intCounterB++;
                }
            }
            // Built inside the lock so the result reflects only this call's loop.
            result = builder.toString();
        }
        return result;
    }

    /**
     * Builds each output char as the input char XOR (mixer times its position) XOR the static key;
     * the arithmetic is done as a long and only the low 16 bits survive the cast to char.
     */
    private static String decryptText(String text, int mixer) {
        // text must be non-null, because the length of chars is read inside the lock.
        char[] chars = text != null ? text.toCharArray() : null;
        // CipherState.key and CipherState.index are static, so the lock keeps concurrent calls
        // from overwriting each other's mixer and position.
        synchronized (CipherState.lock) {
            // The mixer is set for each call, so the same text gives different output for
            // different mixers.
            CipherState.key = mixer;
            char[] decoded = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                int position = CipherState.index;
                // Multiplication binds tighter than XOR, so the position is scaled by the mixer
                // before both XORs; at position 0 the char is XORed with the static key alone.
                decoded[position] = (char) (chars[position] ^ CipherState.key * position ^ key);
                CipherState.index++;
            }
            return new String(decoded);
        }
    }

}
