package com.kunminx.musipro34;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_ui.k_page.MainFragment;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        System.clearProperty("stub.sites");
    }

    @Test
    public void welcomeOpensMainAfterItsTimerOnceAndMainShowsHome() throws Exception {
        // A config host that takes the connection and never answers, so only the timer leaves.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("stub.sites", "http://127.0.0.1:" + silent.getLocalPort());
            K_WelcomeActivity welcome = Robolectric.buildActivity(K_WelcomeActivity.class).setup().get();
            ShadowActivity shadow = shadowOf(welcome);
            Sites.waitFor(() -> shadow.peekNextStartedActivity() != null);
            assertEquals(4, welcome.tickCount);
            Thread.sleep(1500);
            Intent main = shadow.getNextStartedActivity();
            assertEquals(K_MainActivity.class.getName(), main.getComponent().getClassName());
            assertNull(shadow.getNextStartedActivity());
            assertTrue(welcome.isFinishing());

            K_MainActivity activity = Robolectric.buildActivity(K_MainActivity.class, main).setup().get();
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_host);
            Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(home instanceof MainFragment);
        }
    }
}
