/*
 * Holds a Boolean constant, passing the value and LabeledCode to Constant.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BooleanValueHolder extends Constant<Boolean> {
    public BooleanValueHolder(Boolean bool, LabeledCode labeledCode) {
        super(bool, labeledCode);
    }
}
