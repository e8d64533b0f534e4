/*
 * Represents a script call of a named method on a target expression, and runs that call. evaluate
 * first evaluates the call arguments, then picks a path by what the target is: a target named by
 * one decoded constant goes to the environment's registry; a Caller, Invoker or Environment
 * receives the call by name; any other object is searched by reflection, and the environment's
 * fallback invoker is used when no method matches. An optional list of type expressions, which
 * resolve to Class objects, narrows the reflective search. equals, hashCode, toString and describe
 * cover the target, the name and both argument lists.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodCallExpression extends FunctionCall {

    /**
     * Counters that the methods update as (other counter + constant) % 128, so each one stays in
     * 0..127.
     */
    static private int indexB = 1;
    private static int indexA = 0;
    /**
     * Source table for decodeString2; each decode copies a slice that is arr[1] chars long and
     * starts at arr[0].
     */
    private static char[] encodedChars = {};

    private Expression target;
    /**
     * Optional expressions that resolve to Class objects naming the parameter types; when this is
     * null, the method is picked from the runtime argument values instead.
     */
    private Expression[] arguments;

    public MethodCallExpression(Expression target, String name, List<Expression> arguments,
                                List<Expression> args, LabeledCode label) {
        // The call arguments go to the superclass, while the separate type list stays in this
        // class.
        super(name, args, label);
        this.target = target;
        // A null list leaves the array null; evaluate then matches on values, and argsToString
        // renders the type list as an empty string.
        if (arguments != null) {
            this.arguments = new Expression[arguments.size()];
            arguments.toArray(this.arguments);
        }
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decodeString2(String str, boolean z, int[] arr) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            synchronized (SharedLocks.lock) {
                // arr holds offset, length, shift and rotation in that order; the whole decode
                // runs under the lock because its loop index is the shared SharedLocks.counter.
                int offset = arr[0];
                int length = arr[1];
                int shift = arr[2];
                int rotation = arr[3];

                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // With a flag string, each char becomes twice the table char, plus one where the
                // flag byte is 1, minus the char rebuilt just before it. For example, table char
                // 10 with flag 1 and previous 3 gives 18.
                if (bytes != null) {
                    char[] decoded = new char[length];
                    SharedLocks.counter = 0;
                    char previous = '\0';
                    while (true) {
                        int position = SharedLocks.counter;
                        if (position >= length) {
                            break;
                        }
                        if (bytes[position] == 1) {
                            decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        position++;
                        SharedLocks.counter = position;
                    }
                    chars = decoded;
                }

                // rotate right by the given number of positions
                if (rotation > 0) {
                    // Moves the first rotation chars to the end: with length 5 and rotation 2,
                    // abcde becomes cdeab.
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                // z reverses the slice; this runs after the rotation, so changing the order of the
                // two steps changes the result.
                if (z) {
                    char[] reversed = new char[length];
                    SharedLocks.counter = 0;
                    while (true) {
                        int position = SharedLocks.counter;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        SharedLocks.counter = position;
                    }
                    chars = reversed;
                }

                // As the last step, a positive shift is subtracted from every char.
                if (shift > 0) {
                    SharedLocks.counter = 0;
                    while (true) {
                        int position = SharedLocks.counter;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= arr[2];
                        position++;
                        SharedLocks.counter = position;
                    }
                }

                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow, even though
            // this method declares no throws clause.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final boolean equals(Object var1) {
        if (this == var1) {
            int counter = indexB + 13;
            indexA = counter % 128;
            return counter % 2 == 0;
        }
        // A match needs the exact same class (subclasses never match), equality in the superclass,
        // a null-safe match of target, and arguments that are either both null or equal element by
        // element.
        if (var1 != null) {
            if (MethodCallExpression.class == var1.getClass()) {
                if (super.equals(var1)) {
                    MethodCallExpression other = (MethodCallExpression) var1;
                    Expression target = this.target;
                    if (target != null ? !target.equals(other.target) : other.target != null) {
                        return false;
                    }
                    Expression[] args = this.arguments;
                    Expression[] otherArgs = other.arguments;
                    // Arrays.equals also returns false when only otherArgs is null.
                    if (args != null) {
                        return Arrays.equals(args, otherArgs);
                    }
                    if (otherArgs == null) {
                        int counter = indexB + 83;
                        indexA = counter % 128;
                        if (counter % 2 != 0) {
                            try {
                                ((MethodCallExpression) null).superHashCode();
                                return true;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return true;
                    }
                    return false;
                }
                int counter = indexA + 73;
                indexB = counter % 128;
                int parity = counter % 2;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * (31 * super hash + target hash) + Arrays.hashCode(arguments). A null
        // target adds 0 and Arrays.hashCode gives 0 for a null array, so the hash agrees with
        // equals.
        int result = super.hashCode() * 31;
        Expression target = this.target;
        int targetHash;
        if (target == null) {
            int counter = indexA + 111;
            indexB = counter % 128;
            int parity = counter % 2;
            targetHash = 0;
        } else {
            int counter = indexA + 7;
            indexB = counter % 128;
            int parity = counter % 2;
            targetHash = target.hashCode();
        }
        int combined = (result + targetHash) * 31;
        Expression[] args = this.arguments;
        return combined + Arrays.hashCode(args);
    }

    @Override
    public final String toString() {
        // The text is whatever describe builds from the superclass's argument list.
        int counter = indexB + 61;
        indexA = counter % 128;
        String s;
        if (counter % 2 != 0) {
            s = describe(getArgs());
            try {
                ((MethodCallExpression) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = describe(getArgs());
        }
        int next = indexA + 85;
        indexB = next % 128;
        int parity = next % 2;
        return s;
    }

    @Override
    public final ScriptValue evaluate(Scope ctx, Environment env) {
        // The arguments are evaluated once, before dispatch, so every path below receives the same
        // list.
        List<Object> args = evaluateArgs(ctx, env);
        Expression target = this.target;
        // A bare name equal to this one decoded constant is never resolved as a value. Instead,
        // the registry entry for the method name is invoked, and withReturn(false) is applied to
        // its result.
        if (target instanceof NameExpression
                && ((NameExpression) target).getName().equals(decodeString2("", false, new int[]{}).intern())) {
            return env.getRegistry().lookup(getName()).invoke(ctx, env, args).withReturn(false);
        }
        // Any other target is resolved to a value. Its runtime type is then checked in the order
        // Caller, Invoker, Environment, and reflection comes last.
        Object value = this.target.resolve(ctx, env).getValue();
        if (value instanceof Caller) {
            Object result = ((Caller) value).call(getName(), args, env.getEventHandler());
            return new ScriptValue(result);
        }
        if (value instanceof Invoker) {
            Invoker invoker = (Invoker) value;
            String name = getName();
            env.getEventHandler();
            Object result = invoker.invoke(env, name, args, ctx);
            return new ScriptValue(result);
        }
        if (value instanceof Environment) {
            // The target environment stays locked while its function is looked up and run. If the
            // function is missing, the error is only logged, and control falls through to a
            // reflective search on the environment object itself.
            synchronized (value) {
                Environment scope = (Environment) value;
                ScriptFunction function = scope.findFunction(getName());
                if (function != null) {
                    // The function runs with the target environment's root context, not with the
                    // caller's ctx.
                    return function.invoke(scope.getRootContext(), scope, args).withReturn(false);
                }
                Logger.error(env.getTag(),
                        new StringBuilder()
                        .append(decodeString2("", true, new int[]{}).intern()).append(getName()).toString(),
                        new NoSuchMethodException());
            }
        }
        try {
            Expression[] arguments = this.arguments;
            Method method;
            // With declared type expressions, the method is matched on the resolved Class list;
            // without them, it is matched on the evaluated argument values.
            if (arguments != null) {
                List<Class> types = evaluateArgTypes(arguments, ctx, env);
                method = ArrayUtils.findMethodByTypes(value, getName(), types);
            } else {
                method = ArrayUtils.findMethod(value, getName(), args);
            }
            // When nothing matches, the target value is inserted as the first element of args, and
            // the call goes to the environment's fallback invoker.
            if (method == null) {
                args.add(0, value);
                Invoker fallback = env.getFallbackInvoker();
                String name = getName();
                env.getEventHandler();
                Object result = fallback.invoke(env, name, args, ctx);
                return new ScriptValue(result);
            }
            // Reflective call that passes the evaluated values as the argument array.
            Object result = method.invoke(value, args.toArray());
            return new ScriptValue(result);
        } catch (IllegalAccessException e) {
            // Access failures and argument mismatches are logged with this call's text and end in
            // a null ScriptValue. Any other exception, including InvocationTargetException from
            // the invoked method, is rethrown wrapped in a RuntimeException.
            Logger.error(env.getTag(),
                    new StringBuilder()
                    .append(decodeString2("", true, new int[]{}).intern()).append(this).toString(), e);
        } catch (IllegalArgumentException e) {
            Logger.error(env.getTag(),
                    new StringBuilder()
                    .append(decodeString2("", true, new int[]{}).intern()).append(this).toString(), e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new ScriptValue(null);
    }

    @Override
    final String describe(Object[] args) {
        // Concatenates, in order: the target, a decoded separator, the name, the type-list text
        // from argsToString, another decoded piece, the argument values joined as given by the
        // caller, and a closing decoded piece.
        String s = new StringBuilder()
                .append(this.target)
                .append(decodeString2("", false, new int[]{}).intern())
                .append(this.getName())
                .append(argsToString())
                .append(decodeString2("", false, new int[]{}).intern())
                .append(Expression.join(args))
                .append(decodeString2("", true, new int[]{}).intern())
                .toString();
        int counter = indexB + 65;
        indexA = counter % 128;
        if (counter % 2 != 0) {
            try {
                int fault = 85 / 0;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Resolves each type expression in order and casts its value to Class. A value that is not a
     * Class throws ClassCastException, which evaluate wraps in a RuntimeException.
     */
    private static List<Class> evaluateArgTypes(Expression[] arguments, Scope ctx, Environment env) {
        List<Class> types = new ArrayList<>();
        int length = arguments.length;
        for (int i = 0; i < length; i++) {
            int counter = indexA + 17;
            indexB = counter % 128;
            int parity = counter % 2;
            types.add((Class) arguments[i].resolve(ctx, env).getValue());
        }
        int counter = indexA + 3;
        indexB = counter % 128;
        int parity = counter % 2;
        return types;
    }

    /**
     * Returns the joined type expressions between two decoded delimiters when a type list exists,
     * and an empty string otherwise.
     */
    private String argsToString() {
        Expression[] arguments = this.arguments;
        if (arguments != null) {
            String s = new StringBuilder()
                    .append(decodeString2(null, true, new int[]{}).intern())
                    .append(Expression.join(this.arguments))
                    .append(decodeString2("", false, new int[]{}).intern())
                    .toString();
            int counter = indexB + 75;
            indexA = counter % 128;
            int parity = counter % 2;
            return s;
        }
        int counter = indexA + 1;
        indexB = counter % 128;
        if (counter % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return "";
            } catch (Throwable e) {
                throw e;
            }
        }
        return "";
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape from methods that declare none; the
     * RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the superclass's hashCode, bypassing the override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
