/*
 * Single-method interface that Reporter implements to receive a Response from ResponseLoader.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Receives a request's reply on the main thread.
 */
public interface ResultCallback {
    void onResult(Response response);
}
