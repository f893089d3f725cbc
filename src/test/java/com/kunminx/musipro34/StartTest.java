/*
 * Checks the welcome screen's two routes to the main screen, its timer and the config fetch's
 * callback, and that together they start the main screen only once. stub.sites points at a socket
 * that accepts connections but never replies, so the timer finishes first. Closing the socket
 * afterwards makes the pending fetch fail and run its own route to main. No SitesServer is used,
 * so setUp only resets statics and tearDown passes null to Sites.stop.
 */
package com.kunminx.musipro34;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.kunminx.musipro34.k_ui.k_page.MainFragment;
import com.kunminx.musipro34.k_util.Constants;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Sites.reset();
    }

    @After
    public void tearDown() throws Exception {
        Sites.stop(null);
    }

    @Test
    public void welcomeOpensMainAfterItsTimerOnceAndMainShowsHome() throws Exception {
        // A config host that takes the connection and never answers, so only the timer leaves.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("stub.sites", "http://127.0.0.1:" + silent.getLocalPort());
            K_WelcomeActivity welcome = Robolectric.buildActivity(K_WelcomeActivity.class).setup().get();
            ShadowActivity shadow = shadowOf(welcome);
            // The timer's goMain has ended (it finishes the activity after starting main).
            Sites.waitFor(welcome::isFinishing);
            assertEquals(4, welcome.tickCount);
            // The config call then fails, and its goMain must not start the main screen again.
            silent.close();
            Sites.waitFor(() -> Constants.getOkhttpClient().dispatcher().runningCallsCount() == 0);
            Intent main = shadow.getNextStartedActivity();
            assertEquals(K_MainActivity.class.getName(), main.getComponent().getClassName());
            // A second queued intent would mean main was started by both routes.
            assertNull(shadow.getNextStartedActivity());

            K_MainActivity activity = Robolectric.buildActivity(K_MainActivity.class, main).setup().get();
            assertTrue(Sites.page(activity) instanceof MainFragment);
        }
    }
}
