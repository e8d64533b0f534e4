package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewPayloadAdapter extends WebViewBridge2 {

    @Override
    final Object resolveExtra(WebView webView) {
        return ViewUtils.getActivityFromView(webView);
    }
}
