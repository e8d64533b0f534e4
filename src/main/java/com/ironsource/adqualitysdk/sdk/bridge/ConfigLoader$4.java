package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class ConfigLoader$4 extends SafeRunnable {
    private ConfigLoader config;
    private int limit;
    final ConfigLoader.ListCallback callback;

    ConfigLoader$4(ConfigLoader configLoader, int i, ConfigLoader.ListCallback listCallback) {
        this.callback = listCallback;
        this.limit = i;
        this.config = configLoader;
    }

    @Override
    public final void onError(Throwable th) {
        super.onError(th);
        ThreadPoster.runOnMainThread(new SafeRunnable() {
            @Override
            public final void execute() {
                ConfigLoader$4.this.callback.onResult(new ArrayList());
            }
        });
        int i = lastIndex + 97;
        index = i % 128;
        if (i % 2 == 0) {
            try {
                int[] iArr = (int[]) null;
                int length = iArr.length;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    private static char[] chars = {};

    private static int index = 1;

    private static int lastIndex = 0;

    // Decodes an obfuscated string literal.
    private static String decodeString(String input, boolean reverse, int[] params) throws UnsupportedEncodingException {
        byte[] flags = input != null ? input.getBytes("") : null;
        synchronized (SharedLocks.lock) {
            int idx = params[0];
            int len = params[1];
            int shift = params[2];
            int mask = params[3];
            char[] temp = new char[len];
            System.arraycopy(chars, idx, temp, 0, len);
            if (flags != null) {
                char[] buffer = new char[len];
                SharedLocks.counter = 0;
                char prev = '\u0000';
                while (SharedLocks.counter < len) {
                    if (flags[SharedLocks.counter] == 1) {
                        buffer[SharedLocks.counter] = (char) ((temp[SharedLocks.counter] * 2) + 1 - prev);
                    } else {
                        buffer[SharedLocks.counter] = (char) ((temp[SharedLocks.counter] * 2) - prev);
                    }
                    prev = buffer[SharedLocks.counter];
                    SharedLocks.counter++;
                }
                temp = buffer;
            }
            if (mask > 0) {
                char[] shifted = new char[len];
                System.arraycopy(temp, 0, shifted, 0, len);
                System.arraycopy(shifted, 0, temp, len - mask, mask);
                System.arraycopy(shifted, mask, temp, 0, len - mask);
            }
            if (reverse) {
                char[] reversed = new char[len];
                SharedLocks.counter = 0;
                while (SharedLocks.counter < len) {
                    reversed[SharedLocks.counter] = temp[(len - SharedLocks.counter) - 1];
                    SharedLocks.counter++;
                }
                temp = reversed;
            }
            if (shift > 0) {
                SharedLocks.counter = 0;
                while (SharedLocks.counter < len) {
                    temp[SharedLocks.counter] = (char) (temp[SharedLocks.counter] - params[2]);
                    SharedLocks.counter++;
                }
            }
            return new String(temp);
        }
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        List<AdEntry2> result = new ArrayList<>();
        String prefix = decodeString("", true, new int[]{}).intern();
        Map<String, String> entries = ConfigLoader.getStorage(this.config).getMap(ConfigLoader.buildKey(this.config, prefix), this.limit);
        for (String jsonStr : entries.values()) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                String key = decodeString("", false, new int[]{}).intern();
                JSONObject adDescriptor = json.getJSONObject(key);
                String sessionJson = json.optString(decodeString("", true, new int[]{}).intern());
                result.add(new AdEntry2(adDescriptor, sessionJson));
            } catch (Exception e) {
                String tag = ConfigLoader.getTag(this.config);
                String message = decodeString("", false, new int[]{}).intern();
                String errorMsg = decodeString("", false, new int[]{}).intern() + jsonStr;
                Logger.log(tag, message, errorMsg, true);
                continue;
            }
            int i = index + 21;
            lastIndex = i % 128;
            int i1 = i % 2;
        }
        ThreadPoster.runOnMainThread(new SafeRunnable() {
            @Override
            public final void execute() {
                ConfigLoader$4.this.callback.onResult(result);
            }
        });
    }
}
