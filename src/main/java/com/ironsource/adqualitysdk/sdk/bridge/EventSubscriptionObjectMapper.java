/*
 * Maps the JSON object stored under the key to a new EventSubscription.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventSubscriptionObjectMapper implements JsonUtils.JsonObjectMapper {

	@Override
	public final Object map(JSONObject jSONObject, String key) {
		return new EventSubscription(jSONObject.optJSONObject(key));
	}
}
