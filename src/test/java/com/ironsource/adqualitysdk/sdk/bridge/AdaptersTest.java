/*
 * Checks the ad network adapters under Robolectric: that network infos build the right adapter,
 * that scripts can call an adapter's functions, that each adapter reads its SDK version, that load
 * status is tracked per entry, and that the Amazon fetch manager map reports each insertion. The
 * tests share no instance state, but the version test writes static fields on the SDK classes that
 * stay set for later tests.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.amazon.device.ads.DTBFetchManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Test
    public void networkInfosCreateTheirAdapters() {
        NetworkInfo fiveAd = new NetworkInfos.FiveAd();
        // The FiveAd info builds a FiveAdBridge whose key is the lowercased name of the FiveAd
        // class, while Absent and ProbeRegistry must fail with the errors asserted below.
        AdapterBase adapter = fiveAd.getConfig();
        assertTrue(adapter instanceof FiveAdBridge);
        assertEquals(com.five_corp.ad.FiveAd.class.getName().toLowerCase(), adapter.getKey());
        assertThrows(TypeNotPresentException.class, new NetworkInfos.Absent()::getSdkClass);
        assertThrows(LinkageError.class, ProbeRegistry::getKeys);
    }

    @Test
    public void scriptsCallAnAdaptersFunctionsByName() throws Exception {
        DefaultAdapter adapter = new DefaultAdapter("Stub");
        adapter.activate();
        assertTrue(adapter.isEnabled());
        // The script body calls a function the adapter does not define, and the test expects a
        // null value back rather than an exception.
        ScriptFunction call = new ScriptFunction("test", "call", new JSONObject().put("params", "a").put("body", "return (a).unknown(1);"));
        Environment env = new Environment(null, adapter, adapter, null, new Scope(null));
        assertNull(call.invoke(new Scope(null), env, Arrays.asList(adapter)).getValue());
    }

    @Test
    public void adaptersReadTheirSdksVersionAndResolveNoUnknownClass() {
        // The static versions are set before the adapters are built, and they are listed in the
        // same order as the adapters, so the final comparison matches them one to one.
        com.amazon.device.ads.AdRegistration.version = "a1";
        com.five_corp.ad.FiveAd.sdkVersion = "f1";
        com.fyber.Fyber.RELEASE_VERSION_STRING = "y1";
        com.qq.e.comm.managers.status.SDKStatus.integrationSdkVersion = "g1";
        com.ironsource.mediationsdk.utils.IronSourceUtils.sdkVersion = "m1";
        com.inmobi.sdk.InMobiSdk.version = "i1";
        jp.maio.sdk.android.MaioAds.sdkVersion = "o1";
        com.tapjoy.Tapjoy.version = "t1";
        List<AdapterBase> adapters = Arrays.asList(new AmazonBidAdapter("a"), new FiveAdBridge("f"), new FyberAdapter("y"), new GdtAdapter("g"),
                new ImpressionBridge("m"), new InMobiAdapter("i"), new MaioAdapter("o"), new TapjoyPlacementHandler("t"));
        List<String> versions = new ArrayList<>();
        for (AdapterBase adapter : adapters) {
            versions.add(adapter.getSdkVersion());
            // Every adapter must return null for a class name that does not exist.
            assertNull(adapter.resolveClass("not a class of the network"));
        }
        assertEquals(Arrays.asList("a1", "f1", "y1", "g1", "m1", "i1", "o1", "t1"), versions);
    }

    @Test
    public void loadStatusFollowsEachNetwork() {
        AdStateRegistry registry = new AdStateRegistry();
        registry.addEntry("one");
        registry.addEntry("two");
        assertFalse(registry.isIdle());
        new SetStatusTask(registry, "one", AdEntry.EntryStatus.FAILED).run();
        assertEquals("FAILED", registry.getStatus("one"));
        assertFalse(registry.isIdle());
        // Setting a null campaign leaves the status of "two" null, and the registry only reports
        // idle once both entries have been marked FAILED.
        new SetCampaignTask(registry, "two", null, true).run();
        assertNull(registry.getStatus("two"));
        new SetStatusTask(registry, "two", AdEntry.EntryStatus.FAILED).run();
        assertTrue(registry.isIdle());
        new ClearTask(registry).run();
        assertNull(registry.getStatus("one"));
    }

    @Test
    public void amazonFetchManagersReportEachInsertion() {
        AmazonBidAdapter adapter = new AmazonBidAdapter("amazon");
        List<Object> events = new ArrayList<>();
        // The callback records every argument it receives, so one put must report the proxy
        // itself, the key and the value, in that order.
        AmazonBidAdapter.FetchManagerMapProxy managers = adapter.new FetchManagerMapProxy(new HashMap<>(), (name, args) -> events.addAll(args));
        DTBFetchManager manager = new DTBFetchManager();
        managers.put("slot", manager);
        assertSame(manager, managers.get("slot"));
        assertEquals(Arrays.asList(managers, "slot", manager), events);
    }
}
