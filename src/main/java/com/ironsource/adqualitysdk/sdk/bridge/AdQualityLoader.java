/*
 * Coordinates network setup. start posts an InitTask. initNetworks adds a registry entry and
 * queues a ProcessTask for every probed network, then queues the SDK's own ReportStarter and the
 * completion DispatchTask. The tasks call back into the static helpers here to build an
 * AdUnitManager, start tracking and register managers. The adUnits map is guarded by the class
 * lock through the synchronized static methods, while the registry, errors and trackedNetworks are
 * handed out directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Finds the ad-network SDKs in the app and tracks each through its adapter: a network is probed,
 * loaded (ReportTask), given an ad-unit manager (ProcessTask) and registered (TrackTask). Its
 * load state is kept in the registry, and the configuration can switch it all off.
 */
public final class AdQualityLoader {
    private final Context context;
    private final AdStateRegistry registry = new AdStateRegistry();
    private final Map<String, String> errors = new HashMap<>();
    private final Collection<NetworkInfo> trackedNetworks = new HashSet<>();
    /**
     * Keyed by label. Registering under an existing label replaces the earlier manager.
     */
    private final Map<String, AdUnitManager> adUnits = new HashMap<>();
    private final JSONObject primaryParams = new JSONObject();
    private final JSONObject secondaryParams = new JSONObject();
    private ConfigReader settings;
    private ISAdQualityAdListener adListener;
    private EventReporter.EventCallback eventCallback;
    /**
     * Created on the first trackEvent call.
     */
    private TimeTracker timeTracker;

    public AdQualityLoader(Context context) {
        this.context = context;
    }

    /**
     * Starts detecting networks; the init listener hears when the detected networks are set up.
     * The configuration's settings apply once it is there.
     */
    void start(final ISAdQualityInitListener initListener, EventReporter.EventCallback eventCallback, ISAdQualityAdListener adListener) {
        // Stored before the task is posted, because the trackers built later by setCampaignNetwork
        // call adListener.
        this.eventCallback = eventCallback;
        this.adListener = adListener;
        // Success is delivered through a RunnableTask that wraps the listener call. This method
        // has no path that calls adQualitySdkInitFailed.
        ThreadPoster.postBackground(new InitTask(this, context, new RunnableTask(new Runnable() {
            @Override
            public void run() {
                initListener.adQualitySdkInitSuccess();
            }
        })));
    }

    static void updateSettings(AdQualityLoader loader, ConfigReader settings) {
        loader.settings = settings;
    }

    /**
     * Loads every detected network, the SDK's own included; the callback runs on the main
     * thread after the work they queued.
     */
    static void initNetworks(AdQualityLoader loader, Context context, List<String> keys, Runnable callback) {
        for (String key : keys) {
            // A key can yield several probes. Each is loaded with its own name as label and with
            // no callback.
            for (NetworkInfo network : ProbeRegistry.getChecks(key)) {
                loadNetwork(loader, context, network.getName(), key, network, null);
            }
        }
        // Both tasks are posted after the loop's ProcessTasks. Nothing here waits for those tasks
        // to finish.
        ThreadPoster.postBackground(new ReportStarter(loader, context, null));
        ThreadPoster.postBackground(new DispatchTask(callback));
    }

    /**
     * Releases everything when the configuration switches the SDK off.
     */
    static void applySettings(AdQualityLoader loader) {
        // Requires updateSettings to have run first, since settings starts null. An enabled
        // configuration leaves everything as it is.
        if (!loader.settings.isEnabled()) {
            ThreadPoster.postBackground(new CleanupTask(loader));
        }
    }

    static void loadNetwork(AdQualityLoader loader, Context context, String label, String key, NetworkInfo network, Runnable callback) {
        // The registry entry is added on the calling thread, before the ProcessTask is queued. The
        // key is passed to the task twice.
        loader.registry.addEntry(key);
        ThreadPoster.postBackground(new ProcessTask(loader, context, key, network.getConfig(), label, key, network, callback));
    }

    /**
     * The ad-unit manager of a network: its configuration, and a tracker that records the ads it
     * shows and passes them to the app's listener.
     */
    static AdUnitManager setCampaignNetwork(final AdQualityLoader loader, Context context, final String adUnitName, AdapterBase adapter) {
        // Each event first queues the registry update on the main thread, then calls the app's
        // listener directly on the current thread. adListener must have been set by start before
        // this happens.
        ISAdQualityAdListener tracker = new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adId, ISAdQualityAdType adType) {
                ThreadPoster.runOnMainThread(new SetEventTask(loader.registry, adUnitName, AdEntry.EntryEvent.DISPLAYED));
                loader.adListener.adDisplayed(adId, adType);
            }

            @Override
            public void adClosed(String adId, ISAdQualityAdType adType) {
                ThreadPoster.runOnMainThread(new SetEventTask(loader.registry, adUnitName, AdEntry.EntryEvent.CLOSED));
                loader.adListener.adClosed(adId, adType);
            }
        };
        // Each manager gets its own AdConfig, built from the current ConfigManager JSON as a
        // string and a Scope created with null.
        AdConfig config = new AdConfig(ConfigManager.getInstance().getJson().toString(), new Scope(null));
        // The same adapter object fills two parameters of the manager's constructor.
        return new AdUnitManager(context, config, tracker, adapter, adapter);
    }

    static void startTracking(AdQualityLoader loader, Context context, String label, String key, NetworkInfo network, AdUnitManager manager, boolean loaded, AdapterBase adapter, Runnable callback) {
        // Only queues a TrackTask, passing every argument to it unchanged.
        ThreadPoster.postBackground(new TrackTask(loader, manager, network, key, loaded, label, adapter, callback, context));
    }

    /**
     * These accessors return the loader's own objects, not copies, so callers see and change
     * shared state.
     */
    static AdStateRegistry getRegistry(AdQualityLoader loader) {
        return loader.registry;
    }

    static Map<String, String> getErrors(AdQualityLoader loader) {
        return loader.errors;
    }

    static Collection<NetworkInfo> getTrackedNetworks(AdQualityLoader loader) {
        return loader.trackedNetworks;
    }

    /**
     * A manager can track when its network's adapter has a key.
     */
    static boolean isValid(AdUnitManager manager) {
        return !TextUtils.isEmpty(manager.getSettingsKey());
    }

    static synchronized void registerAdUnit(AdQualityLoader loader, AdUnitManager manager, String label) {
        // Runs under the class lock: it replaces any manager with the same label, then asks the
        // new one to load its ad units while the lock is still held.
        loader.adUnits.put(label, manager);
        manager.loadAdUnits();
    }

    /**
     * Asked once a manager is registered: whether another registered manager already has the key.
     */
    static synchronized boolean isTracking(AdQualityLoader loader, String key) {
        // Counts every registered manager with this key, including the one asking. One match means
        // only itself; two managers holding key k give 2 and return true.
        int managers = 0;
        for (AdUnitManager manager : loader.adUnits.values()) {
            if (key.equals(manager.getSettingsKey())) {
                managers++;
            }
        }
        return managers > 1;
    }

    static synchronized Collection<AdUnitManager> getAdUnits(AdQualityLoader loader) {
        // Copied into a new set under the lock, so callers can iterate while other threads
        // register managers.
        return new HashSet<>(loader.adUnits.values());
    }

    /**
     * Reports an event of the SDK's own, its times corrected to the server's clock.
     */
    public void trackEvent(JSONObject event) {
        // Lazy creation under the instance lock means concurrent first calls share one
        // TimeTracker. track itself runs outside the lock.
        synchronized (this) {
            if (timeTracker == null) {
                timeTracker = new TimeTracker(android.os.Process.myPid());
            }
        }
        timeTracker.track(event);
        // Builds a new EventReporter for each event, using AppState's flag and the callback given
        // to start. That callback is null if start has not run.
        new EventReporter(context, AppState.getFlag(AppState.getInstance()), 0, null).sendEvent(null, event, null, true, eventCallback);
    }

    /**
     * Created once with the loader and returned live, so callers fill the loader's own objects.
     */
    public JSONObject getPrimaryParams() {
        return primaryParams;
    }

    public JSONObject getSecondaryParams() {
        return secondaryParams;
    }
}
