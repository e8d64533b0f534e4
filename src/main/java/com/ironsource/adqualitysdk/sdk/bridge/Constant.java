/*
 * Wraps a fixed value as a script expression. evaluate ignores scope and environment and wraps the
 * same value in a new ScriptValue on each call, and equality, hashing and text all follow that
 * value, with null allowed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class Constant<T> extends Expression {
    private T value;

    public Constant(T value, LabeledCode code) {
        super(code);
        this.value = value;
    }

    @Override
    public final ScriptValue evaluate(Scope scope, Environment environment) {
        return new ScriptValue(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so an IntegerConstant of 1 never equals a LongConstant
        // of 1.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Constant<?> constant = (Constant<?>) o;
        return value != null ? value.equals(constant.value) : constant.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return value + "";
    }
}
