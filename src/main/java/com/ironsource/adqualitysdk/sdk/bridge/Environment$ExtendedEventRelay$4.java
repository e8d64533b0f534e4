package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class Environment$ExtendedEventRelay$4 extends SafeRunnable {

    private ImpressionReporter reporter;
    private JSONObject object;
    private Object first;
    private Object second;
    private Object third;


    Environment$ExtendedEventRelay$4(ImpressionReporter reporter,
           JSONObject object,
           Object first,
           Object second, 
           Object third) {

        super();
        this.reporter = reporter;
        this.object = object;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void execute() {
        reporter.onEvent(
                object,
                first,
                second,
                third);
    }
}
