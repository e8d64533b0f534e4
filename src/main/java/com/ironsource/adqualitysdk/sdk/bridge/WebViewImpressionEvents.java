/*
 * Turns WebView lifecycle callbacks into script events. The Object-typed overrides cast their
 * arguments to WebView and Activity and hand them to a typed overload, often one with a different
 * name, so each pairing below decides which event fires. Each typed overload decodes an event-name
 * part and calls report. report prefixes another decoded part and fires the event through
 * Environment.fireEvent with the instance's env and logged flag. The static state and counter
 * fields are shared by all instances and stepped modulo 128 on each call; in a few handlers their
 * parity picks the decode length.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Each instance fires into one Environment with one logged flag, both fixed at construction.
 */
final class WebViewImpressionEvents extends WebViewActivityBridge {

    /**
     * Both counters stay in 0..127, because every update takes a non-negative sum modulo 128.
     */
    private static int state;
    private static int counter = 1;
    private Environment env;
    private boolean logged;
    /**
     * Keys used only by decodeRange in this class.
     */
    private static char keyA = '\u4308';
    private static char keyB = '\ub56c';
    private static char keyC = '\uf370';
    private static char keyD = '\udc1b';

    WebViewImpressionEvents(
            Environment env, 
            boolean logged) {
        
        super();
        this.env = env;
        this.logged = logged;
    }

    @Override
    public final void onAction(JSONObject container, Object webview, Object manifest) {
        int i = state + 63;
        counter = i % 128;
        i = i % 2;
        onError(
                container, 
                (WebView) webview, 
                (Activity) manifest);

        i = counter + 55;
        state = i % 128;
        i = i % 2;
    }
    
    @Override
    public final void onEvent(JSONObject container, Object webview, Object manifest) {
        int i = state + 117;
        counter = i % 128;
        i = i % 2;
        onLoad(
                container, 
                (WebView) webview, 
                (Activity) manifest);

        i = state + 65;
        counter = i % 128;
        boolean bool;

        if (i % 2 == 0) {
            bool = true;
        } else {
            bool = false;
        }
        if (bool) {
            Object[] exceptionIdentifiers = (Object[]) null;
            int length = exceptionIdentifiers.length;
        }
    }
    
    @Override
    public final void onLoad(JSONObject container, Object webview, Object manifest) {
        int i = state + 99;
        counter = i % 128;

        boolean bool;
        if (i % 2 == 0) {
            bool = true;
        } else {
            bool = false;
        }
        onEvent(
                container, 
                (WebView) webview, 
                (Activity) manifest);

        if (bool) {
            ((WebViewImpressionEvents) null).superHashCode();
        }
        i = state + 57;
        counter = i % 128;
        boolean bool2;

        if (i % 2 == 0) {
            bool2 = true;
        } else {
            bool2 = false;
        }
        if (bool2) {
            int i2 = 30 / 0;
        }
    }
    
    @Override
    public final void onClose(JSONObject container, Object webview, Object manifest) {
        int i = counter + 85;
        state = i % 128;
        i = i % 2;

        onClose(
                container, 
                (WebView) webview, 
                (Activity) manifest);
        i = counter + 39;
        state = i % 128;
        i = i % 2;
    }

    @Override
    public final void onError(JSONObject container, Object webview, Object manifest) {
        boolean bool;
        int i = counter + 101;
        state = i % 128;
        if (i % 2 != 0) {
            bool = true;
        } else {
            bool = false;
        }

        onAction(
                container, 
                (WebView) webview, 
                (Activity) manifest);
        if (bool) {
            ((WebViewImpressionEvents) null).superHashCode();
        }
    }

    @Override
    public final void onAction(JSONObject container, WebView webview, Activity manifest) {
        int i = counter + 51;
        state = i % 128;
        i = i % 2;
        // The second argument is how many decoded chars make up the name part; it is computed at
        // call time from a platform call.
        String pageType = decodeRange(
                "", 
                15 - ExpandableListView.getPackedPositionChild(0L)
        );
        report(
                pageType.intern(), 
                container, 
                webview, 
                null, 
                manifest);
        i = counter + 21;
        state = i % 128;

        if (i % 2 != 0) {
            int i2 = 19 / 0;
        }
    }
    
    @Override
    public final void onEvent(JSONObject container, Object webview, Object relAttr, Object manifest) {
        int i = counter + 15;
        state = i % 128;
        i = i % 2;
        onEvent(
                container, 
                (WebView) webview, 
                relAttr, 
                (Activity) manifest);
        i = state + 125;
        counter = i % 128;
        boolean bool;
        if (i % 2 == 0) {
            bool = true;
        } else {
            bool = false;
        }
        if (bool) {
            ((WebViewImpressionEvents) null).superHashCode();
        }
    }
    
    @Override
    public final void onLoad(JSONObject container, Object webview, Object relAttr, Object manifest) {
        int i = counter + 49;
        state = i % 128;
        i = i % 2;
        int i2 = 94;

        if (i != 0) {
            i2 = 17;
        }
        onAction(
                container, 
                (WebView) webview, 
                relAttr, 
                (Activity) manifest);
        boolean bool;

        if (i2 != 17) {
            bool = false;
        } else {
            bool = true;
        }
        if (bool) {
            ((WebViewImpressionEvents) null).superHashCode();
        }
    }
    
    @Override
    public final void onClose(JSONObject container, WebView webview, Activity manifest) {
        int i = state + 33;
        counter = i % 128;
        i = i % 2;
        String postfix = decodeRange(
                "", 
                TextUtils.lastIndexOf("", '0') + 9
        );
        report(
                postfix.intern(), 
                container, 
                webview, 
                null, 
                manifest);
        i = counter + 43;
        state = i % 128;
        i = i % 2;

        int i2 = 56;

        if (i != 0) {
            i2 = 30;
        }
        if (i2 == 30) {
            Object[] localObject = (Object[]) null;
            int length = localObject.length;
        }
    }
    
    @Override
    public final void onError(JSONObject container, Object webview, Object rawParams, Object manifest) {
        boolean check;
        int i = counter + 119;
        state = i % 128;
        i = i % 2;
        check = true;

        if (i == 0) {
            check = false;
        }
        onClose(
                container, 
                (WebView) webview, 
                rawParams, 
                (Activity) manifest);
        if (check) {
            int length = ((Object[]) null).length;
        }
        i = state + 39;
        counter = i % 128;

        if (i % 2 == 0) {
            Object[] localObject = (Object[]) null;
            int length = localObject.length;
        }
    }
    
    @Override
    public final void onAction(JSONObject container, WebView webview, Object dataset, Activity manifest) {
        int i = state + 95;
        counter = i % 128;
        i = i % 2;
        int i2;

        // Even stepped values take the first length expression and odd ones the second, so the
        // decoded name part depends on the shared counters at call time.
        if (i == 0) {
            i2 = 106 >> ViewConfiguration.getMaximumDrawingCacheSize() / 77;
        } else {
            i2 = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        }
        String pageType = decodeRange(
                "", 
                        i2
        );
        report(
                pageType.intern(), 
                container, 
                webview, 
                dataset, 
                manifest);
        i = counter + 9;
        state = i % 128;

        if (i % 2 != 0) {
            ((WebViewImpressionEvents) null).superHashCode();
        }
    }
    
    @Override
    public final void onEvent(JSONObject container, WebView webview, Object dataset, Activity manifest) {
        int i = state + 33;
        counter = i % 128;
        i = i % 2;
        String pageType = decodeRange(
                "", 
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9
        );
        report(
                pageType.intern(), 
                container, 
                webview, 
                dataset, 
                manifest);
        i = counter + 123;
        state = i % 128;

        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onLoad(JSONObject container, WebView webview, Activity manifest) {
        int i = counter + 31;
        state = i % 128;
        i = i % 2;
        String pageType = decodeRange(
                "", 
                TextUtils.lastIndexOf("", '0') + 12
        );
        report(
                pageType.intern(), 
                container, 
                webview, 
                null, 
                manifest);
        i = state + 107;
        counter = i % 128;
        i = i % 2;
    }
    
    @Override
    public final void onClose(JSONObject container, WebView webview, Object relAttr, Activity manifest) {
        int i = state + 91;
        counter = i % 128;
        String pageType;
        int i2 = 54;

        // Even stepped values take the first length expression, odd ones the second.
        if (i % 2 == 0) {
            i2 = 61;
        }
        if (i2 != 54) {
            pageType = decodeRange(
                    "", 
                    View.MeasureSpec.getSize(1) * 39
            );
        } else {
            pageType = decodeRange(
                    "", 
                    View.MeasureSpec.getSize(0) + 20
            );
        }
        report(
                pageType.intern(), 
                container, 
                webview, 
                relAttr, 
                manifest);
    }
    
    @Override
    public final void onError(JSONObject container, WebView webview, Activity manifest) {
        int i = state + 105;
        counter = i % 128;
        String pageType;
        int i2 = 0;

        // Odd stepped values take the first length expression, even ones the second.
        if (i % 2 != 0) {
            i2 = 1;
        }
        if (i2 != 0) {
            pageType = decodeRange(
                    "", 
                    (android.os.Process.myTid() >> 22) + 11
            );
        } else {
            pageType = decodeRange(
                    "", 
                    57 >>> (android.os.Process.myTid() >> 97)
            );
        }
        report(
                pageType.intern(), 
                container, 
                webview, 
                null, 
                manifest);
    }

    /**
     * Every typed handler ends here. The event name is a decoded prefix followed by pageType. The
     * arguments go as a four-entry list in a fixed order (container, webview, relAttr, manifest),
     * with null where a handler has no extra object.
     */
    private void report(
            String pageType, 
            JSONObject container, 
            WebView webview, 
            Object relAttr, 
            Activity manifest) {

        // The third argument is the instance's logged flag; the fourth is always false for these
        // events.
        Environment.fireEvent(
                env,
                decodeRange(
                        "", 
                        TextUtils.indexOf("", "") + 19
                ).intern() + pageType, 
                logged, 
                false, 
                Arrays.asList(container, webview, relAttr, manifest));
        int i = counter + 61;
        state = i % 128;
        i = i % 2;
    }

    // Decodes an obfuscated string constant in pairs of chars with a TEA-style cipher.
    private static String decodeRange(String text, int length) {
        // text must be non-null and of even length, and length may not exceed it; each pair of
        // chars goes through 16 rounds with this class's four keys.
        char[] copy;

        if (text == null) {
            copy = null;
        } else {
            copy = text.toCharArray();
        }

        // Held because SharedLocks.counter is a static index that other decoders also move.
        synchronized (SharedLocks.lock) {
            char[] buffer = new char[copy.length];
            SharedLocks.counter = 0;
            char code[] = new char[2];
            int cnt;
            int sum;
            while (SharedLocks.counter < copy.length) {
                code[0] = copy[SharedLocks.counter];
                code[1] = copy[SharedLocks.counter + 1];
                // sum starts at 58224 and drops by 40503 per round; char arithmetic wraps modulo
                // 65536.
                sum = 58224;
                cnt = 16;
                while (cnt-- > 0) {
                    code[1] -= ((code[0] << 4) + keyB) ^ (code[0] + sum) ^ ((code[0] >>> 5) + keyA);
                    code[0] -= ((code[1] << 4) + keyC) ^ (code[1] + sum) ^ ((code[1] >>> 5) + keyD);
                    sum -= 40503;
                }
                buffer[SharedLocks.counter] = code[0];
                buffer[SharedLocks.counter + 1] = code[1];
                SharedLocks.counter += 2;
            }
            // String(char[], int, int) throws IndexOutOfBoundsException when length exceeds the
            // decoded size.
            return new String(buffer, 0, length);
        }
    }

    @Override
    public final void onEvent(JSONObject container, WebView webview, Activity manifest) {
        int i = state + 123;
        counter = i % 128;
        i = i % 2;
        String pageType = decodeRange(
                "", 
                (12 - Color.red(0))
        );
        report(
                pageType.intern(), 
                container, 
                webview, 
                null, 
                manifest);
        i = state + 119;
        counter = i % 128;

        if (i % 2 == 0) {
            Object[] nullValue = ((Object[]) null);
            int length = nullValue.length;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
