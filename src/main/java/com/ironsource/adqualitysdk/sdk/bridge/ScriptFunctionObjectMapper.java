/*
 * Turns each key of a JSON object into a ScriptFunction named by that key, within the group set at
 * construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ScriptFunctionObjectMapper implements JsonUtils.JsonObjectMapper {
	private String group;
	ScriptFunctionObjectMapper(String group) {
		this.group = group;
	}

	@Override
	public final Object map(JSONObject jSONObject, String key) {
		return new ScriptFunction(group, key, jSONObject.optJSONObject(key));
	}
}
