package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Turns the debounced pause and resume of the app's activities into script events, and tracks
 * the WebViews of a resumed activity.
 */
final class Environment$1 implements ActivityResumeListener {
    final Environment this$0;

    Environment$1(Environment env) {
        this.this$0 = env;
    }

    @Override
    public final void onPaused(Activity activity) {
        ThreadPoster.postMain(new Environment$1$3(this, "onPaused", activity));
    }

    @Override
    public final void onResumed(Activity activity) {
        ThreadPoster.postMain(new Environment$1$3(this, "onResumed", activity));
        this$0.webViews.trackWithTag(activity, activity.getClass().getName());
    }
}
