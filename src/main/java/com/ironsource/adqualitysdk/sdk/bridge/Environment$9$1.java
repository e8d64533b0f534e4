package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Environment$9$1 extends SafeRunnable {
    
    private Environment$9 owner;
    private String eventName;
    private List args;

    Environment$9$1(
            Environment$9 owner, 
            String eventName, 
            List args) {

        super();
        this.owner = owner;
        this.eventName = eventName;
        this.args = args;
    }

    @Override
    public final void execute() {
        Environment$9.access$4500(
                owner, 
                eventName, 
                args);
    }
}
