package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A script scope: the names a block, a call or a script object holds, chained to the scope it was
 * opened in. A name resolves in the nearest scope that holds it.
 */
public class Context2 {
    private final Map<String, Object> values;
    private final Context2 parent;
    private final Map<String, Environment> listeners = new HashMap<>();

    public Context2(Context2 parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public Context2(Map<String, Object> values, Context2 parent) {
        this.values = values;
        this.parent = parent;
    }

    /**
     * With copy set, the scope keeps its own copy of the given values.
     */
    public Context2(Map<String, ?> values, Context2 parent, boolean copy) {
        this(copy ? new HashMap<String, Object>(values) : (Map<String, Object>) values, parent);
    }

    private Context2 holderOf(String name) {
        for (Context2 scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope;
            }
        }
        return null;
    }

    /**
     * Throws when no scope in the chain holds the name.
     */
    public Object lookup(String name) {
        Context2 holder = holderOf(name);
        if (holder == null) {
            throw new NoSuchElementException(name);
        }
        return holder.values.get(name);
    }

    public Object get(String name) {
        Context2 holder = holderOf(name);
        return holder == null ? null : holder.values.get(name);
    }

    /**
     * Sets the name where it is held, or declares it here.
     */
    public void put(String name, Object value) {
        Context2 holder = holderOf(name);
        (holder == null ? this : holder).values.put(name, value);
    }

    public void addNames(List<String> names) {
        for (String name : names) {
            values.put(name, null);
        }
    }

    public void registerAdapter(String name, AdapterBase adapter) {
        values.put(name, adapter);
    }

    /**
     * The script objects that receive the events fired in this scope, by id.
     */
    public Map<String, Environment> getListeners() {
        return listeners;
    }
}
