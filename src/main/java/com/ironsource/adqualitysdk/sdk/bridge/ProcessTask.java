/*
 * Holds all it needs to start tracking one ad unit. When run, it first gets an AdUnitManager from
 * the loader for the context, ad unit name and adapter. It then passes that manager, with the
 * label, entry key, network info and callback, to startTracking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ProcessTask extends SafeRunnable {

    private NetworkInfo network;

    private Runnable callback;

    private String label;

    private String adUnitName;

    private String entryKey;

    private AdapterBase adapter;

    private Context context;

    private AdQualityLoader loader;

    ProcessTask(AdQualityLoader ar, Context context, String str, AdapterBase ayVar, String str2, String str3, NetworkInfo fxVar, Runnable runnable) {
        this.loader = ar;
        this.context = context;
        this.adUnitName = str;
        this.adapter = ayVar;
        this.label = str2;
        this.entryKey = str3;
        this.network = fxVar;
        this.callback = runnable;
    }

    @Override
    public final void execute() {
        AdUnitManager manager = AdQualityLoader.setCampaignNetwork(this.loader, this.context, this.adUnitName, this.adapter);
        // Every ProcessTask passes the literal true as a flag to startTracking, along with the
        // adapter and callback it was built with.
        AdQualityLoader.startTracking(this.loader, this.context, this.label, this.entryKey, this.network, manager, true, this.adapter, this.callback);
    }
}
