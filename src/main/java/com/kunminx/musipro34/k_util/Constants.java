/*
 * Holds app-wide static state and helpers: one shared OkHttp client, the checks that decide JMD
 * mode and whether a song or singer is kept, and Unity ad setup and display. Most checks read the
 * FreeMusic config from K_App.getFreeMusic(), so that config must be loaded before they run.
 * initAd must run before showAd, because showAd reads the activity and placement id that initAd
 * stores in AUtil.
 */
package com.kunminx.musipro34.k_util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.kunminx.musipro34.K_App;
import com.kunminx.musipro34.K_MainActivity;
import com.kunminx.musipro34.k_feedback.FreeMusic;
import com.unity3d.ads.UnityAds;

import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class Constants {

    public static Activity activity;

    /**
     * Set by eight quick taps on the drawer header; turns JMD mode off.
     */
    public static boolean isShowYT = false;

    /**
     * Jamendo client ids (placeholders), one drawn per new JMD search.
     */
    public static final String[] JMD_IDS = {"jamendo_client_id_1", "jamendo_client_id_2"};

    /**
     * Cover image key of a Jamendo track.
     */
    public static final String COVER = "album_image";

    private static final String UNITY_GAME_ID = "unity_game_id";
    private static final String UNITY_PLACEMENT_ID = "Interstitial_Android";

    private static final Random random = new Random();
    private static OkHttpClient okHttpClient;

    /**
     * The one client every fetch goes through. When the system property "stub.sites" holds a base
     * url, each request goes to BASE/<original host><path>?<query> instead of the named host.
     */
    public static synchronized OkHttpClient getOkhttpClient() {
        // The client is built lazily on the first call. The method is synchronized, so two threads
        // cannot build two clients.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                // The property is read on every request and not when the client is built, so
                // setting it later still takes effect.
                String base = System.getProperty("stub.sites");
                if (base == null || base.isEmpty()) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url();
                String query = url.encodedQuery();
                // Trailing slashes are stripped from the base. For example, base B/ with host h,
                // path /a/b and query q=1 gives B/h/a/b?q=1. The original scheme and port are
                // dropped.
                String target = base.replaceAll("/+$", "") + "/" + url.host() + url.encodedPath()
                        + (query != null ? "?" + query : "");
                return chain.proceed(request.newBuilder().url(target).build());
            }).build();
        }
        return okHttpClient;
    }

    /**
     * JMD mode: the installed versionCode has reached the config's VersionJMD and the hidden
     * switch isShowYT is off.
     */
    public static boolean isShowJmd(Context context) {
        // The hidden switch wins over the version check.
        if (isShowYT) {
            return false;
        }
        try {
            long versionCode = PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
            // For example, versionCode 12 with VersionJMD 12 turns JMD on, and 11 leaves it off.
            return versionCode >= K_App.getFreeMusic().getVersionJMD();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True keeps the song: false when the text contains one of the config's song names.
     */
    public static boolean isHideSong(String text) {
        // A null text returns true, because containsAny treats null as containing no name.
        return !containsAny(text, K_App.getFreeMusic().songNames);
    }

    /**
     * True keeps the singer: false when the text contains one of the config's singer names.
     */
    public static boolean isHideSinger(String text) {
        return !containsAny(text, K_App.getFreeMusic().singerNames);
    }

    private static boolean containsAny(String text, Iterable<String> names) {
        if (text == null) {
            return false;
        }
        for (String name : names) {
            // Matching is a case-sensitive substring search that stops at the first hit.
            if (text.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static void initAd(K_MainActivity mainActivity) {
        // showAd reads these static fields, so they must be set before it runs.
        AUtil.activity = mainActivity;
        AUtil.pid = UNITY_PLACEMENT_ID;
        // The false argument is UnityAds' test-mode flag.
        UnityAds.initialize(mainActivity.getApplicationContext(), UNITY_GAME_ID, false, new UnityInitListener());
    }

    /**
     * Shows the loaded ad when the config has showAD on and the draw falls on one in
     * popupProbability; a completed show loads the next one (AdShowListener).
     */
    public static void showAd() {
        FreeMusic freeMusic = K_App.getFreeMusic();
        int probability = freeMusic.popupProbability;
        // For example, popupProbability 3 shows the ad when nextInt returns 0, about one call in
        // three. A value of 1 or less, including 0 and negatives, shows every time, and the
        // short-circuit keeps nextInt from getting a bound that is not positive.
        if (freeMusic.showAD && (probability <= 1 || random.nextInt(probability) == 0)) {
            UnityAds.show(AUtil.activity, AUtil.pid, new AdShowListener());
        }
    }

    /**
     * showDownload and showLocal both use exactly the same chance rule as showAd.
     */
    public static void showDownload() {
        showAd();
    }

    public static void showLocal() {
        showAd();
    }
}
