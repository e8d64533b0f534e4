/*
 * Parses a script function from JSON with the keys params and body, both labelled group.name for
 * error reports. The params text may be one expression or a ListNode of them, and each must be a
 * NameExpression. invoke binds the arguments by position in a fresh scope whose parent is the
 * caller's context and runs the body there. The package-private constructor builds a Java-backed
 * function with no parsed body.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A script function: its parameter names and its body, parsed from the configuration's source
 * text. A call runs the body in a new scope that holds the arguments under the parameter names.
 */
public class ScriptFunction {
    private final String group;
    private final String name;
    private final List<String> params = new ArrayList<>();
    private final NodeProcessor body;

    public ScriptFunction(String group, String name, JSONObject json) {
        this.group = group;
        this.name = name;
        String label = group + '.' + name;
        Interpreter paramSpec = new Interpreter(json.optString("params"), label);
        if (!paramSpec.isEmpty()) {
            Expression declared = (Expression) new InterpreterFunction(paramSpec).call(paramSpec.getTokens());
            paramSpec.check();
            // A single declared parameter is not a ListNode, so it is wrapped in a one-item list
            // so both shapes share this loop.
            for (Expression param : declared instanceof ListNode ? ((ListNode) declared).getItems() : List.of(declared)) {
                if (!(param instanceof NameExpression)) {
                    Interpreter.reportError(paramSpec, String.valueOf(param));
                    paramSpec.check();
                }
                params.add(((NameExpression) param).getName());
            }
        }
        // An empty or absent params text leaves params empty, but the body is always parsed.
        this.body = new Interpreter(json.optString("body"), label).parse();
    }

    /**
     * A function whose body is Java code: invoke is overridden.
     */
    ScriptFunction(String name) {
        this.group = null;
        this.name = name;
        // The body is null here, so the base invoke must not be reached for such functions.
        this.body = null;
    }

    public final String getName() {
        return name;
    }

    public ScriptValue invoke(Scope context, Environment environment, List<Object> args) {
        Map<String, Object> locals = new HashMap<>();
        for (int i = 0; i < params.size(); i++) {
            // Missing arguments are bound to null, and extra arguments are dropped: params (a, b)
            // with args [5] gives a=5, b=null.
            locals.put(params.get(i), i < args.size() ? args.get(i) : null);
        }
        return body.execute(new Scope(locals, context), environment);
    }
}
