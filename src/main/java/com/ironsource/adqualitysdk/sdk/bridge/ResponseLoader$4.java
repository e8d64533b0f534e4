package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.AsyncTask;

/**
 * Makes a request off the main thread. Its reply goes to the callback on the main thread; when
 * no reply came and the device is offline, the request waits for the network and is made again.
 * The SDK's retry record counts every request made.
 */
final class ResponseLoader$4 extends AsyncTask<Object, Object, Object> {
    final ResponseLoader loader;

    ResponseLoader$4(ResponseLoader loader) {
        this.loader = loader;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        ResultCallback callback = (ResultCallback) params[0];
        ResponseLoader.Supplier supplier = (ResponseLoader.Supplier) params[1];
        Response response = supplier.get();
        SdkManager manager = SdkManager.getInstance();
        synchronized (manager) {
            ProgressState last = manager.getProgress();
            manager.setProgress(new ProgressState(last.getRetryCount(), last.getAttempts() + 1, last.getStartTime(), last.getEndTime()));
        }
        NetworkMonitor monitor = ResponseLoader.monitorOf(loader);
        if (!response.isReceived() && !monitor.isOnline()) {
            monitor.addCallback(new ResponseLoader$4$4(this, callback, supplier));
        } else {
            ThreadPoster.postMain(new ResponseLoader$4$2(callback, response));
        }
        return response;
    }
}
