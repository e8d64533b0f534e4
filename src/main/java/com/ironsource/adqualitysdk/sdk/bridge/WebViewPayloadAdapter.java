/*
 * Resolves a tracked WebView's extra value to the activity found by ViewUtils.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewPayloadAdapter extends WebViewTracker {

    @Override
    final Object resolveExtra(WebView webView) {
        return ViewUtils.getActivityFromView(webView);
    }
}
