/*
 * Wraps a PrefsStore with key-value reads and writes, plus a timestamp scheme that records when a
 * key was written so its age can be checked against a validity window. Synchronous methods act on
 * the store directly on the caller's thread. The async variants post that same work to one lazily
 * created background handler thread shared by all instances. They then hand results or completion
 * back to the main thread through ThreadPoster. Timestamps live under the original key plus a
 * fixed suffix; putWithTimestamp writes them and isExpired reads them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import java.util.HashMap;

public class AsyncStorage {
    private PrefsStore storage;
    /**
     * Shared by every instance and created only once in getHandler, so background work from all
     * instances runs on one thread in the order it was posted.
     */
    private static Handler sHandler;
    private static int sTemp = 0;
    private static int sIndex = 1;

    public interface BoolCallback { void onResult(boolean v); }
    public interface StringCallback { void onValue(String v); }
    public interface VoidCallback { void onDone(); }

    public AsyncStorage(Context ctx, String ns, String key) {
        storage = new PrefsStore(ctx, ns, key);
    }

    /**
     * The null check and creation both happen under the class lock, so concurrent first callers
     * get the same handler instead of each starting a thread; the thread's name comes from a
     * decoded constant.
     */
    public static Handler getHandler() {
        synchronized (AsyncStorage.class) {
            if (sHandler == null) {
                HandlerThread ht = new HandlerThread(xorDecode("", Color.alpha(0) + 60859).intern());
                ht.start();
                sHandler = new Handler(ht.getLooper());
            }
            return sHandler;
        }
    }

    /**
     * Static entry used by the background runnables of putAsync and putThenNotify to pass their
     * completion callback on to postCallback.
     */
    private static void runCallback(AsyncStorage owner, VoidCallback callback) {
        int i = sIndex + 39;
        sTemp = i % 128;
        int i2 = i % 2;
        owner.postCallback(callback);
        int i3 = sTemp + 9;
        sIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private void postCallback(final VoidCallback callback) {
        int i = sTemp + 95;
        sIndex = i % 128;
        if (i % 2 == 0) {
            ((AsyncStorage) null).superHashCode();
        }
        // A null callback is accepted and simply means nobody is notified; otherwise onDone runs
        // on the main thread, not on the storage thread that did the write.
        if (callback != null) {
            ThreadPoster.runOnMainThread(new SafeRunnable() {
                @Override
                public final void execute() {
                    callback.onDone();
                }
            });
        }
        int i2 = sIndex + 51;
        sTemp = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Mixed into every character by xorDecode together with the seed; the cast to char keeps only
     * the low 16 bits of the combined value.
     */
    private static long sKey = 5192354487459333853L;

    // Decodes an obfuscated string literal.
    private static String xorDecode(String input, int seed) {
        char[] chars = input != null ? input.toCharArray() : null;
        // The decoding state lives in the shared CipherState fields, so the lock stops two
        // concurrent decodes from overwriting each other's key and index. Each output character is
        // the input character XORed with key times its position and with sKey, so position 0 is
        // XORed with sKey alone.
        synchronized (CipherState.lock) {
            CipherState.key = seed;
            char[] result = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                result[CipherState.index] = (char) (chars[CipherState.index] ^ (CipherState.key * CipherState.index) ^ sKey);
                CipherState.index++;
            }
            return new String(result);
        }
    }

    // Key under which the write time of the given key is stored.
    private static String withSuffix(String key) {
        // The suffix is identical for every key, so putWithTimestamp and isExpired land on the
        // same companion entry; a key "token" keeps its write time under "token" followed by that
        // suffix.
        String sb = key +
                xorDecode("", 19717 - View.getDefaultSize(0, 0)).intern();
        int i = sTemp + 81;
        sIndex = i % 128;
        if (i % 2 != 0) {
            return sb;
        }
        try {
            int i2 = 38 / 0;
            return sb;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Runs on whichever thread calls it; getStringAsync and isExpired call it from the handler
     * thread.
     */
    public final String getString(String key) {
        int i = sTemp + 39;
        sIndex = i % 128;
        int i2 = i % 2;
        String str = this.storage.get(key);
        int i3 = sIndex + 5;
        sTemp = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final void put(String key, String value) {
        int i = sTemp + 65;
        sIndex = i % 128;
        if (i % 2 == 0) {
            this.storage.put(key, value);
            try {
                int i2 = 83 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.storage.put(key, value);
        }
        int i3 = sTemp + 65;
        sIndex = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int[] iArr = (int[]) null;
                int length = iArr.length;
                return;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    public final int getInt(String key) {
        int value;
        int i = sTemp + 45;
        sIndex = i % 128;
        if (i % 2 != 0) {
            value = this.storage.getInt(key);
        } else {
            value = this.storage.getInt(key);
            try {
                int i2 = 70 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return value;
    }

    /**
     * Prefix filtering and the limit are applied inside PrefsStore; the map is returned as
     * PrefsStore built it.
     */
    public final HashMap<String, String> getMap(String prefix, int limit) {
        int i = sTemp + 21;
        sIndex = i % 128;
        int i2 = i % 2;
        HashMap<String, String> map = this.storage.getMap(prefix, limit);
        int i3 = sTemp + 33;
        sIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return map;
        }
        try {
            ((AsyncStorage) null).superHashCode();
            return map;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void remove(String key) {
        int i = sIndex + 45;
        sTemp = i % 128;
        if (i % 2 == 0) {
            this.storage.remove(key);
        } else {
            this.storage.remove(key);
            try {
                int i2 = 76 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Reads the write time that putWithTimestamp stored, and a key with no stored time counts as
     * expired. In the subtracting branch, take a stored time of 1000, a clock of 6000 and a
     * validity of 5000: the elapsed 5000 is not below 5000, so the result is true. At a clock of
     * 5999 the result would be false. A stored time that is not a number makes Long.parseLong
     * throw NumberFormatException.
     */
    public final boolean isExpired(String key, long validityTimeMs) {
        String v = getString(withSuffix(key));
        if (v != null) {
            int i = sTemp + 107;
            sIndex = i % 128;
            boolean z = true;
            if (i % 2 == 0) {
                if (Clock.currentTimeMillis() % Long.parseLong(v) >= validityTimeMs) {
                    z = false;
                }
            } else if (Clock.currentTimeMillis() - Long.parseLong(v) >= validityTimeMs) {
                z = false;
            }
            if (z) {
                int i2 = sIndex + 9;
                sTemp = i2 % 128;
                if (i2 % 2 == 0) {
                    return false;
                }
                try {
                    int length = ((Object[]) null).length;
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return true;
    }

    /**
     * Writes the value first and then the current clock under the suffixed key, so isExpired
     * measures age from this call. A value written later with plain put keeps whatever time an
     * earlier putWithTimestamp left.
     */
    public final void putWithTimestamp(String key, String value) {
        int i = sIndex + 37;
        sTemp = i % 128;
        int i2 = i % 2;
        put(key, value);
        put(withSuffix(key), Long.toString(Clock.currentTimeMillis()));
        int i3 = sIndex + 97;
        sTemp = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns at once, and the write and its timestamp happen later on the shared handler thread.
     * The callback, if any, then runs on the main thread. Because one looper runs posts in order,
     * a getStringAsync posted afterwards sees this write.
     */
    public final void putAsync(final String key, final String value, final VoidCallback callback) {
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                AsyncStorage.this.putWithTimestamp(key, value);
                runCallback(AsyncStorage.this, callback);
            }
        });
        int i = sTemp + 65;
        sIndex = i % 128;
        if (i % 2 == 0) {
            try {
                ((AsyncStorage) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * The read happens on the handler thread, and only the delivery of the value hops to the main
     * thread, so the callback itself never touches storage.
     */
    public final void getStringAsync(final String key, final StringCallback callback) {
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                final String v = AsyncStorage.this.getString(key);
                ThreadPoster.runOnMainThread(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        callback.onValue(v);
                    }
                });
            }
        });
        int i = sTemp + 19;
        sIndex = i % 128;
        int i2 = i % 2;
    }

    /**
     * Follows the same two-hop flow as getStringAsync but delivers isExpired's answer. The key and
     * validity window are captured when the call is made, not when the task runs.
     */
    public final void checkExpiredAsync(final String key, final long validityTimeMs, final BoolCallback callback) {
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                final boolean expired = AsyncStorage.this.isExpired(key, validityTimeMs);
                ThreadPoster.runOnMainThread(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        callback.onResult(expired);
                    }
                });
            }
        });
        int i = sIndex + 13;
        sTemp = i % 128;
        if (i % 2 == 0) {
            return;
        }
        try {
            int[] iArr = (int[]) null;
            int length = iArr.length;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Follows the same flow as putAsync but writes with plain put, so no timestamp is recorded and
     * the age isExpired reports for this key does not change.
     */
    public final void putThenNotify(final String key, final String value, final VoidCallback callback) {
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                AsyncStorage.this.put(key, value);
                runCallback(AsyncStorage.this, callback);
            }
        });
        int i = sTemp + 109;
        sIndex = i % 128;
        int i2 = i % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
