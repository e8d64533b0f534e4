package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseImpressionReporter<K, T> implements ImpressionReporter<K, T> {
    private static int callCounter = 1;
    private static int lastIndex;
    private static char[] keyChars = {};
    private static long keyMask = -3017699452825296035L;
    private static char keyShift = '\u0006';
    private static char[] keyPool = {};
    private ImpressionReporter<K, T> reporter;
    private ImpressionReporter<K, T> noOp = new NoOpReporter();

    private ImpressionReporter<K, T> reporterOrNoOp() {
        int i = callCounter + 17;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            if ((reporter != null ? 0 : 1) == 1) {
                return noOp;
            }
        } else {
            ImpressionReporter<K, T> current = reporter;
            try {
                ((BaseImpressionReporter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (current == null) {
                return noOp;
            }
        }
        ImpressionReporter<K, T> result = reporter;
        int i1 = lastIndex + 9;
        callCounter = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 79) != 79) {
            try {
                int i2 = 55 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public final void setReporter(ImpressionReporter<K, T> reporter) {
        int i = callCounter;
        int i1 = i + 33;
        lastIndex = i1 % 128;
        int i2 = i1 % 2;
        this.reporter = reporter;
        int i3 = i + 125;
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onLoad(JSONObject params, K key, T target) {
        int i = lastIndex + 101;
        callCounter = i % 128;
        int i1 = i % 2;
        params = this.withDefaults(params, target);
        char c = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        int i2 = ViewConfiguration.getLongPressTimeout() >> 16;
        float minVolume = AudioTrack.getMinVolume();
        logWithClass(decodeChars(c, i2, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13).intern(), params);
        this.reporterOrNoOp().onLoad(params, key, target);
        int i3 = lastIndex + 17;
        callCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 81 : 57) != 57) {
            try {
                int i4 = 2 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onEvent(JSONObject params, K key, Object extra, T target) {
        int i = lastIndex + 59;
        callCounter = i % 128;
        int i1 = i % 2;
        params = this.withDefaults(params, target);
        logWithClass(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 11,
                "",
                (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 39)).intern(), params);
        this.reporterOrNoOp().onEvent(params, key, extra, target);
        int i2 = callCounter + 19;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onClose(JSONObject params, K key, T target) {
        int i = callCounter + 45;
        lastIndex = i % 128;
        int i1 = i % 2;
        params = this.withDefaults(params, target);
        logWithClass(decodeString(KeyEvent.keyCodeFromString("") + 9, "",
                (byte) (TextUtils.getTrimmedLength("") + 33)).intern(), params);
        this.reporterOrNoOp().onClose(params, key, target);
        int i2 = lastIndex + 93;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onAction(JSONObject params, K key, T target) {
        int i = lastIndex + 63;
        callCounter = i % 128;
        int i1 = i % 2;
        params = this.withDefaults(params, target);
        logWithClass(decodeString(ImageFormat.getBitsPerPixel(0) + 14, "",
                (byte) (67 - TextUtils.indexOf("", '0'))).intern(), params);
        this.reporterOrNoOp().onAction(params, key, target);
        int i2 = callCounter + 1;
        lastIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onLoad(JSONObject params, K key, Object extra, T target) {
        int i = callCounter + 43;
        lastIndex = i % 128;
        int i1 = i % 2;
        params = this.withDefaults(params, target);
        logWithClass(decodeString(18 - TextUtils.indexOf("", '0', 0),
                "",
                (byte) (TextUtils.getCapsMode("", 0, 0) + 84)).intern(), params);
        this.reporterOrNoOp().onLoad(params, key, extra, target);
        int i2 = lastIndex + 35;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onEvent(JSONObject params, K key, T target) {
        int i = lastIndex + 85;
        callCounter = i % 128;
        int i1 = i % 2;
        params = this.withDefaults(params, target);
        char c = (char) (14559 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        int i2 = TextUtils.indexOf("", '0') + 14;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        logWithClass(decodeChars(c, i2, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13).intern(), params);
        this.reporterOrNoOp().onEvent(params, key, target);
        int i3 = callCounter + 111;
        lastIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 11 : 66) != 11) {
            return;
        }
        try {
            ((BaseImpressionReporter) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onError(JSONObject params, K key, T target) {
        int i = lastIndex + 41;
        callCounter = i % 128;
        int i1 = i % 2;
        params = this.withDefaults(params, target);
        int i2 = View.combineMeasuredStates(0, 0) + 19;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        logWithClass(decodeString(i2, "",
                (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36)).intern(), params);
        this.reporterOrNoOp().onError(params, key, target);
        int i3 = lastIndex + 123;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onError(JSONObject params, K key, Object extra, T target) {
        int i = callCounter + 13;
        lastIndex = i % 128;
        int i1 = i % 2;
        params = this.withDefaults(params, target);
        char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        logWithClass(decodeChars(c, 28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                Color.rgb(0, 0, 0) + 16777226).intern(), params);
        this.reporterOrNoOp().onError(params, key, extra, target);
        int i2 = lastIndex + 77;
        callCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i3 = 49 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void logWithClass(String event, JSONObject params) {
        Logger.log(decodeChars((char) (3659 - View.MeasureSpec.getMode(0)), 36 - (byte) KeyEvent.getModifierMetaStateMask(),
                View.MeasureSpec.getMode(0) + 14).intern(),
                new StringBuilder().append(getClass().getName())
                .append(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3, "",
                (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 89)).intern()).append(event).toString(), params);
        int i = lastIndex + 15;
        callCounter = i % 128;
        int i1 = i % 2;
    }

    // Fills in the id and time entries when the caller did not supply them
    private JSONObject withDefaults(JSONObject jsonObject, T t) {
        int i = lastIndex + 19;
        callCounter = i % 128;
        int i1 = i % 2;
        try {
            if (!jsonObject.has(JsonKeys.ID)) {
                int i2 = callCounter + 21;
                lastIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    jsonObject.put(JsonKeys.ID, idOf(t));
                } else {
                    jsonObject.put(JsonKeys.ID, idOf(t));
                    ((BaseImpressionReporter) null).superHashCode();
                }
            }
            if (jsonObject.has(JsonKeys.TIMESTAMP)) {
                return jsonObject;
            }
            int i3 = lastIndex + 53;
            callCounter = i3 % 128;
            if (i3 % 2 != 0) {
                jsonObject.put(JsonKeys.TIMESTAMP, Clock.currentTimeMillis());
                return jsonObject;
            }
            jsonObject.put(JsonKeys.TIMESTAMP, Clock.currentTimeMillis());
            int length = ((Object[]) null).length;
            return jsonObject;
        } catch (JSONException e) {
            Logger.error(decodeChars((char) (ImageFormat.getBitsPerPixel(0) + 3660), 37 - TextUtils.indexOf("", "", 0, 0),
                    14 - View.MeasureSpec.getMode(0)).intern(),
                    decodeString(25 - Drawable.resolveOpacity(0, 0),
                    "",
                    (byte) (Drawable.resolveOpacity(0, 0) + 47)).intern(), e);
            return jsonObject;
        }
    }

    // Decodes character pairs through the key table laid out as a square of width keyShift
    private static String decodeString(int end, String functionName, byte sum) {
        char[] keys = functionName != null ? functionName.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] table = keyPool;
            char width = keyShift;
            char[] output = new char[end];
            if (end % 2 != 0) {
                end--;
                output[end] = (char) (keys[end] - sum);
            }
            if (end > 1) {
                DecodeState.length = 0;
                while (true) {
                    int position = DecodeState.length;
                    if (position >= end) {
                        break;
                    }
                    DecodeState.seed = keys[position];
                    DecodeState.cursor = keys[DecodeState.length + 1];
                    if (DecodeState.seed == DecodeState.cursor) {
                        output[DecodeState.length] = (char) (DecodeState.seed - sum);
                        output[DecodeState.length + 1] = (char) (DecodeState.cursor - sum);
                    } else {
                        DecodeState.offset = DecodeState.seed / width;
                        DecodeState.count = DecodeState.seed % width;
                        DecodeState.flag = DecodeState.cursor / width;
                        DecodeState.position = DecodeState.cursor % width;
                        if (DecodeState.count == DecodeState.position) {
                            DecodeState.offset = (DecodeState.offset + width - 1) % width;
                            DecodeState.flag = (DecodeState.flag + width - 1) % width;
                            int firstSlot = DecodeState.offset * width + DecodeState.count;
                            int secondSlot = DecodeState.flag * width + DecodeState.position;
                            int target = DecodeState.length;
                            output[target] = table[firstSlot];
                            output[target + 1] = table[secondSlot];
                        } else if (DecodeState.offset == DecodeState.flag) {
                            DecodeState.count = (DecodeState.count + width - 1) % width;
                            DecodeState.position = (DecodeState.position + width - 1) % width;
                            int firstSlot = DecodeState.offset * width + DecodeState.count;
                            int secondSlot = DecodeState.flag * width + DecodeState.position;
                            int target = DecodeState.length;
                            output[target] = table[firstSlot];
                            output[target + 1] = table[secondSlot];
                        } else {
                            int firstSlot = DecodeState.offset * width + DecodeState.position;
                            int secondSlot = DecodeState.flag * width + DecodeState.count;
                            int target = DecodeState.length;
                            output[target] = table[firstSlot];
                            output[target + 1] = table[secondSlot];
                        }
                    }
                    DecodeState.length += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    // XOR-decodes a slice of keyChars
    private static String decodeChars(char key, int firstIndex, int len) {
        synchronized (SyncState.lock) {
            char[] chars = new char[len];
            SyncState.sequence = 0;
            while (true) {
                int position = SyncState.sequence;
                if (position >= len) {
                    return new String(chars);
                }
                chars[position] = (char) (int) (keyChars[firstIndex + position] ^ position * keyMask ^ key);
                position++;
                SyncState.sequence = position;
            }
        }
    }

    protected abstract String idOf(T target);

    private int superHashCode() {
        return super.hashCode();
    }
}
