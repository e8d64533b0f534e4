package com.ironsource.mediationsdk.impressionData;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public interface ImpressionDataListener {
}
