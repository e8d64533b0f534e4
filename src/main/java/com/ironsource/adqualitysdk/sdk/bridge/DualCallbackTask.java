/*
 * Holds a script callback and its argument list, and when run invokes the callback with the scope
 * and environment read from the DualCallbackListener at that moment.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DualCallbackTask extends SafeRunnable {
    private DualCallbackListener listener;
    private ScriptFunction callback;
    private List args;

    DualCallbackTask(DualCallbackListener listener, ScriptFunction callback, List args) {
        this.listener = listener;
        this.callback = callback;
        this.args = args;
    }

    @Override
    public final void execute() {
        // The listener's context and environment fields are read at execution time, so changes
        // made to them after this task is built are seen by the call.
        callback.invoke(listener.context, listener.environment, args);
    }
}
