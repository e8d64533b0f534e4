/*
 * Collects data for one report as two ItemState values, five ordered lists of distinct non-empty
 * strings (urls, tags, names, hosts, ids) and a JSONObject of single-value extras. All of it is
 * reached through the Caller method call, which maps a method-name string to one numbered
 * operation. Adders feed the lists through addIfAbsent and addAllIfAbsent, setters write single
 * strings into the extras object, and getters read them back with optString. toJson assembles a
 * fresh JSONObject from whatever is present, leaving out null states and empty collections, and
 * hasItems reports whether any url, tag or id has been collected. Two static counters,
 * stateCounter and stateIndex, are shared by every instance and stepped modulo 128 in most
 * methods, while decodeString and decodeText turn stored key material into the names that call
 * compares against.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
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
 * Implements Caller so that a single entry point, call, can read and change every field by name;
 * every other member is private and reachable only through it.
 */
public class ReportData extends ArgReader implements Caller {
    /**
     * Static step counters shared by all instances; each update stores a sum of non-negative
     * values modulo 128, so once written they stay between 0 and 127, and their parity chooses
     * branches in many methods.
     */
    private static int stateCounter = 1;
    private static int stateIndex;
    /**
     * Character pool that decodeText copies its working slice from, using the offset and length
     * given in its params array.
     */
    private static char[] keyChars = {};
    /**
     * Key mixed into every character by decodeString, both through StringDecryptor.shuffle and
     * through the per-position XOR.
     */
    private static long cipherKey = -2627797435941160229L;
    /**
     * Assigned only through setPrimaryState, which ignores null, so once set it is never cleared
     * by this class; the same holds for secondaryState through setSecondaryState.
     */
    private ItemState primaryState;
    private ItemState secondaryState;
    /**
     * Each of the five lists keeps insertion order and, when filled through the add methods, holds
     * no duplicates and no null or empty strings; the getters hand out these same list objects,
     * not copies.
     */
    private final List<String> urls = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final List<String> hosts = new ArrayList<>();
    private final List<String> ids = new ArrayList<>();
    /**
     * Extras with one value per key, written by the single-value setters and replaced as a whole
     * by setJson; toJson emits it as one string rather than as a nested object.
     */
    private JSONObject json = new JSONObject();

    /**
     * Builds a new object on each call: each non-null state is written as its getValue result, and
     * each non-empty list as a JSONArray built from its current contents. Example: with urls
     * holding two entries and every other field empty, the result has only the url key, holding a
     * two-element array.
     */
    private JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            ItemState state = primaryState;
            if (state != null) {
                int step = stateIndex + 39;
                stateCounter = step % 128;
                int parity = step % 2;
                object.put(StringDecoder.KEY_PRIMARY_STATE, state.getValue());
            }
            state = secondaryState;
            if (state != null) {
                int step = stateIndex + 111;
                stateCounter = step % 128;
                int parity = step % 2;
                object.put(StringDecoder.KEY_SECONDARY_STATE, state.getValue());
                if (parity == 0) {
                    ((ReportData) null).superHashCode();
                }
            }
            // Empty lists are skipped rather than written as empty arrays, so a consumer sees a
            // list key only when it has at least one value.
            if (urls.size() > 0) {
                object.put(StringDecoder.KEY_URL, new JSONArray(urls));
            }
            if (tags.size() > 0) {
                object.put(StringDecoder.KEY_TAG, new JSONArray(tags));
            }
            if (names.size() > 0) {
                object.put(StringDecoder.KEY_NAME, new JSONArray(names));
            }
            if (hosts.size() > 0) {
                object.put(StringDecoder.KEY_HOST, new JSONArray(hosts));
            }
            if (ids.size() > 0) {
                object.put(StringDecoder.KEY_ID, new JSONArray(ids));
            }
            // putOpt with the extras serialized by toString stores JSON text as a string value,
            // not as an object; an empty extras object adds no key at all.
            if (json.length() > 0) {
                object.putOpt(StringDecoder.KEY_EXTRAS, json.toString());
            }
            int step = stateIndex + 77;
            stateCounter = step % 128;
            int parity = step % 2;
        } catch (JSONException e) {
            // entries written before the failure are kept
        }
        int step = stateCounter + 5;
        stateIndex = step % 128;
        int parity = step % 2;
        return object;
    }

    /**
     * Reads the title extra written by setTitle; optString yields an empty string rather than null
     * when the key is absent.
     */
    private String getTitle() {
        int step = stateIndex + 73;
        stateCounter = step % 128;
        int parity = step % 2;
        String title = json.optString(StringDecoder.KEY_TITLE);
        step = stateCounter + 25;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return title;
    }

    /**
     * Returns the extras object itself rather than a copy, so changes the caller makes show up in
     * later getters and in toJson.
     */
    private JSONObject getJson() {
        int step = stateCounter + 115;
        int index = step % 128;
        stateIndex = index;
        JSONObject object = json;
        if (step % 2 != 0) {
            int quotient = 97 / 0;
        }
        index += 11;
        stateCounter = index % 128;
        if (index % 2 == 0) {
            int quotient = 54 / 0;
        }
        return object;
    }

    /**
     * Reads the single host extra written by setHost; it is separate from the hosts list and is
     * not affected by addHost.
     */
    private String getHost() {
        int step = stateIndex + 33;
        stateCounter = step % 128;
        int parity = step % 2;
        String host = json.optString(StringDecoder.KEY_HOST);
        step = stateIndex + 51;
        stateCounter = step % 128;
        parity = step % 2;
        return host;
    }

    /**
     * Answers true when urls, tags or ids has an entry, checked in that order, with a later list
     * consulted only when the earlier ones are empty; names and hosts are not considered. Example:
     * urls and tags empty with ids holding one value gives true, and all three empty gives false.
     * The result is boxed because call returns it as an Object.
     */
    private Object hasItems() {
        boolean hasItems = urls.size() > 0;
        if (!hasItems) {
            int step = stateCounter + 101;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                int tagCount = tags.size();
                int length = ((Object[]) null).length;
                hasItems = tagCount > 0;
            } else {
                hasItems = tags.size() > 0;
            }
            // Reached only when urls is empty, so with tags also empty the ids list alone decides
            // the result.
            if (!hasItems && ids.size() <= 0) {
                return false;
            }
        }
        int step = stateCounter + 109;
        stateIndex = step % 128;
        int parity = step % 2;
        return true;
    }

    /**
     * Reads the single name extra written by setName; it is separate from the names list.
     */
    private String getName() {
        int step = stateIndex + 83;
        stateCounter = step % 128;
        int parity = step % 2;
        String name = json.optString(StringDecoder.KEY_NAME);
        step = stateIndex + 27;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }

    /**
     * May return null when no state has been set; call checks for that and returns null instead of
     * calling getValue.
     */
    private ItemState getPrimaryState() {
        int step = stateIndex + 31;
        stateCounter = step % 128;
        ItemState item = primaryState;
        if (step % 2 == 0) {
            ((ReportData) null).superHashCode();
        }
        return item;
    }

    /**
     * Like getPrimaryState, may return null until setSecondaryState has received a non-null item.
     */
    private ItemState getSecondaryState() {
        int step = stateIndex + 85;
        stateCounter = step % 128;
        ItemState item = secondaryState;
        if (step % 2 == 0) {
            int quotient = 67 / 0;
        }
        return item;
    }

    /**
     * Reads the single url extra written by setUrl, not the urls list; an absent key gives an
     * empty string.
     */
    private String getUrl() {
        int step = stateCounter + 53;
        stateIndex = step % 128;
        String url = json.optString(StringDecoder.KEY_URL);
        if (step % 2 != 0) {
            ((ReportData) null).superHashCode();
        }
        return url;
    }

    /**
     * Overwrites any earlier url extra and leaves the urls list untouched; if put throws, the
     * method returns before the trailing counter update.
     */
    private void setUrl(String url) {
        int step = stateCounter + 63;
        stateIndex = step % 128;
        int parity = step % 2;
        try {
            json.put(StringDecoder.KEY_URL, url);
        } catch (JSONException e) {
            return;
        }
        step = stateIndex + 23;
        stateCounter = step % 128;
        parity = step % 2;
    }

    /**
     * Reads the single id extra written by setId; an absent key gives an empty string.
     */
    private String getId() {
        int step = stateIndex + 9;
        stateCounter = step % 128;
        String id = json.optString(StringDecoder.KEY_ID);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step = stateIndex + 41;
        stateCounter = step % 128;
        int parity = step % 2;
        return id;
    }

    /**
     * Hands out the live hosts list, so anything the caller adds bypasses the duplicate and empty
     * checks of addIfAbsent.
     */
    private List<String> getHosts() {
        int step = stateCounter + 109;
        stateIndex = step % 128;
        List<String> list = hosts;
        if (step % 2 != 0) {
            ((ReportData) null).superHashCode();
        }
        return list;
    }

    /**
     * Hands out the live urls list, the same object that toJson and hasItems read.
     */
    private List<String> getUrls() {
        int step = stateIndex + 89;
        int index = step % 128;
        stateCounter = index;
        List<String> list = urls;
        if (step % 2 == 0) {
            int quotient = 16 / 0;
        }
        index += 45;
        stateIndex = index % 128;
        if (index % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }

    /**
     * Hands out the live tags list, the same object that toJson and hasItems read.
     */
    private List<String> getTags() {
        int start = stateIndex;
        int step = start + 23;
        stateCounter = step % 128;
        int parity = step % 2;
        List<String> list = tags;
        if (parity == 0) {
            int quotient = 62 / 0;
        }
        start += 57;
        stateCounter = start % 128;
        if (start % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }

    /**
     * Hands out the live ids list, the same object that toJson and hasItems read.
     */
    private List<String> getIds() {
        int step = stateCounter + 61;
        stateIndex = step % 128;
        List<String> list = ids;
        if (step % 2 != 0) {
            ((ReportData) null).superHashCode();
        }
        step = stateCounter + 19;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((ReportData) null).superHashCode();
        }
        return list;
    }

    /**
     * Hands out the live names list; toJson reads it, hasItems does not.
     */
    private List<String> getNames() {
        int step = stateIndex + 43;
        int index = step % 128;
        stateCounter = index;
        int parity = step % 2;
        List<String> list = names;
        step = index + 3;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }

    /**
     * Stores the title in the extras under the title key, replacing any earlier value; a
     * JSONException ends the method with nothing written.
     */
    private void setTitle(String title) {
        int step = stateIndex + 23;
        stateCounter = step % 128;
        try {
            json.put(StringDecoder.KEY_TITLE, title);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 == 0) {
            int quotient = 22 / 0;
        }
        step = stateIndex + 23;
        stateCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Stores a single name extra, replacing any earlier value; the names list is not changed.
     */
    private void setName(String name) {
        int step = stateCounter + 7;
        stateIndex = step % 128;
        int parity = step % 2;
        try {
            json.put(StringDecoder.KEY_NAME, name);
        } catch (JSONException e) {
            return;
        }
        step = stateIndex + 45;
        stateCounter = step % 128;
        parity = step % 2;
    }

    /**
     * Stores a single tag extra, replacing any earlier value; the tags list is not changed.
     */
    private void setTag(String tag) {
        int step = stateIndex + 7;
        stateCounter = step % 128;
        int parity = step % 2;
        try {
            json.put(StringDecoder.KEY_TAG, tag);
        } catch (JSONException e) {
            return;
        }
        step = stateCounter + 9;
        stateIndex = step % 128;
        parity = step % 2;
    }

    /**
     * Stores a single host extra, replacing any earlier value; the hosts list is not changed.
     */
    private void setHost(String host) {
        int step = stateIndex + 69;
        stateCounter = step % 128;
        try {
            json.put(StringDecoder.KEY_HOST, host);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 == 0) {
            int quotient = 23 / 0;
        }
        step = stateCounter + 21;
        stateIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Stores a single id extra, replacing any earlier value; the ids list is not changed.
     */
    private void setId(String id) {
        int step = stateCounter + 39;
        stateIndex = step % 128;
        int parity = step % 2;
        try {
            json.put(StringDecoder.KEY_ID, id);
        } catch (JSONException e) {
            return;
        }
        step = stateCounter + 57;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int quotient = 18 / 0;
        }
    }

    /**
     * Merges a list of tags, skipping nulls, empty strings and values already present, so
     * repeating a call with the same list changes nothing after the first time.
     */
    private void addTags(List<String> tags) {
        int step = stateCounter + 99;
        stateIndex = step % 128;
        int parity = step % 2;
        addAllIfAbsent(tags, this.tags);
        step = stateCounter + 37;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((ReportData) null).superHashCode();
        }
    }

    /**
     * Appends one url through addIfAbsent, so null, empty or already-present values leave the list
     * unchanged.
     */
    private void addUrl(String url) {
        int step = stateCounter + 121;
        stateIndex = step % 128;
        addIfAbsent(url, urls);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        step = stateIndex + 109;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            ((ReportData) null).superHashCode();
        }
    }

    /**
     * Merges a whole list of urls in source order, skipping nulls, empty strings and values
     * already present.
     */
    private void addUrls(List<String> urls) {
        int step = stateCounter + 1;
        stateIndex = step % 128;
        addAllIfAbsent(urls, this.urls);
        if (step % 2 != 0) {
            ((ReportData) null).superHashCode();
        }
    }

    /**
     * Appends one id through addIfAbsent; a single non-empty id is enough to make hasItems true.
     */
    private void addId(String id) {
        int step = stateCounter + 83;
        stateIndex = step % 128;
        int parity = step % 2;
        addIfAbsent(id, ids);
        step = stateIndex + 89;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            int quotient = 41 / 0;
        }
    }

    /**
     * Appends one tag through addIfAbsent, keeping the tags list free of duplicates.
     */
    private void addTag(String tag) {
        int step = stateCounter + 125;
        stateIndex = step % 128;
        int parity = step % 2;
        addIfAbsent(tag, tags);
        step = stateCounter + 73;
        stateIndex = step % 128;
        parity = step % 2;
    }

    /**
     * Appends one host through addIfAbsent, keeping the hosts list free of duplicates.
     */
    private void addHost(String host) {
        int step = stateIndex + 9;
        stateCounter = step % 128;
        int parity = step % 2;
        addIfAbsent(host, hosts);
        step = stateIndex + 105;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            ((ReportData) null).superHashCode();
        }
    }

    /**
     * Merges a list of hosts in source order, skipping nulls, empty strings and values already
     * present.
     */
    private void addHosts(List<String> hosts) {
        int step = stateIndex + 45;
        stateCounter = step % 128;
        int parity = step % 2;
        addAllIfAbsent(hosts, this.hosts);
        step = stateCounter + 113;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((ReportData) null).superHashCode();
        }
    }

    /**
     * Appends one name through addIfAbsent, keeping the names list free of duplicates.
     */
    private void addName(String name) {
        int step = stateCounter + 29;
        stateIndex = step % 128;
        int parity = step % 2;
        addIfAbsent(name, names);
        step = stateIndex + 5;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            int quotient = 68 / 0;
        }
    }

    /**
     * Merges a list of ids in source order, skipping nulls, empty strings and values already
     * present.
     */
    private void addIds(List<String> ids) {
        int step = stateIndex + 113;
        stateCounter = step % 128;
        int parity = step % 2;
        addAllIfAbsent(ids, this.ids);
        step = stateCounter + 29;
        stateIndex = step % 128;
        parity = step % 2;
    }

    /**
     * Merges a list of names in source order, skipping nulls, empty strings and values already
     * present.
     */
    private void addNames(List<String> names) {
        int step = stateCounter + 105;
        stateIndex = step % 128;
        int parity = step % 2;
        addAllIfAbsent(names, this.names);
        step = stateIndex + 105;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            int quotient = 64 / 0;
        }
    }

    /**
     * Reads the single tag extra written by setTag; an absent key gives an empty string.
     */
    private String getTag() {
        int step = stateCounter + 9;
        stateIndex = step % 128;
        String tag = json.optString(StringDecoder.KEY_TAG);
        if (step % 2 != 0) {
            int quotient = 51 / 0;
        }
        step = stateIndex + 125;
        stateCounter = step % 128;
        int parity = step % 2;
        return tag;
    }

    // XOR-decodes an obfuscated string; the first four chars are the key block
    private static String decodeString(String text, int seed) {
        char[] chars = text != null ? text.toCharArray() : null;
        // The lock guards StringDecryptor.index and offset, shared static fields used as the loop
        // position and distance, so two threads decoding at once cannot overwrite each other's
        // position.
        synchronized (StringDecryptor.lock) {
            char[] decoded = StringDecryptor.shuffle(cipherKey, chars, seed);
            // Positions 0 to 3 are left as they are and act as the repeating key block; decoding
            // starts at position 4.
            StringDecryptor.index = 4;
            while (true) {
                int position = StringDecryptor.index;
                if (position >= decoded.length) {
                    // The key block is dropped from the result, so a decoded array of n characters
                    // yields a string of n minus 4.
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                StringDecryptor.offset = position;
                int current = StringDecryptor.index;
                // Each character is XORed with the key-block character at its position mod 4 and
                // with its distance from the block times cipherKey, cast to char so only the low
                // 16 bits count. Example: position 6 uses key character 2 and the multiplier 2.
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ StringDecryptor.offset * cipherKey);
                StringDecryptor.index++;
            }
        }
    }

    /**
     * A null item is ignored, leaving any earlier primary state in place.
     */
    private void setPrimaryState(ItemState item) {
        if (item != null) {
            int start = stateCounter;
            int step = start + 125;
            stateIndex = step % 128;
            int parity = step % 2;
            primaryState = item;
            step = start + 11;
            stateIndex = step % 128;
            parity = step % 2;
        }
    }

    /**
     * Replaces the whole extras object with what JsonUtils.copy returns for the argument, so every
     * single-value extra set before is dropped.
     */
    private void setJson(JSONObject object) {
        int step = stateIndex + 113;
        stateCounter = step % 128;
        int parity = step % 2;
        json = JsonUtils.copy(object);
        if (parity == 0) {
            int length = ((Object[]) null).length;
        }
        step = stateCounter + 115;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int quotient = 61 / 0;
        }
    }

    /**
     * A null item is ignored, leaving any earlier secondary state in place; the counters are
     * stepped either way.
     */
    private void setSecondaryState(ItemState item) {
        if (item != null) {
            int step = stateCounter + 63;
            stateIndex = step % 128;
            int parity = step % 2;
            secondaryState = item;
            if (parity != 0) {
                ((ReportData) null).superHashCode();
            }
            step = stateCounter + 119;
            stateIndex = step % 128;
            parity = step % 2;
        }
        int step = stateIndex + 43;
        stateCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Resolves methodName in two stages: the switch on its hashCode narrows it to one candidate,
     * and equals against the decoded, interned name confirms it, which guards against different
     * names sharing a hash. The second switch then runs the matching getter, setter or adder.
     * Getters return their value, while setters, adders and unmatched names return null.
     */
    @Override
    public final Object call(String methodName, List<Object> args, CommandHandler handler) {
        int hashCode = methodName.hashCode();
        // Starts at 8, so a case that confirms its name but does not assign command dispatches to
        // addUrls.
        int command = 8;
        // Each confirmed match leaves this labeled block early; falling out of the switch instead
        // reaches the reset to -1 below.
        matched: {
            switch (hashCode) {
                case -1836320845:
                    if (methodName.equals(decodeText("", true,
                            new int[]{}).intern())) {
                        int step = stateIndex + 19;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        command = 7;
                        break matched;
                    }
                    break;
                case -1833890347:
                    if (methodName.equals(decodeText("", false, new int[]{})
                            .intern())) {
                        int step = stateCounter + 35;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        command = 9;
                        break matched;
                    }
                    break;
                case -1803337567:
                    if (methodName.equals(decodeString("",
                            1 - TextUtils.getTrimmedLength("")).intern())) {
                        command = 27;
                        break matched;
                    }
                    break;
                case -1712168770:
                    if (methodName.equals(decodeText("", true,
                            new int[]{}).intern())) {
                        command = 14;
                        break matched;
                    }
                    break;
                case -1409157227:
                    if (methodName.equals(decodeText("", true,
                            new int[]{}).intern())) {
                        int step = stateCounter + 69;
                        stateIndex = step % 128;
                        command = 0;
                        break matched;
                    }
                    break;
                case -1362450249:
                    if (methodName.equals(decodeString("",
                            1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                        int step = stateCounter + 107;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        command = 33;
                        break matched;
                    }
                    break;
                case -1273813711:
                    if (methodName.equals(decodeString("",
                            1 - TextUtils.indexOf("", "", 0)).intern())) {
                        command = 23;
                        break matched;
                    }
                    break;
                case -1249364341: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (methodName.equals(decodeString("",
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1).intern())) {
                        command = 31;
                        break matched;
                    }
                    break;
                }
                case -1245993915:
                    if (methodName.equals(decodeString("",
                            1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        command = 22;
                        break matched;
                    }
                    break;
                case -1190960472:
                    if (methodName.equals(decodeText("",
                            true, new int[]{}).intern())) {
                        command = 29;
                        break matched;
                    }
                    break;
                case -1099149698: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (methodName.equals(decodeString("",
                            maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern())) {
                        int step = stateCounter + 33;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        command = 6;
                        break matched;
                    }
                    break;
                }
                case -1091371232: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (methodName.equals(decodeString("",
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1).intern())) {
                        // Confirms its name without assigning command, so the preset 8 applies and
                        // the first argument is merged into urls.
                        break matched;
                    }
                    break;
                }
                case -1016025794:
                    if (methodName.equals(decodeString("",
                            1 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        int step = stateCounter + 55;
                        stateIndex = step % 128;
                        // The command follows the parity of the new step: an odd step gives 61,
                        // which no case of the second switch handles, so call returns null; an
                        // even step gives 10, which adds tags.
                        command = step % 2 != 0 ? 61 : 10;
                        break matched;
                    }
                    break;
                case -924327250:
                    if (methodName.equals(decodeText("", false,
                            new int[]{}).intern())) {
                        command = 12;
                        break matched;
                    }
                    break;
                case -905814529:
                    if (methodName.equals(decodeText("", false, new int[]{}).intern())) {
                        command = 32;
                        break matched;
                    }
                    break;
                case -890333697:
                    if (methodName.equals(decodeText("",
                            false, new int[]{}).intern())) {
                        command = 5;
                        break matched;
                    }
                    break;
                case -887729623: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (methodName.equals(decodeString("",
                            -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        int step = stateCounter + 13;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        command = 1;
                        break matched;
                    }
                    break;
                }
                case -869156349:
                    if (methodName.equals(decodeString("",
                            1 - Drawable.resolveOpacity(0, 0)).intern())) {
                        command = 34;
                        break matched;
                    }
                    break;
                case -747967915:
                    if (methodName.equals(decodeString("",
                            1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        command = 13;
                        break matched;
                    }
                    break;
                case -333660891:
                    if (methodName.equals(decodeText("", true,
                            new int[]{}).intern())) {
                        int step = stateCounter + 43;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        command = 24;
                        break matched;
                    }
                    break;
                case -259609707:
                    if (methodName.equals(decodeString("",
                            View.MeasureSpec.getSize(0) + 1).intern())) {
                        command = 28;
                        break matched;
                    }
                    break;
                case -140869031:
                    if (methodName.equals(decodeText("", false,
                            new int[]{}).intern())) {
                        command = 20;
                        break matched;
                    }
                    break;
                case 20418827:
                    if (methodName.equals(decodeText("",
                            true, new int[]{}).intern())) {
                        command = 17;
                        break matched;
                    }
                    break;
                case 108267695:
                    if (methodName.equals(decodeString("",
                            -TextUtils.indexOf("", '0')).intern())) {
                        command = 25;
                        break matched;
                    }
                    break;
                case 177098421:
                    if (methodName.equals(decodeText("", true, new int[]{})
                            .intern())) {
                        command = 15;
                        break matched;
                    }
                    break;
                case 213978610:
                    if (methodName.equals(decodeText("",
                            true, new int[]{}).intern())) {
                        command = 18;
                        break matched;
                    }
                    break;
                case 779164621:
                    if (methodName.equals(decodeString("",
                            1 - View.getDefaultSize(0, 0)).intern())) {
                        command = 19;
                        break matched;
                    }
                    break;
                case 801466981:
                    if (methodName.equals(decodeString("",
                            TextUtils.getOffsetBefore("", 0) + 1).intern())) {
                        int step = stateIndex + 115;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        command = 11;
                        break matched;
                    }
                    break;
                case 1195083870:
                    if (methodName.equals(decodeText("", false,
                            new int[]{}).intern())) {
                        int step = stateCounter + 77;
                        stateIndex = step % 128;
                        int parity = step % 2;
                        command = 16;
                        break matched;
                    }
                    break;
                case 1323380041:
                    if (methodName.equals(decodeText("", false, new int[]{})
                            .intern())) {
                        command = 2;
                        break matched;
                    }
                    break;
                case 1340011123:
                    if (methodName.equals(decodeText("", false,
                            new int[]{}).intern())) {
                        command = 3;
                        break matched;
                    }
                    break;
                case 1345250484:
                    if (methodName.equals(decodeString("",
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern())) {
                        command = 30;
                        break matched;
                    }
                    break;
                case 1939710523:
                    if (methodName.equals(decodeString("",
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern())) {
                        command = 26;
                        break matched;
                    }
                    break;
                case 2108820561: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decodeString("",
                            uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern())) {
                        command = 21;
                        break matched;
                    }
                    break;
                }
                case 2109208793:
                    if (methodName.equals(decodeText("", false,
                            new int[]{}).intern())) {
                        command = 4;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // Reached when the hash matched no case or the name failed its equals check; -1 falls
            // to the default branch, so call returns null.
            command = -1;
        }
        // Numbers 0 to 6 return a list or a state, 7 to 18 add to lists or set states, 19 to 32
        // read and write the extras, 33 tests for items and 34 builds the report object.
        switch (command) {
            case 0:
                return getUrls();
            case 1:
                return getTags();
            case 2:
                return getIds();
            case 3:
                return getHosts();
            case 4:
                return getNames();
            case 5:
                // A state is returned by its getValue result, or as null when it has not been set.
                ItemState primary = getPrimaryState();
                return primary != null ? primary.getValue() : null;
            case 6:
                ItemState secondary = getSecondaryState();
                return secondary != null ? secondary.getValue() : null;
            case 7:
                // Single-item adds read the first argument as a String through ArgReader.getArg
                // and pass it to addIfAbsent, so null, empty or repeated values leave the list
                // unchanged.
                addUrl(ArgReader.getArg(args, 0, String.class));
                break;
            case 8:
                // List adds read the first argument as a raw List and merge each element through
                // addAllIfAbsent.
                addUrls(ArgReader.getArg(args, 0, List.class));
                break;
            case 9:
                addTag(ArgReader.getArg(args, 0, String.class));
                break;
            case 10:
                addTags(ArgReader.getArg(args, 0, List.class));
                break;
            case 11:
                addName(ArgReader.getArg(args, 0, String.class));
                break;
            case 12:
                addNames(ArgReader.getArg(args, 0, List.class));
                break;
            case 13:
                addHost(ArgReader.getArg(args, 0, String.class));
                break;
            case 14:
                addHosts(ArgReader.getArg(args, 0, List.class));
                break;
            case 15:
                addId(ArgReader.getArg(args, 0, String.class));
                break;
            case 16:
                addIds(ArgReader.getArg(args, 0, List.class));
                break;
            case 17:
                // The state operations read an Integer code and convert it with
                // ItemState.fromCode; whatever that returns is passed on, and a null item leaves
                // the state as it was.
                setPrimaryState(ItemState.fromCode(ArgReader.getArg(args, 0, Integer.class).intValue()));
                break;
            case 18:
                setSecondaryState(ItemState.fromCode(ArgReader.getArg(args, 0, Integer.class).intValue()));
                break;
            case 19:
                setUrl(ArgReader.getArg(args, 0, String.class));
                break;
            case 20:
                return getUrl();
            case 21:
                setTag(ArgReader.getArg(args, 0, String.class));
                break;
            case 22:
                return getTag();
            case 23:
                setId(ArgReader.getArg(args, 0, String.class));
                break;
            case 24:
                return getId();
            case 25:
                setHost(ArgReader.getArg(args, 0, String.class));
                break;
            case 26:
                return getHost();
            case 27:
                setName(ArgReader.getArg(args, 0, String.class));
                break;
            case 28:
                return getName();
            case 29:
                // Returns the live extras object, unlike case 34, which builds a new object each
                // time.
                return getJson();
            case 30:
                setJson(ArgReader.getArg(args, 0, JSONObject.class));
                break;
            case 31:
                return getTitle();
            case 32:
                setTitle(ArgReader.getArg(args, 0, String.class));
                break;
            case 33:
                // Boxed Boolean from hasItems, true when any url, tag or id is present.
                return hasItems();
            case 34:
                // A fresh report object; changing it does not affect this instance's lists or
                // extras.
                return toJson();
            default:
                break;
        }
        return null;
    }

    // Decodes an obfuscated string from keyChars using offset, length, shift and rotation parameters
    private static String decodeText(String text, boolean reverse, int[] params) {
        try {
            // When text is null, bytes stays null, the bit-mixing pass is skipped, and the copied
            // characters go straight to the rotation step.
            byte[] bytes = text != null ? text.getBytes("") : null;
            String result;
            // SharedLocks.counter serves as the loop index of every pass, so the whole decoding
            // runs under SharedLocks.lock to keep other threads from moving it midway.
            synchronized (SharedLocks.lock) {
                // params holds, in order, the start offset in keyChars, the number of characters,
                // a value subtracted from each character, and a left-rotation amount.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotate = params[3];
                char[] source = keyChars;
                char[] data = new char[length];
                // Copying the slice into a new array keeps keyChars itself unchanged across calls.
                System.arraycopy(source, offset, data, 0, length);
                if (bytes != null) {
                    char[] mixed = new char[length];
                    SharedLocks.counter = 0;
                    char previous = '\0';
                    while (true) {
                        int index = SharedLocks.counter;
                        if (index >= length) {
                            break;
                        }
                        // Each output character is twice the source character plus its bit,
                        // counted only when the byte equals 1, minus the previous output
                        // character. Example: source 3, bit 1 and previous 5 give 3*2+1-5 = 2,
                        // which becomes the previous value for the next position.
                        if (bytes[index] == 1) {
                            mixed[index] = (char) ((data[index] << 1) + 1 - previous);
                        } else {
                            mixed[index] = (char) ((data[index] << 1) - previous);
                        }
                        previous = mixed[index];
                        index++;
                        SharedLocks.counter = index;
                    }
                    data = mixed;
                }
                // Rotates left by rotate positions. Example: length 5 and rotate 2 turn a,b,c,d,e
                // into c,d,e,a,b, because the first two characters are copied to the tail and the
                // other three move to the front.
                if (rotate > 0) {
                    char[] buf = new char[length];
                    System.arraycopy(data, 0, buf, 0, length);
                    int switchLen = length - rotate;
                    System.arraycopy(buf, 0, data, switchLen, rotate);
                    System.arraycopy(buf, rotate, data, 0, switchLen);
                }
                // Reverses the whole array after rotation, so rotation and reversal are applied in
                // that fixed order.
                if (reverse) {
                    char[] rev = new char[length];
                    SharedLocks.counter = 0;
                    while (true) {
                        int index = SharedLocks.counter;
                        if (index >= length) {
                            break;
                        }
                        rev[index] = data[length - index - 1];
                        index++;
                        SharedLocks.counter = index;
                    }
                    data = rev;
                }
                // Subtracts the shift from every character; a zero or negative shift skips the
                // pass entirely.
                if (shift > 0) {
                    SharedLocks.counter = 0;
                    while (true) {
                        int index = SharedLocks.counter;
                        if (index >= length) {
                            break;
                        }
                        data[index] -= params[2];
                        index++;
                        SharedLocks.counter = index;
                    }
                }
                result = new String(data);
            }
            return result;
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown unchanged through rethrow, so this method
            // needs no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Appends value only when target is not null, value is neither null nor empty
     * (TextUtils.isEmpty covers both), and target does not already contain it by equals. Example:
     * with target [a], adding a or an empty string changes nothing, while adding b gives [a, b].
     * The contains check scans the list linearly.
     */
    private static void addIfAbsent(String value, List<String> target) {
        if (target != null) {
            int step = stateIndex + 69;
            stateCounter = step % 128;
            int parity = step % 2;
            if (!TextUtils.isEmpty(value)) {
                step = stateCounter + 95;
                stateIndex = step % 128;
                parity = step % 2;
                if (!target.contains(value)) {
                    step = stateCounter + 5;
                    stateIndex = step % 128;
                    parity = step % 2;
                    target.add(value);
                }
            }
        }
    }

    /**
     * Feeds each element of source through addIfAbsent, so duplicates inside source collapse to
     * their first occurrence and the order of first appearance is kept; a null source changes
     * nothing.
     */
    private static void addAllIfAbsent(List<String> source, List<String> target) {
        int step = stateCounter + 59;
        stateIndex = step % 128;
        int parity = step % 2;
        if (source != null) {
            Iterator<String> it = source.iterator();
            while (it.hasNext()) {
                step = stateCounter + 35;
                stateIndex = step % 128;
                parity = step % 2;
                addIfAbsent(it.next(), target);
            }
        }
        step = stateCounter + 119;
        stateIndex = step % 128;
        parity = step % 2;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without being declared; the
     * RuntimeException return type exists only so callers can write throw rethrow(t), and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
