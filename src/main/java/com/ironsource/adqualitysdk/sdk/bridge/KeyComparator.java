/*
 * Orders keys by casting both to String and delegating to StringComparator, matching the
 * comparison resolveValue uses after sorting.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class KeyComparator implements Comparator {
    @Override
    public int compare(final Object obj, final Object obj2) {
        return StringComparator.compare((String) obj, (String) obj2);
    }
}
