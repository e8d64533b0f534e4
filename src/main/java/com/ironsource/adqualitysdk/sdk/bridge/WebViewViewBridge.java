/*
 * Adapts the untyped ImpressionReporter callbacks to overloads typed on a WebView and a View,
 * which are empty here for subclasses to override. After casting, onAction reaches onError,
 * onEvent reaches onAction, onLoad reaches onClose, onClose reaches onEvent, and onError reaches
 * onLoad. The four-argument onEvent, onLoad and onError reach the typed onError, onClose and
 * onLoad, passing the vendor object as it is. A subclass must override the method that the routing
 * reaches. Any argument of the wrong type fails the cast with ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewViewBridge implements ImpressionReporter {

    @Override
    public void onAction(JSONObject result, Object webView, Object view) {
        onError(result, (WebView) webView, (View) view);
    }

    @Override
    public void onEvent(JSONObject result, Object webView, Object view) {
        onAction(result, (WebView) webView, (View) view);
    }

    @Override
    public void onLoad(JSONObject result, Object webView, Object view) {
        onClose(result, (WebView) webView, (View) view);
    }

    @Override
    public void onClose(JSONObject result, Object webView, Object view) {
        onEvent(result, (WebView) webView, (View) view);
    }

    @Override
    public void onError(JSONObject result, Object webView, Object view) {
        onLoad(result, (WebView) webView, (View) view);
    }

    @Override
    public void onEvent(JSONObject result, Object webView, Object vendorWebView, Object view) {
        // With webView cast to WebView and view cast to View, overload resolution picks the typed
        // four-argument onError rather than the Object one.
        onError(result, (WebView) webView, vendorWebView, (View) view);
    }

    @Override
    public void onLoad(JSONObject result, Object webView, Object vendorWebView, Object view) {
        onClose(result, (WebView)webView, vendorWebView, (View) view);
    }

    @Override
    public void onError(JSONObject result, Object webView, Object vendorWebView, Object view) {
        onLoad(result, (WebView)webView, vendorWebView, (View) view);
    }


    public void onAction(JSONObject result, WebView webView, View view) {

    }

    public void onEvent(JSONObject result, WebView webView, View view) {

    }

    public void onLoad(JSONObject result, WebView webView, View view) {

    }

    public void onLoad(JSONObject result, WebView webView, Object vendorWebView, View view) {

    }

    public void onClose(JSONObject result, WebView webView, View view) {

    }

    public void onClose(JSONObject result, WebView webView, Object vendorWebView, View view) {

    }

    public void onError(JSONObject result, WebView webView, View view) {

    }

    public void onError(JSONObject result, WebView webView, Object vendorWebView, View view) {

    }


}
