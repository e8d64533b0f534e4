/*
 * Single-method test on a view; true means the view passes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * A test on a view.
 */
public interface ViewPredicate {
    boolean check(View view);
}
