package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Watches the progress of the WebView in order to receive
 * the 100% (complete) load event. Ignores the intermediate events
 * that are received during normal loading.
 */
final class ChromeListener extends WebChromeClient {

    private boolean readyFired = false;
    private WebViewMonitor monitor;

    ChromeListener(WebViewMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        if (progress == 100 && !this.readyFired) {
            this.readyFired = true;
            this.monitor.onPageReady(webView);
        }
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        this.monitor.onPageStarted(view, message);
        return false;
    }
}
