package com.ironsource.adqualitysdk.sdk.bridge;

final class ResponseLoader$4$2 extends SafeRunnable {
    private ResultCallback callback;
    private Response response;

    ResponseLoader$4$2(ResultCallback resultCallback, Response response) {
        this.callback = resultCallback;
        this.response = response;
    }

    @Override
    public final void execute() throws Exception {
        this.callback.onResult(this.response);
    }
}
