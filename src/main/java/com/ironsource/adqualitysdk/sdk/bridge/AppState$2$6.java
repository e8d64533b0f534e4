package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AppState$2$6 implements ISAdQualityAdListener {

    private AppState$2 outerInit;

    AppState$2$6(AppState$2 $this) {
        outerInit = $this;
    }

    @Override
    public final void adClosed(String adId, ISAdQualityAdType adType) {
        if (AppState.getAdListener(outerInit.appState) != null) {
            AppState.getAdListener(outerInit.appState).adClosed(adId, adType);
        }
    }

    @Override
    public final void adDisplayed(String adId, ISAdQualityAdType adType) {
        if (AppState.getAdListener(outerInit.appState) != null) {
            AppState.getAdListener(outerInit.appState).adDisplayed(adId, adType);
        }
    }
}
