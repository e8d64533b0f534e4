package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class Environment$1$3 extends SafeRunnable {
    
    private Environment$1 owner;
    private String eventName;
    private Activity activity;

    Environment$1$3(
            Environment$1 owner, 
            String eventName, 
            Activity activity) {
        super();
        this.owner = owner;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void execute() 
                    throws Exception {
        Environment.access$30300(
                owner.this$0, 
                eventName, 
                false, 
                false, 
                Collections.singletonList(activity));
    }
}
