/*
 * Checks the screens and helpers around the main flow: the update screen's loading dialog and its
 * two-second close, the feedback dialog's rating words, buttons and stored flag, the permissions
 * screen finishing either way, ad gating in Constants, and the thread on which the emulator check
 * reports. ShadowUnityAds replaces the ads library's static load and show for every test here. It
 * records loaded placement ids and show listeners, so a test can fire a completion by hand. setUp
 * clears both lists because they are static.
 */
package com.kunminx.musipro34;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.k_feedback.FeedbackActivity;
import com.kunminx.musipro34.k_feedback.FreeMusic;
import com.kunminx.musipro34.k_feedback.K_FeedbackDialogFragment;
import com.kunminx.musipro34.k_util.AUtil;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.musipro34.k_util.K_PermissionsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import sites.SitesServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SideScreensTest.ShadowUnityAds.class)
public class SideScreensTest {

    /** Records the ad calls instead of the stand-in's instant reports. */
    @Implements(UnityAds.class)
    public static class ShadowUnityAds {
        static final List<IUnityAdsShowListener> shows = new ArrayList<>();
        static final List<String> loads = new ArrayList<>();

        @Implementation
        protected static void load(String placementId, IUnityAdsLoadListener listener) {
            loads.add(placementId);
        }

        @Implementation
        protected static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
            // Fails the test if an ad is shown on any activity other than the one AUtil holds.
            assertSame(AUtil.activity, activity);
            shows.add(listener);
        }
    }

    private SitesServer server;

    @Before
    public void setUp() throws Exception {
        server = Sites.start();
        ShadowUnityAds.shows.clear();
        ShadowUnityAds.loads.clear();
    }

    @After
    public void tearDown() throws Exception {
        Sites.stop(server);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateActivityShowsLoadingThenClosesItselfAfterTwoSeconds() {
        // Setup shows the progress dialog with "Loading ad..." at once.
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertTrue(activity.progressDialog.isShowing());
        assertEquals("Loading ad...", shadowOf(activity.progressDialog).getMessage().toString());
        // At 1990 ms the activity is still open. The next 10 ms reaches 2000 ms, so the delayed
        // close fires at exactly two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    private static Dialog feedbackDialog() {
        // A fresh activity each time; idling commits the dialog fragment before it is looked up by
        // its tag.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        idle();
        return ((K_FeedbackDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("B_FeedbackDialogFragment")).getDialog();
    }

    @Test
    public void feedbackDialogNamesTheRatingIgnoresBackAndOnlyOkStoresNeverShow() {
        // The flag lives in "customSetting": it is absent until OK is pressed, then set to false.
        SharedPreferences settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences("customSetting", Activity.MODE_PRIVATE);
        Dialog dialog = feedbackDialog();
        TextView words = dialog.findViewById(R.id.likeOrdislike);
        RatingBar bar = dialog.findViewById(R.id.b_rating_bar);
        float[] stars = {2f, 3f, 3.5f, 5f};
        String[] expected = {"Disliked it", "It's OK", "Like it", "Love it"};
        for (int i = 0; i < stars.length; i++) {
            bar.setRating(stars[i]);
            // getRating must equal the value set, so the bar accepts half steps such as 3.5.
            assertEquals(stars[i], bar.getRating(), 0f);
            assertEquals(expected[i], words.getText().toString());
        }

        // Back does not close it: the two buttons are the only way out.
        dialog.onBackPressed();
        idle();
        assertTrue(dialog.isShowing());
        assertFalse(settings.contains("isShowFeedbackDialog"));

        // Cancel closes the dialog without writing the flag.
        dialog.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(settings.contains("isShowFeedbackDialog"));

        // A new activity and dialog, because the first dialog was dismissed.
        dialog = feedbackDialog();
        dialog.findViewById(R.id.ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(settings.getBoolean("isShowFeedbackDialog", true));

        // A screen recreated (a rotation) shows its restored dialog, not a second one on top.
        FeedbackActivity rotated = Robolectric.buildActivity(FeedbackActivity.class).setup().recreate().get();
        idle();
        assertEquals(1, rotated.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void permissionsActivityFinishesOnGrantAndOnDenial() {
        for (int result : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            K_PermissionsActivity activity = Robolectric.buildActivity(K_PermissionsActivity.class).setup().get();
            // The last request asks for storage write; its request code is passed back with the
            // result.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            assertFalse(activity.isFinishing());
            // Finishing follows the result whether it grants or denies.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
            assertTrue(activity.isFinishing());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission already granted, the screen finishes during setup without waiting
        // for a result.
        assertTrue(Robolectric.buildActivity(K_PermissionsActivity.class).setup().get().isFinishing());
    }

    @Test
    public void showAdNeedsShowAdAndTheDrawAndACompletedShowLoadsTheNext() throws Exception {
        K_MainActivity main = Robolectric.buildActivity(K_MainActivity.class).setup().get();
        // The main screen sets the ads up: the first ad is loaded for the placement.
        assertSame(main, AUtil.activity);
        // Exactly one load, for AUtil.pid.
        assertEquals(1, ShadowUnityAds.loads.size());
        assertEquals(AUtil.pid, ShadowUnityAds.loads.get(0));

        FreeMusic config = K_App.getFreeMusic();
        config.showAD = false;
        // With showAD off, the call must not reach show.
        Constants.showAd();
        config.showAD = true;
        // A one-in-2^31 draw: misses but for a chance of 5e-10.
        config.popupProbability = Integer.MAX_VALUE;
        // With showAD on but the draw missing, nothing is shown either, as the zero count
        // confirms.
        Constants.showDownload();
        assertEquals(0, ShadowUnityAds.shows.size());

        // A probability of 1 makes every draw hit, so showLocal shows one ad.
        config.popupProbability = 1;
        Constants.showLocal();
        assertEquals(1, ShadowUnityAds.shows.size());
        // Firing COMPLETED on the recorded listener loads the next ad for the same placement.
        ShadowUnityAds.shows.get(0).onUnityAdsShowComplete(AUtil.pid, UnityAds.UnityAdsShowCompletionState.COMPLETED);
        assertEquals(2, ShadowUnityAds.loads.size());
        assertEquals(AUtil.pid, ShadowUnityAds.loads.get(1));
    }

    @Test
    public void emulatorCheckReportsOnItsListenerFromItsThread() throws Exception {
        // Each run appends three entries: the flag, the info, then the thread. Index 0 is
        // therefore the first fingerprint's flag and index 3 the second's.
        List<Object> reports = new ArrayList<>();
        EmulatorDetector detector = new EmulatorDetector(RuntimeEnvironment.getApplication());
        EmulatorDetector.OnEmulatorDetectorListener listener = new EmulatorDetector.OnEmulatorDetectorListener() {
            @Override
            public void onResult(boolean isEmulator, String info) {
                reports.add(isEmulator);
                reports.add(info);
                reports.add(Thread.currentThread());
            }
        };
        // The first fingerprint has release keys; the second has generic and sdk parts and test
        // keys. The results are false and then true.
        for (String fingerprint : new String[]{"acme/phone/phone:14/AB12/1:user/release-keys", "generic/sdk_gphone/generic:14/AB12/1:userdebug/test-keys"}) {
            ShadowBuild.setFingerprint(fingerprint);
            // The check runs on a fresh thread. assertSame then proves onResult was called on that
            // same thread, not posted elsewhere.
            Thread thread = new Thread(new EmulatorCheckRunnable(detector, listener));
            thread.start();
            thread.join();
            assertSame(thread, reports.get(reports.size() - 1));
            // The info text includes the fingerprint set through ShadowBuild.
            assertTrue(((String) reports.get(reports.size() - 2)).contains("FINGERPRINT=" + fingerprint));
        }
        assertEquals(false, reports.get(0));
        assertEquals(true, reports.get(3));
    }
}
