package com.fyber.fairbid.ads;

/**
 * Stand-in for a class of a third-party ad SDK that this library reads when an app links that SDK.
 * Not the SDK: it has only the members the library uses, holding what a caller sets.
 */
public class ImpressionData {
    String creativeId;
    String advertiserDomain;
    String campaignId;
    String renderingSdk;
    String variantId;
    String demandSource;
    String renderingSdkVersion;
    double netPayout;
    PlacementType placementType;
    public String getCreativeId() { return creativeId; }
    public String getAdvertiserDomain() { return advertiserDomain; }
    public String getCampaignId() { return campaignId; }
    public String getRenderingSdk() { return renderingSdk; }
    public String getVariantId() { return variantId; }
    public String getDemandSource() { return demandSource; }
    public String getRenderingSdkVersion() { return renderingSdkVersion; }
    public double getNetPayout() { return netPayout; }
    public PlacementType getPlacementType() { return placementType; }
}
