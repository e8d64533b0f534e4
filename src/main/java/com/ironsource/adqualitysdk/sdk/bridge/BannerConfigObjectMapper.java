package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class BannerConfigObjectMapper implements JsonUtils.JsonObjectMapper {
	private String group;
	BannerConfigObjectMapper(String group) {
		this.group = group;
	}

	@Override
	public final Object map(JSONObject jSONObject, String key) {
		return new BannerConfig(group, key, jSONObject.optJSONObject(key));
	}
}
