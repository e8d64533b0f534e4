package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class PlaybackStateBase extends ArgReader {
    protected boolean stateFlag;
    protected int stateA;
    protected int stateB;
    protected int stateC;


    protected void reset() {
        this.stateA = 0;
        this.stateB = 0;
        this.stateC = 0;
        this.stateFlag = false;
    }

    public final int getStateA() {
        return stateA;
    }

    public final int getStateB() {
        return stateB;
    }

    public final boolean isStateFlag() {
        return stateFlag;
    }

    public final int getStateC() {
        return stateC;
    }

    public abstract static class DerivedStateBase extends ArgReader {
    }
}
