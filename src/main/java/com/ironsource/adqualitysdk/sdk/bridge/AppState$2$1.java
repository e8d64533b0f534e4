package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.Gravity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class AppState$2$1 implements ConfigManager.Listener {

    private static long keyValue = 5302495848292104774L;

    private AppState$2 outerInit;

    AppState$2$1(AppState$2 $this) {
        outerInit = $this;
    }

    @Override
    public final void onFailureTimeout() {
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        AppState.access$32700(outerInit.appState, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decryptString("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27883).intern());
    }

    @Override
    public final void onFailureNoNetwork() {
        AppState.access$32700(outerInit.appState, ISAdQualityInitError.NO_NETWORK_CONNECTION, decryptString("", Gravity.getAbsoluteGravity(0, 0) + 10247).intern());
    }

    private static String decryptString(String value, int seed) {
        char[] data = value == null ? null : value.toCharArray();
        synchronized (CipherState.lock) {
            CipherState.key = seed;
            char[] output = new char[data.length];

            for (CipherState.index = 0; CipherState.index < data.length; CipherState.index++) {
                output[CipherState.index] = (char) (data[CipherState.index] ^ CipherState.key * CipherState.index ^ keyValue);
            }

            return new String(output);
        }
    }
}
