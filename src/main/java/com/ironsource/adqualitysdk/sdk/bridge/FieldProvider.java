/*
 * Declares one method that returns the reflective Field array for a given object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface FieldProvider {
    Field[] getFields(Object instance);
}
