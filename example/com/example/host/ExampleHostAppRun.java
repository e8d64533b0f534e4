/*
 * Runs the example activity under Robolectric, waits for at least two recorded messages for at
 * most twenty rounds, and prints whatever the activity heard.
 */
package com.example.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the example app under Robolectric, lets the SDK's init run its course, and prints what
 * the app heard.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostAppRun {

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(ExampleHostActivity.class).setup();
        // Each round sleeps 100 ms of real time for background threads and then advances the main
        // looper by one second. The loop stops early once two entries exist, so it lasts at most
        // twenty rounds, about two seconds of wall time.
        for (int second = 0; second < 20 && ExampleHostActivity.heard.size() < 2; second++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        System.out.println("The example app heard: " + ExampleHostActivity.heard);
    }
}
