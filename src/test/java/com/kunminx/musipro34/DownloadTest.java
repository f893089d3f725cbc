/*
 * Robolectric tests of downloading from the search screen and of the downloaded-songs screen, run
 * against a local server started through Sites. setUp empties the shared download folder and wires
 * FileDownloader's service into this process, so real downloads run inside the test JVM. The tests
 * drive the UI, wait on K_MusicDownloader.number, and compare each saved file with a fresh fetch
 * of its URL. search and first are the entry helpers: search opens the search screen through the
 * home screen's first tag, and first waits for a list row and returns its song.
 */
package com.kunminx.musipro34;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_data.k_config.K_Configs;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_ui.k_page.SearchFragment;
import com.kunminx.musipro34.k_ui.k_view.K_FlowLayout;
import com.kunminx.musipro34.k_util.K_DownloadedActivity;
import com.kunminx.musipro34.k_util.K_MusicDownloader;
import com.kunminx.player.helper.MediaPlayerHelper;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import sites.SitesServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private SitesServer server;
    private Application app;
    private K_MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Sites.start();
        app = RuntimeEnvironment.getApplication();
        // The download folder is fixed at the first test's cache folder.
        File[] old = new File(K_Configs.MUSIC_DOWNLOAD_PATH).listFiles();
        // Each test counts only its own files, so leftovers from earlier tests are deleted; the
        // null check covers a folder that does not exist yet.
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        // Android starts FileDownloader's service in its own process; here the test does.
        Class svc = FileDownloadService.SeparateProcessService.class;
        FileDownloadService service = (FileDownloadService) Robolectric.buildService(svc).create().get();
        // Registering the service's binder for that component makes the app's bindService to it
        // connect to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, svc), service.onBind(new Intent(app, svc)));
        // That process's message flow is this JVM's too: hand it back to the app's side.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    @After
    public void tearDown() throws Exception {
        Sites.stop(server);
    }

    /** The home screen's first tag opens the search screen with it as SEARCHKEY. */
    private SearchFragment search() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist
        // afterwards.
        main = Robolectric.buildActivity(K_MainActivity.class).setup().get();
        K_FlowLayout tags = main.findViewById(R.id.flowLayout);
        // The tags arrive after a network load, so the click waits until at least one tag view
        // exists.
        Sites.waitFor(() -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        // Runs the main-thread work the click queued, so the screen switch is finished before page
        // reads the current page.
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchFragment) Sites.page(main);
    }

    /** The first row's song, once the list shows it. */
    private static K_TestAlbum.TestMusic first(RecyclerView list) throws Exception {
        Sites.waitFor(() -> list.getChildCount() > 0);
        // Reads the adapter's backing list rather than the row view, so the result is the same
        // TestMusic object the download code later fills in; the YouTube test relies on this to
        // read the URL after the download.
        return (K_TestAlbum.TestMusic) ((SimpleBaseBindingAdapter) list.getAdapter()).mList.get(0);
    }

    private static void tapDownload(RecyclerView list) {
        // Only row 0's download icon is ever tapped, so first must already have waited for that
        // row.
        list.getChildAt(0).findViewById(R.id.iv_download).performClick();
    }

    /** FileDownloader posts its callbacks with delays, so the clock must move. */
    private static void waitForDownloads(int n) throws Exception {
        // 15 s deadline; each pass gives the download threads 20 ms of real time and advances the
        // main looper by 100 ms, so delayed callbacks fire.
        long end = System.currentTimeMillis() + 15000;
        // number is static, so n counts completions across the whole test: the second download
        // within one test waits for 2.
        while (K_MusicDownloader.number < n) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static byte[] served(String url) throws Exception {
        // Fetches the URL again, so the saved file can be compared byte for byte with what the
        // server sends.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static int iconRes(ImageView icon) {
        // Returns the resource id a drawable was inflated from, or -1 when it was built in code;
        // this is how a drawn badge is told apart from the plain icon.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Covers the full path for a row that already has a URL: saved bytes, notification channel, a
     * broadcast count of 1, both badges, the reset to 0 when the downloaded screen opens, and
     * playback of the local file.
     */
    @Test
    public void rowWithUrlDownloadsCountsBadgesAndPlaysFromTheScreenTheSearchIconOpens() throws Exception {
        SearchFragment search = search();
        K_TestAlbum.TestMusic song = first(search.mBinding.rvVk);
        tapDownload(search.mBinding.rvVk);
        waitForDownloads(1);

        File file = new File(K_Configs.MUSIC_DOWNLOAD_PATH + song.getTitle());
        // Compares with a fresh fetch of the same URL, so a truncated or padded file fails here.
        assertArrayEquals(served(song.getUrl()), Files.readAllBytes(file.toPath()));
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("download", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("MusicDownloader.ACTION_DOWNLOAD", sent.getAction());
        // The extra carries the count after the increment, so the first completion sends 1.
        assertEquals(1, sent.getIntExtra("number", 0));
        // Both badges show the count instead of the plain icon.
        ImageView drawerIcon = main.findViewById(R.id.rv).findViewById(R.id.tv_icon);
        assertNotEquals(R.drawable.k_download_ico, iconRes(drawerIcon));
        assertNotEquals(R.drawable.k_ic_download_search, iconRes(search.mBinding.icDownload));

        // Tapping the search screen's download icon clears the counter and both badges; the drawer
        // row is looked up again because it may have been rebound.
        search.mBinding.icDownload.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, K_MusicDownloader.number);
        assertEquals(R.drawable.k_ic_download_search, iconRes(search.mBinding.icDownload));
        drawerIcon = main.findViewById(R.id.rv).findViewById(R.id.tv_icon);
        assertEquals(R.drawable.k_download_ico, iconRes(drawerIcon));

        // The click only recorded a start request, so the screen is built here from that intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        K_DownloadedActivity screen = Robolectric.buildActivity(K_DownloadedActivity.class, open).setup().get();
        RecyclerView list = screen.mBinding.rvLocal;
        Sites.waitFor(() -> list.getChildCount() == 1);
        assertEquals(song.getTitle(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // ShadowMediaPlayer can only prepare a path that has media info registered: 500 ms long,
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        list.getChildAt(0).performClick();
        Sites.waitFor(() -> MediaPlayerHelper.instance.getMediaPlayer().isPlaying());
        // The current song's URL is the absolute path loadMusics stored as the URL.
        assertEquals(file.getAbsolutePath(), K_PlayerManager.sManager.getCurrentPlayingMusic().getUrl());
    }

    /**
     * Rows on the YouTube list and on the list at page 4 start with no URL; tapping download must
     * fill it with an /audio/ address on the local server before the file is fetched.
     */
    @Test
    public void rowsWithoutUrlResolveItFirstYoutubeAndKw() throws Exception {
        SearchFragment search = search();
        K_TestAlbum.TestMusic video = first(search.mBinding.rvYoutube);
        assertTrue(TextUtils.isEmpty(video.getUrl()));
        tapDownload(search.mBinding.rvYoutube);
        waitForDownloads(1);
        assertTrue(video.getUrl().startsWith(server.baseUrl() + "/audio/"));
        File file = new File(K_Configs.MUSIC_DOWNLOAD_PATH + video.getTitle());
        assertArrayEquals(served(video.getUrl()), Files.readAllBytes(file.toPath()));

        // Switching to page 4 and idling lets the rvKw list attach and load.
        search.mBinding.viewPager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        K_TestAlbum.TestMusic kw = first(search.mBinding.rvKw);
        assertTrue(TextUtils.isEmpty(kw.getUrl()));
        tapDownload(search.mBinding.rvKw);
        // Waits for 2 because number still holds the first download's count.
        waitForDownloads(2);
        assertTrue(kw.getUrl().startsWith(server.baseUrl() + "/audio/"));
        assertTrue(new File(K_Configs.MUSIC_DOWNLOAD_PATH + kw.getTitle()).exists());
    }

    /**
     * With TubeEngine set to "2", a formats reply with no entries must close the loading dialog
     * and end in the "Please try again" toast.
     */
    @Test
    public void aVideoWithNoUsableFormatEndsTheLoadingWithAToast() throws Exception {
        K_App.getFreeMusic().TubeEngine = "2";
        SearchFragment search = search();
        first(search.mBinding.rvYoutube);
        HttpServer formatless = Sites.answer("{\"formats\": []}", new CountDownLatch(0));
        tapDownload(search.mBinding.rvYoutube);
        Sites.waitFor(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(search.dialog.isShowing());
        // Stopped here because tearDown stops only the main server.
        formatless.stop(0);
    }

    @Test
    public void downloadedScreenShowsNodownloadOrListsFilesCopiesThemAndBackFinishes() throws Exception {
        // Built before any file is written, so the empty folder shows the nodownload view.
        K_DownloadedActivity empty = Robolectric.buildActivity(K_DownloadedActivity.class).setup().get();
        Sites.waitFor(() -> empty.mBinding.nodownload.getVisibility() == View.VISIBLE);

        byte[] bytes = {1, 2, 3, 4};
        // The name has no extension; loadMusics lists any regular file that does not end in
        // ".temp".
        Files.write(new File(K_Configs.MUSIC_DOWNLOAD_PATH + "Slow Orbit").toPath(), bytes);
        // A download still running is not listed.
        new File(K_Configs.MUSIC_DOWNLOAD_PATH + "Mar Abierto.temp").createNewFile();
        K_DownloadedActivity screen = Robolectric.buildActivity(K_DownloadedActivity.class).setup().get();
        RecyclerView list = screen.mBinding.rvLocal;
        Sites.waitFor(() -> list.getChildCount() > 0);
        // Exactly one item shows that the .temp file was filtered out.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.mBinding.nodownload.getVisibility());

        // The check right after the click relies on copy doing its work before performClick
        // returns.
        screen.mBinding.copy.performClick();
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Slow Orbit");
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        // The copy leaves neither file open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalPath().endsWith("Slow Orbit"));
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("copied"));
        screen.mBinding.btnBack.performClick();
        assertTrue(screen.isFinishing());
    }
}
