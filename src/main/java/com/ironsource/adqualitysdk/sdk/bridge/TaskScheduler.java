/*
 * Collects tasks in a list guarded by the list's own monitor and wakes a LooperHandler built on
 * the given looper with message 1. runQueued takes a snapshot of the queue, clears it under the
 * lock, then runs the tasks outside the lock in insertion order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues tasks and runs them in order on a looper's thread, in one pass per wake-up.
 */
final class TaskScheduler {
    private final List<Runnable> queue = new ArrayList<>();
    private final LooperHandler handler;

    TaskScheduler(Looper looper) {
        this.handler = new LooperHandler(this, looper);
    }

    void schedule(Runnable task) {
        synchronized (queue) {
            queue.add(task);
        }
        // One message is sent per task. If three tasks queue before the thread wakes, the first
        // pass runs all three and the next two passes find nothing.
        handler.sendEmptyMessage(1);
    }

    static void runQueued(TaskScheduler scheduler) {
        List<Runnable> tasks;
        synchronized (scheduler.queue) {
            // Copying and clearing under the lock, then running outside it, lets a task schedule
            // more work without blocking; that work runs on a later pass.
            tasks = new ArrayList<>(scheduler.queue);
            scheduler.queue.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
