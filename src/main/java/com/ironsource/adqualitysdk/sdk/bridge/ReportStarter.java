/*
 * When run, this task registers a new entry and hands its report to a background thread. It takes
 * default network info and a label from ProbeRegistry, adds the lowercased label to the loader's
 * registry as the entry key, and posts a ReportTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ReportStarter extends SafeRunnable {

    final AdQualityLoader loader;

    final Context context;

    final Runnable callback;

    ReportStarter(AdQualityLoader ar, Context context, Runnable runnable) {
        this.loader = ar;
        this.context = context;
        this.callback = runnable;
    }

    @Override
    public final void execute() {
        NetworkInfo network = ProbeRegistry.newDefaultCheck();
        String label = ProbeRegistry.getLabel();
        // The registry key is the lowercased label, while ReportTask also keeps the label as
        // given; a label AbC is stored under abc.
        String entryKey = label.toLowerCase();
        AdQualityLoader.getRegistry(this.loader).addEntry(entryKey);
        ThreadPoster.postBackground(
                new ReportTask(this, entryKey, label, network));
    }
}
