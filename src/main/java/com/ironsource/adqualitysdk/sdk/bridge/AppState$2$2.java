package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class AppState$2$2 implements ISAdQualityInitListener {

    private AppState$2 outerInit;

    AppState$2$2(AppState$2 $this) {
        outerInit = $this;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError isAdQualityInitError, String errorMessage) {
        AppState.access$32700(outerInit.appState, isAdQualityInitError, errorMessage);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        AppState.access$30800(outerInit.appState);
    }
}
