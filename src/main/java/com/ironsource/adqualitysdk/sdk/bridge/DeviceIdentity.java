/*
 * Supplies the identities that reports carry. One is a random UUID made when the class loads and
 * then fixed for the rest of the process. The other is the device id, written into a given JSON
 * object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The identities reports carry: this SDK instance's own id, made once per process, and the
 * device's id.
 */
final class DeviceIdentity {
    private static final String UNIQUE_ID = UUID.randomUUID().toString();

    static String getUniqueId() {
        return UNIQUE_ID;
    }

    static void addIdentityFields(Context context, JSONObject json) throws JSONException {
        // put replaces any existing deviceId entry, and a JSONException from put propagates to the
        // caller.
        json.put("deviceId", DeviceIds.getDeviceId(context));
    }
}
