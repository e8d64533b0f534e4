package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads the records stored under a namespace of the SDK's storage, on the storage's thread; the
 * results come back on the main thread.
 */
final class StoredRecords {
    private final AsyncStorage storage;
    private final String namespace;

    interface IntCallback {
        void onResult(int value);
    }

    interface ListCallback {
        void onResult(List<StoredRecord> records);
    }

    StoredRecords(AsyncStorage storage, String namespace) {
        this.storage = storage;
        this.namespace = namespace;
    }

    void readCount(IntCallback callback) {
        AsyncStorage.getHandler().post(new ReadCountTask(this, callback));
    }

    void readRecords(int limit, ListCallback callback) {
        AsyncStorage.getHandler().post(new ReadRecordsTask(this, limit, callback));
    }

    static AsyncStorage getStorage(StoredRecords loader) {
        return loader.storage;
    }

    static String buildKey(StoredRecords loader, String name) {
        return loader.namespace + name;
    }

    static String getTag(StoredRecords loader) {
        return StoredRecords.class.getSimpleName();
    }

    static final class ReadCountTask extends SafeRunnable {
        private StoredRecords records;
        final StoredRecords.IntCallback callback;

        ReadCountTask(StoredRecords storedRecords, StoredRecords.IntCallback intCallback) {
            this.callback = intCallback;
            this.records = storedRecords;
        }

        private static long seed = -2819676522020418262L;

        private static int lastIndex = 0;

        private static char[] charTable = {'\uac90'};

        // Decodes an obfuscated string literal.
        private static String decodeChars(char mask, int len, int offset) {
            synchronized (SyncState.lock) {
                char[] result = new char[len];
                SyncState.sequence = 0;
                while (SyncState.sequence < len) {
                    result[SyncState.sequence] = (char) (charTable[offset + SyncState.sequence] ^ (SyncState.sequence * seed) ^ mask);
                    SyncState.sequence++;
                }
                return new String(result);
            }
        }

        private static int index = 1;

        @Override
        public final void execute() {
            final int count = StoredRecords.getStorage(this.records).getInt(StoredRecords.buildKey(this.records, decodeChars((char) (View.resolveSize(0, 0) + 44218), 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16), ImageFormat.getBitsPerPixel(0) + 1).intern()));
            ThreadPoster.runOnMainThread(new SafeRunnable() {
                @Override
                public final void execute() {
                    ReadCountTask.this.callback.onResult(count);
                }
            });
            int i = index + 67;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                return;
            }
            try {
                int i1 = 66 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    static final class ReadRecordsTask extends SafeRunnable {
        private StoredRecords records;
        private int limit;
        final StoredRecords.ListCallback callback;

        ReadRecordsTask(StoredRecords storedRecords, int i, StoredRecords.ListCallback listCallback) {
            this.callback = listCallback;
            this.limit = i;
            this.records = storedRecords;
        }

        @Override
        public final void onError(Throwable th) {
            super.onError(th);
            ThreadPoster.runOnMainThread(new SafeRunnable() {
                @Override
                public final void execute() {
                    ReadRecordsTask.this.callback.onResult(new ArrayList());
                }
            });
            int i = lastIndex + 97;
            index = i % 128;
            if (i % 2 == 0) {
                try {
                    int[] iArr = (int[]) null;
                    int length = iArr.length;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        }

        private static char[] chars = {};

        private static int index = 1;

        private static int lastIndex = 0;

        // Decodes an obfuscated string literal.
        private static String decodeString(String input, boolean reverse, int[] params) throws UnsupportedEncodingException {
            byte[] flags = input != null ? input.getBytes("") : null;
            synchronized (SharedLocks.lock) {
                int idx = params[0];
                int len = params[1];
                int shift = params[2];
                int mask = params[3];
                char[] temp = new char[len];
                System.arraycopy(chars, idx, temp, 0, len);
                if (flags != null) {
                    char[] buffer = new char[len];
                    SharedLocks.counter = 0;
                    char prev = '\u0000';
                    while (SharedLocks.counter < len) {
                        if (flags[SharedLocks.counter] == 1) {
                            buffer[SharedLocks.counter] = (char) ((temp[SharedLocks.counter] * 2) + 1 - prev);
                        } else {
                            buffer[SharedLocks.counter] = (char) ((temp[SharedLocks.counter] * 2) - prev);
                        }
                        prev = buffer[SharedLocks.counter];
                        SharedLocks.counter++;
                    }
                    temp = buffer;
                }
                if (mask > 0) {
                    char[] shifted = new char[len];
                    System.arraycopy(temp, 0, shifted, 0, len);
                    System.arraycopy(shifted, 0, temp, len - mask, mask);
                    System.arraycopy(shifted, mask, temp, 0, len - mask);
                }
                if (reverse) {
                    char[] reversed = new char[len];
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < len) {
                        reversed[SharedLocks.counter] = temp[(len - SharedLocks.counter) - 1];
                        SharedLocks.counter++;
                    }
                    temp = reversed;
                }
                if (shift > 0) {
                    SharedLocks.counter = 0;
                    while (SharedLocks.counter < len) {
                        temp[SharedLocks.counter] = (char) (temp[SharedLocks.counter] - params[2]);
                        SharedLocks.counter++;
                    }
                }
                return new String(temp);
            }
        }

        @Override
        public final void execute() throws UnsupportedEncodingException {
            List<StoredRecord> result = new ArrayList<>();
            String prefix = decodeString("", true, new int[]{}).intern();
            Map<String, String> entries = StoredRecords.getStorage(this.records).getMap(StoredRecords.buildKey(this.records, prefix), this.limit);
            for (String jsonStr : entries.values()) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    String key = decodeString("", false, new int[]{}).intern();
                    JSONObject adDescriptor = json.getJSONObject(key);
                    String sessionJson = json.optString(decodeString("", true, new int[]{}).intern());
                    result.add(new StoredRecord(adDescriptor, sessionJson));
                } catch (Exception e) {
                    String tag = StoredRecords.getTag(this.records);
                    String message = decodeString("", false, new int[]{}).intern();
                    String errorMsg = decodeString("", false, new int[]{}).intern() + jsonStr;
                    Logger.log(tag, message, errorMsg, true);
                    continue;
                }
                int i = index + 21;
                lastIndex = i % 128;
                int i1 = i % 2;
            }
            ThreadPoster.runOnMainThread(new SafeRunnable() {
                @Override
                public final void execute() {
                    ReadRecordsTask.this.callback.onResult(result);
                }
            });
        }
    }
}
