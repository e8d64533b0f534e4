/*
 * Adapts the untyped ImpressionReporter callbacks to WebView and Activity overloads, all empty
 * here for subclasses to override. Each Object overload casts and forwards, often under another
 * name: onAction reaches onError, onEvent reaches onLoad, onLoad reaches onEvent, onError reaches
 * onAction, and onClose reaches onClose. The four-argument onEvent, onLoad and onError reach the
 * typed onEvent, onAction and onClose, with the vendor object passed without a cast. An override
 * must target the typed method that the routing reaches. An argument of the wrong type fails with
 * ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewActivityBridge implements ImpressionReporter {

    @Override
    public void onAction(JSONObject result, Object webView, Object activity) {
        onError(result, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onEvent(JSONObject result, Object webView, Object activity) {
        onLoad(result, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onLoad(JSONObject result, Object webView, Object activity) {
        onEvent(result, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onClose(JSONObject result, Object webView, Object activity) {
        // Casting webView to WebView and activity to Activity selects the typed overload, so this
        // does not call itself.
        onClose(result, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onError(JSONObject result, Object webView, Object activity) {
        onAction(result, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onEvent(JSONObject result, Object webView, Object vendorWebView, Object activity) {
        // vendorWebView stays an Object, yet the call still resolves to the
        // WebView/Object/Activity overload, which is more specific than this one.
        onEvent(result, (WebView) webView, vendorWebView, (Activity) activity);
    }

    @Override
    public void onLoad(JSONObject result, Object webView, Object vendorWebView, Object activity) {
        onAction(result, (WebView)webView, vendorWebView, (Activity) activity);
    }

    @Override
    public void onError(JSONObject result, Object webView, Object vendorWebView, Object activity) {
        onClose(result, (WebView)webView, vendorWebView, (Activity) activity);
    }


    public void onAction(JSONObject result, WebView webView, Activity activity) {

    }

    public void onAction(JSONObject result, WebView webView, Object vendorWebView, Activity activity) {

    }

    public void onEvent(JSONObject result, WebView webView, Activity activity) {

    }

    public void onEvent(JSONObject result, WebView webView, Object vendorWebView, Activity activity) {

    }

    public void onLoad(JSONObject result, WebView webView, Activity activity) {

    }

    public void onClose(JSONObject result, WebView webView, Activity activity) {

    }

    public void onClose(JSONObject result, WebView webView, Object vendorWebView, Activity activity) {

    }

    public void onError(JSONObject result, WebView webView, Activity activity) {

    }


}
