package com.qq.e.comm.managers.status;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class SDKStatus {
    public static String integrationSdkVersion;
    /**
     * Null until assigned; the SDK reports its own built-in version here.
     */
    public static String getIntegrationSDKVersion() { return integrationSdkVersion; }
}
