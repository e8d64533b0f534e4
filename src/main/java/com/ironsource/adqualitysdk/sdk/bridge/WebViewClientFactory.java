/*
 * Helpers around a WebView's clients. The getters read the clients through the public WebView API,
 * and the new* methods pair the current client with a fresh default one in a chaining wrapper.
 * handleUrlLoading keeps navigation in the same view, and injectScript runs JavaScript on the main
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reads and makes the clients of WebViews, and runs script in them.
 */
final class WebViewClientFactory {

    static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    /**
     * A client for the WebView that keeps what its current client does.
     */
    static WebViewClient newWebViewClient(WebView webView) {
        // The current client goes first and a plain default WebViewClient second.
        return new ChainedWebViewClient(getWebViewClient(webView), new WebViewClient());
    }

    static WebChromeClient newWebChromeClient(WebView webView) {
        return new ChromeClientDelegate(getWebChromeClient(webView), new WebChromeClient());
    }

    /**
     * Navigation that no client of the app handles stays in the WebView.
     */
    static boolean handleUrlLoading(WebView webView, String url) {
        // Loads the URL in this WebView; returning true reports the navigation as handled.
        webView.loadUrl(url);
        return true;
    }

    static void injectScript(final WebView webView, final String script) {
        // evaluateJavascript has to run on the UI thread, so the call is handed to ThreadPoster;
        // the null callback discards the script's result.
        ThreadPoster.runOnMainThread(new SafeRunnable() {
            @Override
            public void execute() {
                webView.evaluateJavascript(script, null);
            }
        });
    }
}
