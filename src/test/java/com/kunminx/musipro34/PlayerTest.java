/*
 * Drives the main activity through Robolectric to check two things: tapping a search result row
 * starts the shared player on that track's resolved url, and the player panel's title, artist,
 * play/pause, next and previous controls both reflect and steer that same player. Before the
 * activity is built, setUp starts the server from Sites, puts the shared manager in list-cycle
 * repeat, and makes every shadow media player report a one-minute track, so playback starts
 * without real decoding. The helpers open the search screen with a key, select a tab and tap a
 * row, then poll until the player's current music, its playing flag and the shadow's data source
 * all agree.
 */
package com.kunminx.musipro34;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_ui.k_page.SearchFragment;
import com.kunminx.player.PlayingInfoManager;
import com.kunminx.player.helper.MediaPlayerHelper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import sites.SitesServer;

/** Jobs 6 and 7: a result row plays through K_PlayerManager, and the player panel shows and controls it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private SitesServer server;
    private K_MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Sites.start();
        // Set on the shared manager before the activity exists, so next from the last row wraps to
        // the first and previous from the first row wraps to the last.
        K_PlayerManager.sManager.mController.mPlayingInfoManager.mRepeatMode = PlayingInfoManager.RepeatMode.LIST_CYCLE;
        // The device's part: every stream the app hands the player decodes to a one-minute track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Built only after the media info provider is installed, so every player the app prepares
        // gets the one-minute info.
        activity = Robolectric.buildActivity(K_MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Sites.stop(server);
    }

    /** Opens the search screen with a key, as a home tag does. */
    private SearchFragment search(String key) {
        // Navigates the main host's nav controller with the SEARCHKEY argument. It then idles so
        // the transaction commits before Sites.page returns the current page.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_host);
        Bundle args = new Bundle();
        args.putString("SEARCHKEY", key);
        NavHostFragment.findNavController(host).navigate(R.id.action_mainFragment_to_searchFragment, args);
        idle();
        return (SearchFragment) Sites.page(activity);
    }

    /** Selects the tab of the list's page, then taps the row. */
    private void tap(SearchFragment search, RecyclerView list, int row) throws InterruptedException {
        // A list's parent is its pager page, and that page's child index in the view pager is the
        // tab index. Selecting the tab brings the page on screen, so the row's view holder can be
        // bound; the wait covers results that arrive asynchronously.
        search.mBinding.tabLayout.getTabAt(search.mBinding.viewPager.indexOfChild((View) list.getParent())).select();
        Sites.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Waits until the shared player plays the url of the track with this title. */
    private K_TestAlbum.TestMusic waitPlaying(String title) throws InterruptedException {
        // All conditions must hold together, so a track left playing from an earlier tap never
        // satisfies the wait. MediaPlayerHelper.instance is null when nothing has played, which is
        // why it is checked first.
        Sites.waitFor(() -> {
            K_TestAlbum.TestMusic music = K_PlayerManager.sManager.getCurrentPlayingMusic();
            MediaPlayer player = MediaPlayerHelper.instance == null ? null : MediaPlayerHelper.instance.getMediaPlayer();
            return player != null && player.isPlaying() && music != null && title.equals(music.getTitle())
                    && DataSource.toDataSource(music.getUrl()).equals(shadowOf(player).getDataSource());
        });
        // Lets posted panel updates land before callers read the title, artist or button.
        idle();
        return K_PlayerManager.sManager.getCurrentPlayingMusic();
    }

    private View panel(int id) {
        // Searching inside player_fragment means an id such as title resolves to the panel's view,
        // in either orientation.
        return activity.findViewById(R.id.player_fragment).findViewById(id);
    }

    private String text(int id) {
        return ((TextView) panel(id)).getText().toString();
    }

    private void click(int id) {
        panel(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs only main-looper tasks due within 20 ms of virtual time; later delayed tasks stay
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static boolean playing() {
        // Requires that a track has been played; when none has, instance stays null, as the
        // missing-url test shows.
        return MediaPlayerHelper.instance.getMediaPlayer().isPlaying();
    }

    @Test
    public void youtubeRowTapResolvesItsUrlAndPlaysItInThePanel() throws Exception {
        SearchFragment search = search("Nora Vale");
        tap(search, search.mBinding.rvYoutube, 1);
        K_TestAlbum.TestMusic music = waitPlaying("Midnight Ferry");
        // The tapped row's url has been replaced by the resolved audio url on the local server.
        assertEquals(server.baseUrl() + "/audio/100102.webm", music.getUrl());
        assertEquals("Midnight Ferry", text(R.id.title));
        // The resolve listener gives a YouTube track a blank artist (the row's second line is its duration).
        assertEquals(music.getArtist().getName(), text(R.id.artist));
        // A content description of "Pause" means the panel is in its playing state.
        assertEquals("Pause", panel(R.id.play_pause).getContentDescription());
    }

    @Test
    public void newPipeEngineAndTheKwRequestResolveTooAndAnUnresolvedNextShowsPlay() throws Exception {
        // With TubeEngine set to "1", the same kind of row resolves to an m4a url instead of the
        // webm url the default path gives.
        K_App.getFreeMusic().TubeEngine = "1";
        SearchFragment search = search("Nora Vale");
        tap(search, search.mBinding.rvYoutube, 2);
        assertEquals(server.baseUrl() + "/audio/100103.m4a", waitPlaying("Glass Harbor").getUrl());

        // Tapping a KW row makes the KW results the list that next and previous move through.
        tap(search, search.mBinding.rvKw, 0);
        assertEquals(server.baseUrl() + "/audio/100101.mp3", waitPlaying("Paper Lanterns").getUrl());
        assertEquals("Nora Vale", text(R.id.artist));

        // Next reaches a KW row that was never resolved: a device throws on its null url, so the panel offers Play.
        ShadowMediaPlayer.addException(DataSource.toDataSource((String) null), new NullPointerException());
        click(R.id.next);
        assertEquals("Midnight Ferry", text(R.id.title));
        // Failing to set the data source leaves the player stopped, even though the panel already
        // shows the next title.
        assertFalse(playing());
        assertEquals("Play", panel(R.id.play_pause).getContentDescription());
    }

    @Test
    public void nextAndPreviousMoveThroughTheListAndWrap() throws Exception {
        SearchFragment search = search("Nora Vale");
        // Row 0 is the first of the VK list, so previous wraps to its last row under list cycle.
        tap(search, search.mBinding.rvVk, 0);
        waitPlaying("Paper Lanterns");
        assertEquals("Nora Vale", text(R.id.artist));
        click(R.id.previous);
        waitPlaying("Northern Sky Live Session");
        assertEquals("Northern Sky Live Session", text(R.id.title));
        click(R.id.next);
        waitPlaying("Paper Lanterns");
        click(R.id.next);
        waitPlaying("Midnight Ferry");
        assertEquals("Midnight Ferry", text(R.id.title));
    }

    @Test
    public void playPauseTogglesAndResumesWhereItPaused() throws Exception {
        SearchFragment search = search("Nora Vale");
        tap(search, search.mBinding.rvVk, 1);
        waitPlaying("Midnight Ferry");
        // Advances the virtual clock three seconds so the playback position passes 3000 ms before
        // the pause; the last assertion then proves that resuming continues from there rather than
        // restarting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(R.id.play_pause);
        assertFalse(playing());
        assertEquals("Play", panel(R.id.play_pause).getContentDescription());
        click(R.id.play_pause);
        assertTrue(playing());
        assertEquals("Pause", panel(R.id.play_pause).getContentDescription());
        assertTrue(MediaPlayerHelper.instance.getMediaPlayer().getCurrentPosition() >= 3000);
    }

    @Test
    public void vkRowWithoutUrlToastsSongDoesNotExist() throws Exception {
        SearchFragment search = search("Nora Vale");
        // Waits for VK results so that row 0 exists before its url is blanked.
        Sites.waitFor(() -> !search.mVKMusiclist.isEmpty());
        // A page item without a data-url.
        ((K_TestAlbum.TestMusic) search.mVKMusiclist.get(0)).setUrl("");
        tap(search, search.mBinding.rvVk, 0);
        idle();
        // With an empty url, the tap only toasts and never creates the player helper, so instance
        // remains null.
        assertEquals("Song does not exist", ShadowToast.getTextOfLatestToast());
        assertNull(MediaPlayerHelper.instance);
    }

    /**
     * The land qualifier loads the landscape layout. panel() still finds the buttons under
     * player_fragment, and they move through and pause the same shared player.
     */
    @Test
    @Config(qualifiers = "land")
    public void landscapePanelButtonsActOnTheSamePlayer() throws Exception {
        SearchFragment search = search("Nora Vale");
        tap(search, search.mBinding.rvVk, 0);
        waitPlaying("Paper Lanterns");
        click(R.id.next);
        waitPlaying("Midnight Ferry");
        click(R.id.previous);
        waitPlaying("Paper Lanterns");
        click(R.id.play_pause);
        assertFalse(playing());
        assertEquals("Play", panel(R.id.play_pause).getContentDescription());
    }
}
