package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;

final class ConfigLoader$1 extends SafeRunnable {
    private ConfigLoader config;
    final ConfigLoader.IntCallback callback;

    ConfigLoader$1(ConfigLoader configLoader, ConfigLoader.IntCallback intCallback) {
        this.callback = intCallback;
        this.config = configLoader;
    }

    private static long seed = -2819676522020418262L;

    private static int lastIndex = 0;

    private static char[] charTable = {'\uac90'};

    // Decodes an obfuscated string literal.
    private static String decodeChars(char mask, int len, int offset) {
        synchronized (SyncState.lock) {
            char[] result = new char[len];
            SyncState.sequence = 0;
            while (SyncState.sequence < len) {
                result[SyncState.sequence] = (char) (charTable[offset + SyncState.sequence] ^ (SyncState.sequence * seed) ^ mask);
                SyncState.sequence++;
            }
            return new String(result);
        }
    }

    private static int index = 1;

    @Override
    public final void execute() {
        final int count = ConfigLoader.getStorage(this.config).getInt(ConfigLoader.buildKey(this.config, decodeChars((char) (View.resolveSize(0, 0) + 44218), 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16), ImageFormat.getBitsPerPixel(0) + 1).intern()));
        ThreadPoster.runOnMainThread(new SafeRunnable() {
            @Override
            public final void execute() {
                ConfigLoader$1.this.callback.onResult(count);
            }
        });
        int i = index + 67;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            return;
        }
        try {
            int i1 = 66 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }
}
