package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class InitCallback implements TaskCallback {

    private static int shift = 61;

    private InitTask task;

    InitCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public final void onComplete() {
        AdQualityLoader.updateSettings(this.task.loader, SettingsManager.getInstance().getSettings());
        float maxVolume = AudioTrack.getMaxVolume();
        Logger.log(
                decode(164 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (ViewConfiguration.getWindowTouchSlop() >> 8) + 10, "", true, 16 - Color.blue(0)).intern(),
                decode(161 - TextUtils.indexOf("", '0', 0), 27 - (ViewConfiguration.getEdgeSlop() >> 16), "", false, (Process.myTid() >> 22) + 32).intern());
        AdQualityLoader.applySettings(this.task.loader);
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(int offset, int rotation, String input, boolean reverse, int length) {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (ShiftCipherState.lock) {
            char[] result = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = chars[ShiftCipherState.index];
                result[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                result[ShiftCipherState.index] -= shift;
                ShiftCipherState.index++;
            }
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, result, 0, length - ShiftCipherState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = result[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }
}
