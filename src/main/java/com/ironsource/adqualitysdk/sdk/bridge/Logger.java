/*
 * Static wrappers around android.util.Log, each choosing a fixed level. Where extra text or JSON
 * is given, it is joined to the message with a single space.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import org.json.JSONObject;

/**
 * The SDK's log, written through android.util.Log under the caller's tag.
 */
public final class Logger {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message, JSONObject data) {
        // The JSONObject is appended through string concatenation, so it shows as its toString
        // text, or as "null" when none is given.
        Log.i(tag, message + ' ' + data);
    }

    public static void log(String tag, String message, String details, boolean isError) {
        // isError only chooses between error level and info level; the logged text is the same
        // either way.
        if (isError) {
            Log.e(tag, message + ' ' + details);
        } else {
            Log.i(tag, message + ' ' + details);
        }
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
