/*
 * Maps a JSON field to a data value by reading it with optString, which yields empty text when
 * absent, and passing that to DataValueFactory.create.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class DataValueMapper implements JsonUtils.JsonObjectMapper {
    DataValueMapper() {
    }

    @Override
    public final Object map(JSONObject object, String key) {
        return DataValues.DataValueFactory.create(object.optString(key));
    }
}
