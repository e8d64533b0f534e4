/*
 * Manages the ad units of one ad configuration and the tasks built from its entries. loadAdUnits
 * drives the setup: it stores the configuration's unit settings, registers the settings adapter
 * with the data source, builds one Environment task per inactive entry, and then files every task
 * as a listener on the data source. The tasks list is the shared state. forwardEvent delivers
 * later events to the tasks, and stopAll shuts them down. The getters only pass values through
 * from the configuration or the adapter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdUnitManager {
    /**
     * Stays null until loadAdUnits finds settings in the configuration, and setAdUnit ignores
     * null, so once set it is never cleared here.
     */
    private AdUnitSettings adUnit;
    private AdConfig config;
    /**
     * Filled by addTask during loadAdUnits and emptied only by the background job that stopAll
     * posts.
     */
    private List<Environment> tasks;
    private ISAdQualityAdListener tracker;
    private Invoker network;
    private AdapterBase settings;
    private Context context;
    /**
     * Source characters that decodeString slices by offset and length.
     */
    private static char[] sKeyChars = {};
    // Parity counters; on some parities a method deliberately fails at runtime.
    private static int sCounter = 1;
    private static int sState;

    public AdUnitManager(Context context, AdConfig config, ISAdQualityAdListener tracker, Invoker network, AdapterBase settings) {
        this.config = config;
        this.tracker = tracker;
        this.network = network;
        this.settings = settings;
        // Keeps the application-wide context rather than the one passed in, so this manager does
        // not hold a shorter-lived context.
        this.context = context.getApplicationContext();
        this.tasks = new ArrayList<>();
    }

    public final Context getContext() {
        sState = (sCounter + 45) % 128;
        if (sState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this.context;
    }

    public final ISAdQualityAdListener getTracker() {
        sCounter = (sState + 27) % 128;
        ISAdQualityAdListener tracker = this.tracker;
        sCounter = (sState + 19) % 128;
        if (sCounter % 2 == 0) {
            int zero = 78 / 0;
        }
        return tracker;
    }

    /**
     * Synchronized like setAdUnit, so a reader sees the unit as stored by the loading thread.
     */
    protected final synchronized AdUnitSettings getAdUnit() {
        sCounter = (sState + 115) % 128;
        AdUnitSettings adUnit = this.adUnit;
        sState = (sCounter + 5) % 128;
        if (sState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return adUnit;
    }

    public final String getConfigKey() {
        sState = (sCounter + 13) % 128;
        String token = this.config.getToken();
        if (sState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return token;
    }

    /**
     * Returns the value the configuration resolves for the adapter key. It returns null when the
     * key is empty or equals either of the two decoded reserved strings.
     */
    public final String getCachedToken() {
        sState = (sCounter + 37) % 128;
        String key = this.getSettingsKey();
        if (!TextUtils.isEmpty(key)) {
            sCounter = (sState + 55) % 128;
            if (!decodeString("", true, new int[]{}).intern().equals(key)) {
                sState = (sCounter + 19) % 128;
                if (!decodeString("", false, new int[]{}).intern().equals(key)) {
                    return this.config.resolveValue(this.getSettingsKey());
                }
            }
        }

        return null;
    }

    public final String getSettingsKey() {
        sState = (sCounter + 13) % 128;
        String key = this.settings.getKey();
        sCounter = (sState + 3) % 128;
        return key;
    }

    public final String getSecondaryKey() {
        sCounter = (sState + 105) % 128;
        String region = this.config.getRegion();
        if (sCounter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return region;
    }

    public final String getSettingsName() {
        sCounter = (sState + 101) % 128;
        String name = this.settings.getName();
        sState = (sCounter + 85) % 128;
        if (sState % 2 != 0) {
            ((AdUnitManager) null).hashCode();
        }
        return name;
    }

    public final String getConfigSource() {
        sState = (sCounter + 55) % 128;
        String url = this.config.getUrl();
        sCounter = (sState + 57) % 128;
        if (sCounter % 2 == 0) {
            int zero = 44 / 0;
        }
        return url;
    }

    public final String getConfigHost() {
        sState = (sCounter + 33) % 128;
        String host = this.config.getHost();
        sState = (sCounter + 93) % 128;
        if (sState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return host;
    }

    public final String getConfigAlias() {
        sState = (sCounter + 47) % 128;
        String appKey = this.config.getAppKey();
        sCounter = (sState + 67) % 128;
        if (sCounter % 2 == 0) {
            int zero = 97 / 0;
        }
        return appKey;
    }

    /**
     * Builds a linked chain by taking the entry's name as a key into the same ads map, then
     * recursing on the entry found there. The chain ends when the lookup yields null. Example:
     * with ads {k1: A, x: B}, where A.getName() is "x" and B.getName() is "y" with no "y" key, the
     * result is MethodFinder(A, MethodFinder(B, null)).
     */
    private MethodFinder buildChain(AdConfigEntry entry) {
        sCounter = (sState + 1) % 128;
        if (entry != null) {
            AdConfigEntry parent = this.config.getAds().get(entry.getName());
            return new MethodFinder(entry, buildChain(parent));
        }

        sCounter = (sState + 75) % 128;
        if (sCounter % 2 == 0) {
            int zero = 65 / 0;
        }
        return null;
    }

    private synchronized void setAdUnit(AdUnitSettings adUnit) {
        if (adUnit != null) {
            sCounter = (sState + 103) % 128;
            this.adUnit = adUnit;
            if (sCounter % 2 == 0) {
                int zero = 48 / 0;
            }
            sState = (sCounter + 27) % 128;
        }
    }

    /**
     * Does nothing when the adapter is disabled. Otherwise each task is stored in the data
     * source's listener map under its info name, so a later task with the same name replaces an
     * earlier one.
     */
    private synchronized void dispatchTasks(AdConfig config, AdapterBase adapter) {
        sCounter = (sState + 67) % 128;
        boolean enabled = adapter.isEnabled();
        if (sCounter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (!enabled) {
            return;
        }

        sState = (sCounter + 93) % 128;
        boolean odd = sState % 2 != 0;
        // Iterates a snapshot, so the loop walks a fixed list even if tasks changes while it runs.
        Iterator<Environment> iterator = this.copyTasks().iterator();
        if (odd) {
            int zero = 18 / 0;
        }

        sCounter = (sState + 13) % 128;

        while (iterator.hasNext()) {
            sState = (sCounter + 69) % 128;
            Environment task = iterator.next();
            config.getDataSource().getListeners().put(task.getInfo().getName(), task);
        }
    }

    /**
     * Gives callers a fresh list to iterate, and an empty one when tasks is null, so loops never
     * see later additions or removals.
     */
    private synchronized List<Environment> copyTasks() {
        sState = (sCounter + 15) % 128;
        if (this.tasks != null) {
            List<Environment> copy = new ArrayList<>(this.tasks);
            sState = (sCounter + 67) % 128;
            if (sState % 2 != 0) {
                ((AdUnitManager) null).hashCode();
            }
            return copy;
        }
        return new ArrayList<>();
    }

    /**
     * Run once per setup. Each call adds a new task for every inactive entry without removing the
     * old ones, so calling it twice would double the tasks.
     */
    public final void loadAdUnits() {
        sCounter = (sState + 37) % 128;
        AdUnitSettings adUnit = this.config.getSettings();
        if (sCounter % 2 == 0) {
            ((AdUnitManager) null).hashCode();
        }

        if (adUnit != null) {
            this.initAdUnit(adUnit);
            if (this.settings.isEnabled()) {
                sCounter = (sState + 69) % 128;
                // The unit goes to the script source only when the adapter is enabled; otherwise
                // it is stored but not handed on.
                ScriptInjector.setScriptSource(adUnit);
                if (sCounter % 2 == 0) {
                    ((AdUnitManager) null).hashCode();
                }
            }
        }

        // The adapter must be registered before dispatchTasks adds the listeners that work
        // alongside it on the same data source.
        this.config.getDataSource().registerAdapter(decodeString("", true, new int[]{}).intern(), this.settings);

        Iterator<String> keys = this.config.getAds().keySet().iterator();

        while (keys.hasNext()) {
            String key = keys.next();
            AdConfigEntry entry = this.config.getAds().get(key);
            // Only entries whose isActive() returns false get a task; active entries are skipped.
            if (!entry.isActive()) {
                MethodFinder chain = this.buildChain(entry);
                this.addTask(new Environment(this, this.network, this.settings, chain, this.config.getDataSource()));
            }
        }

        // Listeners are filed only after every task exists, so the data source receives the full
        // set in one pass.
        this.dispatchTasks(this.config, this.settings);
    }

    /**
     * Each task receives the same event name and argument list, in insertion order.
     */
    public final void forwardEvent(String event, List<Object> args) {
        sState = (sCounter + 49) % 128;
        boolean odd = sState % 2 != 0;
        Iterator<Environment> iterator = this.copyTasks().iterator();
        if (odd) {
            int zero = 59 / 0;
        }

        while (iterator.hasNext()) {
            sState = (sCounter + 7) % 128;
            iterator.next().onEvent(event, args);
        }
    }

    /**
     * Unlike forwardEvent, this iterates the live list. It stops each task, then posts the
     * clearing to a background thread, so the stopped tasks stay in the list until that job runs.
     */
    public final void stopAll() {
        sState = (sCounter + 55) % 128;
        Iterator<Environment> iterator = this.tasks.iterator();
        if (sState % 2 != 0) {
            ((AdUnitManager) null).hashCode();
        }

        while (iterator.hasNext()) {
            sState = (sCounter + 55) % 128;
            iterator.next().stop();
            if (sState % 2 != 0) {
                int zero = 19 / 0;
            }
        }

        ThreadPoster.postBackground(new SafeRunnable() {
            @Override
            public final void execute() {
                AdUnitManager.this.tasks.clear();
            }
        });
    }

    /**
     * Not synchronized, unlike copyTasks; it is reached from loadAdUnits.
     */
    private void addTask(Environment task) {
        sCounter = (sState + 93) % 128;
        this.tasks.add(task);
        sState = (sCounter + 81) % 128;
    }

    // Decodes a string from sKeyChars using offset, length, shift and rotation taken from params.
    private static String decodeString(String encoded, boolean decrypt, int[] params) {
        // The params array holds, in order, the start offset into sKeyChars, the length, a value
        // subtracted from each char, and a left-rotation size.
        try {
            byte[] input = encoded != null ? encoded.getBytes("") : null;
            char[] keyChars;
            synchronized (SharedLocks.lock) {
                int offset = params[0];
                int keyLen = params[1];
                int xorKey = params[2];
                int rotateSize = params[3];

                keyChars = new char[keyLen];
                System.arraycopy(sKeyChars, offset, keyChars, 0, keyLen);

                // When input bytes are given, each output char is twice the key char, plus one if
                // the byte is 1, minus the previous output char. Example: key chars 3 and 4 with
                // bytes 1 and 0 give 3*2+1-0 = 7, then 4*2-7 = 1.
                if (input != null) {
                    char[] transformed = new char[keyLen];
                    char previousChar = 0;
                    for (SharedLocks.counter = 0; SharedLocks.counter < keyLen; SharedLocks.counter++) {
                        if (input[SharedLocks.counter] == 1) {
                            transformed[SharedLocks.counter] = (char) (keyChars[SharedLocks.counter] * 2 + 1 - previousChar);
                        } else {
                            transformed[SharedLocks.counter] = (char) (keyChars[SharedLocks.counter] * 2 - previousChar);
                        }
                        previousChar = transformed[SharedLocks.counter];
                    }
                    keyChars = transformed;
                }

                // This rotates left by rotateSize. Example: with keyLen 5, rotateSize 2 and
                // "abcde", the first two chars move to positions 3 and 4 and the rest shift to the
                // front, giving "cdeab".
                if (rotateSize > 0) {
                    char[] rotated = new char[keyLen];

                    System.arraycopy(keyChars, 0, rotated, 0, keyLen);

                    System.arraycopy(rotated, 0, keyChars, keyLen - rotateSize, rotateSize);

                    System.arraycopy(rotated, rotateSize, keyChars, 0, keyLen - rotateSize);
                }
                // The decrypt flag reverses the char order after rotation, so the two steps do not
                // commute.
                if (decrypt) {
                    char[] temp = new char[keyLen];

                    for (SharedLocks.counter = 0; SharedLocks.counter < keyLen; SharedLocks.counter++) {
                        temp[SharedLocks.counter] = keyChars[keyLen - SharedLocks.counter - 1];
                    }

                    keyChars = temp;
                }

                // Despite the variable name, this subtracts params[2] from each char rather than
                // applying XOR, and it runs only when that value is positive.
                if (xorKey > 0) {
                    for (SharedLocks.counter = 0; SharedLocks.counter < keyLen; SharedLocks.counter++) {
                        keyChars[SharedLocks.counter] = (char) (keyChars[SharedLocks.counter] - params[2]);
                    }
                }

                return new String(keyChars);
            }
        } catch (UnsupportedEncodingException e) {
            // The rethrow helper lets the checked exception escape unchanged; the throw keyword
            // only satisfies the compiler, because rethrow never returns.
            throw rethrow(e);
        }
    }

    /**
     * Stores the unit through the synchronized setter rather than writing the field directly.
     */
    private void initAdUnit(AdUnitSettings adUnit) {
        sCounter = (sState + 89) % 128;
        boolean even = sCounter % 2 == 0;
        this.setAdUnit(adUnit);
        if (even) {
            int length = ((Object[]) null).length;
        }
        sCounter = (sState + 13) % 128;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call site, the checked exception
        // passes through without a throws clause.
        throw (T) thrown;
    }
}
