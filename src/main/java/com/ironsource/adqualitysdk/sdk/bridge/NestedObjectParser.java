package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Parses a nested {@link JSONObject} at a given key, wrapping it into a {@link JsonModel}.
 */
final class NestedObjectParser implements JsonUtils.JsonObjectMapper {
    @Override
    public final Object map(JSONObject object, String name) {
        return new JsonModel(object.optJSONObject(name));
    }
}
