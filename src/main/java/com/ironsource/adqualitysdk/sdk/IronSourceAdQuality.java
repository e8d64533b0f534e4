/*
 * Static facade that forwards initialisation, ad-listener registration and revenue reports to the
 * AppState singleton, which holds all the SDK's state. The class keeps no state of its own.
 */
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.AppState;

/**
 * The SDK's entry point.
 */
public final class IronSourceAdQuality {

    /**
     * Private, so the class is only used through its static methods.
     */
    private IronSourceAdQuality() {
    }

    /**
     * Starts the SDK for the app's key; the listener hears whether it started.
     */
    public static void init(Context context, String appKey, ISAdQualityInitListener listener) {
        AppState.getInstance().init(context, appKey, listener);
    }

    public static void setAdListener(ISAdQualityAdListener listener) {
        AppState.getInstance().setAdListener(listener);
    }

    public static void report(ISAdQualityCustomMediationRevenue revenue) {
        AppState.getInstance().report(revenue);
    }
}
