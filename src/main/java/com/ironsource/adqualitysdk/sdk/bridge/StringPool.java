/*
 * Returns the first stored instance equal to the argument, or stores the argument itself when none
 * exists, so equal strings share one object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class StringPool {
    private static Map<String, String> pool = new HashMap<>();

    public static String intern(String str) {
        String str2 = pool.get(str);
        if (str2 == null) {
            pool.put(str, str);
        } else {
            str = str2;
        }
        return str;
    }

}
