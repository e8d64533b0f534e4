/*
 * Sends reports to the Android log. The varargs form ORs its flags: a critical report goes to
 * Log.e and any other to Log.w. The other forms build a log tag and message and then call it.
 * reportError always logs as critical, with no throwable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import org.json.JSONObject;

/**
 * Reports errors to the log: a critical report as an error, any other as a warning.
 */
public final class ErrorReporter {

    public static void report(String tag, String message, Throwable error, boolean... critical) {
        boolean isCritical = false;
        // A call with no flags, or with only false flags, is logged as a warning.
        for (boolean flag : critical) {
            isCritical |= flag;
        }
        if (isCritical) {
            Log.e(tag, message, error);
        } else {
            Log.w(tag, message, error);
        }
    }

    public static void report(String source, String tag, String message, Throwable error, JSONObject extra, boolean critical) {
        // For source "a" and tag "b" the log tag is "a/b", and extra data is appended only when
        // present.
        report(source + '/' + tag, extra == null ? message : message + ' ' + extra, error, critical);
    }

    public static void reportError(String tag, String message, String details, String extra) {
        report(tag, message + ' ' + details + ' ' + extra, null, true);
    }

    public static String describe(Throwable error) {
        return Log.getStackTraceString(error);
    }
}
