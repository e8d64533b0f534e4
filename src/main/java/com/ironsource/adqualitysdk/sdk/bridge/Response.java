/*
 * Holds one server reply and builds its JSON on demand; ResponseParser creates it and Reporter
 * reads it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server's reply: its status code, its body and the server's clock (0 when it sent none). A
 * reply that never came has code 0.
 */
public final class Response {
    private final int code;
    private final String body;
    private final long serverTimeMs;

    Response(int code, String body, long serverTimeMs) {
        this.code = code;
        this.body = body;
        this.serverTimeMs = serverTimeMs;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any HTTP status counts as received, error statuses such as 500 included; only the code 0
     * used for a failed exchange does not.
     */
    public boolean isReceived() {
        return code != 0;
    }

    public long getServerTimeMs() {
        return serverTimeMs;
    }

    /**
     * Parses the body anew on every call, so each caller gets its own object; a body that is not a
     * JSON object throws JSONException.
     */
    public JSONObject getJson() throws JSONException {
        return new JSONObject(body);
    }
}
