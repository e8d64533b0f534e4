package com.ironsource.adqualitysdk.sdk.bridge;

final class Environment$8 extends Callback2 {
    
    private Callback2 task;

    Environment$8(Callback2 task) {
        super();
        this.task = task;
    }

    @Override
    public final void execute() {
        ThreadPoster.postBackground(task);
    }
}
