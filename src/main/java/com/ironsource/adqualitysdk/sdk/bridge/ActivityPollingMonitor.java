/*
 * Detects foreground state by polling. A dedicated HandlerThread runs pollTask every 50 ms while
 * running, and pollTask calls the subclass's checkActivities. Subclasses report each top activity
 * of this app through onTopActivityChanged. While the foreground flag is false and the top
 * activity's class matches one fixed name, poll starts a timer; once ConfigManager's check
 * interval has passed, it sets the flag and posts onForegroundEntered to the main thread. While
 * the flag is true and a different activity is on top, the timer and flag are reset and
 * onForegroundExited is posted. start and stop toggle the loop under the object's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

public abstract class ActivityPollingMonitor {
    private static int rotationState = 0;
    private static int ringIndex = 1;
    private static char decodeKeyB = '\u9ad1';
    private static char decodeKeyA = '\uc3b3';
    private static char decodeKeyC = '\ub2b9';
    private static char decodeKeyD = '\u5da8';
    /**
     * Loop flag, read and written only through the synchronized isRunning and setRunning. pollTask
     * checks it after each pass to decide whether to reschedule.
     */
    private boolean running = false;
    /**
     * Becomes true after the matching activity has stayed on top for the check interval. It gates
     * both branches of onTopActivityChanged.
     */
    private boolean foreground = false;
    protected ForegroundCallback callback;
    protected ActivityManager activityManager;
    private SafeRunnable pollTask;
    private HandlerThread pollThread;
    private Handler pollHandler;
    private Looper pollLooper;
    private String packageName;
    /**
     * Time the matching activity was first seen on top; zero means no timing is in progress.
     */
    private long lastCheckTime;

    public ActivityPollingMonitor(Context context, ForegroundCallback foregroundCallback) {
        this.pollTask = new SafeRunnable() {
            @Override
            public final void execute() throws Exception {
                ActivityPollingMonitor.this.checkActivities();
                if (ActivityPollingMonitor.this.isRunning()) {
                    // Reposting from inside the task keeps at most one pending pass queued, which
                    // is the one stop removes.
                    getPollHandler(ActivityPollingMonitor.this).postDelayed(this, 50);
                }
            }
        };
        this.activityManager = (ActivityManager) context.getSystemService(decryptString("", 8 + TextUtils.indexOf("", "")).intern());
        this.packageName = context.getPackageName();
        this.callback = foregroundCallback;
        // Starting the thread here means pollHandler exists before start can post to it.
        startPollThread();
    }

    public abstract void checkActivities();

    private void startPollThread() {
        this.pollThread = new HandlerThread(decryptString("", 11 + TextUtils.getCapsMode("", 0, 0)).intern());
        this.pollThread.start();
        // getLooper waits until the thread has prepared its looper, so the handler below is bound
        // to the poll thread.
        this.pollLooper = this.pollThread.getLooper();
        this.pollHandler = new Handler(this.pollLooper);
        rotationState = (ringIndex + 57) % 128;
    }

    private void poll() {
        // The first sighting stamps the current time, so the interval is measured from when the
        // matching activity first appears.
        if (this.lastCheckTime == 0) {
            rotationState = (ringIndex + 67) % 128;
            if (rotationState % 2 != 0) {
                this.lastCheckTime = System.currentTimeMillis();
                Object[] objArr = (Object[]) null;
                int length = objArr.length;
            } else {
                this.lastCheckTime = System.currentTimeMillis();
            }
            ringIndex = (rotationState + 49) % 128;
        }
        // Once the check is due the flag flips, and later sightings skip poll, so entry is
        // announced once per stay.
        if (isCheckDue()) {
            this.foreground = true;
            notifyEnter();
            ringIndex = (rotationState + 101) % 128;
        }
    }

    private void notifyExit() {
        rotationState = (ringIndex + 99) % 128;
        // The callback runs on the main thread rather than the poll thread; with no callback set,
        // nothing is posted.
        if (this.callback != null) {
            ThreadPoster.postMain(new Runnable() {
                @Override
                public final void run() {
                    ActivityPollingMonitor.this.callback.onForegroundExited();
                }
            });
        }
        rotationState = (ringIndex + 113) % 128;
    }

    private void notifyEnter() {
        rotationState = (ringIndex + 41) % 128;
        // Same main-thread hand-off as notifyExit, for the entry event.
        if (this.callback != null) {
            ThreadPoster.postMain(new Runnable() {
                @Override
                public final void run() {
                    ActivityPollingMonitor.this.callback.onForegroundEntered();
                }
            });
        }
        rotationState = (ringIndex + 97) % 128;
    }

    private boolean isCheckDue() {
        rotationState = (ringIndex + 7) % 128;
        int i = rotationState % 2 != 0 ? 71 : 27;
        // Compares the stamp in lastCheckTime with ConfigManager's check interval. For example,
        // first seen at 1000 ms, now 4000 ms and an interval of 3000 ms gives 3000 >= 3000, so the
        // check is due.
        if (i != 71 ? System.currentTimeMillis() - this.lastCheckTime >= ConfigManager.getInstance().getCheckInterval() : System.currentTimeMillis() + this.lastCheckTime >= ConfigManager.getInstance().getCheckInterval()) {
            ringIndex = (rotationState + 15) % 128;
            return true;
        }
        return false;
    }

    /**
     * Static accessor that the anonymous pollTask uses to reach the private handler.
     */
    private static Handler getPollHandler(ActivityPollingMonitor monitor) {
        int i = ringIndex;
        rotationState = (i + 19) % 128;
        Handler handler = monitor.pollHandler;
        rotationState = (i + 51) % 128;
        if (rotationState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return handler;
    }

    /**
     * Removes the queued pass from the poll handler; calls made while not running do nothing.
     */
    public final synchronized void stop() {
        rotationState = (ringIndex + 83) % 128;
        if (isRunning()) {
            rotationState = (ringIndex + 61) % 128;
            Handler handler;
            SafeRunnable task;
            if (rotationState % 2 != 0) {
                setRunning(true);
                handler = this.pollHandler;
                task = this.pollTask;
            } else {
                setRunning(false);
                handler = this.pollHandler;
                task = this.pollTask;
            }
            handler.removeCallbacks(task);
        }
    }

    /**
     * Trace: flag false with the matching class goes to poll; flag true with another class resets
     * and reports exit; flag true with the matching class, or flag false with another class,
     * changes nothing.
     */
    protected final void onTopActivityChanged(ComponentName componentName) {
        if (!this.foreground) {
            rotationState = (ringIndex + 55) % 128;
            if (isExcludedActivity(componentName)) {
                poll();
                return;
            }
        }
        if (this.foreground && !isExcludedActivity(componentName)) {
            // Clearing the stamp makes the next matching sighting start a fresh interval.
            this.lastCheckTime = 0;
            this.foreground = false;
            notifyExit();
        }
        rotationState = (ringIndex + 17) % 128;
    }

    private synchronized void setRunning(boolean running) {
        int i = ringIndex;
        rotationState = (i + 79) % 128;
        this.running = running;
        rotationState = (i + 69) % 128;
        if (rotationState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Case-insensitive comparison against this app's package name, captured at construction.
     */
    protected final boolean isOwnPackage(String str) {
        boolean equalsIgnoreCase;
        rotationState = (ringIndex + 19) % 128;
        if (rotationState % 2 != 0) {
            equalsIgnoreCase = this.packageName.equalsIgnoreCase(str);
            int length = ((Object[]) null).length;
        } else {
            equalsIgnoreCase = this.packageName.equalsIgnoreCase(str);
        }
        return equalsIgnoreCase;
    }

    /**
     * Compares the component's class name case-insensitively with a fixed name produced by
     * decryptString.
     */
    private static boolean isExcludedActivity(ComponentName componentName) {
        if ((componentName == null ? 27 : 77) != 27) {
            return decryptString("", 65 - TextUtils.lastIndexOf("", '0', 0, 0)).intern().equalsIgnoreCase(componentName.getClassName());
        }
        rotationState = (ringIndex + 69) % 128;
        ringIndex = (rotationState + 99) % 128;
        if (ringIndex % 2 == 0) {
            int i = 54 / 0;
        }
        return false;
    }

    public final synchronized boolean isRunning() {
        boolean result;
        rotationState = (ringIndex + 23) % 128;
        if (rotationState % 2 != 0) {
            result = this.running;
            int i = 34 / 0;
        } else {
            result = this.running;
        }
        return result;
    }

    // Decodes an obfuscated string pairwise; only the first i characters are kept.
    private static String decryptString(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        // SharedLocks.counter serves as the loop index, so the whole pass runs under
        // SharedLocks.lock to keep other users of that counter out.
        synchronized (SharedLocks.lock) {
            char[] decoded = new char[chars.length];
            SharedLocks.counter = 0;
            char[] pair = new char[2];
            // Characters are processed two at a time, so the input length must be even; an odd
            // length reads past the array end.
            while (SharedLocks.counter < chars.length) {
                pair[0] = chars[SharedLocks.counter];
                pair[1] = chars[SharedLocks.counter + 1];
                int sum = 58224;
                // Each pair gets sixteen rounds. Every round subtracts a mix of the other
                // character, a running sum and two key characters; the sum starts at 58224 and
                // drops by 40503 each round. Char compound assignment wraps each result to 16
                // bits.
                for (int i2 = 0; i2 < 16; i2++) {
                    pair[1] -= (pair[0] + sum) ^ ((pair[0] << 4) + decodeKeyA) ^ ((pair[0] >>> 5) + decodeKeyC);
                    pair[0] -= (pair[1] + sum) ^ ((pair[1] << 4) + decodeKeyD) ^ ((pair[1] >>> 5) + decodeKeyB);
                    sum -= 40503;
                }
                decoded[SharedLocks.counter] = pair[0];
                decoded[SharedLocks.counter + 1] = pair[1];
                SharedLocks.counter += 2;
            }
            // i must not exceed the input length, or the String constructor throws.
            str = new String(decoded, 0, i);
        }
        return str;
    }

    /**
     * Repeat calls while running do nothing. Otherwise the timer is cleared and one pass is queued
     * on the poll thread.
     */
    public final synchronized void start() {
        ringIndex = (rotationState + 55) % 128;
        if (!isRunning()) {
            rotationState = (ringIndex + 101) % 128;
            setRunning(true);
            this.lastCheckTime = 0;
            this.pollHandler.post(this.pollTask);
        }
    }
}
