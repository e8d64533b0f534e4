package com.fyber.fairbid.internal;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class Constants {

    public enum AdType {
        UNKNOWN(null), BANNER(com.fyber.fairbid.ads.PlacementType.BANNER), INTERSTITIAL(com.fyber.fairbid.ads.PlacementType.INTERSTITIAL), REWARDED(com.fyber.fairbid.ads.PlacementType.REWARDED);
        private final com.fyber.fairbid.ads.PlacementType placementType;
        AdType(com.fyber.fairbid.ads.PlacementType placementType) { this.placementType = placementType; }
        public com.fyber.fairbid.ads.PlacementType getPlacementType() { return placementType; }
    }
}
