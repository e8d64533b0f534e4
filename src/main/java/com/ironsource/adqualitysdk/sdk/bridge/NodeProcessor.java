/*
 * Subclasses implement execute, which evaluates against a Scope and Environment to produce a
 * ScriptValue.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class NodeProcessor {
    public abstract ScriptValue execute(Scope scope, Environment environment);
}
