/*
 * Runs a TaskScheduler's queued work on the given Looper's thread: a message with what == 1 calls
 * TaskScheduler.runQueued, and any other message goes to Handler's default handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class LooperHandler extends Handler {
	private TaskScheduler owner;

	LooperHandler(TaskScheduler scheduler, Looper looper) {
        super(looper);
        owner = scheduler;
    }

	@Override
	public final void handleMessage(Message message) {
        if(message.what != 1) {
            super.handleMessage(message);
        } else {
            TaskScheduler.runQueued(owner);
        }

    }
}
