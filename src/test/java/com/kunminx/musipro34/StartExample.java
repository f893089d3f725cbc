/*
 * Built on the same Sites helpers as the tests but asserts nothing. Each step waits through
 * Sites.waitFor, so a stalled fetch ends in its 15-second timeout. The main screen is built from
 * the intent the welcome screen itself started, not from a fresh one.
 */
package com.kunminx.musipro34;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_ui.k_view.K_FlowLayout;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import sites.SitesServer;

/**
 * The README's start command (not part of the test run): starts the stand-in sites, opens the
 * welcome screen, follows it to the main screen, prints the home screen's tags and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        SitesServer server = Sites.start();
        K_WelcomeActivity welcome = Robolectric.buildActivity(K_WelcomeActivity.class).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        Sites.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        K_MainActivity main = Robolectric.buildActivity(K_MainActivity.class, intent).setup().get();
        K_FlowLayout tags = main.findViewById(R.id.flowLayout);
        Sites.waitFor(() -> tags.getChildCount() > 0);
        System.out.println("Home screen of " + main.getTitle() + ", chart tags:");
        for (int i = 0; i < tags.getChildCount(); i++) {
            System.out.println("  " + ((TextView) tags.getChildAt(i)).getText());
        }
        View root = main.getWindow().getDecorView();
        // The decor view's size comes from the layout pass in setup; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target folder is missing, the
        // stream constructor throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
        // Unlike Sites.stop, this leaves stub.sites set and does not wait for running calls.
        server.stop();
    }
}
