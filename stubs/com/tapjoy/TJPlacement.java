package com.tapjoy;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class TJPlacement {
    String name;
    TJPlacementVideoListener videoListener;
    TJPlacementListener listener;
    public String getName() { return name; }
    /**
     * This stub only stores it; Tapjoy also calls this listener during video playback.
     */
    public void setVideoListener(TJPlacementVideoListener value) { videoListener = value; }
    public TJPlacementVideoListener getVideoListener() { return videoListener; }
    public TJPlacementListener getListener() { return listener; }
}
