/*
 * Subclasses must call setSource before getJson or getSettings. Until then the source is null, and
 * getJson throws a NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * A reader of one configuration source.
 */
public abstract class ConfigBase {
    private ConfigSource source;

    protected final void setSource(ConfigSource source) {
        this.source = source;
    }

    protected final JSONObject getJson() {
        return source.getJson();
    }

    protected final ConfigSource getSettings() {
        return source;
    }
}
