/*
 * Adapts a script function to the JsonCallback interface. The function, scope and environment are
 * fixed at construction, and each invoke call forwards the path and JSON arguments to that
 * function and casts its result to a JSONObject.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class JsonCallbackAdapter implements JsonCallback {

    private ScriptFunction expressionConfig;
    private Scope evaluationContext;
    private Environment environment;

    JsonCallbackAdapter(final ScriptFunction expressionConfig,
                        final Scope evaluationContext,
                        final Environment environment) {
        this.expressionConfig = expressionConfig;
        this.evaluationContext = evaluationContext;
        this.environment = environment;
    }

    @Override
    public final JSONObject invoke(final String path, final JSONObject args) {
        ScriptFunction callbackExpression = this.expressionConfig;
        Scope callbackContext = this.evaluationContext;
        Environment callbackEnvironment = this.environment;

        // The script receives the path first and then args. Arrays.asList gives a fixed-size list,
        // so the function cannot add or remove entries. A result that is not a JSONObject or null
        // makes the cast throw ClassCastException.
        List<Object> list = Arrays.asList(new Object[]{path, args});

        return (JSONObject) callbackExpression.invoke(callbackContext, callbackEnvironment, list).getValue();
    }
}
