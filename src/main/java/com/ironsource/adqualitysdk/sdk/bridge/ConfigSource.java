/*
 * Implemented by ConfigManager. ConfigBase readers pull raw JSON and typed values through it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

/**
 * Where configuration readers take their values from.
 */
public interface ConfigSource {
    JSONObject getJson();

    int getCode();

    List<String> getNames();

    int getCount();

    List<String> getItems();
}
