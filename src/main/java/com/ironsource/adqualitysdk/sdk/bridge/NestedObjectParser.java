package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Parses a nested {@link JSONObject} at a given key, wrapping it into a {@link JsonModel}.
 */
final class NestedObjectParser implements JsonMapping.JsonObjectMapper {
    @Override
    public final Object parse(JSONObject object, String name) {
        return new JsonModel(object.optJSONObject(name));
    }
}
