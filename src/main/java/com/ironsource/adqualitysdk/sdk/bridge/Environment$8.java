package com.ironsource.adqualitysdk.sdk.bridge;

final class Environment$8 extends Callback2 {
    
    private Task task;

    Environment$8(Task task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        TaskRunner.postBackground(task);
    }
}
