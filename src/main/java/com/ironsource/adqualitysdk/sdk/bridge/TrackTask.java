/*
 * Finishes setting up tracking for one network once an AdUnitManager exists. It skips networks the
 * loader already tracks, attaches the manager to the registry entry on the main thread, and
 * branches on whether the loader accepts the manager. A valid manager gets a log line, adapter
 * activation and the callback posted to a background thread; unless the app state is disabled, the
 * loader also registers it. An invalid one goes to FallbackTask on the main thread. decode builds
 * log text by XOR with a key, the char index and the static seed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class TrackTask extends SafeRunnable {

    private static long seed = 2413330118233530839L;

    private String entryKey;

    final AdQualityLoader loader;

    private Context context;

    private String label;

    private Runnable callback;

    final AdUnitManager manager;

    private boolean loaded;

    private NetworkInfo network;

    private AdapterBase adapter;

    TrackTask(AdQualityLoader ar, AdUnitManager cc, NetworkInfo fxVar, String str, boolean z, String str2, AdapterBase ayVar, Runnable runnable, Context context) {
        this.loader = ar;
        this.manager = cc;
        this.network = fxVar;
        this.entryKey = str;
        this.loaded = z;
        this.label = str2;
        this.adapter = ayVar;
        this.callback = runnable;
        this.context = context;
    }

    @Override
    public final void execute() {
        // A null manager ends the task quietly, with no registry update and no fallback.
        if (this.manager != null) {
            // Checked against the loader's tracked-network collection, which the end of this
            // method adds to.
            if (!AdQualityLoader.getTrackedNetworks(this.loader).contains(this.network)) {
                AdStateRegistry registry = AdQualityLoader.getRegistry(this.loader);
                // The loaded flag goes to SetCampaignTask and also picks which of two state
                // strings is logged below.
                ThreadPoster.runOnMainThread(new SetCampaignTask(registry, this.entryKey, this.manager, this.loaded));
                if (AdQualityLoader.isValid(this.manager)) {
                    // resolveSize(0, 0) and resolveOpacity(0, 0) are both 0, so the two keys for
                    // the message parts are 10133 and 13103.
                    String tag = decode("",
                            (ViewConfiguration.getScrollBarSize() >> 8) + 62201).intern();
                    StringBuilder message = new StringBuilder().append(decode("",
                            10133 - View.resolveSize(0, 0)).intern()).append(this.label)
                            .append(decode("",
                            Drawable.resolveOpacity(0, 0) + 13103).intern());
                    String state;
                    // Color.rgb(0, 0, 0) is -16777216, so the loaded key is 26237; indexOf of an
                    // empty string in an empty string is 0, so the other key is 50647.
                    if (this.loaded) {
                        state = decode("", -16750979 - Color.rgb(0, 0, 0)).intern();
                    } else {
                        state = decode("", 50647 - TextUtils.indexOf("", "")).intern();
                    }
                    Logger.log(tag, message.append(state).toString());
                    // Activation follows the queued campaign update and comes before the callback
                    // is posted.
                    this.adapter.activate();
                    Runnable runnable = this.callback;
                    if (runnable != null) {
                        ThreadPoster.postBackground(runnable);
                    }
                    // In a disabled app state the adapter is still activated and the callback
                    // still posted, but the loader does not register the manager and the network
                    // is not recorded.
                    if (!AppState.getInstance().isDisabled()) {
                        AdQualityLoader.registerAdUnit(this.loader, this.manager, this.label);
                        // The network is recorded only when the loader is not already tracking the
                        // manager's settings key; otherwise a later TrackTask for the same network
                        // passes the check above again.
                        if (!AdQualityLoader.isTracking(this.loader, this.manager.getSettingsKey())) {
                            AdQualityLoader.getTrackedNetworks(this.loader).add(this.network);
                        }
                    }
                } else {
                    // FallbackTask gets this task and can reach the loader and manager through
                    // their package-visible fields.
                    ThreadPoster.runOnMainThread(new FallbackTask(this));
                }
            }
        }
    }

    // Decodes an obfuscated string by XOR-ing each char with the key, its index and the seed.
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // key and index are static fields of CipherState, so the lock keeps concurrent decodes
        // from sharing them mid-loop.
        synchronized (CipherState.lock) {
            CipherState.key = i;
            char[] cArr = new char[charArray.length];
            CipherState.index = 0;
            while (CipherState.index < charArray.length) {
                // Java binds * before ^, so each char is XORed with key times index and then with
                // seed, and the long result is cut to 16 bits; for key 3 at index 2 the middle
                // term is 6.
                cArr[CipherState.index] = (char) (int) (charArray[CipherState.index] ^ CipherState.key * CipherState.index ^ seed);
                CipherState.index++;
            }
            return new String(cArr);
        }
    }
}
