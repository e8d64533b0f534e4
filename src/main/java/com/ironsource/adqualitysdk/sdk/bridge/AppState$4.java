package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AppState$4 extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        ActivityHelper.handleIntent(intent);
    }
}
