/*
 * Maps each JSON array element to its optString value, interned through StringPool.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringNormalizerArrayMapper implements JsonUtils.JsonArrayMapper {
	@Override
	public final Object map(JSONArray jsonArray, int i) {
		return StringPool.intern(jsonArray.optString(i));
	}
}
