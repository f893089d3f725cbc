/*
 * Drives the search screen against the local sites server and checks what each result tab shows:
 * row text and order per source, paging on scroll, empty views, a hidden YouTube tab, the
 * single-list JMD mode, suggestions, filtering by config names, and leaving mid-search. Each test
 * opens the screen through the home search button and submits a query through the search view. It
 * then polls the adapters with Sites.waitFor, because results come from background work and are
 * handed to the main thread. rows() reads the adapter's mList rather than the children on screen,
 * so it also counts rows that are not laid out.
 */
package com.kunminx.musipro34;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_ui.k_page.MainFragment;
import com.kunminx.musipro34.k_ui.k_page.SearchFragment;
import com.kunminx.musipro34.k_util.Constants;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import sites.SitesServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The five list ids in the tab order the first test expects; index i pairs with the i-th tab
     * and pager page.
     */
    private static final int[] LISTS = {R.id.rv_vk, R.id.rv_juc, R.id.rv_kg, R.id.rv_youtube, R.id.rv_kw};
    private SitesServer server;
    private K_MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Sites.start();
    }

    @After
    public void tearDown() throws Exception {
        Sites.stop(server);
    }

    /** Opens the search screen from the home screen's search button, as a user does. */
    private SearchFragment open() {
        // Each call builds a new activity and stores it in the field that later page lookups and
        // back presses read.
        activity = Robolectric.buildActivity(K_MainActivity.class).setup().get();
        activity.findViewById(R.id.iv_search).performClick();
        // Idling commits the navigation, so Sites.page sees the search fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchFragment) Sites.page(activity);
    }

    private static void run(long millis) throws InterruptedException {
        // Each 100 ms step sleeps 20 ms of real time, so network threads can reply, then advances
        // the main looper by 100 ms of virtual time to run what they posted. For example, run(300)
        // makes three steps and run(900) makes nine.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** "title / artist" of each result the list's adapter holds (VK's is set on its reply). */
    private static List<String> rows(SearchFragment f, int list) {
        List<String> rows = new ArrayList<>();
        // A list with no adapter yet gives an empty result instead of throwing, so waitFor can
        // poll before any reply arrives.
        SimpleBaseBindingAdapter adapter = (SimpleBaseBindingAdapter) ((RecyclerView) f.getView().findViewById(list)).getAdapter();
        for (Object o : adapter == null ? new ArrayList<>() : adapter.mList) {
            K_TestAlbum.TestMusic m = (K_TestAlbum.TestMusic) o;
            rows.add(m.getTitle() + " / " + m.getArtist().getName());
        }
        return rows;
    }

    private static boolean shown(SearchFragment f, int id) {
        return f.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void artistSearchFillsEveryTabInLayoutOrderAndBackReturnsHome() throws Exception {
        SearchFragment f = open();
        List<Runnable> pages = new ArrayList<>();
        // Captures the AsyncTask work the query starts instead of running it. The override is
        // cleared right after, so later tasks run normally.
        ShadowPausedAsyncTask.overrideExecutor(pages::add);
        f.searchView.setQuery("Nora Vale", true);
        ShadowPausedAsyncTask.overrideExecutor(null);
        // Each captured fetch runs to completion on its own thread, one after another, while the
        // main looper is not idled.
        for (Runnable page : pages) {
            Thread thread = new Thread(page);
            thread.start();
            thread.join();
        }
        // Fetched pages reach the lists the adapters read only on the main thread.
        assertTrue(f.mJucMusiclist.isEmpty() && f.mKGMusiclist.isEmpty() && f.mYoutubeMusiclist.isEmpty());
        // Expected counts per source: five rows for VK and KW, four for Juc, KG and YouTube.
        Sites.waitFor(() -> rows(f, R.id.rv_juc).size() == 4 && rows(f, R.id.rv_kw).size() == 5
                && rows(f, R.id.rv_vk).size() == 5 && rows(f, R.id.rv_kg).size() == 4 && rows(f, R.id.rv_youtube).size() == 4);
        // Gives RecyclerView time to lay out its children, so getChildAt(0) has a view further
        // down.
        run(300);
        String[] titles = {"Paper Lanterns", "Midnight Ferry", "Glass Harbor", "Slow Orbit", "Northern Sky Live Session"};
        String[] tabs = {"VK", "Juc", "KG", "YouTube", "KW"};
        for (int i = 0; i < LISTS.length; i++) {
            assertEquals(tabs[i], f.mBinding.tabLayout.getTabAt(i).getText().toString());
            // instantiateItem returns the page view at position i; matching it with the list's
            // parent ties each tab to the page holding its list.
            View page = (View) f.mBinding.viewPager.getAdapter().instantiateItem(f.mBinding.viewPager, i);
            RecyclerView rv = f.getView().findViewById(LISTS[i]);
            assertEquals(page, rv.getParent());
            List<String> rows = rows(f, LISTS[i]);
            for (int r = 0; r < rows.size(); r++) {
                // KG and YouTube (video search) show the duration for the artist and drop 10-minute songs.
                String artist = i == 2 || i == 3 ? new String[]{"03:34", "03:07", "04:05", "03:18"}[r] : "Nora Vale";
                assertEquals(titles[r] + " / " + artist, rows.get(r));
            }
            // Checks that the adapter bound the first result to a view, not just held it.
            assertEquals(titles[0], ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        }
        f.mBinding.btnBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Sites.page(activity) instanceof MainFragment);
    }

    @Test
    public void scrollingToTheBottomLoadsTheNextPageOfEachList() throws Exception {
        SearchFragment f = open();
        // The broad query "a" gives first pages of nine rows for Juc, KG and YouTube and eleven
        // for KW.
        f.searchView.setQuery("a", true);
        int[] paged = {R.id.rv_juc, R.id.rv_kg, R.id.rv_youtube};
        Sites.waitFor(() -> rows(f, R.id.rv_juc).size() == 9 && rows(f, R.id.rv_kg).size() == 9
                && rows(f, R.id.rv_youtube).size() == 9 && rows(f, R.id.rv_kw).size() == 11);
        // Scrolling 10000 px overshoots any list's height, so every list reaches its end and asks
        // for more.
        for (int list : LISTS) {
            ((RecyclerView) f.getView().findViewById(list)).scrollBy(0, 10000);
        }
        run(900);
        // Each paged list grows from nine rows to ten, and the tenth row comes from the second
        // page.
        for (int list : paged) {
            Sites.waitFor(() -> rows(f, list).size() == 10);
            assertTrue(rows(f, list).get(9).startsWith("Hollow Hymn / "));
        }
        // Waiting for KW's spinner to hide ensures its extra page was handled before page_KW is
        // read.
        Sites.waitFor(() -> !shown(f, R.id.pb_kw_loading));
        assertEquals(30, f.page_KW);
    }

    @Test
    public void aQueryMatchingNothingShowsEachTabsEmptyViewAndNoTubeDownloadDropsTheYoutubeTab() throws Exception {
        // Set before open(), so the screen reads it while it sets up.
        K_App.getFreeMusic().tubeDownload = false;
        SearchFragment f = open();
        f.searchView.setQuery("zzqx", true);
        int[] empties = {R.id.no_music_juc, R.id.no_music_kg, R.id.no_music_kw};
        // The YouTube page is out of the pager but its list is still searched.
        Sites.waitFor(() -> f.mBinding.noMusicYt.getVisibility() == View.VISIBLE && Arrays.stream(empties).allMatch(id -> shown(f, id))
                && f.mBinding.rvVk.getAdapter() != null);
        // VK's reply handler has no empty-list branch: its list stays empty without the empty view.
        assertTrue(rows(f, R.id.rv_vk).isEmpty());
        // After empty replies, every spinner is hidden, including the overall search one.
        for (int spinner : new int[]{R.id.pb_juc_loading, R.id.pb_kg_loading, R.id.pb_kw_loading, R.id.pb_search_loading}) {
            assertFalse(shown(f, spinner));
        }
        // The pager keeps four pages in VK, Juc, KG, KW order, with the YouTube page removed.
        assertEquals(4, f.mBinding.tabLayout.getTabCount());
        assertEquals(4, f.mBinding.viewPager.getAdapter().getCount());
        int[] pages = {R.id.pager_vk, R.id.pager_juc, R.id.pager_kg, R.id.pager_kw};
        for (int i = 0; i < 4; i++) {
            assertEquals(new String[]{"VK", "Juc", "KG", "KW"}[i], f.mBinding.tabLayout.getTabAt(i).getText().toString());
            assertEquals(pages[i], ((View) f.mBinding.viewPager.getAdapter().instantiateItem(f.mBinding.viewPager, i)).getId());
        }
    }

    @Test
    public void jmdModeFillsItsOneListPagesThroughNextAndEmptiesOnNoMatch() throws Exception {
        // With VersionJMD set to "1", the screen has one JMD list and shows no tabs or pager.
        K_App.getFreeMusic().VersionJMD = "1";
        // Adds 25 matching songs so that the first page fills 20 rows and the next page adds the
        // remaining 5.
        for (int i = 1; i <= 25; i++) {
            server.songs.put(new JSONObject().put("id", "9" + i).put("title", "Jam " + i).put("artist", "Jam Band").put("album", "Jams").put("duration", 100));
        }
        SearchFragment f = open();
        assertFalse(shown(f, R.id.tab_layout) || shown(f, R.id.view_pager));
        f.searchView.setQuery("Jam Band", true);
        // Busy-waits on OkHttp's dispatcher until no call is running, without idling the main
        // looper.
        while (Constants.getOkhttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(20);
        }
        // The reply is read, but its rows reach the list only on the main thread.
        assertTrue(f.mJMDMusiclist.isEmpty());
        Sites.waitFor(() -> rows(f, R.id.rv_jmd).size() == 20);
        assertEquals("Jam 1 / Jam Band", rows(f, R.id.rv_jmd).get(0));
        // Two scroll events at the bottom fetch the next page once.
        RecyclerView list = f.getView().findViewById(R.id.rv_jmd);
        // The first scroll lands at the end. The back-and-forth then sends two more scroll
        // callbacks there, so a duplicate fetch would show as extra rows or a higher page_jmd.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
        run(900);
        Sites.waitFor(() -> rows(f, R.id.rv_jmd).size() == 25);
        assertEquals(1, f.page_jmd);
        assertEquals("Jam 25 / Jam Band", rows(f, R.id.rv_jmd).get(24));
        assertFalse(shown(f, R.id.no_music_jmd));

        // A search that finds nothing leaves no old row on screen.
        f.searchView.setQuery("zzqx", true);
        Sites.waitFor(() -> shown(f, R.id.no_music_jmd));
        // No child views remain, so the old rows were removed rather than covered by the empty
        // view.
        assertEquals(0, ((RecyclerView) f.getView().findViewById(R.id.rv_jmd)).getChildCount());
    }

    @Test
    public void aSuggestionReplyForAStaleQueryIsDroppedAndTappingOneSearches() throws Exception {
        SearchFragment f = open();
        // Holds each suggestion lookup so that the reply for the older query comes in last.
        List<Runnable> lookups = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);
        // Submitting false only changes the text, which starts a suggestion lookup; the idle lets
        // the listener queue it.
        f.searchView.setQuery("Mila", false);
        shadowOf(Looper.getMainLooper()).idle();
        f.searchView.setQuery("Nora", false);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowPausedAsyncTask.overrideExecutor(null);
        // Runs the newer lookup before the older one, each followed by an idle, so the older
        // query's reply is handled last.
        for (int i : new int[]{1, 0}) {
            Thread lookup = new Thread(lookups.get(i));
            lookup.start();
            lookup.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("Nora Vale"), f.searchHistoryAdapter.mList);
        assertTrue(shown(f, R.id.view_suggestion));
        // Tapping the suggestion puts it in the search view and submits it, so results load and
        // the suggestion view hides.
        f.rvSearchHistory.getChildAt(0).performClick();
        Sites.waitFor(() -> rows(f, R.id.rv_juc).size() == 4);
        run(300);
        assertFalse(shown(f, R.id.view_suggestion));
        assertEquals("Nora Vale", f.searchView.getQuery().toString());

        // A new query after that search has its suggestions shown again.
        f.searchView.setQuery("Mila", false);
        // Suggestions for the new query replace the earlier list.
        Sites.waitFor(() -> f.searchHistoryAdapter.mList.equals(Arrays.asList("Mila Santos")));
        assertTrue(shown(f, R.id.view_suggestion));
    }

    @Test
    public void leavingWhileASearchIsUnderwayCrashesNothing() throws Exception {
        K_App.getFreeMusic().VersionJMD = "1";
        SearchFragment f = open();
        CountDownLatch gate = new CountDownLatch(1);
        // The reply is released only by gate.countDown, so the search call stays in flight while
        // back is pressed.
        HttpServer held = Sites.answer("{}", gate);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Records an uncaught failure from any thread instead of letting it end the run; the
        // previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            f.searchView.setQuery("Jam Band", true);
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Sites.page(activity) instanceof MainFragment);
            // Releases the reply after the fragment is gone. The code then waits for OkHttp to
            // finish, and run() idles any callbacks that were posted.
            gate.countDown();
            Sites.waitFor(() -> Constants.getOkhttpClient().dispatcher().runningCallsCount() == 0);
            run(300);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            held.stop(0);
        }
        // Compared with an empty list, so a failure prints whatever was thrown.
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void aConfigSongOrSingerNameHidesAResultInEveryTab() throws Exception {
        // Added to the shared config before the screen opens; each hides results by that title or
        // by that singer.
        K_App.getFreeMusic().songNames.add("Tin Roof Rain");
        K_App.getFreeMusic().singerNames.add("Gravel Choir");
        SearchFragment f = open();
        f.searchView.setQuery("a", true);
        Sites.waitFor(() -> rows(f, R.id.rv_juc).size() == 7 && rows(f, R.id.rv_kg).size() == 7 && rows(f, R.id.rv_youtube).size() == 7
                && rows(f, R.id.rv_kw).size() == 8 && rows(f, R.id.rv_vk).size() == 8);
        run(300);
        for (int list : LISTS) {
            String all = rows(f, list).toString();
            // The row list is the assertion message, so a failure shows what the tab held.
            assertTrue(all, all.contains("Paper Lanterns") && all.contains("Baila Conmigo"));
            assertFalse(all, all.contains("Tin Roof Rain") || all.contains("Dust and Bones") || all.contains("Hollow Hymn"));
        }
    }
}
