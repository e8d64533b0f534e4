/*
 * When run, this task starts the loader: it refreshes settings from ConfigManager, then
 * initializes networks with the context, the probe keys and the caller's runnable. Last, it hands
 * an InitCallback to ConfigManager, which refreshes the settings again, logs and applies them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class InitTask extends SafeRunnable {

    final AdQualityLoader loader;

    private Context context;

    private Runnable callback;

    InitTask(AdQualityLoader ar, Context context, Runnable runnable) {
        this.loader = ar;
        this.context = context;
        this.callback = runnable;
    }

    @Override
    public final void execute() {
        AdQualityLoader.updateSettings(this.loader, ConfigManager.getInstance().getSettings());
        AdQualityLoader.initNetworks(this.loader, this.context, ProbeRegistry.getKeys(), this.callback);
        // InitCallback reads the loader through this task's field, so it is given this task rather
        // than the loader.
        ConfigManager.getInstance().execute(new InitCallback(this));
    }
}
