/*
 * Drives the welcome screen's config fetch and the home screen's chart tags against a fresh
 * SitesServer per test; each test edits the server's config and songs JSON before an activity
 * starts. launch cancels the welcome timer so that only the fetch's callback can start the main
 * screen, and homeTags waits until the tags are built. Both poll through Sites.waitFor, and
 * tearDown drains running calls before the server stops. One test replaces the server with a
 * Sites.answer reply to serve a hand-written chart page.
 */
package com.kunminx.musipro34;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_feedback.FreeMusic;
import com.kunminx.musipro34.k_ui.k_page.SearchFragment;
import com.kunminx.musipro34.k_ui.k_view.K_FlowLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sites.SitesServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAndHomeTest {
    private SitesServer server;

    @Before
    public void setUp() throws Exception {
        server = Sites.start();
    }

    @After
    public void tearDown() throws Exception {
        Sites.stop(server);
    }

    /** Opens the welcome screen without its timer and waits until the config call started the main screen. */
    private K_WelcomeActivity launch() throws Exception {
        K_WelcomeActivity welcome = Robolectric.buildActivity(K_WelcomeActivity.class).setup().get();
        // With the timer cancelled, a started activity can only come from the config callback, so
        // the wait below also shows the fetch has ended.
        welcome.timer.cancel();
        Sites.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return welcome;
    }

    @Test
    public void configReachesTheAppAndTheSecondLaunchTurnsFeedbackOff() throws Exception {
        // These edits reach the server's config before launch, so the very first fetch already
        // serves them.
        server.config.put("forcedUpdate", true).put("popupProbability", 7).put("promotionHtml", "<b>new</b>")
                .put("promotionID", "com.pro").put("showAD", false).put("showUpdate", true).put("tubeDownload", false)
                .put("VersionJMD", "5").put("TubeEngine", "1").put("strategyAD", 3);
        K_WelcomeActivity welcome = launch();
        // freeMusic is waited on apart from the started activity, so the test does not depend on
        // it being set before main starts.
        Sites.waitFor(() -> K_App.freeMusic != null);
        FreeMusic music = K_App.freeMusic;
        assertTrue(music.forcedUpdate && !music.showAD && music.showUpdate && !music.tubeDownload);
        assertEquals(Arrays.asList(7, "<b>new</b>", "com.pro", "5", "1", 3), Arrays.asList(music.popupProbability,
                music.promotionHtml, music.promotionID, music.VersionJMD, music.TubeEngine, music.strategyAD));
        // Song and singer names are not among the fields put above, so these values come from the
        // server's own data.
        assertEquals(Arrays.asList("Tin Roof Rain"), music.songNames);
        assertEquals(Arrays.asList("Gravel Choir"), music.singerNames);

        Context app = welcome.getApplicationContext();
        // The feedback flag is expected only after a second launch: it is absent after one launch,
        // and after two it is false and key_index reads 2.
        assertFalse(app.getSharedPreferences("customSetting", Context.MODE_PRIVATE).contains("isShowFeedbackDialog"));
        launch();
        assertEquals(2, app.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("key_index", 0));
        assertFalse(app.getSharedPreferences("customSetting", Context.MODE_PRIVATE).getBoolean("isShowFeedbackDialog", true));
    }

    @Test
    public void configWithoutARequiredFieldKeepsTheDefaults() throws Exception {
        // Dropping showUpdate must make the app reject the whole config, so freeMusic stays null
        // even though popupProbability was changed.
        server.config.put("popupProbability", 7).remove("showUpdate");
        launch();
        assertNull(K_App.freeMusic);
    }

    @Test
    public void failedFetchStillOpensMain() throws Exception {
        // The socket is bound only to obtain a free port and is closed when the block ends, so the
        // fetch meets a refused connection instead of hanging.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("stub.sites", "http://127.0.0.1:" + closed.getLocalPort());
        }
        K_WelcomeActivity welcome = launch();
        assertEquals(K_MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertNull(K_App.freeMusic);
    }

    private K_FlowLayout homeTags(K_MainActivity main) throws Exception {
        // The view may not exist yet on the first polls, hence the null check before the cast.
        Sites.waitFor(() -> main.findViewById(R.id.flowLayout) != null
                && ((K_FlowLayout) main.findViewById(R.id.flowLayout)).getChildCount() > 0);
        return main.findViewById(R.id.flowLayout);
    }

    @Test
    public void chartTitlesBecomeColouredTagsUpTo26WithoutTheFilteredWord() throws Exception {
        // Seventeen songs are appended, and expected reads titles 0 to 25, so the server must
        // already hold at least nine songs or getJSONObject(25) throws.
        for (int i = 0; i < 17; i++) {
            String title = i == 3 ? "Holy SHIT Parade" : "Extra Song " + i;
            server.songs.put(new JSONObject().put("id", "9" + i).put("title", title).put("artist", "X").put("album", "Y").put("duration", 100));
        }
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 26; i++) {
            expected.add(server.songs.getJSONObject(i).getString("title"));
        }
        // Example with nine starting songs: the filtered title sits at index 12, which leaves 25
        // expected tags in chart order; any title past index 25 is expected to be left out.
        expected.remove("Holy SHIT Parade");
        K_MainActivity main = Robolectric.buildActivity(K_MainActivity.class).setup().get();
        K_FlowLayout tags = homeTags(main);
        List<String> shown = new ArrayList<>();
        Set<Integer> colours = new HashSet<>();
        List<String> palette = Arrays.asList(main.getResources().getStringArray(R.array.colors));
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tag = (TextView) tags.getChildAt(i);
            shown.add(tag.getText().toString());
            // The tag background's current state is a GradientDrawable whose fill colour is the
            // tag colour.
            int colour = ((GradientDrawable) ((StateListDrawable) tag.getBackground()).getCurrent()).getColor().getDefaultColor();
            // Alpha is masked off and the rest is printed as six upper-case hex digits, e.g.
            // 0xFF1E88E5 gives #1E88E5, which must equal an entry of R.array.colors exactly as
            // written.
            assertTrue(palette.contains(String.format("#%06X", colour & 0xFFFFFF)));
            colours.add(colour);
        }
        assertEquals(expected, shown);
        assertTrue("tags take several colours", colours.size() > 1);
    }

    @Test
    public void aChartRowWithoutItsHeadingIsSkipped() throws Exception {
        // Every row carries a rank item, but only the second also has a nested h3, so exactly one
        // tag is expected.
        String row = "<div class=\"o-chart-results-list-row-container\"><ul class=\"o-chart-results-list-row\"><li>1</li>%s</ul></div>";
        // answer repoints stub.sites after setUp, so every fetch in this test, not only the chart,
        // gets this page; the open latch lets it answer at once.
        HttpServer chart = Sites.answer("<div class=\"chart-results-list\">" + String.format(row, "")
                + String.format(row, "<li>-</li><li>-</li><li><ul><li><h3>Slow Orbit</h3></li></ul></li>") + "</div>", new CountDownLatch(0));
        K_FlowLayout tags = homeTags(Robolectric.buildActivity(K_MainActivity.class).setup().get());
        assertEquals(1, tags.getChildCount());
        assertEquals("Slow Orbit", ((TextView) tags.getChildAt(0)).getText().toString());
        // Only this server stops here; tearDown still stops the one started in setUp.
        chart.stop(0);
    }

    @Test
    public void tagTapOpensSearchWithItsTitleAndHomeShowsEachTagOnceOnReturn() throws Exception {
        K_MainActivity main = Robolectric.buildActivity(K_MainActivity.class).setup().get();
        K_FlowLayout tags = homeTags(main);
        int count = tags.getChildCount();
        // Without added songs, the home screen shows one tag per song on the server.
        assertEquals(server.songs.length(), count);
        TextView tag = (TextView) tags.getChildAt(2);
        tag.performClick();
        // Idling runs the navigation the click posted, before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = Sites.page(main);
        assertTrue(shown instanceof SearchFragment);
        assertEquals(tag.getText().toString(), shown.getArguments().getString("SEARCHKEY"));

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged count shows the home screen did not add its tags a second time when it came
        // back.
        assertEquals(count, homeTags(main).getChildCount());
    }
}
