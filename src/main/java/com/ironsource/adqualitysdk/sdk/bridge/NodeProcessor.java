package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class NodeProcessor {
    public abstract ScriptValue execute(Context2 evaluator, Environment environment);
}
