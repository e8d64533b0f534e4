/*
 * Checks that postBackground runs its task off the main thread. The task records the looper of the
 * thread it runs on and counts down a latch, which the test waits on for up to 5 seconds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadPosterTest {

    @Test
    public void postBackgroundRunsOnTheBackgroundThread() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        AtomicReference<Looper> looper = new AtomicReference<>();
        ThreadPoster.postBackground(new SafeRunnable() {
            @Override
            public void execute() {
                looper.set(Looper.myLooper());
                ran.countDown();
            }
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Looper.myLooper() is null on a thread without a looper, and that also passes this check.
        assertNotSame(Looper.getMainLooper(), looper.get());
    }
}
