/*
 * Loads a response for a URL and JSON payload off the main thread and hands it to a callback on
 * the main thread, waiting for the network and retrying when nothing was received while offline.
 * loadResponse checks the URL, wraps it with the payload in a JsonRequest and passes it to
 * dispatch, which starts a RequestTask through Clock unless release was called. RequestTask runs
 * the supplier, counts the attempt in the SdkManager progress record, then either posts a
 * DeliverTask or registers a RetryWhenOnline with the NetworkMonitor, which later calls dispatch
 * again. Every method also steps the shared static counters sequence and cursor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ResponseLoader {
    /**
     * Shared by all instances; each step sets one counter to the other plus a constant, modulo
     * 128, and the parity of the sum picks a branch.
     */
    static int sequence;
    /**
     * Decoder settings read by decode; initDecoder must set them before the first decode call.
     */
    private static boolean decodeBytes;
    private static boolean decodeChars;
    private static int decodeOffset;
    private static char[] table;
    /**
     * Tag passed to Logger by loadResponse and dispatch; set once in the static initializer.
     */
    static String key;
    static int cursor = 1;
    /**
     * Set by release and checked by dispatch, so once true no new request, first or retry, is
     * started.
     */
    private boolean released = false;
    NetworkMonitor monitor;

    static {
        // Runs first because the decode call on the next line reads the table and flags it sets;
        // resolveSizeAndState(0, 0, 0) returns 0, so base is 127.
        initDecoder();
        key = decode(null, View.resolveSizeAndState(0, 0, 0) + 127, null, "").intern();
        int i = sequence + 25;
        cursor = i % 128;
        int i1 = i % 2;
    }

    /**
     * Keeps the application context, so the monitor outlives any Activity that was passed in.
     */
    public ResponseLoader(Context context) {
        monitor = new NetworkMonitor(context.getApplicationContext());
    }

    /**
     * Returns the shared log tag.
     */
    static String getKey() {
        int i = sequence + 47;
        cursor = i % 128;
        String tag;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            tag = key;
            ((ResponseLoader) null).baseHashCode();
        } else {
            tag = key;
        }
        return tag;
    }

    /**
     * Static entry that RetryWhenOnline uses to send a stored callback and supplier through
     * dispatch again, so a retry also respects the released flag.
     */
    static void runDispatch(ResponseLoader loader, ResultCallback callback, Supplier supplier) {
        int i = sequence + 21;
        cursor = i % 128;
        int i1 = i % 2 == 0 ? 4 : 43;
        loader.dispatch(callback, supplier);
        if (i1 != 43) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = sequence + 121;
        cursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Static access to the monitor for the nested task classes.
     */
    static NetworkMonitor monitorOf(ResponseLoader loader) {
        int i = cursor + 29;
        int i1 = sequence = i % 128;
        int i2 = i % 2;
        NetworkMonitor networkMonitor = loader.monitor;
        int i3 = i1 + 41;
        cursor = i3 % 128;
        if ((i3 % 2 == 0 ? 85 : 21) != 21) {
            Object[] objArr = null;
            int length = objArr.length;
            return networkMonitor;
        }
        return networkMonitor;
    }

    /**
     * Trace from the start, with cursor 1: sequence becomes (1 + 15) % 128 = 16, then cursor
     * becomes (16 + 47) % 128 = 63.
     */
    public final NetworkMonitor getMonitor() {
        int i3 = cursor + 15;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        NetworkMonitor networkMonitor = monitor;
        int i2 = sequence + 47;
        cursor = i2 % 128;
        int i = i2 % 2;
        return networkMonitor;
    }

    /**
     * A null or empty URL only logs an error and returns; the callback is then never called.
     */
    @TargetApi(3)
    public final void loadResponse(final String url, final JSONObject data, final ResultCallback callback) {
        int i3 = cursor + 57;
        sequence = i3 % 128;
        checks: {
            if (i3 % 2 != 0) {
                boolean z = TextUtils.isEmpty(url);
                ((ResponseLoader) null).baseHashCode();
                int i4 = z ? 82 : 53;
                if (i4 != 82) {
                    break checks;
                }
            } else if (!TextUtils.isEmpty(url)) {
                break checks;
            }
            int i5 = sequence + 81;
            cursor = i5 % 128;
            String tag;
            int base;
            if ((i5 % 2 == 0 ? 5 : 6) != 5) {
                tag = key;
                // Any fade duration below 65536 ms shifts to 0, giving a base of 127.
                base = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
            } else {
                tag = key;
                base = 46 / (ViewConfiguration.getScrollBarFadeDuration() - 9);
            }
            Logger.logError(tag, decode(null, base, null, "").intern());
            return;
        }
        // JsonRequest takes the payload first and the URL second, so the URL is stored as its
        // name.
        dispatch(callback, new JsonRequest(data, url));
        int i2 = cursor + 19;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Starts a request unless the loader was released, in which case it logs a warning and drops
     * the request without calling the callback.
     */
    final void dispatch(final ResultCallback callback, final Supplier supplier) {
        int i3 = cursor + 13;
        sequence = i3 % 128;
        checks: {
            if (i3 % 2 != 0) {
                boolean z = this.released;
                Object[] objArr = null;
                int length = objArr.length;
                if (!z) {
                    break checks;
                }
            } else if ((released ? 42 : 48) == 48) {
                break checks;
            }
            Logger.logWarning(key, decode(null, 127 - (ViewConfiguration.getTapTimeout() >> 16), null, "").intern());
            int i9 = cursor + 1;
            sequence = i9 % 128;
            int i10 = i9 % 2;
            return;
        }
        // RequestTask.doInBackground reads the callback from the first parameter and the supplier
        // from the second, so this order must stay as it is.
        Clock.executeTask(new RequestTask(this), callback, supplier);
        int i11 = sequence + 109;
        cursor = i11 % 128;
        if ((i11 % 2 == 0 ? 86 : 65) != 65) {
            int i12 = 89 / 0;
        }
    }

    /**
     * Stops the monitor first, then sets released so later dispatch calls, including pending
     * retries, are refused.
     */
    public final void release() {
        int i3 = cursor + 109;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        this.monitor.stop();
        this.released = true;
        int i2 = cursor + 29;
        sequence = i2 % 128;
        if ((i2 % 2 != 0 ? 55 : 85) != 55) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    // Builds a string by reading the lookup table backwards through the given codes, bytes or chars.
    private static String decode(int[] codes, int base, String chars, String bytes) {
        // The checked exceptions thrown by getBytes pass through rethrow without being declared.
        try {
            byte[] byteValues = bytes != null ? bytes.getBytes("") : null;
            char[] charValues = chars != null ? chars.toCharArray() : null;
            // The lock is needed because the loop index and length live in the static
            // SharedCounters fields, which other callers share.
            synchronized (SharedCounters.lock) {
                char[] source = table;
                int offset = decodeOffset;
                // initDecoder sets decodeBytes to true, and nothing shown clears it, so this byte
                // branch is the one taken.
                if (decodeBytes) {
                    char[] result = new char[SharedCounters.counterA = byteValues.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        int position = SharedCounters.counterB;
                        // Output reverses the input: with three input values, result[0] comes from
                        // the third, result[2] from the first; each value indexes the table after
                        // adding base, and offset is subtracted from the table entry.
                        result[position] = (char) (source[byteValues[SharedCounters.counterA - 1 - position] + base] - offset);
                        SharedCounters.counterB = position + 1;
                    }
                    return new String(result);
                }
                if (decodeChars) {
                    char[] result = new char[SharedCounters.counterA = charValues.length];
                    SharedCounters.counterB = 0;
                    while (SharedCounters.counterB < SharedCounters.counterA) {
                        int position = SharedCounters.counterB;
                        // Unlike the byte branch, this branch and the codes branch subtract base
                        // from the index.
                        result[position] = (char) (source[charValues[SharedCounters.counterA - 1 - position] - base] - offset);
                        SharedCounters.counterB = position + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[SharedCounters.counterA = codes.length];
                SharedCounters.counterB = 0;
                while (SharedCounters.counterB < SharedCounters.counterA) {
                    int position = SharedCounters.counterB;
                    result[position] = (char) (source[codes[SharedCounters.counterA - 1 - position] - base] - offset);
                    SharedCounters.counterB = position + 1;
                }
                return new String(result);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Fixes the decoder state; the static initializer calls it before any decode.
     */
    static void initDecoder() {
        decodeChars = true;
        decodeBytes = true;
        decodeOffset = 128;
        table = new char[]{};
    }

    /**
     * Lets any Throwable, checked or not, be thrown from a method that declares none; the return
     * type only allows callers to write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Produces one Response; a retry calls the same supplier again, so get must be safe to repeat.
     */
    interface Supplier {
        Response get();
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    static final class JsonRequest implements ResponseLoader.Supplier {
        private JSONObject json;
        private String name;

        JsonRequest(JSONObject json, String name) {
            this.json = json;
            this.name = name;
        }

        /**
         * Builds the response from the stored payload and URL on the background thread.
         */
        @Override
        public final Response get() {
            return ResponseParser.parse(this.json, this.name);
        }
    }

    /**
     * Makes a request off the main thread. Its reply goes to the callback on the main thread; when
     * no reply came and the device is offline, the request waits for the network and is made again.
     * The SDK's retry record counts every request made.
     */
    static final class RequestTask extends AsyncTask<Object, Object, Object> {
        final ResponseLoader loader;

        RequestTask(ResponseLoader loader) {
            this.loader = loader;
        }

        @Override
        protected final Object doInBackground(Object... params) {
            ResultCallback callback = (ResultCallback) params[0];
            ResponseLoader.Supplier supplier = (ResponseLoader.Supplier) params[1];
            Response response = supplier.get();
            SdkManager manager = SdkManager.getInstance();
            // The read-then-replace of the progress record is done under the manager's lock, so
            // concurrent tasks cannot lose an attempt count.
            synchronized (manager) {
                ProgressState last = manager.getProgress();
                manager.setProgress(new ProgressState(last.getRetryCount(), last.getAttempts() + 1, last.getStartTime(), last.getEndTime()));
            }
            NetworkMonitor monitor = ResponseLoader.monitorOf(loader);
            // The request waits only when nothing was received and the device is offline; a failed
            // reply while online is still delivered.
            if (!response.isReceived() && !monitor.isOnline()) {
                monitor.addCallback(new RetryWhenOnline(this, callback, supplier));
            } else {
                // Hands the callback to the main thread; the value returned below is not used by
                // the shown code.
                ThreadPoster.postMain(new DeliverTask(callback, response));
            }
            return response;
        }
    }

    /**
     * Runs the result callback as a SafeRunnable posted to the main thread.
     */
    static final class DeliverTask extends SafeRunnable {
        private ResultCallback callback;
        private Response response;

        DeliverTask(ResultCallback resultCallback, Response response) {
            this.callback = resultCallback;
            this.response = response;
        }

        @Override
        public final void execute() throws Exception {
            this.callback.onResult(this.response);
        }
    }

    static final class RetryWhenOnline implements Callback {
        private RequestTask parent;
        private ResultCallback callback;
        private ResponseLoader.Supplier supplier;
        // When the request began to wait for the network.
        private final long startTime = System.currentTimeMillis();

        RetryWhenOnline(RequestTask requestTask, ResultCallback resultCallback, ResponseLoader.Supplier supplier) {
            this.parent = requestTask;
            this.callback = resultCallback;
            this.supplier = supplier;
        }

        @Override
        public final void call() {
            // Removes itself before retrying, so one wait leads to one retry.
            ResponseLoader.monitorOf(this.parent.loader).removeCallback(this);
            // The retry record counts the requests made again, and times the last wait.
            SdkManager manager = SdkManager.getInstance();
            synchronized (manager) {
                ProgressState last = manager.getProgress();
                // Only the retry count rises here; the attempt is counted by the new RequestTask
                // that dispatch starts.
                manager.setProgress(new ProgressState(last.getRetryCount() + 1, last.getAttempts(), startTime, System.currentTimeMillis()));
            }
            // If release was called in the meantime, dispatch logs a warning and the callback is
            // never called.
            ResponseLoader.runDispatch(this.parent.loader, this.callback, this.supplier);
        }
    }
}
