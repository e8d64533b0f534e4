/*
 * Accepts a field only when its current value is a String; null never matches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringCondition implements Condition {
    @Override
    public final boolean matches(TypedField field) {
        if (field.getValue() instanceof String) {
            return true;
        }
        return false;
    }
}
