/*
 * Lazily creates a single shared holder with one FieldFinder and one MethodFinder under the class
 * lock. resetInstance drops the holder, so the next getInstance call builds new finders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReflectionCache {
    private static ReflectionCache instance;
    private final FieldFinder fieldFinder = new FieldFinder();
    private final MethodFinder methodSearch = new MethodFinder();

    private ReflectionCache() {
    }

    public static synchronized ReflectionCache getInstance() {
        ReflectionCache reflectionCache;
        synchronized (ReflectionCache.class) {
            if (instance == null) {
                instance = new ReflectionCache();
            }
            reflectionCache = instance;
        }
        return reflectionCache;
    }

    public final FieldFinder getFieldFinder() {
        return this.fieldFinder;
    }

    public final MethodFinder getMethodSearch() {
        return this.methodSearch;
    }

    /**
     * Existing references keep their old finders; only later getInstance calls see a new instance.
     */
    public static synchronized void resetInstance() {
        synchronized (ReflectionCache.class) {
            instance = null;
        }
    }
}
