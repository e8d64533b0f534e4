package com.vungle.warren.persistence;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class Repository {
    final java.util.Map<String, Object> saved = new java.util.HashMap<>();
    /**
     * Looks up an in-memory map right away; the Vungle SDK loads the object from its on-device
     * database.
     */
    public <T> Loaded<T> load(String id, Class<T> type) { return new Loaded<>(type.cast(saved.get(id))); }

    public static class Loaded<T> {
        private final T value;
        Loaded(T value) { this.value = value; }
        public T get() { return value; }
    }
}
