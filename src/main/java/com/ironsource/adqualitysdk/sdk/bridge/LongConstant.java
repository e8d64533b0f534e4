/*
 * Constant expression whose value is typed as a Long.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongConstant extends Constant<Long> {
    public LongConstant(Long value, LabeledCode code) {
        super(value, code);
    }
}
