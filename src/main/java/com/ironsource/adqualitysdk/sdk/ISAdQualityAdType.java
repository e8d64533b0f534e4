/*
 * Ad kinds. Configuration identifies one by its ordinal in this enum.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * The kind of an ad. Configuration carries it as its position in this list.
 */
public enum ISAdQualityAdType {
    UNKNOWN, INTERSTITIAL, VIDEO, REWARDED_VIDEO, REWARDED;

    public static ISAdQualityAdType fromInt(int value) {
        // Out-of-range input falls back to UNKNOWN. For example, fromInt(1) gives INTERSTITIAL,
        // while fromInt(5) and fromInt(-1) both give UNKNOWN.
        return value >= 0 && value < values().length ? values()[value] : UNKNOWN;
    }
}
