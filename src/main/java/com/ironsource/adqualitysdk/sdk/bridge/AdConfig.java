package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdConfig {

    // Tables and keys used by the string decoders below.
    private static char gridSize = '\u0005';
    private static long keyLong;
    private static char keyChar = '\u01ef';
    private static int keyInt;
    private static char[] substitutionTable = {};

    private AdUnitSettings settings;
    private String url;
    private String host;
    private String token;
    private String region;
    String appKey;
    private JSONObject json;
    private Scope owner;
    private Scope dataSource;
    private Map<String, AdConfigEntry> ads;
    private String cachedValue;

    static int counterA = 1;
    static int counterB = 0;

    public final String getHost() {
        counterA = (counterB + 87) % 128;
        String url = this.url;
        counterB = (counterA + 87) % 128;
        return url;
    }

    public AdConfig(final String rawJson, final Scope parent) {
        try {
            this.json = new JSONObject(rawJson);
            this.owner = parent;
            this.appKey = this.json.optString(decryptWithKey("", ViewConfiguration.getScrollBarSize() >> 8, "", "\0\0\0\0",
                    (char) (45397 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern());
            this.url = this.json.optString(decryptWithKey("", -325385784 - View.resolveSizeAndState(0, 0, 0), "", "\0\0\0\0",
                    (char) (ViewConfiguration.getTouchSlop() >> 8)).intern());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            this.host = this.json.optString(decryptWithKey("",
                    420709503 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "", "\0\0\0\0",
                    (char) View.MeasureSpec.getSize(0)).intern());
            this.token = this.json.optString(decryptWithKey("", Color.argb(0, 0, 0, 0), "", "\0\0\0\0", (char) (24487 - (android.os.Process.myPid() >> 22))).intern());
            this.region = this.json.optString(decryptWithKey("", KeyEvent.keyCodeFromString(""), "", "\0\0\0\0", (char) (31869 - ImageFormat.getBitsPerPixel(0))).intern());
            if (this.json.has(decryptString(12 - Color.green(0), (byte) (126 - KeyEvent.keyCodeFromString("")), "").intern())) {
                forwardValues(this.json.optJSONObject(decryptString(Color.alpha(0) + 12, (byte) (ImageFormat.getBitsPerPixel(0) + 127), "").intern()));
            }
        } catch (Throwable throwable) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Logger.error(this.appKey, decryptWithKey("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 322822882, "", "\0\0\0\0",
                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 51727)).intern(), throwable);
        }
    }

    private void forwardValues(final JSONObject config) {
        counterB = (counterA + 37) % 128;
        final Iterator<String> keys = config.keys();
        if (counterB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        counterB = (counterA + 113) % 128;
        while (keys.hasNext()) {
            final String key = keys.next();
            this.owner.put(key, config.opt(key));
        }
    }

    static String readAppKey(final AdConfig config) {
        counterA = (counterB + 35) % 128;
        String appKey = config.appKey;
        counterB = (counterA + 123) % 128;
        return appKey;
    }

    public final Map<String, AdConfigEntry> getAds() {
        counterA = (counterB + 79) % 128;
        if (counterA % 2 == 0) {
            ((AdConfig) null).superHashCode();
        }
        if (this.ads != null) {
            return this.ads;
        }
        this.ads = JsonUtils.parseObjects(this.json.optJSONObject(decryptString(ExpandableListView.getPackedPositionChild(0L) + 10, (byte) (99 - TextUtils.indexOf("", "")), "").intern()), new JsonUtils.JsonObjectMapper() {
            @Override
            public Object map(final JSONObject json, final String key) {
                return new AdConfigEntry(readAppKey(AdConfig.this), key, json.optJSONObject(key));
            }
        });
        counterB = (counterA + 35) % 128;
        return this.ads;
    }

    public final Scope getDataSource() {
        counterB = (counterA + 81) % 128;
        if (counterB % 2 != 0) {
            int quotient = 67 / 0;
        }
        if (this.dataSource != null) {
            return this.dataSource;
        }
        this.dataSource = new Scope(JsonUtils.parseObjects(this.json.optJSONObject(decryptString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 6, (byte) (Color.red(0) + 61), "").intern()), new DataValueMapper()), this.owner, true);
        this.dataSource.addNames(JsonUtils.parseList(this.json.optJSONArray(decryptString(7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (byte) (73 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "").intern()), new ArrayItemParser()));
        counterB = (counterA + 57) % 128;
        return this.dataSource;
    }

    public final AdUnitSettings getSettings() {
        if (this.settings == null) {
            this.settings = new AdUnitSettings(this.json.optJSONObject(decryptWithKey("", 491492136 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", "\0\0\0\0", (char) (android.os.Process.myPid() >> 22)).intern()));
            counterA = (counterB + 39) % 128;
        }
        AdUnitSettings settings = this.settings;
        counterB = (counterA + 97) % 128;
        return settings;
    }

    public final String getAppKey() {
        counterB = (counterA + 95) % 128;
        String appKey = this.appKey;
        if (counterB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return appKey;
    }

    public final String getRegion() {
        counterA = (counterB + 41) % 128;
        String str1 = this.region;
        if (counterA % 2 == 0) {
            ((AdConfig) null).superHashCode();
        }
        counterB = (counterA + 11) % 128;
        return str1;
    }

    public final String getUrl() {
        counterA = (counterB + 31) % 128;
        String url = this.host;
        if (counterA % 2 == 0) {
            int quotient = 78 / 0;
        }
        return url;
    }

    // Decodes an obfuscated string with a rolling four-char state.
    private static String decryptWithKey(String seedText, int offset, String cipherText, String keyText, char mask) {
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] cipher = cipherText != null ? cipherText.toCharArray() : null;
        char[] seed = seedText != null ? seedText.toCharArray() : null;
        synchronized (SharedState.lock) {
            char[] state = seed.clone();
            char[] carry = key.clone();
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) offset;
            int length = cipher.length;
            char[] result = new char[length];
            SharedState.counter = 0;
            while (true) {
                int index = SharedState.counter;
                if (index >= length) {
                    return new String(result);
                }
                int carryIndex = (index + 2) % 4;
                int stateIndex = (index + 3) % 4;
                char next = SharedState.marker = (char) ((state[index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = next;
                int current = SharedState.counter;
                result[current] = (char) (int) (cipher[current] ^ state[stateIndex] ^ keyLong ^ keyInt ^ keyChar);
                SharedState.counter = current + 1;
            }
        }
    }

    // Decodes an obfuscated string by pairwise lookups in the substitution grid.
    private static String decryptString(int length, byte shift, String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (DecodeState.lock) {
            char[] table = substitutionTable;
            char size = gridSize;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DecodeState.length = 0;
                while (true) {
                    int index = DecodeState.length;
                    if (index >= length) {
                        break;
                    }
                    DecodeState.seed = chars[index];
                    DecodeState.cursor = chars[DecodeState.length + 1];
                    if (DecodeState.seed == DecodeState.cursor) {
                        result[DecodeState.length] = (char) (DecodeState.seed - shift);
                        result[DecodeState.length + 1] = (char) (DecodeState.cursor - shift);
                    } else {
                        DecodeState.offset = DecodeState.seed / size;
                        DecodeState.count = DecodeState.seed % size;
                        DecodeState.flag = DecodeState.cursor / size;
                        DecodeState.position = DecodeState.cursor % size;
                        if (DecodeState.count == DecodeState.position) {
                            DecodeState.offset = (DecodeState.offset + size - 1) % size;
                            DecodeState.flag = (DecodeState.flag + size - 1) % size;
                            int first = DecodeState.offset * size + DecodeState.count;
                            int second = DecodeState.flag * size + DecodeState.position;
                            int target = DecodeState.length;
                            result[target] = table[first];
                            result[target + 1] = table[second];
                        } else if (DecodeState.offset == DecodeState.flag) {
                            DecodeState.count = (DecodeState.count + size - 1) % size;
                            DecodeState.position = (DecodeState.position + size - 1) % size;
                            int first = DecodeState.offset * size + DecodeState.count;
                            int second = DecodeState.flag * size + DecodeState.position;
                            int target = DecodeState.length;
                            result[target] = table[first];
                            result[target + 1] = table[second];
                        } else {
                            int first = DecodeState.offset * size + DecodeState.position;
                            int second = DecodeState.flag * size + DecodeState.count;
                            int target = DecodeState.length;
                            result[target] = table[first];
                            result[target + 1] = table[second];
                        }
                    }
                    DecodeState.length += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    public final String resolveValue(final String objectKey) {
        int base = counterA;
        counterB = (base + 51) % 128;
        if (this.cachedValue == null) {
            counterB = (base + 47) % 128;
            final Map map = JsonUtils.toMap(this.json.optJSONObject(decryptString(TextUtils.lastIndexOf("", '0', 0, 0) + 19, (byte) (38 - TextUtils.indexOf("", "", 0)), "").intern()));
            if (map != null) {
                String obj = null;
                final List<String> arrayList = new ArrayList<String>(map.keySet());
                Collections.sort(arrayList, new KeyComparator());
                for (final String s : arrayList) {
                    counterB = (counterA + 43) % 128;
                    if (StringComparator.compare(objectKey, s) >= 0) {
                        obj = (String) map.get(s);
                        counterA = (counterB + 113) % 128;
                    }
                    counterB = (counterA + 45) % 128;
                }
                this.cachedValue = obj;
            }
        }
        return this.cachedValue;
    }

    public final String getToken() {
        counterA = (counterB + 73) % 128;
        String token = this.token;
        if (counterA % 2 == 0) {
            int quotient = 15 / 0;
        }
        counterB = (counterA + 21) % 128;
        return token;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
