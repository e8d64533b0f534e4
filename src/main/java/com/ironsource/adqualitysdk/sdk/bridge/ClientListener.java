/*
 * Tracks page loads and link navigations in a WebView and forwards each event to the owning
 * WebViewMonitor. The pageLoading and pageLoaded flags and lastUrl are updated by the page
 * callbacks and by shouldOverrideUrlLoading, and together they decide whether a link counts as a
 * new navigation. Links starting with the monitor's bridge name are consumed and reported instead
 * of loaded.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

/**
 * WebViewClient implementation that listens for browser lifecycle
 * events and intercepts URLs that start with the bridge name.
 *
 * Forwards all calls to {@link com.ironsource.adqualitysdk.sdk.bridge.WebViewMonitor} for distribution.
 */
final class ClientListener extends WebViewClient {

    private boolean pageLoading;
    private boolean pageLoaded;
    private WebViewMonitor monitor;
    private String lastUrl;

    ClientListener(WebViewMonitor monitor) {
        this.pageLoading = false;
        this.pageLoaded = false;
        this.lastUrl = null;
        this.monitor = monitor;
    }

    /**
     * Example: onPageFinished leaves loading false and loaded true, and a later onPageStarted
     * makes both true, so the next link reports a navigation change. Otherwise this is true only
     * when the WebView's original URL differs from the recorded lastUrl, and never while either
     * URL is null.
     */
    private boolean isNavigationChanged(WebView webView) {
        return (this.pageLoading && this.pageLoaded)
                || (webView.getOriginalUrl() != null && this.lastUrl != null
                && !webView.getOriginalUrl().equals(this.lastUrl));
    }

    private boolean hasCustomClient() {
        ClientProvider clientHandler = this.monitor.webViewHandler.getClient();

        return clientHandler.getWebViewClient() != null
                && !clientHandler.getWebViewClient().getClass().equals(WebViewClient.class);
    }

    private boolean handleBridgeUrl(WebView webView, String url) {
        // Example: with bridge name "bridge:", the link "bridge:ping" sends "ping" to
        // onReceivedError and returns true, so the WebView does not load it.
        if (url.startsWith(this.monitor.bridgeName)) {
            this.lastUrl = webView.getOriginalUrl();
            this.monitor.onReceivedError(
                    webView,
                    monitor.bridgeName,
                    url.substring(this.monitor.bridgeName.length())
            );
            return true;
        }
        return false;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        this.monitor.onPageReady(webView);
        this.pageLoading = false;
        this.pageLoaded = true;

        if (this.lastUrl == null) {
            this.lastUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        this.monitor.onPageReady(webView);
        this.pageLoading = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (handleBridgeUrl(webView, url)) {
            return true;
        }

        if (this.lastUrl == null) {
            this.lastUrl = webView.getOriginalUrl();
        }

        this.monitor.onPageVisibilityChanged(webView, url, this.isNavigationChanged(webView));

        this.pageLoaded = true;
        this.pageLoading = false;

        // Loading goes to WebViewClientFactory only when no subclassed client is wrapped and the
        // monitor was created with handleNavigation; otherwise false lets the WebView load
        // normally.
        if (!hasCustomClient() && this.monitor.handleNavigation) {
            return WebViewClientFactory.handleUrlLoading(webView, url);
        }

        return false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return this.shouldOverrideUrlLoading(webView, request.getUrl().toString());
    }

}
