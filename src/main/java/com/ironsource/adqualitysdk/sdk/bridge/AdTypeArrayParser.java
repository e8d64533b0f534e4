package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

/**
 * Parses a {@link JSONArray} integer at an index into an {@link ISAdQualityAdType}.
 */
final class AdTypeArrayParser implements JsonUtils.JsonArrayMapper {
    @Override
    public final Object map(JSONArray array, int index) {
        return ISAdQualityAdType.fromInt(array.optInt(index));
    }
}
