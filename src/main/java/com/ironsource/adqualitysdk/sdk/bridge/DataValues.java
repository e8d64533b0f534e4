/*
 * Turns a data-source string into a typed value through DataValueFactory.create, which parses it
 * with the org.json tokener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * The values a script's data source holds.
 */
final class DataValues {

    static final class DataValueFactory {
        /**
         * The value the text writes in JSON: a number, a boolean, null, an object, an array or,
         * failing those, the text itself.
         */
        static Object create(String text) {
            // Empty text is returned as is, because the tokener throws at end of input.
            if (text.isEmpty()) {
                return text;
            }
            try {
                // Text the tokener rejects, such as an unclosed brace, falls back to the raw
                // string, so create never throws for non-null input.
                return new JSONTokener(text).nextValue();
            } catch (JSONException e) {
                return text;
            }
        }
    }
}
