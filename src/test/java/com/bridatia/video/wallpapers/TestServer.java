/*
 * Holds the one ContentServer the test run shares, plus a polling wait helper. The static block
 * starts the server once and publishes its base URL in the wallpapers.baseUrl system property.
 * Test classes touch SERVER in their own static blocks so that this happens before the app reads
 * the property. waitFor alternates idling the main looper with short sleeps until a condition
 * holds or a deadline passes.
 */
package com.bridatia.video.wallpapers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** One content server stand-in for the test run; the app's base URL points at it. */
public final class TestServer {
    public static final ContentServer SERVER;

    static {
        try {
            SERVER = ContentServer.start();
        } catch (IOException e) {
            // A failed start turns into an unchecked exception, which fails class initialisation
            // and so every test that uses SERVER.
            throw new UncheckedIOException(e);
        }
        System.setProperty("wallpapers.baseUrl", SERVER.baseUrl());
    }

    private TestServer() {
    }

    /** Runs the main looper until condition holds (work on Rx's io threads is real). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 15000 ms of wall-clock time; with 20 ms sleeps that allows at most about
        // 750 checks.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // The state the condition reads is not built yet.
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // This restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // fail throws AssertionError, which ends the calling test.
        fail("condition not met in time");
    }
}
