/*
 * Implements every ImpressionReporter callback with an empty body, so BaseImpressionReporter can
 * forward load, event, action, close and error calls to it when no real reporter is set, and
 * nothing happens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Declared against the raw interface, so all parameters are plain Object and one instance fits any
 * key and target types.
 */
final class NoOpReporter implements ImpressionReporter {
    @Override
    public final void onAction(JSONObject params, Object k, Object v) {
    }

    @Override
    public final void onLoad(JSONObject params, Object k, Object v) {
    }

    @Override
    public final void onLoad(JSONObject params, Object k, Object v, Object v1) {
    }

    @Override
    public final void onEvent(JSONObject params, Object k, Object v) {
    }

    @Override
    public final void onEvent(JSONObject params, Object k, Object v, Object v1) {
    }

    @Override
    public final void onClose(JSONObject params, Object k, Object v) {
    }

    @Override
    public final void onError(JSONObject params, Object k, Object v) {
    }

    @Override
    public final void onError(JSONObject params, Object k, Object v, Object v1) {
    }
}
