package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks attached web views and reports their events.
 *
 * @param <T> extra data resolved per web view
 */
public abstract class WebViewTracker<T> extends BaseImpressionReporter
        implements View.OnLayoutChangeListener {
    // char source for convertChars
    private static char[] shiftTable = {};
    private Map<WebView, WebViewMonitor> sessions = new WeakHashMap<>();
    private List<WebViewCallback> listeners = new ArrayList<>();
    private ScriptInjector injector;
    private boolean autoAttach;
    private WebViewMonitor currentSession;
    private boolean reportErrors;
    private String name;
    boolean debugEnabled;
    List<String> allowedPrefixes;

    /**
     * apply config
     */
    final void init(String callbackName, List<String> allowedPrefixes,
                    boolean autoAttach, boolean reportErrors,
                    boolean debugEnabled, boolean shouldSkipHc2) {
        this.autoAttach = autoAttach;
        this.reportErrors = reportErrors;
        this.injector = new ScriptInjector(callbackName, shouldSkipHc2);
        this.debugEnabled = debugEnabled;
        this.allowedPrefixes = allowedPrefixes;
    }

    /**
     * detach from all web views and clear the state
     */
    public final void release() {

        for (WebView webView : sessions.keySet()) {
            webView.removeOnLayoutChangeListener(this);
            WebViewMonitor monitor = sessions.get(webView);
            for (WebViewCallback listener : listeners) {
                monitor.removeListener(listener);
            }
        }
        listeners.clear();

        currentSession = null;
        sessions.clear();
    }

    final ClientProvider getConfig() {
        return currentSession != null ? currentSession.getClient() : null;
    }

    /**
     * listen for layout changes
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (v instanceof WebView) {
            try {
                if (sessions.containsKey(v)) {
                    refreshListener((WebView) v);
                }
            } catch (Throwable t) {
                ErrorReporter.report(convertChars(new int[]{}, "", true).intern(),
                        convertChars(new int[]{}, "", true).intern(), t, false);
            }
        }
    }

    @Override
    public final void onLoad(JSONObject v, Object target, Object o) {
        addBaseParams(v, (WebView) target, (T) o);
    }

    /**
     * return the current webview
     */
    public final WebView getWebView() {
        return currentSession != null ? currentSession.getWebView() : null;
    }

    @Override
    public final void onError(JSONObject view, Object target, Object o) {
        removeSessionKey(view, (WebView) target, (T) o);
    }

    /**
     * add a web view
     */
    public final void attachWebView(WebView webView) {
        if (webView != null && !sessions.containsKey(webView)) {

            WebViewMonitor monitor = WebViewMonitor.getInstance(webView,
                    convertChars(new int[]{}, "", false).intern(), reportErrors);
            if (currentSession == null) {
                currentSession = monitor;
            }
            sessions.put(webView, monitor);
            WebViewCallback listener = reporterOrNoOp();
            listeners.add(listener);
            monitor.addListener(listener);
            refreshListener(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    /**
     * set bridge name
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * decode an obfuscated string from the shift table
     */
    private static String convertChars(int[] params, String bits, boolean reverse) {
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            synchronized (SharedLocks.lock) {
                int offset = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(shiftTable, offset, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (SharedLocks.counter = 0; SharedLocks.counter < length; SharedLocks.counter++) {
                        int index = SharedLocks.counter;
                        if (bitBytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (SharedLocks.counter = 0; SharedLocks.counter < length; SharedLocks.counter++) {
                        reversed[SharedLocks.counter] = chars[length - SharedLocks.counter - 1];
                    }
                    chars = reversed;
                }
                if (delta > 0) {
                    for (SharedLocks.counter = 0; SharedLocks.counter < length; SharedLocks.counter++) {
                        chars[SharedLocks.counter] -= params[2];
                    }
                }
                return new String(chars);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows a checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public final void attachWebViews(List<WebView> webViews) {
        if (webViews != null) {
            for (WebView webView : webViews) {
                attachWebView(webView);
            }
        }
    }
    private void refreshListener(WebView webView) {
        WebViewMonitor monitor = sessions.get(webView);
        if (autoAttach && monitor.isAttached()) {
            injectInto(webView);
        }
    }

    /**
     * inject script
     */
    private void injectInto(WebView webView) {
        injector.inject(webView);
    }

    /**
     * decode url-encoded JSON, an empty object on failure
     */
    private static JSONObject parseJson(String data) {
        try {
            String decoded = URLDecoder.decode(data, convertChars(new int[]{}, "", false).intern());
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        } catch (Exception e) {
            Logger.error(convertChars(new int[]{}, "", true).intern(),
                    convertChars(new int[]{}, "", false).intern(), e);

        }
        return new JSONObject();
    }

    private WebViewCallback reporterOrNoOp() {
        return new ClientListener(this);
    }

    static final class ClientListener implements WebViewCallback {

        private WebViewTracker bridge;

        ClientListener(WebViewTracker bridge) {
            this.bridge = bridge;
        }

        private void sendPageEvent(WebView webView, String currentUrl, boolean isVisible) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decodedString18, currentUrl);
                jsonObject.put(StringDecoder.eventTypeKey, mixText("", (ViewConfiguration.getScrollBarSize() >> 8) + 3, (byte) (Gravity.getAbsoluteGravity(0, 0) + 19)).intern());
                jsonObject.put(StringDecoder.decodedString07, webView.getOriginalUrl());

                if (isVisible) {
                    jsonObject.put(StringDecoder.decodedString08, true);
                }
            } catch (JSONException exception) {
                Logger.logError(mixText("", 16 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (byte) (98 - TextUtils.lastIndexOf("", '0'))).intern(),
                        mixText("", 27 - TextUtils.indexOf("", "", 0, 0),
                                (byte) (Color.argb(0, 0, 0, 0) + 75)).intern()
                                + exception.getLocalizedMessage());
            }

            bridge.onLoad(jsonObject, webView, bridge.getConfig(), bridge.resolveExtra(webView));
        }

        /**
         * report the page, filtered by the allowed prefixes
         */
        @Override
        public final void onPageVisibilityChanged(WebView webView, String url, boolean visible) {
            if (bridge.debugEnabled) {
                if (bridge.allowedPrefixes == null || bridge.allowedPrefixes.isEmpty()) {
                    sendPageEvent(webView, url, visible);
                } else {
                    for (Object prefix : bridge.allowedPrefixes) {
                        if (url.startsWith((String) prefix)){
                            sendPageEvent(webView, url, visible);
                            return;
                        }
                    }
                }
            }
        }

        /**
         * dispatch a bridge message of the form command?query
         */
        @Override
        public final void onReceivedError(WebView webView, String description, String failingUrl) {
            int queryStart = failingUrl.indexOf('?');
            String uri = queryStart < 0 ? failingUrl : failingUrl.substring(0, queryStart);
            String query = queryStart < 0 ? "" : failingUrl.substring(queryStart + 1);
            if (uri.equals(shuffleText(new int[]{}, Long.compare(SystemClock.uptimeMillis(), 0L) + 5).intern()))  {
                bridge.refreshListener(webView);
            } else if (uri.equals(mixText("", 6-(android.os.Process.myTid()>>22), (byte) (TextUtils.indexOf("", "")+56)).intern())) {
                JSONObject eventParams = parseJson(query);
                bridge.addBaseParams(eventParams, webView,
                        bridge.resolveExtra(webView));
            } else if (uri.equals(mixText("", 6-(ViewConfiguration.getFadingEdgeLength()>>16),
                    (byte) (61-(ViewConfiguration.getScrollDefaultDelay()>>16))).intern())) {
                JSONObject eventParams = parseJson(query);
                bridge.onEvent(eventParams, webView, bridge.getConfig(), bridge.resolveExtra(webView));
            } else if (uri.equals(mixText("", 6-TextUtils.indexOf("", "", 0, 0),
                    (byte) (Drawable.resolveOpacity(0, 0)+97)).intern())) {
                JSONObject eventParams = parseJson(query);
                eventParams.remove(StringDecoder.decodedString06);
                bridge.onAction(eventParams, webView, bridge.resolveExtra(webView));
            } else if (uri.equals(shuffleText(new int[]{}, 7 - Long.compare(SystemClock.uptimeMillis(), 0L)).intern()))  {
                JSONObject jsonObject = parseJson(query);
                ErrorReporter.reportError(jsonObject.optString(mixText("", Color.green(0)+3, (byte) (TextUtils.lastIndexOf("", '0', 0, 0)+100)).intern()),
                        jsonObject.optString(shuffleText(new int[]{}, 4 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)).intern()),
                        jsonObject.optString(shuffleText(new int[]{}, 6-(ViewConfiguration.getTapTimeout()>>16)).intern()),
                        jsonObject.optString(mixText("", 5-Color.alpha(0),
                                (byte) (54-(ViewConfiguration.getScrollDefaultDelay()>>16))).intern()));
            }
        }

        /**
         * re-check the injection
         */
        @Override
        public final void onPageReady(WebView webView) {
            bridge.refreshListener(webView);
        }

        private static int[] keyInts = {};
        private static char modulus = '\u0005';
        private static char[] charTable = {};

        /**
         * decode an obfuscated string block by block
         */
        private static String shuffleText(int[] initChars, int charCount) {
            synchronized (SBoxUtil.lock) {
                char[] left = new char[4];
                char[] out = new char[initChars.length << 1];
                int[] reverseKeys = keyInts.clone();
                for (SBoxUtil.tableIndexA = 0; SBoxUtil.tableIndexA < initChars.length; ) {
                    int tableIndexA = SBoxUtil.tableIndexA;
                    // 4 chars to 2 int
                    left[0] = (char) (initChars[tableIndexA] >> 16);
                    left[1] = (char) (initChars[tableIndexA]);
                    left[2] = (char) (initChars[tableIndexA + 1] >> 16);
                    left[3] = (char) (initChars[tableIndexA + 1]);
                    SBoxUtil.tableIndexC = (left[0] << 16) + left[1];
                    SBoxUtil.tableIndexB = (left[2] << 16) + left[3];
                    SBoxUtil.reverseArray(reverseKeys);
                    for (int ku = 0; ku < 16; ) {
                        SBoxUtil.tableIndexC = SBoxUtil.tableIndexC ^ reverseKeys[ku];
                        SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC) ^ SBoxUtil.tableIndexB;
                        int tmp = SBoxUtil.tableIndexC;
                        SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                        SBoxUtil.tableIndexB = tmp;
                        ku++;
                    }
                    int tmp2 = SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = tmp2;
                    SBoxUtil.tableIndexB = SBoxUtil.tableIndexB ^ reverseKeys[16];
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexC ^ reverseKeys[16 + 1];
                    int cxL = SBoxUtil.tableIndexC;     // out left part
                    int cxR = SBoxUtil.tableIndexB;     // out right part
                    left[0] = (char) (cxL >>> 16);
                    left[1] = (char) (cxL);
                    left[2] = (char) (cxR >>> 16);
                    left[3] = (char) (cxR);
                    SBoxUtil.reverseArray(reverseKeys);
                    tableIndexA = SBoxUtil.tableIndexA;
                    out[tableIndexA << 1] = left[0];
                    out[(tableIndexA << 1) + 1] = left[1];
                    out[(tableIndexA << 1) + 2] = left[2];
                    out[(tableIndexA << 1) + 3] = left[3];
                    SBoxUtil.tableIndexA = tableIndexA + 2;
                }
                return new String(out, 0, charCount);
            }
        }

        /**
         * report the started page
         */
        @Override
        public final void onPageStarted(WebView webView, String url) {
            try {
                JSONObject site = new JSONObject();
                site.put(StringDecoder.decodedString10, url);
                site.put(StringDecoder.decodedString11, StringDecoder.decodedString12);

                JSONObject value = new JSONObject();
                value.put(StringDecoder.decodedString09, site);
                bridge.onError(value, webView, this, bridge.resolveExtra(webView));
            } catch (Exception e) {
                ErrorReporter.report(mixText("", 16+(ViewConfiguration.getKeyRepeatTimeout()>>16),
                        (byte) (99-(ViewConfiguration.getEdgeSlop()>>16))).intern(),
                        mixText("", 29+View.MeasureSpec.getMode(0),
                                (byte) (115+View.MeasureSpec.getMode(0))).intern(), e, false);
            }
        }

        /**
         * decode an obfuscated string pair by pair using the char table
         */
        private static String mixText(String initialString, int finalStringLen, byte key) {
            char[] first = (initialString != null) ? initialString.toCharArray() : (char[]) null;
            synchronized (DecodeState.lock) {
                char[] newStringChars = new char[finalStringLen];
                if ((finalStringLen % 2) != 0) {
                    finalStringLen = finalStringLen - 1;
                    newStringChars[finalStringLen] = (char) (first[finalStringLen] - key);
                }
                if (finalStringLen > 1) {
                    for (DecodeState.length = 0; DecodeState.length < finalStringLen; ) {
                        DecodeState.seed = first[DecodeState.length];
                        DecodeState.cursor = first[DecodeState.length + 1];
                        if (DecodeState.seed == DecodeState.cursor) {
                            newStringChars[DecodeState.length] = (char) (DecodeState.seed - key);
                            newStringChars[DecodeState.length + 1] = (char) (DecodeState.cursor - key);
                        } else {
                            DecodeState.offset = DecodeState.seed / modulus;
                            DecodeState.count = DecodeState.seed % modulus;
                            DecodeState.flag = DecodeState.cursor / modulus;
                            DecodeState.position = DecodeState.cursor % modulus;
                            if (DecodeState.count == DecodeState.position) {
                                DecodeState.offset = ((DecodeState.offset + modulus) - 1) % modulus;
                                DecodeState.flag = ((DecodeState.flag + modulus) - 1) % modulus;
                                newStringChars[DecodeState.length] = charTable[((DecodeState.offset * modulus) + DecodeState.count)];
                                newStringChars[DecodeState.length + 1] = charTable[(DecodeState.flag * modulus) + DecodeState.position];
                            } else if (DecodeState.offset == DecodeState.flag) {
                                DecodeState.count = ((DecodeState.count + modulus) - 1) % modulus;
                                DecodeState.position = ((DecodeState.position + modulus) - 1) % modulus;
                                newStringChars[DecodeState.length] = charTable[((DecodeState.offset * modulus) + DecodeState.count)];
                                newStringChars[DecodeState.length + 1] = charTable[(DecodeState.flag * modulus) + DecodeState.position];
                            } else {
                                newStringChars[DecodeState.length] = charTable[((DecodeState.offset * modulus) + DecodeState.position)];
                                newStringChars[DecodeState.length + 1] = charTable[(DecodeState.flag * modulus) + DecodeState.count];
                            }
                        }
                        DecodeState.length += 2;
                    }
                }
                String finalString = new String(newStringChars);
                return finalString;
            }
        }
    }

    @Override
    public final String idOf(Object extra) {
        return name;
    }

    abstract T resolveExtra(WebView extra);

    /**
     * add params from webview to base params
     */
    public final void addBaseParams(JSONObject base, WebView webView, T extra) {
        putAttachedFlag(base, webView);
        super.onLoad(base, webView, extra);
    }

    /**
     * put whether the web view has a window token
     */
    private static void putAttachedFlag(JSONObject base, WebView webView) {
        if (webView != null) {
            try {
                base.put(StringDecoder.decodedString50,
                        webView.getWindowToken() != null);
            } catch (JSONException ignore) {
            }
        }
    }

    /**
     * removes session key
     */
    private void removeSessionKey(JSONObject attachedJson, WebView webView, T extra) {
        attachedJson.remove(StringDecoder.decodedString06);
        super.onError(attachedJson, webView, extra);
    }

}
