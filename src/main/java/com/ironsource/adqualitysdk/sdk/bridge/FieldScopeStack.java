/*
 * Keeps a stack of field lists, where adds and removes touch only the innermost scope. The
 * constructor pushes one scope so addField works at once, and depth always indexes the last list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopeStack {
    private List<List<Field>> scopes = new ArrayList<>();
    private int depth = -1;

    public FieldScopeStack() {
        pushScope();
    }

    final void addField(Field field) {
        scopes.get(depth).add(field);
    }

    final void popScope() {
        scopes.remove(depth);
        depth--;
    }

    final void removeField(Field field) {
        scopes.get(depth).remove(field);
    }

    final void pushScope() {
        depth++;
        scopes.add(depth, new ArrayList<Field>());
    }

    final List<List<Field>> getScopes() {
        return scopes;
    }
}
