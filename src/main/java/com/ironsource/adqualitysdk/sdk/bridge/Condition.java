/*
 * Contract for a test that accepts or rejects one TypedField.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface Condition {
    boolean matches(TypedField field);
}
