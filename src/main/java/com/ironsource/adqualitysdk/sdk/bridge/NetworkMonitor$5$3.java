package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkMonitor$5$3 extends SafeRunnable {
    private NetworkMonitor$5 outer;

    NetworkMonitor$5$3(NetworkMonitor$5 outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        this.outer.monitor.notifyOffline();
        NetworkMonitor.setOnlineState(this.outer.monitor, false);
    }
}
