/*
 * Holds only nested types. Its one interface is implemented by ChromeClientDelegate, whose
 * getWebChromeClient returns the wrapped client.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;

/**
 * The client wrappers that the SDK sets on WebViews.
 */
final class ClientTypes {

    /**
     * A chrome client wrapper, which keeps the client it replaced.
     */
    interface ChromeClientSource {
        WebChromeClient getWebChromeClient();
    }
}
