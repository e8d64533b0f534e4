/*
 * Drives the public entry points. Init runs against a configuration that never arrives, and ad
 * events are then sent through the script engine to the app's ad listener. The file also covers
 * configuration loading without a network and revenue reporting. heard is filled by callbacks that
 * may run off the test thread, hence CopyOnWriteArrayList, and the tests read its entries by
 * position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicApiTest {
    private final List<String> heard = new CopyOnWriteArrayList<>();

    private final ISAdQualityInitListener initListener = new ISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
            heard.add("success");
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            // Records the enum name so it can be compared with CONFIG_LOAD_TIMEOUT.name().
            heard.add(error.name());
        }
    };

    @Test
    public void initEndsWithTheConfigurationTimeoutAndAdsReachTheAppListener() throws Exception {
        IronSourceAdQuality.init(RuntimeEnvironment.getApplication(), "key", initListener);
        IronSourceAdQuality.setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adId, ISAdQualityAdType adType) {
                heard.add("displayed " + adId + " " + adType);
            }

            @Override
            public void adClosed(String adId, ISAdQualityAdType adType) {
                heard.add("closed " + adId);
            }
        });
        // Runs at most 40 rounds, each sleeping 50 ms of real time and advancing the main looper
        // by 1 s. That allows up to 40 s of looper time for the timeout to fire without waiting
        // that long in real time.
        for (int i = 0; i < 40 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        // No configuration reply comes, so the first event heard must be the timeout failure, not
        // success.
        assertEquals(ISAdQualityInitError.CONFIG_LOAD_TIMEOUT.name(), heard.get(0));

        // Only the listener relay is given; it wraps an InitJob over the AppState singleton. Since
        // the events land in heard, the relay reaches the listener passed to setAdListener above.
        AdUnitManager manager = new AdUnitManager(RuntimeEnvironment.getApplication(), null, new AppState.AdListenerRelay(new AppState.InitJob(AppState.getInstance())), null, null);
        Environment env = new Environment(manager, null, null, null, new Scope(null));
        // A parenthesised name reads a value from the environment, here the manager passed in
        // above. The params string "id, type" binds the two arguments in order.
        String body = "(adUnitManager).getTracker().adDisplayed(id, type); (adUnitManager).getTracker().adClosed(id, type);";
        new ScriptFunction("test", "report", new JSONObject().put("params", "id, type").put("body", body))
                .invoke(env.getRootContext(), env, Arrays.<Object>asList("ad1", ISAdQualityAdType.fromInt(1)));
        // fromInt(1) must map to INTERSTITIAL, and displayed must be reported before closed.
        assertEquals("displayed ad1 INTERSTITIAL", heard.get(1));
        assertEquals("closed ad1", heard.get(2));
    }

    @Test
    public void initFailsAtOnceWithoutNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, the shadow ConnectivityManager reports no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ConfigManager.getInstance().load(new NetworkMonitor(context), context, new ConfigManager.Listener() {
            @Override
            public void onFailureTimeout() {
                heard.add("timeout");
            }

            @Override
            public void onFailureNoNetwork() {
                heard.add("no network");
            }
        });
        // The no-network failure must be reported synchronously, before load returns, and no
        // timeout may follow.
        assertEquals("[no network]", heard.toString());
    }

    @Test
    public void revenueReportIgnoresNothingAndStopsAtTheHiddenNames() {
        RevenueReporter reporter = new RevenueReporter(new AdQualityLoader(RuntimeEnvironment.getApplication()));
        // A null revenue must return without throwing.
        reporter.report(null);
        // Non-null reports are expected to end in StringIndexOutOfBoundsException whether the
        // amount is positive or negative, so the sign of the amount does not change the outcome.
        assertThrows(StringIndexOutOfBoundsException.class, () -> reporter.report(
                new ISAdQualityCustomMediationRevenue(0.5, ISAdQualityMediationNetwork.LEVEL_PLAY, ISAdQualityAdType.REWARDED, "p")));
        assertThrows(StringIndexOutOfBoundsException.class, () -> reporter.report(
                new ISAdQualityCustomMediationRevenue(-1, ISAdQualityMediationNetwork.LEVEL_PLAY, ISAdQualityAdType.REWARDED, "p")));
    }
}
