/*
 * Exercises the storage, connectivity, device id, version ordering and HTTP request helpers, one
 * behaviour per test. Asynchronous steps report through a CountDownLatch, and awaitMain drains it
 * by alternating real sleeps with idling the main looper, because Robolectric's main looper only
 * runs posted work when it is idled. The HTTP test starts a JDK HttpServer on a local ephemeral
 * port, so no outside service is involved.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls at most 100 times with 20 ms sleeps, about 2 s in all. Each pass gives other threads
     * time and then runs whatever was posted to the main looper. It fails through assertEquals if
     * the latch has not reached zero by then.
     */
    private static void awaitMain(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 100 && latch.getCount() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, latch.getCount());
    }

    @Test
    public void storageKeepsExpiresAndRemovesValues() throws Exception {
        AsyncStorage storage = new AsyncStorage(context, "ns", "app");
        storage.put("k", "v");
        assertEquals("v", storage.getString("k"));
        // A key that was never written reads back as 0 from getInt.
        assertEquals(0, storage.getInt("n"));
        storage.putWithTimestamp("t", "x");
        assertFalse(storage.isExpired("t", 60000));
        // With a negative window any stored timestamp counts as expired, while a 60000 ms window
        // checked right after writing does not.
        assertTrue(storage.isExpired("t", -1));
        storage.remove("k");
        assertNull(storage.getString("k"));
        CountDownLatch done = new CountDownLatch(1);
        // The completion callback counts the latch down, so awaitMain waits until the asynchronous
        // write has finished.
        storage.putAsync("a", "b", done::countDown);
        awaitMain(done);
        // This is read only after the callback has fired, so the asynchronous write must be
        // visible by then.
        assertEquals(1, storage.getMap("a", 10).size());
    }

    @Test
    public void storedRecordCountIsReadOnTheStorageThread() throws Exception {
        // A one-element array lets the lambda write the result; -1 tells "never called" apart from
        // a real count of 0.
        final int[] count = {-1};
        CountDownLatch read = new CountDownLatch(1);
        new StoredRecords(new AsyncStorage(context, "ns", "records"), "r").readCount(value -> {
            count[0] = value;
            read.countDown();
        });
        awaitMain(read);
        // A fresh "records" namespace holds no records, so the count read back is 0.
        assertEquals(0, count[0]);
    }

    @Test
    public void connectivityNoticesRunTheWaitingCallbacks() {
        NetworkMonitor monitor = new NetworkMonitor(context);
        List<String> calls = new ArrayList<>();
        monitor.addCallback(() -> calls.add("online"));
        // The tasks are run directly and synchronously from an empty Intent, so no system
        // broadcast is needed to switch the monitor's state.
        NetworkMonitor.ConnectivityChangeTask change = new NetworkMonitor.ConnectivityChangeTask(monitor, new Intent(), context);
        new NetworkMonitor.OfflineTask(change).run();
        assertFalse(monitor.isOnline());
        // A callback added while the monitor is offline is held and runs only once the monitor
        // goes online.
        assertTrue(calls.isEmpty());
        new NetworkMonitor.OnlineTask(change).run();
        assertTrue(monitor.isOnline());
        assertEquals(Arrays.asList("online"), calls);
    }

    @Test
    public void deviceIdIsStableAcrossCalls() {
        String id = DeviceIds.getDeviceId(context);
        assertFalse(id.isEmpty());
        assertEquals(id, DeviceIds.getDeviceId(context));
    }

    @Test
    public void configurationKeysSortAsVersions() {
        // Segments compare as numbers: 7 < 7.9.1 < 7.10 < 10.0. A plain string sort would put
        // "10.0" first and "7.10" before "7.9.1".
        List<String> keys = new ArrayList<>(Arrays.asList("7.10", "7", "7.9.1", "10.0"));
        keys.sort(new KeyComparator());
        assertEquals(Arrays.asList("7", "7.9.1", "7.10", "10.0"), keys);
    }

    @Test
    public void requestPostsTheJsonAndReadsTheReply() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> received = new ArrayList<>();
        server.createContext("/config", exchange -> {
            // Keeps the raw request body so the test can check that the JSON was posted unchanged.
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"reportDelay\":5}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            Response response = ResponseParser.parse(new JSONObject().put("appKey", "k"), "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
            assertEquals(200, response.getCode());
            assertEquals(5, response.getJson().getInt("reportDelay"));
            // toString of a one-element list wraps the body in brackets, so this also proves
            // exactly one request arrived.
            assertEquals("[{\"appKey\":\"k\"}]", received.toString());
            assertTrue(response.getServerTimeMs() > 0);
        } finally {
            server.stop(0);
        }
        // Nothing is expected to listen on local port 1, so parse returns a response with
        // isReceived false rather than throwing.
        assertFalse(ResponseParser.parse(new JSONObject(), "http://127.0.0.1:1/").isReceived());
    }
}
