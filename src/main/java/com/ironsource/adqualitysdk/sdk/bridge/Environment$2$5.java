package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Environment$2$5 extends SafeRunnable {
    
    private Environment$2 owner;
    private String eventName;
    private boolean cached;
    private List args;

    Environment$2$5(
            Environment$2 owner, 
            String eventName,
            boolean cached, 
            List args) {

        super();
        this.owner = owner;
        this.eventName = eventName;
        this.cached = cached;
        this.args = args;
    }

    @Override
    public final void execute() {
        Environment.access$30300(
                owner.this$0, 
                eventName, 
                false, 
                cached, 
                args);
    }
}
