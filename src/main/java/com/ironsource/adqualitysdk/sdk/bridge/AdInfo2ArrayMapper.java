package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class AdInfo2ArrayMapper implements JsonUtils.JsonArrayMapper {
	
	@Override
	public final Object map(JSONArray jSONArray, int i) {
		return new AdInfo2(jSONArray.optJSONObject(i));
	}
}
