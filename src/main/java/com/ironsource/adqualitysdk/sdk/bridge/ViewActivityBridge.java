/*
 * Adapts the untyped ImpressionReporter callbacks to View and Activity overloads, which are empty
 * here and meant to be overridden. Each Object overload casts its arguments and forwards to a
 * typed overload, often one with a different name: onAction reaches onEvent, onEvent reaches
 * onClose, onClose reaches onError, onError reaches onAction, and onLoad reaches onLoad. The
 * four-argument onEvent, onLoad and onError reach the typed onLoad, onAction and onEvent. A
 * subclass must override the typed method that the routing reaches. An argument of the wrong type
 * fails the cast with ClassCastException, while null passes through.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewActivityBridge implements ImpressionReporter {

    @Override
    public void  onAction(JSONObject result, Object view, Object activity) {
        onEvent(result, (View) view, (Activity) activity);
    }

    @Override
    public void  onEvent(JSONObject result, Object view, Object activity) {
        onClose(result, (View) view, (Activity) activity);
    }

    @Override
    public void  onLoad(JSONObject result, Object view, Object activity) {
        // The casts make the typed overload the most specific match, so this calls the empty
        // View/Activity method rather than itself.
        onLoad(result, (View) view, (Activity) activity);
    }

    @Override
    public void  onClose(JSONObject result, Object view, Object activity) {
        onError(result, (View) view, (Activity) activity);
    }

    @Override
    public void  onError(JSONObject result, Object view, Object activity) {
        onAction(result, (View) view, (Activity) activity);
    }

    @Override
    public void  onEvent(JSONObject result, Object webView, Object vendorWebView, Object activity) {
        onLoad(result, (View) webView, vendorWebView, (Activity) activity);
    }

    @Override
    public void onLoad(JSONObject result, Object webView, Object vendorWebView, Object activity) {
        onAction(result, (View)webView, vendorWebView, (Activity) activity);
    }

    @Override
    public void onError(JSONObject result, Object webView, Object vendorWebView, Object activity) {
        onEvent(result, (View)webView, vendorWebView, (Activity) activity);
    }


    public void onAction(JSONObject result, View view, Activity activity) {

    }


    public void onAction(JSONObject result, View view, Object vendorView, Activity activity) {

    }

    public void onEvent(JSONObject result, View view, Activity activity) {

    }

    public void onEvent(JSONObject result, View view, Object vendorView, Activity activity) {

    }

    public void onLoad(JSONObject result, View view, Activity activity) {

    }

    public void onLoad(JSONObject result, View view, Object vendorView, Activity activity) {

    }

    public void onClose(JSONObject result, View view, Activity activity) {

    }

    public void onError(JSONObject result, View view, Activity activity) {

    }




}
