package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the device's connectivity broadcasts. The callbacks waiting for the network run when
 * it comes back.
 */
public final class NetworkMonitor extends BroadcastReceiver {
    private final Context context;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean online;

    NetworkMonitor(Context context) {
        this.context = context;
        this.online = isConnected(this, context);
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ThreadPoster.postBackground(new NetworkMonitor$5(this, intent, context));
    }

    static String getTag() {
        return NetworkMonitor.class.getSimpleName();
    }

    static void setOnlineState(NetworkMonitor monitor, boolean online) {
        monitor.online = online;
    }

    static boolean isConnected(NetworkMonitor monitor, Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    boolean isOnline() {
        return online;
    }

    void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    void notifyOnline() {
        Logger.logDebug(getTag(), String.valueOf(online));
        for (Callback callback : callbacks) {
            callback.call();
        }
    }

    void notifyOffline() {
        Logger.logDebug(getTag(), String.valueOf(online));
    }

    void stop() {
        context.unregisterReceiver(this);
    }
}
