package com.vungle.warren.model;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class Advertisement {
    java.util.Map<String, String> downloadableUrls;
    String campaign;
    String adMarketId;
    public java.util.Map<String, String> getDownloadableUrls() { return downloadableUrls; }
    public String getCampaign() { return campaign; }
    public String getAdMarketId() { return adMarketId; }
}
