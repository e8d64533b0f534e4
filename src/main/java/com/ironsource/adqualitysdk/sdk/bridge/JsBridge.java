package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge extends ArgReader implements Caller {

    private static long key = -7123170716431989479L;
    private static char[] charTable = {};

    private String prefix = "";
    private String title;
    private double score = -1.0d;
    private String label;
    private boolean flag;
    private boolean active = false;

    private void setPrefix(String str) {
        prefix = str;
    }

    private String getLabel() {
        return label;
    }

    private String getPrefix() {
        return prefix;
    }

    public final void setScore(Double d) {
        score = d;
    }

    public final void setLabel(String str) {
        label = str;
    }

    private Double getScore() {
        return score;
    }

    private boolean isActive() {
        return active;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decodedString02, label);
            if (score > -1.0d) {
                jSONObject.put(StringDecoder.decodedString53, score);
            }
            jSONObject.put(StringDecoder.decodedString54, title);
        } catch (JSONException unused) {
            // a failed field skips the rest; whatever was put is still written out below
        }
        try {
            if (jSONObject.length() > 0) {
                if (active) {
                    jSONObject.put(StringDecoder.decodedString55, true);
                }
                json.put(StringDecoder.decodedString52, jSONObject);
            }
        } catch (JSONException unused) {
        }
        return json;
    }

    public final void setActive(boolean z) {
        active = z;
    }

    private void setFlag(boolean z) {
        flag = z;
    }

    private String getTitle() {
        return title;
    }

    private boolean isFlag() {
        return flag;
    }

    private String describe() {
        return new StringBuilder(decodeText("", true, new int[]{}).intern()).append(prefix).append(decodeText("", false, new int[]{}).intern()).append(isFlag() ? decodeChars("", 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern() : decodeText("", false, new int[]{}).intern()).toString();
    }

    public final void setTitle(String str) {
        title = str;
    }

    @Override
    public final Object call(String str, List<Object> list, CommandHandler context) {
        char c;
        switch (str.hashCode()) {
            case -2010356102:
                if (str.equals(decodeText("", false, new int[]{}).intern())) {
                    c = '\f';
                    break;
                }
                c = '\uffff';
                break;
            case -1679773410:
                if (str.equals(decodeChars("", View.MeasureSpec.getMode(0) + 1).intern())) {
                    c = '\b';
                    break;
                }
                c = '\uffff';
                break;
            case -1457409854:
                if (str.equals(decodeText("", false, new int[]{}).intern())) {
                    c = 1;
                    break;
                }
                c = '\uffff';
                break;
            case -1033133001:
                if (str.equals(decodeChars("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    c = 4;
                    break;
                }
                c = '\uffff';
                break;
            case -869156349: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeChars("", scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)).intern())) {
                    c = '\r';
                    break;
                }
                c = '\uffff';
                break;
            }
            case -303276684:
                if (str.equals(decodeText("", false, new int[]{}).intern())) {
                    c = 3;
                    break;
                }
                c = '\uffff';
                break;
            case 91962794: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (str.equals(decodeChars("", 1 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))).intern())) {
                    c = '\t';
                    break;
                }
                c = '\uffff';
                break;
            }
            case 701278346:
                if (str.equals(decodeChars("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    c = 6;
                    break;
                }
                c = '\uffff';
                break;
            case 1006114614:
                if (str.equals(decodeText("", false, new int[]{}).intern())) {
                    c = 0;
                    break;
                }
                c = '\uffff';
                break;
            case 1009851624:
                if (str.equals(decodeChars("", View.resolveSize(0, 0) + 1).intern())) {
                    c = 2;
                    break;
                }
                c = '\uffff';
                break;
            case 1314266045:
                if (str.equals(decodeText("", false, new int[]{}).intern())) {
                    c = '\n';
                    break;
                }
                c = '\uffff';
                break;
            case 1402845873:
                if (str.equals(decodeText("", true, new int[]{}).intern())) {
                    c = 11;
                    break;
                }
                c = '\uffff';
                break;
            case 1641431166:
                if (str.equals(decodeText("", false, new int[]{}).intern())) {
                    c = 7;
                    break;
                }
                c = '\uffff';
                break;
            case 1712841667:
                if (str.equals(decodeText("", false, new int[]{}).intern())) {
                    c = 5;
                    break;
                }
                c = '\uffff';
                break;
            default:
                c = '\uffff';
                break;
        }
        switch (c) {
            case 0:
                setLabel(getArg(list, 0, String.class));
                return null;
            case 1:
                return getLabel();
            case 2:
                setPrefix(getArg(list, 0, String.class));
                return null;
            case 3:
                return getPrefix();
            case 4:
                setScore(getArg(list, 0, Double.class));
                return null;
            case 5:
                return getScore();
            case 6:
                setFlag(getArg(list, 0, Boolean.class).booleanValue());
                return null;
            case 7:
                return isFlag();
            case '\b':
                setTitle(getArg(list, 0, String.class));
                return null;
            case '\t':
                return getTitle();
            case '\n':
                // setting the active state answers with the new state
                setActive(getArg(list, 0, Boolean.class).booleanValue());
                return isActive();
            case 11:
                return isActive();
            case '\f':
                return describe();
            case '\r':
                return toJson();
            default:
                return null;
        }
    }

    private static String decodeChars(String s, int i) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (StringDecryptor.lock) {
            char[] shuffle = StringDecryptor.shuffle(key, chars, i);
            StringDecryptor.index = 4;
            while (true) {
                int index = StringDecryptor.index;
                if (index >= shuffle.length) {
                    return new String(shuffle, 4, shuffle.length - 4);
                }
                StringDecryptor.offset = index - 4;
                int current = StringDecryptor.index;
                shuffle[current] = (char) (int) (shuffle[current] ^ shuffle[current % 4] ^ StringDecryptor.offset * key);
                StringDecryptor.index++;
            }
        }
    }

    private static String decodeText(String s, boolean z, int[] iArr) {
        try {
            byte[] bytes = s != null ? s.getBytes("") : null;
            String str;
            synchronized (SharedLocks.lock) {
                int start = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] cArr = new char[length];
                System.arraycopy(charTable, start, cArr, 0, length);
                if (bytes != null) {
                    char[] cArr2 = new char[length];
                    SharedLocks.counter = 0;
                    char c2 = '\u0000';
                    while (true) {
                        int i3 = SharedLocks.counter;
                        if (i3 >= length) {
                            break;
                        }
                        if (bytes[i3] == 1) {
                            cArr2[i3] = (char) ((cArr[i3] << 1) + 1 - c2);
                        } else {
                            cArr2[i3] = (char) ((cArr[i3] << 1) - c2);
                        }
                        c2 = cArr2[i3];
                        SharedLocks.counter = i3 + 1;
                    }
                    cArr = cArr2;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(cArr, 0, copy, 0, length);
                    int i3 = length - rotation;
                    System.arraycopy(copy, 0, cArr, i3, rotation);
                    System.arraycopy(copy, rotation, cArr, 0, i3);
                }
                if (z) {
                    char[] reversed = new char[length];
                    SharedLocks.counter = 0;
                    while (true) {
                        int i4 = SharedLocks.counter;
                        if (i4 >= length) {
                            break;
                        }
                        reversed[i4] = cArr[length - i4 - 1];
                        SharedLocks.counter = i4 + 1;
                    }
                    cArr = reversed;
                }
                if (shift > 0) {
                    SharedLocks.counter = 0;
                    while (true) {
                        int i4 = SharedLocks.counter;
                        if (i4 >= length) {
                            break;
                        }
                        cArr[i4] -= iArr[2];
                        SharedLocks.counter = i4 + 1;
                    }
                }
                str = new String(cArr);
            }
            return str;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions (such as an unsupported encoding) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
