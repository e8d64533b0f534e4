package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class AppState$2$4 implements EventReporter.EventCallback {

    private AppState$2 outerInit;

    AppState$2$4(AppState$2 $this) {
        outerInit = $this;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        EventSender.send(AppState.getContext(outerInit.appState), StringDecoder.decodedString38, json);
    }
}
