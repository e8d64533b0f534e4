/*
 * Constant expression whose value is typed as a Double.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleConstant extends Constant<Double> {
    public DoubleConstant(Double value, LabeledCode code) {
        super(value, code);
    }
}
