/*
 * Single-method callback that takes a path and JSON arguments and returns a JSON reply.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Answers a JSON request sent to a path.
 */
public interface JsonCallback {
    JSONObject invoke(String path, JSONObject args);
}
