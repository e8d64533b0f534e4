/*
 * Maps a tracked target of type T to the list of WebViews found for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

/**
 * Finds the WebViews that belong to a tracked target.
 */
public interface WebViewFinder<T> {
    List<WebView> findWebViews(T target);
}
