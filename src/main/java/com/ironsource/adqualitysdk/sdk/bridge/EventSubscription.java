/*
 * Reads three settings from a JSON object once, at construction: a sync flag, a background flag
 * and a string value. The getters return them. Each JSON key comes from decodeString, called with
 * empty text and an index taken from the sign of a ViewConfiguration or KeyEvent value.
 * decodeString shares the static StringDecryptor fields with other callers, so it works under that
 * class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class EventSubscription {
    private static int stateIndex = 1;
    private static int tempCounter;

    /**
     * xorKey is used twice: by shuffle and in the XOR applied at each position.
     */
    private static long xorKey = 9035598361961619313L;

    private boolean sync;
    private boolean background;
    private String value;

    public EventSubscription(JSONObject jsonObject) {
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String key1 = decodeString("", keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
        // optBoolean gives false when the key is missing.
        this.sync = jsonObject.optBoolean(key1.intern());

        float scrollFriction = ViewConfiguration.getScrollFriction();
        String key2 = decodeString("", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        this.background = jsonObject.optBoolean(key2.intern());

        String key3 = decodeString("", 1 - KeyEvent.getDeadChar(0, 0)).intern();
        // optString gives an empty string when the key is missing, and that string is still passed
        // through StringPool.intern.
        this.value = StringPool.intern(jsonObject.optString(key3));
    }

    public final boolean isSync() {
        int counter = tempCounter;
        stateIndex = (counter + 9) % 128;
        boolean temp2 = sync;
        stateIndex = (counter + 91) % 128;
        return temp2;
    }

    public final String getValue() {
        stateIndex = (tempCounter + 29) % 128;
        String temp2 = value;
        tempCounter = (stateIndex + 65) % 128;
        return temp2;
    }

    public final boolean isBackground() {
        int counter = stateIndex + 5;
        tempCounter = counter % 128;
        boolean temp2 = background;
        if (counter % 2 != 0) {
            // Calling through a null reference throws a NullPointerException on odd counter values
            ((EventSubscription) null).superHashCode();
        }
        return temp2;
    }

    private static String decodeString(String text, int introIndex) {
        char[] chars = text != null ? text.toCharArray() : null;
        // StringDecryptor.index and offset are shared working fields, so the whole decode loop
        // stays inside the lock.
        synchronized (StringDecryptor.lock) {
            char[] decoded = StringDecryptor.shuffle(xorKey, chars, introIndex);
            // The first four chars are the key material; the rest is XOR-decoded against them
            StringDecryptor.index = 4;
            while (true) {
                int position = StringDecryptor.index;
                if (position >= decoded.length) {
                    // The first four chars are left out of the result, so a decoded array of 10
                    // chars gives a 6-char string.
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                StringDecryptor.offset = position;
                int current = StringDecryptor.index;
                // Each char is XORed with one of the first four chars (position % 4) and with its
                // position past four times xorKey, then cut to a char.
                decoded[current] = (char) (decoded[current] ^ decoded[current % 4] ^ StringDecryptor.offset * xorKey);
                StringDecryptor.index++;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
