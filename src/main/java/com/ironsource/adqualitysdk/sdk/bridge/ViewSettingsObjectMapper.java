package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ViewSettingsObjectMapper implements JsonUtils.JsonObjectMapper {

	@Override
	public final Object map(JSONObject jSONObject, String key) {
		return new ViewSettings(jSONObject.optJSONObject(key));
	}
}
