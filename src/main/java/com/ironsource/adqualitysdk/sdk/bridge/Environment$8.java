package com.ironsource.adqualitysdk.sdk.bridge;

final class Environment$8 extends SafeRunnable {
    
    private SafeRunnable task;

    Environment$8(SafeRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public final void execute() {
        ThreadPoster.postBackground(task);
    }
}
