/*
 * Base for numeric binary operators: evaluate turns both operands into numbers and wraps apply's
 * result in a new ScriptValue.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ArithmeticOperation extends BinaryNode {
    public ArithmeticOperation(Expression left, Expression right, LabeledCode code) {
        super(left, right, code);
    }

    @Override
    public final ScriptValue evaluate(Scope data, Environment env) {
        // The right operand is resolved first and passed as firstNumber, so apply receives (right,
        // left) in that order.
        Number firstNumber = getRight().resolve(data, env).asNumber();
        Number secondNumber = getLeft().resolve(data, env).asNumber();

        return new ScriptValue(apply(firstNumber, secondNumber));
    }

    public abstract Number apply(Number firstNumber, Number secondNumber);

}
