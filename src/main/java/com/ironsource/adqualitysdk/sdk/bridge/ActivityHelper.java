/*
 * Static helpers that remember the last resumed activity and the screen state, and writers that
 * put device and app facts into a caller's JSONObject. handleActivity receives resumed activities
 * and attaches each new one through SdkManager. handleIntent follows screen broadcasts. Each add
 * method writes a fixed set of keys into the given JSON and lets JSONException propagate.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Follows the app's resumed activity and the screen's state, and writes what the device and the
 * app look like into reports.
 */
final class ActivityHelper {
    /**
     * Held weakly, so this helper does not keep an activity alive. get() returns null once the
     * activity has been collected.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);
    /**
     * Starts true and changes only when handleIntent sees a broadcast.
     */
    private static boolean screenOn = true;

    /**
     * A newly resumed activity gets the touch overlay.
     */
    static void handleActivity(Activity activity) {
        // Compares by identity, so a second resume of the same activity does not attach it again.
        // A different activity, or one whose reference was collected, is replaced and attached.
        if (current.get() != activity) {
            current = new WeakReference<>(activity);
            SdkManager.getInstance().attach(activity);
        }
    }

    static void handleIntent(Intent intent) {
        // Any action other than ACTION_SCREEN_OFF, including a null action, sets the screen to on.
        screenOn = !Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
    }

    static String getActivityInfo() {
        Activity activity = current.get();
        // Null when no activity has been resumed or the one held has been collected.
        return activity == null ? null : activity.getClass().getName();
    }

    /**
     * Ignores the context and answers from the lifecycle registry's resumed count and polled flag.
     */
    static boolean getForegroundInfo(Context context) {
        return ActivityLifecycleRegistry.getInstance().isInForeground();
    }

    static void addActivityFields(Context context, JSONObject json) throws JSONException {
        json.put("package", context.getPackageName());
        json.put("screenOn", screenOn);
    }

    static void addActivityDetails(Context context, JSONObject json, boolean resumed) throws JSONException {
        Activity activity = current.get();
        json.put("resumed", resumed);
        // False when no activity is held.
        json.put("finishing", activity != null && activity.isFinishing());
    }

    static void addDisplayFields(JSONObject json) throws JSONException {
        // The system Resources give metrics for the whole display, not for a particular window.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        json.put("width", metrics.widthPixels);
        json.put("height", metrics.heightPixels);
        json.put("density", metrics.density);
    }

    static void addNetworkFields(JSONObject json) throws JSONException {
        // Reads the context stored in AppState rather than taking one from the caller. With no
        // active network the value is null, and org.json's put removes the key instead of storing
        // a null.
        Context context = AppState.getContext(AppState.getInstance());
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        json.put("network", network == null ? null : network.getTypeName());
    }

    static void addStorageFields(Context context, JSONObject json) throws JSONException {
        // Reports the free and total bytes of the data partition.
        StatFs stat = new StatFs(android.os.Environment.getDataDirectory().getPath());
        json.put("storageFree", stat.getAvailableBytes());
        json.put("storageTotal", stat.getTotalBytes());
    }

    static void addMemoryFields(Context context, JSONObject json) throws JSONException {
        // getMemoryInfo fills in the passed MemoryInfo object, which is then read.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        json.put("memoryFree", memory.availMem);
        json.put("memoryTotal", memory.totalMem);
    }

    static void addLocaleFields(JSONObject json) throws JSONException {
        json.put("locale", Locale.getDefault().toString());
    }
}
