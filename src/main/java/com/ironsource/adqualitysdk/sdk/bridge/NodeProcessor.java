package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class NodeProcessor {
    public abstract ScriptValue execute(DataLoader evaluator, Environment environment);
}
