/*
 * Resolves names by walking from this scope up through its parents. lookup throws on a missing
 * name, while get returns null. put updates the nearest holder and declares only when no scope
 * holds the name. addNames and registerAdapter always write into this scope, so they can shadow
 * outer names. The listeners map belongs to each scope alone and is not inherited.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A script scope: the names a block, a call or a script object holds, chained to the scope it was
 * opened in. A name resolves in the nearest scope that holds it.
 */
public class Scope {
    private final Map<String, Object> values;
    private final Scope parent;
    private final Map<String, Environment> listeners = new HashMap<>();

    public Scope(Scope parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public Scope(Map<String, Object> values, Scope parent) {
        this.values = values;
        this.parent = parent;
    }

    /**
     * With copy set, the scope keeps its own copy of the given values.
     */
    public Scope(Map<String, ?> values, Scope parent, boolean copy) {
        // Without copy the caller's map is used directly, so later writes through this scope
        // change that map.
        this(copy ? new HashMap<String, Object>(values) : (Map<String, Object>) values, parent);
    }

    private Scope holderOf(String name) {
        // Checks containsKey rather than get, so a name held with a null value still counts as
        // held and stops the walk.
        for (Scope scope = this; scope != null; scope = scope.parent) {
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
        Scope holder = holderOf(name);
        if (holder == null) {
            throw new NoSuchElementException(name);
        }
        return holder.values.get(name);
    }

    public Object get(String name) {
        Scope holder = holderOf(name);
        // Returns null both for a missing name and for a name held with null; use lookup to tell
        // the two apart.
        return holder == null ? null : holder.values.get(name);
    }

    /**
     * Sets the name where it is held, or declares it here.
     */
    public void put(String name, Object value) {
        // If a parent holds x=1, put("x", 2) on the child updates the parent. put("y", 3) with no
        // holder declares y in the child only.
        Scope holder = holderOf(name);
        (holder == null ? this : holder).values.put(name, value);
    }

    public void addNames(List<String> names) {
        for (String name : names) {
            // Declares each name as null here, so it shadows any outer scope's name of the same
            // spelling.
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
