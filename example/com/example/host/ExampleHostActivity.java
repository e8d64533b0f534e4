/*
 * Starts the ad-quality SDK from onCreate, installs an ad listener and reports one revenue,
 * recording each callback or outcome as a string in a shared static list. The calls run in a fixed
 * order: init, then setAdListener, then report. The report is wrapped so that a RuntimeException
 * is recorded as text instead of ending onCreate.
 */
package com.example.host;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An app that embeds the SDK: it starts it, listens for its ads, and reports one ad's revenue.
 * What the SDK tells it is kept in {@link #heard}.
 */
public class ExampleHostActivity extends Activity {
    /**
     * A CopyOnWriteArrayList, so SDK callbacks can add entries while another thread reads or
     * iterates the list. It is static so a test can read it without holding the activity.
     */
    public static final List<String> heard = new CopyOnWriteArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener only appends text. Which thread runs it is decided inside the SDK, not
        // here.
        IronSourceAdQuality.init(this, "example-app-key", new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                heard.add("init success");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.add("init failed: " + error + " " + message);
            }
        });
        IronSourceAdQuality.setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adId, ISAdQualityAdType adType) {
                heard.add("ad displayed: " + adId + " " + adType);
            }

            @Override
            public void adClosed(String adId, ISAdQualityAdType adType) {
                heard.add("ad closed: " + adId + " " + adType);
            }
        });
        try {
            // Reports 0.01 for an interstitial mediated by LEVEL_PLAY at placement
            // example-placement. The next line's entry appears only if report returns normally.
            IronSourceAdQuality.report(new ISAdQualityCustomMediationRevenue(0.01, ISAdQualityMediationNetwork.LEVEL_PLAY, ISAdQualityAdType.INTERSTITIAL, "example-placement"));
            heard.add("revenue reported");
        } catch (RuntimeException e) {
            // Any RuntimeException thrown by report is kept as its toString text, so onCreate
            // still completes and the list shows why.
            heard.add("revenue report stopped: " + e);
        }
    }
}
