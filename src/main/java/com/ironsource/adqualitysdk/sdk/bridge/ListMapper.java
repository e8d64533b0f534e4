/*
 * Gives the script bridge list helpers: mapList collects a script function's result for each
 * element, and filterList keeps the elements for which the function returns true. Both read
 * arguments by position through the ArgReader helpers, put each element in front of any extra
 * arguments, and call the function with the environment's root context. If anything in their try
 * block throws, they log through Logger with a message built by decrypt2 and return the input list
 * unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ListMapper extends ArgReader {
    private static int cursor = 1;
    private static int tmpIndex;
    private static int[] keyTable = new int[]{-677892640, -1934490373, -267764878, -107469918, -1216662247, -1819916439, 1683116906, 922660386, -346653107, -1349868784, -1530932332, 1058675065, 1774240594, -1812696002, 1386471566, 991250942, 2128319791, -1571389546};

    /**
     * Each pair of ints is one block split into two 32-bit halves. The output holds two chars per
     * int and is then cut to plainLen, so data.length must be even and plainLen at most 2 *
     * data.length. For example, an 18-int array yields 36 chars before trimming.
     */
    private static String decrypt2(int[] data, int plainLen) {
        // Shared decoder state is guarded by this lock
        synchronized (SBoxUtil.lock) {
            // Temporary block used in the Feistel rounds
            char[] block = new char[4];

            // Each int of input yields two characters
            char[] output = new char[data.length << 1];

            // The reverseArray calls below work on this copy, so the static keyTable is left as it
            // is.
            int[] localKeyTable = keyTable.clone();

            // The block index is a static field of SBoxUtil, which is why the whole decode holds
            // SBoxUtil.lock.
            SBoxUtil.tableIndexA = 0;

            while (SBoxUtil.tableIndexA < data.length) {
                // Split two 32-bit ints into four 16-bit chars
                block[0] = (char) (data[SBoxUtil.tableIndexA] >> 16);
                block[1] = (char) (data[SBoxUtil.tableIndexA]);
                block[2] = (char) (data[SBoxUtil.tableIndexA + 1] >> 16);
                block[3] = (char) (data[SBoxUtil.tableIndexA + 1]);

                // Pack into two 32-bit halves
                SBoxUtil.tableIndexC = (block[0] << 16) + block[1];
                SBoxUtil.tableIndexB = (block[2] << 16) + block[3];

                SBoxUtil.reverseArray(localKeyTable);

                // Feistel rounds
                for (int i = 0; i < 16; i++) {
                    SBoxUtil.tableIndexC ^= localKeyTable[i]; // Mix with round key
                    SBoxUtil.tableIndexB ^= SBoxUtil.substitute(SBoxUtil.tableIndexC);

                    // Swap the halves
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexC ^ SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB = SBoxUtil.tableIndexC ^ SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexC = SBoxUtil.tableIndexC ^ SBoxUtil.tableIndexB;
                }

                // Undo the last swap and apply the final key words
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexC ^ SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB = SBoxUtil.tableIndexC ^ SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexC = SBoxUtil.tableIndexC ^ SBoxUtil.tableIndexB;

                // The rounds use key words 0 to 15. Words 16 and 17 are applied once, after the
                // last swap is undone.
                SBoxUtil.tableIndexB ^= localKeyTable[16];
                SBoxUtil.tableIndexC ^= localKeyTable[17];

                // Split the halves back into chars
                block[0] = (char) ((SBoxUtil.tableIndexC) >>> 16);
                block[1] = (char) (SBoxUtil.tableIndexC);
                block[2] = (char) ((SBoxUtil.tableIndexB) >>> 16);
                block[3] = (char) (SBoxUtil.tableIndexB);

                SBoxUtil.reverseArray(localKeyTable);

                // Write to output
                output[SBoxUtil.tableIndexA << 1] = block[0];
                output[(SBoxUtil.tableIndexA << 1) + 1] = block[1];
                output[(SBoxUtil.tableIndexA << 1) + 2] = block[2];
                output[(SBoxUtil.tableIndexA << 1) + 3] = block[3];

                SBoxUtil.tableIndexA += 2; // Advance by 2 (block consumes 2 ints)
            }

            // Convert output to String and trim to plainLen
            return new String(output, 0, plainLen);
        }
    }

    public final Object execute(Environment environment, List<Object> args) {
        int next = tmpIndex + 9;
        cursor = next % 128;
        if (next % 2 != 0) {
            return mapList(environment, args);
        } else {
            mapList(environment, args);
            throw new ArithmeticException();
        }
    }

    /**
     * Expects args[0] to be a list and args[1] a function. Optionally args[2] is an Environment
     * followed by an extra-argument list in args[3], or args[2] is the extra-argument list itself.
     * For example, [[1,2], f, [x]] calls f(1,x) and then f(2,x). The result is [f(1,x), f(2,x)],
     * in input order. A bad args[0] throws from outside the try.
     */
    public final Object mapList(Environment environment, List<Object> args) {
        List<Object> arg = getArg(args, 0, List.class);
        try {
            ScriptFunction function = getArg(args, 1, ScriptFunction.class);
            Environment context = environment;
            List<Object> argList = new ArrayList<>();

            if (args.size() > 2) {
                if (isArgOfType(args, 2, Environment.class)) {
                    // An explicit environment, optionally followed by extra arguments
                    context = getArg(args, 2, Environment.class);
                    if (args.size() > 3) {
                        tmpIndex = (cursor + 71) % 128;
                        argList = getArgList(args, 3);
                    }
                } else {
                    argList = getArgList(args, 2);
                    tmpIndex = (cursor + 85) % 128;
                }
            }

            List<Object> newArray = new ArrayList<>();
            for (int i = 0; !(i >= arg.size()); i++) {

                // argList is the caller's own list object, not a copy. The element is added at
                // index 0 and removed again after the call. A fixed-size extra list makes add
                // throw, and that exception is caught below.
                argList.add(0, arg.get(i));

                newArray.add(function.invoke(context.getRootContext(), context, argList).getValue());

                argList.remove(0);
            }
            tmpIndex = (cursor + 13) % 128;
            return newArray;

        } catch (Exception eInstance) {
            // Logs with the environment's tag and then falls through to return the input list.
            Logger.error(environment.getTag(), decrypt2(new int[]{-1277132828, 566627757, 1572081357, 553672105, -1665392714, -427660957, -1340474824, 590458702, 906135614, 1323284967, 224993493, -2057733069, 859788122, 1846603900, -1076019865, 422946293, 1613906909, 686890359}, View.resolveSizeAndState(0, 0, 0) + 33).intern(), eInstance);
        }
        // Reached only after an exception. Callers get the untouched input list, not a partly
        // built result.
        return arg;
    }

    /**
     * Takes the same argument layout as mapList, but keeps the original elements rather than the
     * function's results. For example, [1,2,3] with a predicate that is true for odd values gives
     * [1,3].
     */
    public final Object filterList(Environment environment, List<Object> args) {
        List<Object> arg = getArg(args, 0, List.class);
        try {
            ScriptFunction function = getArg(args, 1, ScriptFunction.class);
            Environment context = environment;
            List<Object> argList = new ArrayList<>();

            if (args.size() > 2) {
                if (isArgOfType(args, 2, Environment.class)) {
                    // An explicit environment, optionally followed by extra arguments
                    context = getArg(args, 2, Environment.class);
                    if (args.size() > 3) {
                        cursor = (tmpIndex + 59) % 128;
                        argList = getArgList(args, 3);
                    }
                } else {
                    argList = getArgList(args, 2);
                }
            }

            ArrayList<Object> joornal = new ArrayList<>();
            tmpIndex = (cursor + 29) % 128;

            for (int i = 0; !(i >= arg.size()); i++) {

                argList.add(0, arg.get(i));

                // The kept elements stay in their input order.
                if (function.invoke(context.getRootContext(), context, argList).asBoolean()) {
                    joornal.add((arg.get(i)));
                }
                argList.remove(0);
            }
            return joornal;

        } catch (Exception eInstance) {
            Logger.error(environment.getTag(), decrypt2(new int[]{-1277132828, 566627757, 1572081357, 553672105, -1665392714, -427660957, -1410966842, -1427030654, 1536177765, -1363752340, 1410876699, 1197579342, -910061781, -358437534}, 27 - MotionEvent.axisFromString("")).intern(), eInstance);
        }
        // Reached only after an exception; the unfiltered input list is returned.
        return arg;
    }
}
