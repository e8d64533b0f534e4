/*
 * Told when ViewTracker finds a view appearing or disappearing between frames.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface ViewChangeListener {
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
