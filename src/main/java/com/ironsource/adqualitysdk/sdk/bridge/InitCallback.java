/*
 * Run by ConfigManager after InitTask, this callback refreshes the loader's settings, logs a
 * message built by decode, and applies the settings. decode turns a string into text in three
 * steps: it shifts every char by offset minus the static shift, then rotates left, and can then
 * reverse the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class InitCallback implements TaskCallback {

    /**
     * Subtracted from every char after the offset is added, so the net change per char is offset
     * minus this value.
     */
    private static int shift = 61;

    private InitTask task;

    InitCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Settings are refreshed before logging; applySettings then runs last.
        AdQualityLoader.updateSettings(this.task.loader, ConfigManager.getInstance().getSettings());
        float maxVolume = AudioTrack.getMaxVolume();
        // The first decode call gets offset 164 minus the sign of the maximum volume, and length
        // 16 because Color.blue(0) is 0. The second gets offset 161 minus TextUtils.indexOf of '0'
        // in an empty string, which is -1, so its offset is 162.
        Logger.log(
                decode(164 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (ViewConfiguration.getWindowTouchSlop() >> 8) + 10, "", true, 16 - Color.blue(0)).intern(),
                decode(161 - TextUtils.indexOf("", '0', 0), 27 - (ViewConfiguration.getEdgeSlop() >> 16), "", false, (Process.myTid() >> 22) + 32).intern());
        AdQualityLoader.applySettings(this.task.loader);
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(int offset, int rotation, String input, boolean reverse, int length) {
        // A null input leaves chars null; the loop below reads chars for each index below length,
        // so the input needs at least length chars.
        char[] chars = input != null ? input.toCharArray() : null;
        // index, current and shift are static fields of DecodeState shared by every caller, so
        // every step runs under its lock.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = chars[DecodeState.index];
                // Char arithmetic wraps modulo 65536, both when the offset is added here and when
                // shift is subtracted next.
                result[DecodeState.index] = (char) (DecodeState.current + offset);
                result[DecodeState.index] -= shift;
                DecodeState.index++;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab,
            // so the first two chars move to the end.
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, result, 0, length - DecodeState.shift);
            }
            // Reversal runs after rotation, so cdeab from the example above would become baedc.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = result[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }
}
