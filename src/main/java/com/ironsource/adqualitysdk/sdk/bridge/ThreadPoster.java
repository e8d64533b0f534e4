/*
 * Sends Runnables either to the main thread or to a single background HandlerThread, running them
 * in place or posting them, with an optional delay. The main Handler is bound to the main Looper
 * when the class loads. The background Handler is built on first use inside getBackgroundHandler
 * and then reused by every background post. decodeString turns an int array into the background
 * thread's name. It keeps its working values in static fields of SBoxUtil, so it holds
 * SBoxUtil.lock for the whole call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * SDK thread sugar helpers
 */
public class ThreadPoster {

    /**
     * Built with Looper.getMainLooper() directly, so loading the class from any thread still binds
     * this Handler to the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Handler backgroundHandler;

    public static void postMainDelayed(SafeRunnable task, long postDelay) {
        getMainHandler().postDelayed(task, postDelay);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void runAsync(Runnable runnable) {
        // On the main thread the task is queued to the background Handler. On any other thread,
        // including one without a Looper, it runs at once on the caller's thread, which need not
        // be the background thread.
        if (isMainThread()) {
            getBackgroundHandler().post(runnable);
        } else {
            runnable.run();
        }
    }

    public static void postBackground(Runnable runnable) {
        getBackgroundHandler().post(runnable);
    }

    public static void postMain(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    /**
     * Run instantly if on main thread, post to main otherwise
     * @param runnable to be executed on UI thread
     */
    public static void runOnMainThread(Runnable runnable) {
        // Off the main thread the task is queued and runs later; on the main thread it runs before
        // this method returns.
        if (!isMainThread()) {
            postMain(runnable);
        } else {
            runnable.run();
        }
    }

    private static boolean isMainThread() {
        // myLooper() is null on a thread that never prepared a Looper, so such a thread counts as
        // not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }


    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        getBackgroundHandler().postDelayed(runnable,delay);
    }

    final static int[] keyTable = {-882688759, -1616308842, 863827496, 258493804, 1712119813, -2057242925, 21176934, -1727793773, -728999287, 1443894980, -57149448, -501590641, -942003318, 1856648031, -2113055850, -1847541364, -2132825472, 1968728575};


    // Decodes an obfuscated string of the given length, two ints per block
    private static String decodeString(int[] inputBuffer, int length) {
        synchronized (SBoxUtil.lock) {
            char[] b1 = new char[4];
            // Each pair of ints yields four chars, so the buffer holds twice as many chars as
            // there are ints; an input of odd length would read past its end at tableIndexA + 1.
            char [] resultBuffer = new char[inputBuffer.length * 2];
            // Working on a clone keeps keyTable itself from being handed to SBoxUtil.reverseArray.
            int[] workingKeyTable = keyTable.clone();
            for (SBoxUtil.tableIndexA = 0; SBoxUtil.tableIndexA < inputBuffer.length; SBoxUtil.tableIndexA +=2) {
                b1[0] = (char) (inputBuffer[SBoxUtil.tableIndexA] >> 16);
                b1[1] = (char) (inputBuffer[SBoxUtil.tableIndexA]);
                b1[2] = (char) (inputBuffer[SBoxUtil.tableIndexA + 1] >> 16);
                b1[3] = (char) (inputBuffer[SBoxUtil.tableIndexA + 1]);
                SBoxUtil.tableIndexC = (b1[0] << 16) + b1[1];
                SBoxUtil.tableIndexB = (b1[2] << 16) + b1[3];
                SBoxUtil.reverseArray(workingKeyTable);
                // Sixteen rounds use workingKeyTable[0] through [15]; entries 16 and 17 are mixed
                // in once after the loop.
                for (int i = 0; i < 16; i++) {
                    SBoxUtil.tableIndexC ^= workingKeyTable[i];
                    SBoxUtil.tableIndexB = SBoxUtil.substitute(SBoxUtil.tableIndexC) ^ SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB ^= SBoxUtil.tableIndexC;
                    SBoxUtil.tableIndexC ^= SBoxUtil.tableIndexB;
                    SBoxUtil.tableIndexB ^= SBoxUtil.tableIndexC;
                }
                SBoxUtil.tableIndexC ^= SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB ^= SBoxUtil.tableIndexC;
                SBoxUtil.tableIndexC ^= SBoxUtil.tableIndexB;
                SBoxUtil.tableIndexB ^= workingKeyTable[16];
                SBoxUtil.tableIndexC ^= workingKeyTable[17];
                b1[0] = (char) (SBoxUtil.tableIndexC >>> 16);
                b1[1] = (char) (SBoxUtil.tableIndexC);
                b1[2] = (char) (SBoxUtil.tableIndexB >>> 16);
                b1[3] = (char) (SBoxUtil.tableIndexB);
                SBoxUtil.reverseArray(workingKeyTable);

                // The block at int index tableIndexA lands at char index tableIndexA * 2; for
                // example, ints 2 and 3 fill chars 4 to 7.
                resultBuffer[SBoxUtil.tableIndexA << 1] = b1[0];
                resultBuffer[(SBoxUtil.tableIndexA << 1) + 1] = b1[1];
                resultBuffer[(SBoxUtil.tableIndexA << 1) + 2] = b1[2];
                resultBuffer[(SBoxUtil.tableIndexA << 1) + 3] = b1[3];


            }
            // length trims the buffer: six input ints give twelve chars, of which the first ten
            // are kept.
            return new String(resultBuffer, 0, length);
        }
    }


    public static Handler getBackgroundHandler() {
        Handler handler;
        // The class-level lock ensures that concurrent first calls create only one HandlerThread
        // and one Handler.
        synchronized (ThreadPoster .class) {
            if (backgroundHandler == null) {
                HandlerThread thread = new HandlerThread(decodeString(new int[]{1671280957, 145039177, 1764668043, -1078314968, 1256500042, -1847252876}, 10).intern());
                // The thread must be started before getLooper(), which returns a looper only for a
                // thread that has started.
                thread.start();
                backgroundHandler = new Handler(thread.getLooper());
            }
            handler = backgroundHandler;
        }
        return handler;
    }

}
