package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class Environment$ExtendedLoadRelay$2 extends SafeRunnable {
    
    private ImpressionReporter reporter;
    private JSONObject object;
    private Object first;
    private Object second;
    private Object third;


    Environment$ExtendedLoadRelay$2(ImpressionReporter reporter, 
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
        reporter.onLoad(
                object, 
                first, 
                second, 
                third);
    }
}
