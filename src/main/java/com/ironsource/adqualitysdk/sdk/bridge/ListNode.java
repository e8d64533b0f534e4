/*
 * Evaluates every item in a comma-separated list from left to right in the given scope and
 * environment, and returns only the last item's value, so earlier items matter only for their side
 * effects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A comma-separated list of expressions; evaluating it evaluates each in turn and gives the last.
 */
public final class ListNode extends Expression {
    private final List<Expression> items;

    public ListNode(List<Expression> items, LabeledCode label) {
        super(label);
        this.items = items;
    }

    public List<Expression> getItems() {
        return items;
    }

    @Override
    public ScriptValue evaluate(Scope context, Environment environment) {
        // With an empty list the loop never runs, so the result is a new ScriptValue built from
        // null.
        ScriptValue last = new ScriptValue(null);
        for (Expression item : items) {
            last = item.resolve(context, environment);
        }
        return last;
    }
}
