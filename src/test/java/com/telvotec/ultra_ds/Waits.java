package com.telvotec.ultra_ds;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Set;
import java.util.function.BooleanSupplier;

/** Runs the main looper until work the app does on its own threads shows, for at most 30 s. */
public final class Waits {
    private Waits() {
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idles before each check so callbacks that background work posted to the main thread
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Fails the test once 30 s have passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep gives background threads time to progress between checks.
            Thread.sleep(20);
        }
    }

    /** Runs the action, waits for the plain threads it started (the app's background fetches) to end, then idles. */
    public static void runAndJoin(Runnable action) throws InterruptedException {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        action.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only new threads with the default "Thread-" name are joined; pooled and platform
            // threads are left alone.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                // Each thread gets up to 30 s, and one still alive fails the test.
                thread.join(30_000);
                assertFalse("still running", thread.isAlive());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
