package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

/**
 * Manages the WebViewClient and WebChromeClient assigned to a WebView.
 * Handles wrapping the existing (if any) client(s) with delegate/listener
 * objects in order to receive WebView callbacks.
 */
public final class WebViewBridge {

    private static int secondaryCounter;
    private static int primaryCounter = 1;
    private static char gridSize = '\u0005';
    private static char[] alphabet = {};

    private WeakReference<WebView> viewRef;
    private WeakReference<ClientProvider> clientRef;
    private boolean clientAttached;

    public WebViewBridge(WebView webView) {
        this.viewRef = new WeakReference<>(webView);
    }

    /**
     * Decodes an encoded string with a digraph substitution table.
     */
    private static String decode(int length, byte offset, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                DecodeState.length = 0;
                while (DecodeState.length < length) {
                    DecodeState.seed = source[DecodeState.length];
                    DecodeState.cursor = source[DecodeState.length + 1];
                    if (DecodeState.seed == DecodeState.cursor) {
                        output[DecodeState.length] = (char) (DecodeState.seed - offset);
                        output[DecodeState.length + 1] = (char) (DecodeState.cursor - offset);
                    } else {
                        DecodeState.offset = DecodeState.seed / size;
                        DecodeState.count = DecodeState.seed % size;
                        DecodeState.flag = DecodeState.cursor / size;
                        DecodeState.position = DecodeState.cursor % size;
                        if (DecodeState.count == DecodeState.position) {
                            DecodeState.offset = (DecodeState.offset + size - 1) % size;
                            DecodeState.flag = (DecodeState.flag + size - 1) % size;
                            int firstPos = DecodeState.offset * size + DecodeState.count;
                            int secondPos = DecodeState.flag * size + DecodeState.position;
                            int pos = DecodeState.length;
                            output[pos] = table[firstPos];
                            output[pos + 1] = table[secondPos];
                        } else if (DecodeState.offset == DecodeState.flag) {
                            DecodeState.count = (DecodeState.count + size - 1) % size;
                            DecodeState.position = (DecodeState.position + size - 1) % size;
                            int firstPos = DecodeState.offset * size + DecodeState.count;
                            int secondPos = DecodeState.flag * size + DecodeState.position;
                            int pos = DecodeState.length;
                            output[pos] = table[firstPos];
                            output[pos + 1] = table[secondPos];
                        } else {
                            int firstPos = DecodeState.offset * size + DecodeState.position;
                            int secondPos = DecodeState.flag * size + DecodeState.count;
                            int pos = DecodeState.length;
                            output[pos] = table[firstPos];
                            output[pos + 1] = table[secondPos];
                        }
                    }
                    DecodeState.length += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    public final WebView getWebView() {
        int step = secondaryCounter + 95;
        primaryCounter = step % 128;
        WebView view = viewRef.get();
        step = secondaryCounter + 121;
        primaryCounter = step % 128;
        return view;
    }

    /**
     * Sets the provided WebViewClient on the delegate, and applies
     * the delegate to the WebView as a whole.
     *
     * @param client {@link com.ironsource.adqualitysdk.sdk.bridge.ClientListener}
     */
    public final void setWebViewClient(WebViewClient client) {
        int step = primaryCounter + 115;
        secondaryCounter = step % 128;
        WebView view = this.getWebView();

        if (view != null) {
            try {
                WebViewClient existing = WebViewClientFactory.getWebViewClient(view);
                ChainedWebViewClient wrapper = new ChainedWebViewClient(existing, client);
                this.setClient(wrapper);
                view.setWebViewClient(wrapper);
                this.clientAttached = true;
            } catch (Exception x) {
                int tagLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16;
                long threadTime = SystemClock.currentThreadTimeMillis();
                String tag = decode(tagLength,
                        (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 83),
                        "").intern();
                int messageLength = 27 - (ViewConfiguration.getTapTimeout() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                ErrorReporter.report(tag,
                        decode(messageLength,
                                (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 88),
                                "").intern(),
                        x,
                        false);
                this.clientAttached = false;
                return;
            }
            step = secondaryCounter + 91;
            primaryCounter = step % 128;
        } else {
            this.clientAttached = false;
        }
    }

    /**
     * Sets the provided WebChromeClient on the delegate, and applies
     * the delegate to the WebView as a whole.
     *
     * @param client ChromeListener
     */
    public final void setWebChromeClient(WebChromeClient client) {
        int step = primaryCounter + 23;
        secondaryCounter = step % 128;
        WebView view = this.getWebView();

        if (view != null) {
            try {
                WebChromeClient existing = WebViewClientFactory.getWebChromeClient(view);
                ChromeClientDelegate wrapper = new ChromeClientDelegate(existing, client);
                trackChromeClient(wrapper);
                view.setWebChromeClient(wrapper);
            } catch (Exception x) {
                String tag = decode((ViewConfiguration.getLongPressTimeout() >> 16) + 16,
                        (byte) (Color.argb(0, 0, 0, 0) + 84),
                        "").intern();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ErrorReporter.report(tag,
                        decode(30 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (byte) (AndroidCharacter.getMirror('0') + 20),
                                "").intern(),
                        x,
                        false);
                return;
            }
            step = primaryCounter + 35;
            secondaryCounter = step % 128;
        }
    }

    /**
     * Returns whether the handler has managed to wrap the client successfully
     *
     * @return true, if the client has been wrapped/delegated
     */
    public final boolean isClientAttached() {
        int current = primaryCounter;
        int step = current + 31;
        secondaryCounter = step % 128;
        boolean attached = this.clientAttached;
        step = current + 89;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            return attached;
        }
        // throws NullPointerException when the counter is odd
        int length = ((Object[]) null).length;
        return attached;
    }

    private static void trackChromeClient(ClientTypes.ChromeClientSource source) {
        new WeakReference<>(source);
        int step = primaryCounter + 31;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            return;
        }
        // throws NullPointerException when the counter is odd
        int length = ((Object[]) null).length;
    }

    private void setClient(ClientProvider client) {
        this.clientRef = new WeakReference<>(client);
        int step = primaryCounter + 3;
        secondaryCounter = step % 128;
    }

    public final ClientProvider getClient() {
        int step = primaryCounter + 55;
        secondaryCounter = step % 128;
        if (this.clientRef == null) {
            return null;
        }
        ClientProvider client = this.clientRef.get();
        step = primaryCounter + 69;
        secondaryCounter = step % 128;
        return client;
    }
}
