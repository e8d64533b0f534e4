package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkMonitor$5$4 extends SafeRunnable {
    private NetworkMonitor$5 outer;

    NetworkMonitor$5$4(NetworkMonitor$5 outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        NetworkMonitor.setOnlineState(this.outer.monitor, true);
        this.outer.monitor.notifyOnline();
    }
}
