/*
 * Postfix increment: writes the operand's value plus one back into the scope and returns the value
 * from before the write.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PostIncrement extends Expression {

    private NameExpression operand;

    public PostIncrement(NameExpression operand, LabeledCode code) {
        super(code);
        this.operand = operand;
    }

    @Override
    public final ScriptValue evaluate(Scope data, Environment env) {
        ScriptValue current = operand.resolve(data, env);
        Number currentNumber = current.asNumber();
        // intValue truncates first, so 2.7 is stored as 3, and a long outside the int range wraps.
        data.put(operand.getName(), currentNumber.intValue() + 1);
        return current;
    }
}
