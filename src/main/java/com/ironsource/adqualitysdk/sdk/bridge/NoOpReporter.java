package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NoOpReporter implements ImpressionReporter {
    @Override
    public final void onStart(JSONObject params, Object k, Object v) {
    }

    @Override
    public final void onVisible(JSONObject params, Object k, Object v) {
    }

    @Override
    public final void onVisible(JSONObject params, Object k, Object v, Object v1) {
    }

    @Override
    public final void onClick(JSONObject params, Object k, Object v) {
    }

    @Override
    public final void onClick(JSONObject params, Object k, Object v, Object v1) {
    }

    @Override
    public final void onHidden(JSONObject params, Object k, Object v) {
    }

    @Override
    public final void onDestroy(JSONObject params, Object k, Object v) {
    }

    @Override
    public final void onDestroy(JSONObject params, Object k, Object v, Object v1) {
    }
}
