package com.kunminx.musipro34;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import sites.SitesServer;

/** Test helper: the stand-in sites server behind the stub.sites setting, and waiting on the app. */
public final class Sites {
    private Sites() {
    }

    public static SitesServer start() throws Exception {
        SitesServer server = SitesServer.start();
        System.setProperty("stub.sites", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, while the app's network threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
