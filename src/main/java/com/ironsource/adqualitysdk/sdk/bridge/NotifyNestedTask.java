/*
 * Third hop of the DispatchTask chain: posts a NotifyTask to a background thread; NotifyTask
 * reaches the runnable through this task's outerTask field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyNestedTask extends SafeRunnable {

    final NotifyOuterTask outerTask;

    NotifyNestedTask(NotifyOuterTask fmVar) {
        this.outerTask = fmVar;
    }

    @Override
    public final void execute() {
        ThreadPoster.postBackground(new NotifyTask(this));
    }
}
