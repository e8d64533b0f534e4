/*
 * Turns each JSON array element into its string form, interned through StringPool, for parseList
 * callers such as getDataSource.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class ArrayItemParser implements JsonUtils.JsonArrayMapper {
    @Override
    public Object map(final JSONArray array, final int index) {
        return StringPool.intern(array.optString(index));
    }
}
