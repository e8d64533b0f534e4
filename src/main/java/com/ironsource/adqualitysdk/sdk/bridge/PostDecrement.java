/*
 * Postfix decrement: stores the operand's value minus one back into the scope and returns the
 * value it had before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PostDecrement extends Expression {

    private NameExpression operand;

    public PostDecrement(NameExpression operand, LabeledCode code) {
        super(code);
        this.operand = operand;
    }

    @Override
    public final ScriptValue evaluate(Scope data, Environment env) {
        ScriptValue current = operand.resolve(data, env);
        Number currentNumber = current.asNumber();
        // intValue truncates first, so 2.7 is stored as 1, and a long outside the int range wraps.
        data.put(operand.getName(), currentNumber.intValue() - 1);
        return current;
    }
}
