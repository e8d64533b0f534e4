/*
 * Calls a receiver registration object entirely through reflection. getReceiverTargetClass loads
 * its class by a decoded name, and createReceiverInstance invokes a static method of that class
 * with a Context. The register and unregister methods then invoke methods on the returned object,
 * passing the BroadcastReceiver and, for registration, the IntentFilter. Names come from
 * decodeChars with seeds built from library calls that evaluate to constants. Reflective access
 * and invocation failures are swallowed, giving null or no effect, while other exceptions are not
 * caught here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Reflective access to a receiver registration target.
 */
public final class ReceiverHelper {

    public static Object createReceiverInstance(Context context) {
        int next = I + 93;
        flowIndex = next % 128;
        try {
            // Invoking with a null target requires the method found on the class to be static.
            return ArrayUtils.findMethod(getReceiverTargetClass(),
                    decodeChars("", (ViewConfiguration.getScrollBarSize() >> 8) + 163).intern(),
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            int after = flowIndex + 69;
            I = after % 128;
            return null;
        }
    }

    public static Class getReceiverTargetClass() {
        int next = flowIndex + 67;
        I = next % 128;
        // KeyEvent.normalizeMetaState(0) returns 0, so the seed is always 48481.
        Class targetClass = ArrayUtils.findClass(decodeChars("", 48481 - KeyEvent.normalizeMetaState(0)).intern(), false);
        int after = flowIndex + 101;
        I = after % 128;
        return targetClass;
    }

    public static void unregisterReceiver(Object receiverInstance, BroadcastReceiver obj) {
        int next = flowIndex + 83;
        I = next % 128;
        boolean odd = next % 2 != 0;
        try {
            if (odd) {
                ArrayUtils.findMethod(receiverInstance, decodeChars("", 47387 - Color.alpha(0)).intern(),
                        Arrays.asList(new Object[]{obj})).invoke(receiverInstance, obj);
            } else {
                // Color.alpha(1) is 0, the same as Color.alpha(0) above, so both branches decode
                // the name with seed 47387.
                String name = decodeChars("", Color.alpha(1) + 47387).intern();
                Object[] args = new Object[0];
                args[1] = obj;
                ArrayUtils.findMethod(receiverInstance, name, Arrays.asList(args)).invoke(receiverInstance, obj);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    public static void registerReceiver(Object receiverInstance, BroadcastReceiver obj, IntentFilter intentFilter) {
        int next = I + 15;
        flowIndex = next % 128;
        try {
            // View.combineMeasuredStates(0, 0) is 0, giving seed 29101.
            ArrayUtils.findMethod(receiverInstance, decodeChars("", View.combineMeasuredStates(0, 0) + 29101).intern(),
                    Arrays.asList(new Object[]{obj, intentFilter})).invoke(receiverInstance, obj, intentFilter);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            // Returning here skips the counter update below when the reflective call fails.
            return;
        }
        int after = I + 33;
        flowIndex = after % 128;
    }

    private static long MGF = 7757982887135193060L;
    private static int I = 1;
    private static int flowIndex;

    /** XOR-decodes a string with a position-dependent key. */
    private static String decodeChars(String input, int hashSeed) {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (CipherState.lock) {
            // The key and index live in shared static fields, so the lock keeps concurrent decodes
            // from corrupting each other.
            CipherState.key = hashSeed;
            char[] result = new char[chars.length];
            for (CipherState.index = 0; CipherState.index < chars.length; CipherState.index++) {
                // XOR binds looser than multiplication, so each character is XORed with key times
                // index and then with MGF; the char cast keeps only the low 16 bits, and at index
                // 0 the key term is zero.
                result[CipherState.index] = (char) (chars[CipherState.index] ^ CipherState.key * CipherState.index ^ MGF);
            }
            return new String(result);
        }
    }
}
