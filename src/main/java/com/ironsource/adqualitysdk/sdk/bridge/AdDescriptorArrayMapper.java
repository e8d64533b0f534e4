/*
 * Adapts JsonUtils array parsing by building an AdDescriptor from the object at each index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class AdDescriptorArrayMapper implements JsonUtils.JsonArrayMapper {
	
	@Override
	public final Object map(JSONArray jSONArray, int i) {
		return new AdDescriptor(jSONArray.optJSONObject(i));
	}
}
