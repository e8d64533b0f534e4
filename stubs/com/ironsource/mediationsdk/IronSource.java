package com.ironsource.mediationsdk;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class IronSource {
    static final java.util.List<com.ironsource.mediationsdk.impressionData.ImpressionDataListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Only stores the listener; unlike ironSource, this stub never sends it impression data.
     */
    public static void addImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener listener) { listeners.add(listener); }
    public static void removeImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener listener) { listeners.remove(listener); }
}
