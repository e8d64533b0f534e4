/*
 * Last hop of the chain: follows nestedTask, outerTask and dispatchTask back to the runnable given
 * to DispatchTask and posts it to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyTask extends SafeRunnable {

    private NotifyNestedTask nestedTask;

    NotifyTask(NotifyNestedTask fnVar) {
        this.nestedTask = fnVar;
    }

    @Override
    public final void execute() {
        ThreadPoster.postMain(this.nestedTask.outerTask.dispatchTask.runnable);
    }
}
