/*
 * Robolectric tests of the main activity: start-up work, the drawer and its entries, the download
 * badge, the hidden header switch and the order in which back is handled. Each test starts a local
 * server through Sites and builds fresh activities with start, which also advances the looper by a
 * second. The drawer only moves under frames, which advances the looper in 20 ms steps and calls
 * computeScroll itself. tap and back are the UI helpers, and both end with those frames. Tests
 * choose branches by setting fields on K_App.getFreeMusic() and static fields such as
 * K_MusicDownloader.number.
 */
package com.kunminx.musipro34;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kunminx.musipro34.k_ui.k_page.DrawerFragment;
import com.kunminx.musipro34.k_ui.k_page.MainFragment;
import com.kunminx.musipro34.k_ui.k_page.PlayerFragment;
import com.kunminx.musipro34.k_ui.k_page.SearchFragment;
import com.kunminx.musipro34.k_util.AUtil;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.musipro34.k_util.K_DownloadedActivity;
import com.kunminx.musipro34.k_util.K_MusicDownloader;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import sites.SitesServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private SitesServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Sites.start();
        // The animation clock keeps its last reading on this thread from the previous test, while
        // the clock starts again each test: a reading now clears it, or the drawer slides from it.
        AnimationUtils.currentAnimationTimeMillis();
    }

    @After
    public void tearDown() throws Exception {
        Sites.stop(server);
    }

    private static void idle() {
        // One second is enough for work posted after a start or a broadcast, including short
        // delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static K_MainActivity start() {
        K_MainActivity activity = Robolectric.buildActivity(K_MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs a second of frames: the drawer slides in computeScroll, which Android calls per frame. */
    private static void frames(K_MainActivity activity) {
        // 50 steps of 20 ms make one simulated second, enough for the drawer slide to finish.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.mBinding.dl.computeScroll();
        }
    }

    private static RecyclerView entries(K_MainActivity activity) {
        // The drawer fragment is found by its container id, and its binding's list holds the entry
        // rows.
        DrawerFragment drawer = (DrawerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.drawer_fragment);
        return drawer.mBinding.rv;
    }

    private static String title(RecyclerView rv, int i) {
        // Reads the i-th attached child, so the drawer list must already be laid out.
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    private static int downloadIcon(RecyclerView rv) {
        ImageView icon = rv.getChildAt(0).findViewById(R.id.tv_icon);
        // -1 means the drawable was not inflated from a resource, which is the drawn badge rather
        // than the plain icon.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void tap(K_MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        frames(activity);
    }

    private static void back(K_MainActivity activity) {
        activity.onBackPressed();
        frames(activity);
    }

    /**
     * The second start in the same run must take the other path: with showUpdate off no update
     * dialog is added, and AUtil.activity is set to that activity.
     */
    @Test
    public void startUpMakesChannelShowsUpdateAsksPermissionsAndSkipsAdsOnFirstLaunchUnderStrategy3() {
        K_App.getFreeMusic().showUpdate = true;
        K_App.getFreeMusic().strategyAD = 3;
        K_MainActivity first = start();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("download"));
        DialogFragment update = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("updateAppDialogFromGoogle");
        assertTrue(update.getDialog().isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        // Both permissions go in one request under code 1950, audio first and notifications
        // second.
        assertEquals(1950, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[1]);
        assertNull(AUtil.activity);

        K_App.getFreeMusic().showUpdate = false;
        K_MainActivity second = start();
        assertSame(second, AUtil.activity);
        assertNull(second.getSupportFragmentManager().findFragmentByTag("updateAppDialogFromGoogle"));
    }

    /**
     * The drawer lists Download, Share and Version Pro; with VersionJMD set to "1" a newly started
     * activity drops one entry and Share moves to row 1.
     */
    @Test
    public void menuOpensDrawerWithThreeEntriesAndTwoInJmdMode() {
        K_MainActivity activity = start();
        assertFalse(activity.mBinding.dl.isDrawerOpen(Gravity.START));
        tap(activity, R.id.i_menu);
        assertTrue(activity.mBinding.dl.isDrawerOpen(Gravity.START));
        // Binding everything again keeps the open drawer open.
        activity.mBinding.invalidateAll();
        frames(activity);
        assertTrue(activity.mBinding.dl.isDrawerOpen(Gravity.START));
        RecyclerView rv = entries(activity);
        assertEquals(3, rv.getChildCount());
        assertEquals("Download", title(rv, 0));
        assertEquals("Share", title(rv, 1));
        assertEquals("Version Pro", title(rv, 2));

        K_App.getFreeMusic().VersionJMD = "1";
        rv = entries(start());
        assertEquals(2, rv.getChildCount());
        assertEquals("Share", title(rv, 1));
    }

    /**
     * Share sends plain text with the store link; Version Pro opens the market page of promotionID
     * when set; Download opens the downloaded screen and clears number, both before and after a
     * badge broadcast.
     */
    @Test
    public void entriesStartTheirIntentsAndTheBadgeFollowsTheBroadcast() {
        K_MainActivity activity = start();
        tap(activity, R.id.i_menu);
        RecyclerView rv = entries(activity);
        rv.getChildAt(1).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.free.music.downloader.eron"));

        rv.getChildAt(2).performClick();
        // Without promotionID the market link points at the app's own package.
        assertEquals("market://details?id=com.free.music.downloader.eron",
                shadowOf(activity).getNextStartedActivity().getDataString());
        K_App.getFreeMusic().promotionID = "com.example.pro";
        rv.getChildAt(2).performClick();
        assertEquals("market://details?id=com.example.pro",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Download before any broadcast (the first list), then after one (the receiver's list).
        K_MusicDownloader.number = 1;
        rv.getChildAt(0).performClick();
        assertEquals(K_DownloadedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, K_MusicDownloader.number);

        K_MusicDownloader.number = 2;
        // The broadcast carries 2, as a second completion would; the receiver redraws row 0 with a
        // drawn badge, so its drawable has no resource id.
        app.sendBroadcast(new Intent("MusicDownloader.ACTION_DOWNLOAD").putExtra("number", 2));
        idle();
        assertEquals(-1, downloadIcon(rv));
        rv.getChildAt(0).performClick();
        idle();
        assertEquals(K_DownloadedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, K_MusicDownloader.number);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Opening the screen also broadcasts a count of 0, so other listeners clear their badges;
        // the last intent sent carries it.
        assertEquals(0, sent.get(sent.size() - 1).getIntExtra("number", -1));
        assertEquals(R.drawable.k_download_ico, downloadIcon(rv));
    }

    /**
     * The switch turns on with the eighth tap within a second: seven taps 100 ms apart plus one
     * more span 700 ms, while seven taps alone do not reach the count.
     */
    @Test
    public void eightTapsOnTheHeaderWithinASecondShowTheSwitchSevenDoNot() {
        K_MainActivity activity = start();
        View header = activity.findViewById(R.id.header);
        // The tap record starts at 0: on a device the uptime is far past a second, here the clock
        // starts near 0, so it is moved on first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 7; i++) {
            header.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // isShowYT is static, so this check holds only if no earlier test in the same run turned
        // it on.
        assertFalse(Constants.isShowYT);
        assertNull(ShadowToast.getTextOfLatestToast());
        header.performClick();
        assertTrue(Constants.isShowYT);
        assertEquals("show", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Back is consumed in turn by the open drawer, the search page and an expanded player panel,
     * and only then finishes the activity.
     */
    @Test
    public void backClosesPanelThenLeavesSearchThenClosesDrawerThenFinishes() {
        K_MainActivity activity = start();
        DrawerLayout dl = activity.mBinding.dl;
        tap(activity, R.id.i_menu);
        assertTrue(dl.isDrawerOpen(Gravity.START));
        back(activity);
        assertFalse(dl.isDrawerOpen(Gravity.START));

        tap(activity, R.id.iv_search);
        assertTrue(Sites.page(activity) instanceof SearchFragment);
        // The search page locks the drawer closed, so no gesture opens it there; returning home
        // unlocks it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, dl.getDrawerLockMode(Gravity.START));
        back(activity);
        assertTrue(Sites.page(activity) instanceof MainFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, dl.getDrawerLockMode(Gravity.START));
        // The new home view does not replay the earlier menu request.
        assertFalse(dl.isDrawerOpen(Gravity.START));

        PlayerFragment player = (PlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.player_fragment);
        // The panel is expanded directly rather than through the UI, and frames let the sheet
        // settle before back.
        player.getPanel().setState(BottomSheetBehavior.STATE_EXPANDED);
        frames(activity);
        back(activity);
        // Back on an expanded panel collapses it and is consumed, so the activity stays open.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, player.getPanel().getState());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
