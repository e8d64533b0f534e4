/*
 * Mediation platforms that a custom revenue report can name as the source of the revenue.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * The mediation platform that served an ad.
 */
public enum ISAdQualityMediationNetwork {
    ADMOB, DT_FAIR_BID, HELIUM, LEVEL_PLAY, MAX, UNITY, SELF_MEDIATED, OTHER
}
