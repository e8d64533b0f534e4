package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkMonitor$5$2 extends SafeRunnable {
    private NetworkMonitor$5 outer;

    NetworkMonitor$5$2(NetworkMonitor$5 outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        NetworkMonitor.setOnlineState(this.outer.monitor, false);
        this.outer.monitor.notifyOffline();
    }
}
