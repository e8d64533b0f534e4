package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class Environment$LoadRelay$1 extends SafeRunnable {

    private ImpressionReporter reporter;
    private JSONObject object;
    private Object first;
    private Object second;

    Environment$LoadRelay$1(ImpressionReporter reporter,
           JSONObject object,
           Object first,
           Object second) {

        super();
        this.reporter = reporter;
        this.object = object;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void execute() {
        reporter.onLoad(
                object,
                first,
                second);
    }
}
