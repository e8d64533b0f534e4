/*
 * Maps a JSON array element to its string form, pooled through StringPool so equal strings share
 * one instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringArrayMapper implements JsonUtils.JsonArrayMapper {
    @Override
    public final Object map(JSONArray array, int index) {
        return StringPool.intern(array.optString(index));
    }
}
