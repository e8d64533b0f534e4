/*
 * Bridges a view's attach and detach to two script functions. Each event builds an argument list
 * with the view first and the stored extras after. It then wraps that list with the chosen
 * function in a DualCallbackTask and runs the task inline or through ThreadPoster.runAsync.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one script function when a view is attached to its window and the other when it is
 * detached; each gets the view and the extra arguments, inline or off the main thread.
 */
final class DualCallbackListener implements View.OnAttachStateChangeListener {
    private final ScriptFunction attached;
    private final ScriptFunction detached;
    private final List<Object> args;
    private final boolean runInline;
    final Scope context;
    final Environment environment;

    DualCallbackListener(WebEventBridge bridge, ScriptFunction attached, ScriptFunction detached, List<Object> args, boolean runInline, Scope context, Environment environment) {
        this.attached = attached;
        this.detached = detached;
        this.args = args;
        this.runInline = runInline;
        this.context = context;
        this.environment = environment;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        run(attached, view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        run(detached, view);
    }

    private void run(ScriptFunction callback, View view) {
        // A new list is built per event, so the stored extras are never modified. For example,
        // extras [a, b] become [view, a, b].
        List<Object> callArgs = new ArrayList<>();
        callArgs.add(view);
        // With null extras, the function receives only the view.
        if (args != null) {
            callArgs.addAll(args);
        }
        DualCallbackTask task = new DualCallbackTask(this, callback, callArgs);
        if (runInline) {
            // Inline means the task runs on the thread that delivered the attach-state callback.
            task.run();
        } else {
            ThreadPoster.runAsync(task);
        }
    }
}
