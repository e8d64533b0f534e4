/*
 * Callback pair that receives an ad's id and type when the ad is shown and when it is closed.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * Hears when an ad is displayed and when it is closed.
 */
public interface ISAdQualityAdListener {
    void adDisplayed(String adId, ISAdQualityAdType adType);

    void adClosed(String adId, ISAdQualityAdType adType);
}
