package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class Environment$ActionRelay$2 extends SafeRunnable {

    private ImpressionReporter reporter;
    private JSONObject object;
    private Object first;
    private Object second;

    Environment$ActionRelay$2(ImpressionReporter reporter,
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
        reporter.onAction(
                object,
                first,
                second);
    }
}
