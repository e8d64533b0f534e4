/*
 * Bundles the state of one tracking pass: a FilterRule, a FieldScopeStack, and hash sets of
 * visited objects, found targets and handlers. Adding an item equal to one already in a set
 * changes nothing. enabled starts false, and only enable() sets it, returning this so calls can
 * chain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class TrackingContext<T> {
    private FilterRule config;
    private Set<Object> visited;
    private Set<T> targets;
    private FieldScopeStack fieldStack;
    private Set<TypedField> handlers;
    private boolean enabled;

    public TrackingContext(FilterRule config) {
        this.config = config;
        this.fieldStack = new FieldScopeStack();
        this.visited = new HashSet<>();
        this.targets = new HashSet<>();
        this.handlers = new HashSet<>();
    }

    public final Set<TypedField> getHandlers() {
        return handlers;
    }

    public final Set<T> getTargets() {
        return targets;
    }

    public final FilterRule getConfig() {
        return config;
    }

    /**
     * Returns the live set, and callers add to it directly because this class has no method for
     * adding visited objects.
     */
    public final Set<Object> getVisited() {
        return visited;
    }

    public final FieldScopeStack getFieldStack() {
        return fieldStack;
    }

    public final TrackingContext enable() {
        enabled = true;
        return this;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void addTarget(T target) {
        this.targets.add(target);
    }

    public final void addHandler(TypedField typedField) {
        this.handlers.add(typedField);
    }
}
