package com.five_corp.ad;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class FiveAd {
    public static String sdkVersion;
    private static final FiveAd SINGLETON = new FiveAd();
    /**
     * Gives null until a caller sets it, unlike the Five SDK, which reports its version.
     */
    public static String getSdkVersion() { return sdkVersion; }
    public static FiveAd getSingleton() { return SINGLETON; }
}
