/*
 * Callback contract for a tracked view's impression events. Each method receives a JSON parameter
 * object, the view's key and its target, and the overloads with an extra argument pass one more
 * untyped value along.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Receives the impression events of a tracked view: its key, an optional extra and its target.
 */
public interface ImpressionReporter<K, T> {
    void onAction(JSONObject params, K key, T target);

    void onEvent(JSONObject params, K key, T target);

    void onEvent(JSONObject params, K key, Object extra, T target);

    void onLoad(JSONObject params, K key, T target);

    void onLoad(JSONObject params, K key, Object extra, T target);

    void onClose(JSONObject params, K key, T target);

    void onError(JSONObject params, K key, T target);

    void onError(JSONObject params, K key, Object extra, T target);
}
