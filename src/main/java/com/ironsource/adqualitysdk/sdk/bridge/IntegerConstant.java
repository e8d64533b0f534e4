/*
 * Constant expression whose value is typed as an Integer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerConstant extends Constant<Integer> {

    public IntegerConstant(Integer value, LabeledCode code) {
        super(value, code);
    }
}
