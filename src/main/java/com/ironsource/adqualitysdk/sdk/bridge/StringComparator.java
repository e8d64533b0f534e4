/*
 * Compares dot-separated strings one part at a time, and the first unequal part decides. "7.10"
 * against "7.9" compares 10 with 9 numerically, so it is positive. "1a" against "1b" falls back to
 * string order. When all shared parts are equal, the string with fewer parts sorts first, so "7"
 * comes before "7.0".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Orders version strings part by part, numerically where both parts are numbers: 7.10 comes
 * after 7.9, and 7 before 7.0.
 */
final class StringComparator {

    static int compare(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            int order = a[i].matches("\\d+") && b[i].matches("\\d+")
                    ? Long.compare(Long.parseLong(a[i]), Long.parseLong(b[i])) : a[i].compareTo(b[i]);
            if (order != 0) {
                return order;
            }
        }
        return Integer.compare(a.length, b.length);
    }
}
