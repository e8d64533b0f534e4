/*
 * Registers itself for connectivity-change broadcasts and keeps a volatile online flag. Each
 * broadcast goes to a background task, which checks the action, reads a boolean extra of the
 * intent and, if needed, the active network. That task then posts one of three small tasks to the
 * main thread, which set the flag and notify. Only the task for a restored connection runs the
 * registered callbacks, while the offline paths only log. The constructor registers the receiver,
 * so stop must be called to unregister it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the device's connectivity broadcasts. The callbacks waiting for the network run when
 * it comes back.
 */
public final class NetworkMonitor extends BroadcastReceiver {
    /**
     * stop unregisters the receiver from this same context, so it must be the context the
     * constructor registered with.
     */
    private final Context context;
    /**
     * Copy-on-write, so callbacks can be added or removed while notifyOnline iterates; each pass
     * sees a snapshot and cannot fail with ConcurrentModificationException.
     */
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Volatile because it is written by tasks on the main thread and read by isOnline from any
     * thread.
     */
    private volatile boolean online;

    NetworkMonitor(Context context) {
        this.context = context;
        // The first state comes from a direct query, so isOnline has a value before any broadcast
        // arrives.
        this.online = isConnected(this, context);
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // With a plain registerReceiver call, onReceive runs on the main thread, so the work is
        // handed to a background thread.
        ThreadPoster.postBackground(new ConnectivityChangeTask(this, intent, context));
    }

    static String getTag() {
        return NetworkMonitor.class.getSimpleName();
    }

    static void setOnlineState(NetworkMonitor monitor, boolean online) {
        monitor.online = online;
    }

    static boolean isConnected(NetworkMonitor monitor, Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Connected only when there is an active network and it reports itself connected; a null
        // active network counts as offline.
        return network != null && network.isConnected();
    }

    boolean isOnline() {
        return online;
    }

    void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Logs the flag, then runs each callback in order of registration on the calling thread.
     * OnlineTask sets the flag before calling this, so callbacks see isOnline as true.
     */
    void notifyOnline() {
        Logger.logDebug(getTag(), String.valueOf(online));
        for (Callback callback : callbacks) {
            callback.call();
        }
    }

    /**
     * Going offline only logs; callbacks stay registered for the next time the network returns.
     */
    void notifyOffline() {
        Logger.logDebug(getTag(), String.valueOf(online));
    }

    /**
     * Undoes the constructor's registration; unregistering a receiver that is no longer registered
     * makes Android throw IllegalArgumentException, so this must run only once.
     */
    void stop() {
        context.unregisterReceiver(this);
    }

    /**
     * Handles one broadcast off the main thread, keeping the monitor, intent and context it came
     * with. The static table is the source text that decode slices, and it is shared by all
     * instances.
     */
    static final class ConnectivityChangeTask extends SafeRunnable {
        private static int cursor = 1;
        private static int sequence;
        private static char[] table = {};
        final NetworkMonitor monitor;
        private Intent intent;
        private Context context;

        ConnectivityChangeTask(NetworkMonitor owner, Intent intent, Context context) {
            this.monitor = owner;
            this.intent = intent;
            this.context = context;
        }

        // Copies a slice of the table, then undoes the bit mixing, rotation, reversal and shift.
        private static String decode(String bitText, boolean reverse, int[] params) {
            try {
                byte[] bits = bitText != null ? bitText.getBytes("") : null;
                // The loop index lives in the static SharedLocks.counter, so every loop runs under
                // SharedLocks.lock; without the lock, concurrent decodes would overwrite each
                // other's index.
                synchronized (SharedLocks.lock) {
                    // params holds, in order, the start offset into the table, the slice length, a
                    // value subtracted from every char, and a rotation count. Fewer than four
                    // entries throws ArrayIndexOutOfBoundsException, which is rethrown.
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] source = table;
                    char[] chars = new char[length];
                    System.arraycopy(source, start, chars, 0, length);
                    if (bits != null) {
                        char[] decoded = new char[length];
                        SharedLocks.counter = 0;
                        char previous = '\0';
                        while (true) {
                            int index = SharedLocks.counter;
                            if (index >= length) {
                                break;
                            }
                            // Each output char is twice the input char, plus one when the matching
                            // byte is 1, minus the previous output char. For example, input 50
                            // with byte 1 and previous 0 gives 101, and a next input 60 with byte
                            // 0 then gives 120 - 101 = 19. bits must be at least length long.
                            if (bits[index] == 1) {
                                decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                            } else {
                                decoded[index] = (char) ((chars[index] << 1) - previous);
                            }
                            previous = decoded[index];
                            index++;
                            SharedLocks.counter = index;
                        }
                        chars = decoded;
                    }
                    // Moves the first rotation chars to the end: with length 5 and rotation 2,
                    // "abcde" becomes "cdeab". A rotation larger than the length makes rest
                    // negative, and arraycopy then throws.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, chars, rest, rotation);
                        System.arraycopy(copy, rotation, chars, 0, rest);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        SharedLocks.counter = 0;
                        while (true) {
                            int index = SharedLocks.counter;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = chars[length - index - 1];
                            index++;
                            SharedLocks.counter = index;
                        }
                        chars = reversed;
                    }
                    if (shift > 0) {
                        SharedLocks.counter = 0;
                        while (true) {
                            int index = SharedLocks.counter;
                            if (index >= length) {
                                break;
                            }
                            // Subtracts params[2], the same value as shift, from every char; a
                            // result below zero wraps around within the char range.
                            chars[index] -= params[2];
                            index++;
                            SharedLocks.counter = index;
                        }
                    }
                    return new String(chars);
                }
            } catch (Throwable th) {
                // Any throwable, including a checked one such as UnsupportedEncodingException,
                // leaves unchanged and unwrapped.
                throw rethrow(th);
            }
        }

        @Override
        public final void execute() {
            int i;
            boolean equals;
            try {
                i = 0;
                // A null action, or a failure in decode, throws here; the failure is reported
                // without being rethrown, and the task ends.
                equals = this.intent.getAction().equals(decode("", true, new int[]{}).intern());
            } catch (Exception e) {
                ErrorReporter.report(NetworkMonitor.getTag(), decode("", true, new int[]{}).intern(), e, false);
                return;
            }
            // Only a matching action leads to a state change. A true extra posts
            // NoConnectivityTask; otherwise the active network is queried afresh and OnlineTask or
            // OfflineTask is posted. Any other action does nothing.
            if (equals) {
                int i1 = cursor + 45;
                sequence = i1 % 128;
                int i2 = i1 % 2;
                done: {
                    try {
                        checkConnection: {
                            if ((i2 != 0 ? 1 : 0) != 1) {
                                Logger.logDebug(NetworkMonitor.getTag(), decode("", false, new int[]{}).intern());
                                if (!this.intent.getBooleanExtra(decode("", false, new int[]{}).intern(), false)) {
                                    break checkConnection;
                                }
                            } else {
                                Logger.logDebug(NetworkMonitor.getTag(), decode("", false, new int[]{}).intern());
                                if (!this.intent.getBooleanExtra(decode("", true, new int[]{}).intern(), false)) {
                                    break checkConnection;
                                }
                            }
                            Logger.logDebug(NetworkMonitor.getTag(), decode("", true, new int[]{}).intern());
                            // State changes are posted to the main thread, so flag writes and
                            // callback runs happen there in the order the broadcasts were handled.
                            ThreadPoster.runOnMainThread(new NoConnectivityTask(this));
                            break done;
                        }
                        if (NetworkMonitor.isConnected(this.monitor, this.context)) {
                            ThreadPoster.runOnMainThread(new OnlineTask(this));
                            return;
                        }
                        ThreadPoster.runOnMainThread(new OfflineTask(this));
                    } catch (Exception e) {
                        // Failures while logging, reading the extra or posting are reported under
                        // the monitor's tag and do not propagate out of execute.
                        ErrorReporter.report(NetworkMonitor.getTag(), decode("", true, new int[]{}).intern(), e, false);
                        return;
                    }
                    int i5 = cursor + 71;
                    sequence = i5 % 128;
                    int i6 = i5 % 2;
                    return;
                }
                int i3 = sequence + 81;
                cursor = i3 % 128;
                if ((i3 % 2 != 0 ? 1 : i) != 1) {
                    ((ConnectivityChangeTask) null).baseHashCode();
                    return;
                }
                return;
            }
        }

        /**
         * The cast to T is erased, so th is thrown as it is; the RuntimeException return type only
         * lets callers write throw rethrow(th).
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Clears the flag, then logs; no callbacks run.
     */
    static final class OfflineTask extends SafeRunnable {
        private ConnectivityChangeTask outer;

        OfflineTask(ConnectivityChangeTask outer) {
            this.outer = outer;
        }

        @Override
        public final void execute() {
            NetworkMonitor.setOnlineState(this.outer.monitor, false);
            this.outer.monitor.notifyOffline();
        }
    }

    /**
     * Has the same effect as OfflineTask, but logs before clearing the flag, so the logged value
     * is the state before the change.
     */
    static final class NoConnectivityTask extends SafeRunnable {
        private ConnectivityChangeTask outer;

        NoConnectivityTask(ConnectivityChangeTask outer) {
            this.outer = outer;
        }

        @Override
        public final void execute() {
            this.outer.monitor.notifyOffline();
            NetworkMonitor.setOnlineState(this.outer.monitor, false);
        }
    }

    /**
     * Sets the flag before notifying, so a callback that checks isOnline sees true.
     */
    static final class OnlineTask extends SafeRunnable {
        private ConnectivityChangeTask outer;

        OnlineTask(ConnectivityChangeTask outer) {
            this.outer = outer;
        }

        @Override
        public final void execute() {
            NetworkMonitor.setOnlineState(this.outer.monitor, true);
            this.outer.monitor.notifyOnline();
        }
    }
}
