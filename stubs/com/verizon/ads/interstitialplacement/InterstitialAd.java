package com.verizon.ads.interstitialplacement;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class InterstitialAd {
    String placementId;
    com.verizon.ads.AdSession adSession;
    public String getPlacementId() { return placementId; }
    public com.verizon.ads.AdSession getAdSession() { return adSession; }

    public interface InterstitialAdListener {
    }
}
