/*
 * Subclasses put their work in execute. Because run is final, every task goes through the catch.
 * Errors as well as exceptions reach onError, which by default reports the class name and message
 * through ErrorReporter. Subclasses may override onError to add a fallback result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The SDK's Runnable: run() calls execute() and hands anything it throws to onError(), so a
 * failing task never escapes into the Handler or thread that runs it.
 */
public abstract class SafeRunnable implements Runnable {

    public abstract void execute() throws Exception;

    public void onError(Throwable error) {
        ErrorReporter.report(getClass().getName(), String.valueOf(error), error, false);
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable error) {
            onError(error);
        }
    }
}
