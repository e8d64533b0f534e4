/*
 * Each send uses its own ResponseLoader and posts the event to the URL. The loader is released
 * when the callback fires, whatever the response.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

/**
 * Posts one event report to the URL given.
 */
final class EventSender {

    static void send(Context context, String url, JSONObject event) {
        final ResponseLoader loader = new ResponseLoader(context);
        loader.loadResponse(url, event, new ResultCallback() {
            @Override
            public void onResult(Response response) {
                loader.release();
            }
        });
    }
}
