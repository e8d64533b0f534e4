/*
 * Callback interface through which initialisation reports either success or a failure reason with
 * a message.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * Hears how initialisation ended.
 */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
