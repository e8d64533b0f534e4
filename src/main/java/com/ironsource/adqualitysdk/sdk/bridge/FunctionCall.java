/*
 * Represents a call of the form name(arg, arg, ...) in the script tree. The constructor interns
 * the name and copies the argument list into an array. evaluate resolves the arguments through
 * evaluateArgs and then checks the name against one decoded name, which is handled inline by
 * logging the first argument. For any other name it invokes the ScriptFunction stored under that
 * name in the scope. If that throws, it tries the environment's registry and then the
 * environment's fallback invoker. equals and hashCode compare the name and the argument arrays
 * element by element.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * FunctionCall node (used for statements of the form fn(expr, expr)).
 */
public class FunctionCall extends Expression {
    private String name;
    private Expression[] args;

    public FunctionCall(String name, List<Expression> args,
                        LabeledCode label) {
        super(label);
        // Interning lets equal names share one String instance, but equals and evaluate still
        // compare names with equals.
        this.name = StringPool.intern(name);
        // The list is copied into an array of exactly its size, so later changes to the caller's
        // list do not reach this node; an empty list gives a zero-length array.
        this.args = new Expression[args.size()];
        args.toArray(this.args);
    }

    /**
     * decodeString copies a slice of this table, chosen by the offset and length passed in shifts.
     */
    private static char[] charTable = {};

    // Decodes an obfuscated string from the character table.
    private static String decodeString(String input, boolean reverse, int[] shifts) {
        // Only bytes equal to 1 in the ISO-8859-1 encoding of input matter below: they decide
        // which characters get an extra +1 in the running-difference pass.
        byte[] data = (input != null) ? input.getBytes(Charset.forName("ISO-8859-1")) : null;
        // The loop counter is a static field of SharedLocks, so the whole decode holds that lock
        // to keep concurrent decodes from moving each other's counter.
        synchronized (SharedLocks.lock) {
            // shifts carries four ints in order: start offset into charTable, output length, an
            // amount subtracted from each char, and a left-rotation count.
            int offset = shifts[0];
            int length = shifts[1];
            int shift = shifts[2];
            int rotate = shifts[3];

            char[] chars = new char[length];
            System.arraycopy(charTable, offset, chars, 0, length);

            if (data != null) {
                char[] modified = new char[length];
                char previous = 0;
                SharedLocks.counter = 0;
                // Each output char is twice the source char, plus one where the input byte is 1,
                // minus the previous output char; for example, sources 3 then 5 with bytes 0 and 1
                // give 6, then 10+1-6 = 5.
                while (SharedLocks.counter < length) {
                    if (data[SharedLocks.counter] == 1) {
                        modified[SharedLocks.counter] = (char) ((chars[SharedLocks.counter] << 1) + 1 - previous);
                    } else {
                        modified[SharedLocks.counter] = (char) ((chars[SharedLocks.counter] << 1) - previous);
                    }
                    previous = modified[SharedLocks.counter];
                    SharedLocks.counter++;
                }
                chars = modified;
            }

            // Rotates the chars left by rotate places: with length 5 and rotate 2, abcde becomes
            // cdeab.
            if (rotate > 0) {
                char[] temp = new char[length];
                System.arraycopy(chars, 0, temp, 0, length);
                System.arraycopy(temp, 0, chars, length - rotate, rotate);
                System.arraycopy(temp, rotate, chars, 0, length - rotate);
            }

            // Reversal runs after the rotation, so the order of these two steps changes the
            // result.
            if (reverse) {
                char[] reversed = new char[length];
                SharedLocks.counter = 0;
                while (SharedLocks.counter < length) {
                    reversed[SharedLocks.counter] = chars[length - SharedLocks.counter - 1];
                    SharedLocks.counter++;
                }
                chars = reversed;
            }

            // A shift of zero or less leaves the chars unchanged.
            if (shift > 0) {
                SharedLocks.counter = 0;
                while (SharedLocks.counter < length) {
                    chars[SharedLocks.counter] = (char) (chars[SharedLocks.counter] - shifts[2]);
                    SharedLocks.counter++;
                }
            }

            return new String(chars);
        }
    }

    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * Two calls are equal when they are the same class, their names are equal and Arrays.equals
     * finds their argument expressions pairwise equal in order; the counter updates do not change
     * the outcome.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                int statA = stateA + 13;
                stateB = statA % 128;
                if (getClass() == o.getClass()) {
                    FunctionCall that = (FunctionCall) o;
                    if (!name.equals(that.name)) {
                        int statB = stateA + 31;
                        stateB = statB % 128;
                        return false;
                    }
                    return Arrays.equals(args, that.args);
                }
            }
            return false;
        }
        int statA = stateA + 111;
        stateB = statA % 128;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 * name hash + Arrays.hashCode(args), with a null name counting as 0,
        // which keeps it consistent with equals.
        int result = 0;
        int statA = stateA + 105;
        stateB = statA % 128;
        if (statA % 2 == 0) {
            if (name == null) {
                return result * 31 + Arrays.hashCode(args);
            }
        } else {
            try {
                int x = 25 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (name == null) {
                return result * 31 + Arrays.hashCode(args);
            }
        }
        statA = stateA + 125;
        stateB = statA % 128;
        if (statA % 2 != 0) {
            result = name.hashCode();
            try {
                int x = 1 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            result = name.hashCode();
        }
        return result * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        int statA = stateA + 49;
        stateB = statA % 128;
        String s;
        if (statA % 2 == 0) {
            s = describe(args);
        } else {
            s = describe(args);
            try {
                throw new NullPointerException();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return s;
    }

    @Override
    public ScriptValue evaluate(Scope ctx,
                                Environment env) {
        int statA = stateA + 31;
        stateB = statA % 128;
        List<Object> params;
        boolean builtIn;
        // Arguments are resolved before the name is tested, so their side effects happen even when
        // the inline built-in is taken.
        if (statA % 2 == 0) {
            params = evaluateArgs(ctx, env);
            builtIn = getName().equals(decodeString("", false, new int[]{}).intern());
        } else {
            params = evaluateArgs(ctx, env);
            builtIn = getName().equals(decodeString("", true, new int[]{}).intern());
        }
        // The built-in logs only the first argument value, under a decoded prefix followed by
        // env.getTag(), and yields a ScriptValue holding null.
        if (builtIn) {
            Logger.log(decodeString("", true, new int[]{}).intern() + env.getTag(), String.valueOf(params.get(0)));
            return new ScriptValue(null);
        }

        ScriptValue result;
        // A scope entry that is not a ScriptFunction (ClassCastException), a null entry
        // (NullPointerException) or any exception thrown by the function itself all reach the
        // catch below, so a failing script function is retried through the registry.
        try {
            ScriptFunction function = (ScriptFunction) ctx.get(getName());
            ScriptValue value = function.invoke(ctx, env, params);
            // Registry results get the same withReturn(false) step, so both function paths hand
            // back values in the same form.
            result = value.withReturn(false);
        } catch (Exception e) {
            // The registry is consulted second, with one lookup to test for the entry and another
            // to invoke it.
            if (env.getRegistry().lookup(getName()) != null) {
                return env.getRegistry().lookup(getName())
                        .invoke(ctx, env, params).withReturn(false);
            }
            // As a last resort, the fallback invoker receives the environment, the name, the
            // evaluated params and the scope, and its raw result is wrapped in a new ScriptValue
            // without withReturn.
            Invoker fallback = env.getFallbackInvoker();
            String fnName = getName();
            env.getEventHandler();
            Object value = fallback.invoke(env, fnName, params, ctx);
            return new ScriptValue(value);
        }
        int statB = stateB + 69;
        stateA = statB % 128;
        if (statB % 2 != 0) {
            return result;
        }
        try {
            int x = 9 / 0;
            return result;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    final String getName() {
        int statA = stateA + 1;
        stateB = statA % 128;
        String result = name;
        statA = stateB + 93;
        stateA = statA % 128;
        return result;
    }

    /**
     * This returns the internal array itself, so a caller that modifies it changes this node.
     */
    final Expression[] getArgs() {
        int statA = stateB + 123;
        stateA = statA % 128;
        Expression[] result = args;
        statA = stateA + 125;
        stateB = statA % 128;
        return result;
    }

    /**
     * The text is the name, then a decoded opening string, then join(obj), then a decoded closing
     * string.
     */
    String describe(Object[] obj) {
        String s = name + decodeString("", true, new int[]{}).intern() + join(obj) + decodeString("", true, new int[]{}).intern();
        int statA = stateA + 19;
        stateB = statA % 128;
        return s;
    }

    /**
     * Each expression is resolved and unwrapped with getValue, so the list holds plain values in
     * argument order, ready for the function, registry or fallback call.
     */
    final List<Object> evaluateArgs(Scope ctx, Environment env) {
        List<Object> evaluated = new ArrayList<Object>();
        Expression[] expressions = args;
        int length = expressions.length;
        int index = 0;
        while (index < length) {
            int statA = stateA + 59;
            stateB = statA % 128;
            if (statA % 2 == 0) {
                evaluated.add(expressions[index].resolve(ctx, env).getValue());
                index++;
                continue;
            }
            evaluated.add(expressions[index].resolve(ctx, env).getValue());
            index += 66;
        }
        int statB = stateB + 35;
        stateA = statB % 128;
        return evaluated;
    }
}
