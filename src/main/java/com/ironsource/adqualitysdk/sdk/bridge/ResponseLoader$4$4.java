package com.ironsource.adqualitysdk.sdk.bridge;

final class ResponseLoader$4$4 implements Callback {
    private ResponseLoader$4 parent;
    private ResultCallback callback;
    private ResponseLoader.Supplier supplier;

    ResponseLoader$4$4(ResponseLoader$4 resonloader4, ResultCallback resultCallback, ResponseLoader.Supplier supplier) {
        this.parent = resonloader4;
        this.callback = resultCallback;
        this.supplier = supplier;
    }

    @Override
    public final void call() {
        ResponseLoader.monitorOf(this.parent.loader).removeCallback(this);
        ResponseLoader.runDispatch(this.parent.loader, this.callback, this.supplier);
    }
}
