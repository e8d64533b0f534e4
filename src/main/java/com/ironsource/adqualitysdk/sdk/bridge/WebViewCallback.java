/*
 * Receives WebView page events (start, ready, visibility changes and load errors), each with the
 * view concerned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewCallback {
    void onPageReady(WebView webView);

    void onPageStarted(WebView webView, String str);

    void onPageVisibilityChanged(WebView webView, String str, boolean visible);

    void onReceivedError(WebView webView, String str, String str2);
}
