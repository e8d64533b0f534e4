/*
 * Sends a JSON report through a lazily created ResponseLoader and, when a reply arrives, hands its
 * JSON body and server time to ConfigManager. A reply with code 0 is ignored. A body that fails to
 * parse is reported with its status code. flush releases the loader, and the next send creates a
 * fresh one. Both methods hold the instance monitor, so neither can run while the other is
 * changing the loader.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the session report; the server's reply is the SDK's configuration.
 */
final class Reporter {
    private final Context context;
    private ResponseLoader loader;

    Reporter(Context context) {
        this.context = context;
    }

    synchronized void send(String url, JSONObject params) {
        if (loader == null) {
            loader = new ResponseLoader(context);
        }
        // The callback runs when the loader delivers the reply; send itself returns without
        // waiting for it.
        loader.loadResponse(url, params, new ResultCallback() {
            @Override
            public void onResult(Response response) {
                try {
                    if (response.isReceived()) {
                        ConfigManager.getInstance().update(response.getJson(), response.getServerTimeMs());
                    }
                } catch (JSONException e) {
                    ErrorReporter.report(Reporter.class.getSimpleName(), String.valueOf(response.getCode()), e, false);
                }
            }
        });
    }

    synchronized void flush() {
        if (loader != null) {
            loader.release();
            loader = null;
        }
    }
}
