/*
 * Fills one shared name table when the class loads. Every public method declared by a library
 * becomes a function that fills its parameters by type. Every object class becomes a function that
 * calls a public constructor with a matching number of arguments. Registration uses HashMap.put,
 * so a later entry under the same name replaces an earlier one, and the order in the constructor
 * matters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The built-in script functions: every public method of the built-in libraries, under its own
 * name, and the script-side objects, made under their class's simple name from the call's
 * arguments. A method receives the call's environment, scope and argument list for its
 * parameters of those types.
 */
final class FunctionRegistry {
    /**
     * Created once, eagerly, when the class is first used.
     */
    static final FunctionRegistry BUILT_INS = new FunctionRegistry();

    private final Map<String, ScriptFunction> functions = new HashMap<>();

    private FunctionRegistry() {
        register(FieldFunctions.class, null);
        register(AndroidFunctions.class, null);
        register(ErrorFunctions.class, null);
        register(ListMapper.class, new ListMapper());
        register(WebEventBridge.class, new WebEventBridge());
        // Object types are registered last, so their simple names replace any library method with
        // the same name.
        registerObjects(EventPayload.class, ReportData.class, AppInfoReport.class, JsBridge.class, ClassFilter.Builder.class, MethodRouter.Dispatcher.class);
    }

    private void registerObjects(Class<?>... types) {
        for (final Class<?> type : types) {
            functions.put(type.getSimpleName(), new ScriptFunction(type.getSimpleName()) {
                @Override
                public ScriptValue invoke(Scope context, Environment environment, List<Object> args) {
                    for (Constructor<?> constructor : type.getConstructors()) {
                        // Picks the first constructor whose parameter count equals the argument
                        // count, in getConstructors order. Arguments are passed by position
                        // without type checks, so a type mismatch makes newInstance throw
                        // IllegalArgumentException.
                        if (constructor.getParameterCount() == args.size()) {
                            try {
                                return new ScriptValue(constructor.newInstance(args.toArray()));
                            } catch (InvocationTargetException e) {
                                // Unwraps the constructor's own exception, so the caller sees the
                                // real cause.
                                throw new IllegalStateException(e.getCause());
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                    // Reached when no public constructor takes that many arguments.
                    throw new IllegalArgumentException(type.getName());
                }
            });
        }
    }

    private void register(Class<?> library, final Object instance) {
        // getDeclaredMethods leaves out inherited methods. Overloads share one name, so only one
        // of them stays registered.
        for (final Method method : library.getDeclaredMethods()) {
            if (!Modifier.isPublic(method.getModifiers())) {
                continue;
            }
            functions.put(method.getName(), new ScriptFunction(method.getName()) {
                @Override
                public ScriptValue invoke(Scope context, Environment environment, List<Object> args) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] values = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        // Any parameter that is not an Environment or a Scope gets the whole
                        // argument list. For example, reportError(Environment, List) receives the
                        // environment and the args.
                        values[i] = types[i] == Environment.class ? environment : types[i] == Scope.class ? context : args;
                    }
                    try {
                        // instance is null for the static libraries. For the others it is the
                        // object passed at registration.
                        return new ScriptValue(method.invoke(instance, values));
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
    }

    public ScriptFunction lookup(String name) {
        // Returns null for a name that was never registered.
        return functions.get(name);
    }
}
