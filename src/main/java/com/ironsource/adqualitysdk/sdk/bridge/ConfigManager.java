/*
 * A lazily created singleton that holds the latest configuration JSON. load checks connectivity
 * and arms a timeout on the main thread, and update stores the JSON with a clock snapshot and then
 * releases the callbacks that execute queued. Every getter reads through getJson, which
 * substitutes an empty object before the first update, so each opt default applies until a
 * configuration arrives.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's configuration, as the server's reply to the session report delivers it. Until it
 * arrives the defaults hold; callbacks given to execute() run once it is there. Loading fails
 * with no network, or when nothing arrives within the load timeout.
 */
public final class ConfigManager implements ConfigSource {
    /**
     * If update has not run by 15 seconds after load, the timeout listener fires.
     */
    static final long LOAD_TIMEOUT_MS = 15000;
    private static final long DEFAULT_CHECK_INTERVAL_MS = 1000;
    private static ConfigManager instance;

    private JSONObject config;
    /**
     * The snapshot is all zeros until the first update replaces it.
     */
    private TimeSnapshot timeSnapshot = new TimeSnapshot(0, 0, 0);
    private final List<TaskCallback> pending = new ArrayList<>();

    /**
     * Hears why the configuration could not be loaded.
     */
    public interface Listener {
        void onFailureTimeout();

        void onFailureNoNetwork();
    }

    /**
     * The measurement script that is injected into WebViews.
     */
    public final class ScriptConfig {
        public String getScript() {
            return getJson().optString("script");
        }
    }

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void load(NetworkMonitor monitor, Context context, final Listener listener) {
        // Without a network the listener hears about it at once, and no timer is armed.
        if (!NetworkMonitor.isConnected(monitor, context)) {
            listener.onFailureNoNetwork();
            return;
        }
        // The timer only reports failure. A configuration that arrives after the timeout is still
        // stored, and it still flushes the queue.
        ThreadPoster.postMainDelayed(new SafeRunnable() {
            @Override
            public void execute() {
                if (!isLoaded()) {
                    listener.onFailureTimeout();
                }
            }
        }, LOAD_TIMEOUT_MS);
    }

    /**
     * Takes a configuration from the server; serverTimeMs is the server's clock, 0 if unknown.
     */
    public void update(JSONObject config, long serverTimeMs) {
        List<TaskCallback> ready;
        synchronized (this) {
            this.config = config;
            // Server time, wall clock and elapsed realtime are taken at one moment, so later code
            // can relate the server clock to either local clock.
            this.timeSnapshot = new TimeSnapshot(serverTimeMs, System.currentTimeMillis(), SystemClock.elapsedRealtime());
            // The queue is copied and cleared under the lock but run outside it. A callback that
            // calls execute then sees the new configuration and runs at once instead of queuing
            // again.
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        for (TaskCallback callback : ready) {
            callback.run();
        }
    }

    public synchronized boolean isLoaded() {
        return config != null;
    }

    /**
     * Runs the callback once the configuration is there: now, or when it arrives.
     */
    public void execute(TaskCallback callback) {
        synchronized (this) {
            // The null check and the enqueue share one lock with update's flush, so a callback
            // cannot fall between them and be lost.
            if (config == null) {
                pending.add(callback);
                return;
            }
        }
        // The callback runs on the caller's thread, outside the monitor.
        callback.run();
    }

    @Override
    public synchronized JSONObject getJson() {
        // Before any update, each call gets a fresh empty object. Anything written into it is
        // lost.
        return config == null ? new JSONObject() : config;
    }

    public ConfigReader getSettings() {
        return new ConfigReader(this);
    }

    public ScriptConfig getScriptConfig() {
        return new ScriptConfig();
    }

    public synchronized TimeSnapshot getTimeSnapshot() {
        return timeSnapshot;
    }

    public long getCheckInterval() {
        // With no checkInterval key, the result is 1000 ms.
        return getJson().optLong("checkInterval", DEFAULT_CHECK_INTERVAL_MS);
    }

    public long getReportDelay() {
        return getJson().optLong("reportDelay");
    }

    /**
     * The list under the key names the targets that are not allowed.
     */
    public boolean isAllowed(String key, String target) {
        // A missing or non-array key yields an empty list, so every target is allowed. For
        // example, if key holds ["a"], then isAllowed(key, "a") is false and isAllowed(key, "b")
        // is true.
        return !strings(key).contains(target);
    }

    @Override
    public int getCode() {
        return getJson().optInt("code");
    }

    @Override
    public List<String> getNames() {
        return strings("names");
    }

    @Override
    public int getCount() {
        return getJson().optInt("count");
    }

    @Override
    public List<String> getItems() {
        return strings("items");
    }

    private List<String> strings(String key) {
        List<String> values = new ArrayList<>();
        JSONArray array = getJson().optJSONArray(key);
        // A missing array leaves the loop at once. Each element is taken through optString, so
        // non-string entries become text.
        for (int i = 0; array != null && i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }
}
