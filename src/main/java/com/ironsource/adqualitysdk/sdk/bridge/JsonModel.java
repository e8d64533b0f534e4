/*
 * Keeps the JSONObject given at construction in a private final field, with no accessor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * A nested configuration object.
 */
final class JsonModel {
    private final JSONObject json;

    JsonModel(JSONObject json) {
        this.json = json;
    }
}
