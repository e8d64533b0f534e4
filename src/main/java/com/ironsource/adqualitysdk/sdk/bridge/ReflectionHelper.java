/*
 * Static helpers for reflective searches: a class-name filter, and array joins that merge field
 * lists or method lists.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Helpers of the reflective field and method searches.
 */
public final class ReflectionHelper {

    /**
     * Without a list every class counts as listed; otherwise the list holds class names.
     */
    public static boolean isListed(Class cls, List<String> names) {
        // A null list lets every class through, an empty list lets none through, and matching is
        // by fully qualified name.
        return names == null || names.contains(cls.getName());
    }

    public static Field[] concatFields(Field[] first, Field[] second) {
        return concat(first, second);
    }

    public static Method[] concatMethods(Method[] first, Method[] second) {
        return concat(first, second);
    }

    private static <T> T[] concat(T[] first, T[] second) {
        // Copies first into a new array of the combined length, then fills the tail from second.
        // Lengths 2 and 3 give a length-5 array with second at indices 2 to 4. The result keeps
        // first's runtime component type, and neither input may be null.
        T[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }
}
