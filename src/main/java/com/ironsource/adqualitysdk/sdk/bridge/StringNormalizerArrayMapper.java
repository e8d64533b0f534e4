package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringNormalizerArrayMapper implements JsonUtils.JsonArrayMapper {
	@Override
	public final Object parse(JSONArray jsonArray, int i) {
		return StringNormalizer.intern(jsonArray.optString(i));
	}
}
