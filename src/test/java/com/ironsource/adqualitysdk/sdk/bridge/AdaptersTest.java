package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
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
        AdapterBase adapter = fiveAd.getConfig();
        assertTrue(adapter instanceof FiveAdBridge);
        assertEquals(com.five_corp.ad.FiveAd.class.getName().toLowerCase(), adapter.getKey());
        assertThrows(TypeNotPresentException.class, new NetworkInfos.Absent()::getSdkClass);
        assertThrows(LinkageError.class, ProbeRegistry::getKeys);
    }

    @Test
    public void scriptsCallAnAdaptersFunctionsByName() throws Exception {
        StubAdapter adapter = new StubAdapter("Stub");
        adapter.activate();
        assertTrue(adapter.isEnabled());
        BannerConfig call = new BannerConfig("test", "call", new JSONObject().put("params", "a").put("body", "return (a).unknown(1);"));
        Environment env = new Environment(null, adapter, adapter, null, new Context2(null));
        assertNull(call.invoke(new Context2(null), env, Arrays.asList(adapter)).getValue());
    }

    @Test
    public void amazonFetchManagersReportEachInsertion() {
        AmazonBidAdapter adapter = new AmazonBidAdapter("amazon");
        List<Object> events = new ArrayList<>();
        AmazonBidAdapter.FetchManagerMapProxy managers = adapter.new FetchManagerMapProxy(new HashMap<>(), (name, args) -> events.addAll(args));
        DTBFetchManager manager = new DTBFetchManager();
        managers.put("slot", manager);
        assertSame(manager, managers.get("slot"));
        assertEquals(Arrays.asList(managers, "slot", manager), events);
    }
}
