package com.amazon.device.ads;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class DTBAdSize {
    AdType adType;
    boolean interstitial;
    org.json.JSONObject pubSettings;
    String slotUUID;
    public AdType getDTBAdType() { return adType; }
    public boolean isInterstitialAd() { return interstitial; }
    public org.json.JSONObject getPubSettings() { return pubSettings; }
    public String getSlotUUID() { return slotUUID; }
}
