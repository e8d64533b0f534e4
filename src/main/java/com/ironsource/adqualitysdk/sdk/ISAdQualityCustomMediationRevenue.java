/*
 * Immutable value holding one ad's revenue, its mediation network, ad type and placement, built by
 * the app and passed to IronSourceAdQuality.report.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * The revenue of one ad, as the app's own mediation reports it.
 */
public final class ISAdQualityCustomMediationRevenue {
    private final double revenue;
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final String placement;

    /**
     * Arguments are stored as given. Nothing here checks for null, for negative revenue, or for an
     * empty placement.
     */
    public ISAdQualityCustomMediationRevenue(double revenue, ISAdQualityMediationNetwork mediationNetwork, ISAdQualityAdType adType, String placement) {
        this.revenue = revenue;
        this.mediationNetwork = mediationNetwork;
        this.adType = adType;
        this.placement = placement;
    }

    public double getRevenue() {
        return revenue;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public String getPlacement() {
        return placement;
    }
}
