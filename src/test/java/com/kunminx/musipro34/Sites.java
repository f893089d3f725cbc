/*
 * Test helpers that give each Robolectric test its own local HTTP server and wait on the app's
 * asynchronous work. start clears static fields, starts a SitesServer and publishes its base URL
 * in the system property stub.sites. stop clears that property and drains in-flight OkHttp calls
 * before the server goes. answer repoints stub.sites at a one-reply server held back by a latch,
 * and waitFor is the polling loop every helper and test shares.
 */
package com.kunminx.musipro34;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_util.AUtil;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.musipro34.k_util.K_MusicDownloader;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.player.helper.MediaPlayerHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import sites.SitesServer;

/** Test helper: the stand-in sites server behind the stub.sites setting, and waiting on the app. */
public final class Sites {
    private Sites() {
    }

    /** Clears the app's static state that carries across tests in one JVM, then starts the sites. */
    public static SitesServer start() throws Exception {
        // Reset runs before the server starts, so a value left by an earlier test, such as a
        // parsed config in K_App.freeMusic, cannot satisfy a later waitFor.
        reset();
        SitesServer server = SitesServer.start();
        // The property is set only once the server listens, so the first fetch that reads
        // stub.sites finds a live port.
        System.setProperty("stub.sites", server.baseUrl());
        return server;
    }

    public static void reset() {
        K_App.freeMusic = null;
        Constants.isShowYT = false;
        K_MusicDownloader.number = 0;
        ToastUtils.sToast = null;
        MediaPlayerHelper.instance = null;
        AUtil.activity = null;
    }

    /** Lets the app's running fetches end before the sites go, so none spills into the next test. */
    public static void stop(SitesServer server) throws InterruptedException {
        System.clearProperty("stub.sites");
        // Pumping the main looper lets callbacks that the calls post to the main thread finish; a
        // call still running here could otherwise complete after the next test's reset.
        waitFor(() -> Constants.getOkhttpClient().dispatcher().runningCallsCount() == 0);
        if (server != null) {
            server.stop();
        }
    }

    /** Points stub.sites at a server that gives every request this one reply, once the gate is open. */
    public static HttpServer answer(String body, CountDownLatch gate) throws IOException {
        // Port 0 takes any free port, which is read back for stub.sites; a backlog of 0 leaves the
        // queue length to the system.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                // With new CountDownLatch(0) this returns at once; a latch with a count holds
                // every request on the server's thread until the test counts down.
                gate.await();
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the reply is still sent.
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which differs from body.length() for non-ASCII
            // text.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("stub.sites", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** The page the main screen's nav host shows. */
    public static Fragment page(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_host);
        // If the activity has no fragment with that id, host is null and this line throws a
        // NullPointerException.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until the condition holds, while the app's network threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // idle runs every task already posted to the main looper, such as callbacks from
            // network threads; a condition that is true on the first check returns without idling
            // at all.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
