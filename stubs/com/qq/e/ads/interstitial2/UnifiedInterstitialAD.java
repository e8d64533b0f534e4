package com.qq.e.ads.interstitial2;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class UnifiedInterstitialAD {
    java.util.Map<String, Object> ext;
    public java.util.Map<String, Object> getExt() { return ext; }
}
