/*
 * Runs small scripts through ScriptFunction to pin down the interpreter's semantics: loops with
 * continue and break, numeric result types, comparisons and short-circuit logic, try/catch,
 * literals, built-ins that call script functions, task posting and parse errors. run builds a
 * function from a JSON object holding params and body, invokes it in a fresh Environment and
 * Scope, and unwraps the returned value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptTest {

    /**
     * The Environment is built with every collaborator null, so these scripts touch only their
     * arguments and built-ins.
     */
    private static Object run(String params, String body, Object... args) throws Exception {
        ScriptFunction function = new ScriptFunction("test", "f", new JSONObject().put("params", params).put("body", body));
        Environment env = new Environment(null, null, null, null, new Scope(null));
        return function.invoke(new Scope(null), env, Arrays.asList(args)).getValue();
    }

    @Test
    public void functionRunsItsStatementsOverItsArguments() throws Exception {
        // With n = 10: i = 0 adds 0, i = 1 adds 2, i = 2 is skipped, i = 3 adds 6 and i = 4
        // breaks, giving 8.
        String body = "var sum = 0; for (i = 0; i < n; i++) { if (i == 2) { continue; } if (i >= 4) { break; } sum = sum + i * 2; } return sum;";
        assertEquals(8, run("n", body, 10));
    }

    @Test
    public void arithmeticTakesItsOperandsInWrittenOrder() throws Exception {
        // With a = 10 and b = 5.0: Integer operands stay Integer (7, 3 truncated, 2), and a Double
        // gives 2.5. Adding 3000000000, which is beyond int range, yields the Long 3000000010.
        assertEquals(Arrays.asList(7, 3, 2, 2.5d, 3000000010L), run("a, b", "return [a - 3, a / 3, a % 4, b / 2, a + 3000000000];", 10, 5.0d));
    }

    @Test
    public void comparisonsAndLogic() throws Exception {
        // Strings compare by order and 3 == 3.0 holds across Integer and Double. ?? gives its
        // right side only when the left is null.
        assertEquals(Arrays.asList(true, false, true, false, true, "x", 1), run("", "return [1 < 2, 2 < 2, 2 <= 2, 1 > 2, 'b' >= 'a' && 3 == 3.0, null ?? 'x', 1 ?? 2];"));
        // && short-circuits: the left side is false, so n++ never runs, n stays 0 and r is false.
        assertEquals(Arrays.asList(false, 0), run("", "var n = 0; var r = (n == 1) && (n++ == 0); return [r, n];"));
    }

    @Test
    public void tryCatchWhileAndLiterals() throws Exception {
        // The while loop leaves k at 3. Reading the undefined name "missing" throws into the
        // catch, adding 10 for 13. The object literal becomes a JSONObject, and 'a' + 1
        // concatenates to "a1".
        Object result = run("o", "var k = 0; while (k < 3) { k++; } try { var x = missing; } catch (e) { k = k + 10; } return {count: k, size: (o).size(), s: 'a' + 1};", new ArrayList<>(Collections.singletonList(1)));
        JSONObject json = (JSONObject) result;
        assertEquals(13, json.get("count"));
        assertEquals(1, json.get("size"));
        assertEquals("a1", json.get("s"));
    }

    @Test
    public void builtInsRunScriptFunctions() throws Exception {
        ScriptFunction twice = new ScriptFunction("test", "twice", new JSONObject().put("params", "x").put("body", "return x * 2;"));
        Environment env = new Environment(null, null, null, null, new Scope(null));
        // Both built-ins apply the script function to each list element, mapping [1, 2] to [2, 4].
        Object mapped = env.getRegistry().lookup("mapList").invoke(new Scope(null), env, Arrays.<Object>asList(Arrays.asList(1, 2), twice)).getValue();
        assertEquals(Arrays.asList(2, 4), mapped);
        assertEquals(mapped, env.getRegistry().lookup("execute").invoke(new Scope(null), env, Arrays.<Object>asList(Arrays.asList(1, 2), twice)).getValue());
        // Calling a method name that the Java object does not have yields null rather than an
        // exception.
        assertNull(run("b", "return (b).unknownName();", new ClassFilter.Builder()));
    }

    @Test
    public void callingAFunctionByNameStopsAtTheHiddenBuiltInName() {
        // A call by plain name is expected to end in ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> run("", "return f(1);"));
    }

    @Test
    public void environmentSchedulesTasksOnTheMainOrTheBackgroundThread() throws Exception {
        Environment env = new Environment(null, null, null, null, new Scope(null));
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        CountDownLatch ran = new CountDownLatch(2);
        // false posts the task to the main thread and true to a background thread; the latch
        // counts both runs.
        for (boolean background : new boolean[]{false, true}) {
            Environment.post(env, new SafeRunnable() {
                @Override
                public void execute() {
                    onMain.add(Looper.myLooper() == Looper.getMainLooper());
                    ran.countDown();
                }
            }, background);
        }
        for (int i = 0; i < 100 && ran.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The main-thread run is expected to be recorded first and the background run second.
        assertEquals(Arrays.asList(true, false), onMain);
    }

    @Test
    public void parametersMustBeNames() {
        // A parameter that is not a name, an unclosed parenthesis and an unclosed block are all
        // rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> run("1", "return 1;"));
        assertThrows(IllegalArgumentException.class, () -> run("a, 1", "return 1;"));
        assertThrows(IllegalArgumentException.class, () -> run("", "return (1;"));
        assertThrows(IllegalArgumentException.class, () -> run("a", "if (a) { return 1;"));
        assertThrows(IllegalArgumentException.class, () -> run("a", "while (a) { a--;"));
    }
}
