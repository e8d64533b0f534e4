package com.ironsource.adqualitysdk.sdk.bridge;

final class ResponseLoader$4$4 implements Callback {
    private ResponseLoader$4 parent;
    private ResultCallback callback;
    private ResponseLoader.Supplier supplier;
    // When the request began to wait for the network.
    private final long startTime = System.currentTimeMillis();

    ResponseLoader$4$4(ResponseLoader$4 resonloader4, ResultCallback resultCallback, ResponseLoader.Supplier supplier) {
        this.parent = resonloader4;
        this.callback = resultCallback;
        this.supplier = supplier;
    }

    @Override
    public final void call() {
        ResponseLoader.monitorOf(this.parent.loader).removeCallback(this);
        // The retry record counts the requests made again, and times the last wait.
        SdkManager manager = SdkManager.getInstance();
        synchronized (manager) {
            ProgressState last = manager.getProgress();
            manager.setProgress(new ProgressState(last.getRetryCount() + 1, last.getAttempts(), startTime, System.currentTimeMillis()));
        }
        ResponseLoader.runDispatch(this.parent.loader, this.callback, this.supplier);
    }
}
