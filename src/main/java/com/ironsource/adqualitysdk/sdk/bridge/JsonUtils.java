/*
 * Converts org.json values into Java lists and maps through small mapper callbacks, and builds new
 * JSONObjects by copying entries. The mapper interfaces decide how each array slot or object key
 * becomes a value. parseList and parseObjects only drive the iteration and return null for a null
 * input. Copies are shallow: nested objects and arrays are shared with the source.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps JSON to the configuration's models, and copies and merges JSON objects. A missing array
 * or object maps to null.
 */
public final class JsonUtils {

    public interface JsonArrayMapper {
        Object map(JSONArray array, int index);
    }

    public interface JsonObjectMapper {
        Object map(JSONObject object, String key);
    }

    public static <T> List<T> parseList(JSONArray array, JsonArrayMapper mapper) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // The cast is unchecked. A mapper returning the wrong type fails only when an element
            // is later read as T.
            list.add((T) mapper.map(array, i));
        }
        return list;
    }

    /**
     * The strings of the array under the key, or the default when there is none.
     */
    public static List<String> parseList(JSONObject json, String key, List<String> defaultValue) {
        // optJSONArray yields null for a missing key or a non-array value, so both fall back to
        // the default. An empty array gives an empty list, not the default.
        List<String> list = parseList(json.optJSONArray(key), new StringArrayMapper());
        return list == null ? defaultValue : list;
    }

    public static <T> Map<String, T> parseObjects(JSONObject json, JsonObjectMapper mapper) {
        if (json == null) {
            return null;
        }
        // A HashMap, so the JSON key order is not kept.
        Map<String, T> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, (T) mapper.map(json, key));
        }
        return map;
    }

    public static Map<String, Object> toMap(JSONObject json) {
        return parseObjects(json, new JsonObjectMapper() {
            @Override
            public Object map(JSONObject object, String key) {
                // opt returns the stored value as it is, so nested JSONObject and JSONArray values
                // stay org.json types.
                return object.opt(key);
            }
        });
    }

    public static JSONObject copy(JSONObject json) {
        JSONObject copy = new JSONObject();
        putAll(copy, json);
        return copy;
    }

    public static JSONObject copyOrNew(JSONObject json) {
        // Null input gives a fresh empty object instead of throwing in copy.
        return json == null ? new JSONObject() : copy(json);
    }

    /**
     * Copies every entry of the source into the target, replacing entries of the same name.
     */
    public static void putAll(JSONObject target, JSONObject source) {
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                // put declares JSONException, and it is rethrown unchecked so callers need no
                // throws clause.
                target.put(key, source.opt(key));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The retry progress record.
     */
    public static JSONObject toJson(int retryCount, int attempts, long startTime, long endTime) {
        try {
            // Keys are fixed: retryCount, attempts, startTime and endTime.
            return new JSONObject().put("retryCount", retryCount).put("attempts", attempts).put("startTime", startTime).put("endTime", endTime);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
