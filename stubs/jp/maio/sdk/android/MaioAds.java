package jp.maio.sdk.android;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class MaioAds {
    static MaioAdsListenerInterface listener;
    public static String sdkVersion;
    /**
     * This stub only stores the listener; the maio SDK also calls it on ad events.
     */
    public static void setMaioAdsListener(MaioAdsListenerInterface value) { listener = value; }
    public static String getSdkVersion() { return sdkVersion; }
}
