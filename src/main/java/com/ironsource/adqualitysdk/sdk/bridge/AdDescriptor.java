/*
 * Parses one ad description from a JSON object: a name, a numeric type, a nested raw object, a
 * keyword list, a subtitle and a category, each read under a key produced by decodeText. Getters
 * return the parsed fields and also update the static counters stateToggle and callIndex, which
 * every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdDescriptor {

    private String adName;
    private ISAdQualityAdType adType;
    private JSONObject rawData;
    private List<String> keywords;
    private String subtitle;
    private String category;

    /**
     * Shared by all instances. Every getter advances them modulo 128.
     */
    private static int stateToggle = 1;
    private static int callIndex = 0;

    public final String getCategory() {
        // Example: with callIndex 0, stateToggle becomes 61 and then callIndex becomes 82.
        stateToggle = (callIndex + 61) % 128;
        String category = this.category;
        callIndex = (stateToggle + 21) % 128;
        return category;
    }

    public final String getSubtitle() {
        stateToggle = (callIndex + 57) % 128;
        String subtitle = this.subtitle;
        callIndex = (stateToggle + 17) % 128;
        return subtitle;
    }

    public AdDescriptor(final JSONObject json) {
        // This default stays when the type string is missing or empty.
        this.adType = ISAdQualityAdType.UNKNOWN;
        // optString returns an empty string, not null, for a missing key, and the text is interned
        // through StringPool.
        this.adName = StringPool.intern(json.optString(decodeText((char) (Color.blue(0) + 26527),
                ExpandableListView.getPackedPositionGroup(0L) + 4, ViewConfiguration.getTouchSlop() >> 8).intern()));
        final String adTypeStr = StringPool.intern(json.optString(decodeText((char) (KeyEvent.getMaxKeyCode() >> 16),
                6 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                4 - TextUtils.getOffsetBefore("", 0)).intern()));

        if (!TextUtils.isEmpty(adTypeStr)) {
            // The type is stored as a decimal string. For example, "2" gives VIDEO and "9" gives
            // UNKNOWN, while non-numeric text makes Integer.parseInt throw NumberFormatException
            // out of the constructor.
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeStr));
        }

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // optJSONObject gives null when the key is missing or does not hold an object.
        this.rawData = json.optJSONObject(decodeText((char) (Color.blue(0) + 35732),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6,
                9 - android.os.Process.getGidForName("")).intern());

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The keyword list is parsed by JsonUtils.parseList, which is given a new ArrayList as its
        // third argument.
        this.keywords = JsonUtils.parseList(json, decodeText((char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                10 - KeyEvent.getDeadChar(0, 0), 16 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new ArrayList<>());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        this.subtitle = StringPool.intern(json.optString(decodeText((char) View.combineMeasuredStates(0, 0),
                10 - View.combineMeasuredStates(0, 0),
                27 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern()));

        this.category = StringPool.intern(json.optString(decodeText((char) (34893 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                Color.argb(0, 0, 0, 0) + 14,
                Gravity.getAbsoluteGravity(0, 0) + 36).intern()));
    }

    public final List<String> getKeywords() {
        stateToggle = (callIndex + 103) % 128;
        // Returns the stored list itself, so a caller that changes it changes this descriptor's
        // keywords.
        List<String> keywords = this.keywords;
        if (stateToggle % 2 == 0) {
            int quotient = 91 / 0;
        }
        callIndex = (stateToggle + 49) % 128;
        if (callIndex % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return keywords;
    }

    public final String getAdName() {
        stateToggle = (callIndex + 115) % 128;
        String adName = this.adName;
        if (stateToggle % 2 == 0) {
            int quotient = 51 / 0;
        }
        stateToggle = (callIndex + 3) % 128;
        if (stateToggle % 2 == 0) {
            ((AdDescriptor) null).superHashCode();
        }
        return adName;
    }

    public final ISAdQualityAdType getAdType() {
        callIndex = (stateToggle + 97) % 128;
        ISAdQualityAdType adType = this.adType;
        stateToggle = (callIndex + 65) % 128;
        if (stateToggle % 2 == 0) {
            int quotient = 57 / 0;
        }
        return adType;
    }

    public final JSONObject getRawData() {
        stateToggle = (callIndex + 19) % 128;
        JSONObject rawData = this.rawData;
        stateToggle = (callIndex + 59) % 128;
        if (stateToggle % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return rawData;
    }

    // Decodes an obfuscated string from the key table.
    private static String decodeText(char key, int length, int offset) {
        // The loop keeps its position in the shared SyncState.sequence, so the whole decode holds
        // SyncState.lock. Without the lock, two threads decoding at once would overwrite each
        // other's position.
        synchronized (SyncState.lock) {
            char[] result = new char[length];
            SyncState.sequence = 0;
            while (true) {
                int index = SyncState.sequence;
                if (index >= length) {
                    return new String(result);
                }
                // Each output char is the table entry at offset plus position, XORed with position
                // times seed and with key, then truncated to 16 bits.
                result[index] = (char) (int) (keyTable[offset + index] ^ index * seed ^ key);
                index++;
                SyncState.sequence = index;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static char[] keyTable = {};
    private static long seed = -4286632726803461263L;
}
