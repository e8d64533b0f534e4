package com.ironsource.adqualitysdk.sdk.bridge;

final class AppState$2$5 implements AsyncStorage.VoidCallback {

    private AppState$2 outerInit;

    AppState$2$5(AppState$2 $this) {
        outerInit = $this;
    }

    @Override
    public final void onDone() {
        AppState.access$32200(outerInit.appState);
    }
}
