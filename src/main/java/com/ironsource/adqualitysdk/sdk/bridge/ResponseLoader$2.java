package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ResponseLoader$2 implements ResponseLoader.Supplier {
    private JSONObject json;
    private String name;

    ResponseLoader$2(JSONObject json, String name) {
        this.json = json;
        this.name = name;
    }

    @Override
    public final Response get() {
        return ResponseParser.parse(this.json, this.name);
    }
}
