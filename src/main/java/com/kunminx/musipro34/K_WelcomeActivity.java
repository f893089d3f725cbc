/*
 * Splash screen that leaves for K_MainActivity when the remote config answers or when a timer runs
 * out, whichever comes first. onCreate counts launches in preferences so the feedback dialog is
 * shown only on the first launch, starts a one-second timer, sets up analytics, and asks for the
 * config with OkHttp. A successful parse replaces K_App.freeMusic before leaving; a network
 * failure or a JSON error leaves it as it was. All exits go through the synchronized goMain, which
 * opens the main screen once and stops the timer.
 */
package com.kunminx.musipro34;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.dao.AbstractPreference;
import com.kunminx.musipro34.dao.Preferences;
import com.kunminx.musipro34.k_feedback.FreeMusic;
import com.kunminx.musipro34.k_feedback.K_FeedbackDialogFragment;
import com.kunminx.musipro34.k_util.Constants;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import encrypt.pck.JiaMiEncrypted;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class K_WelcomeActivity extends AppCompatActivity {

    public Timer timer;
    /**
     * Touched only by the timer thread; the fourth tick is the timeout.
     */
    public int tickCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j_activity_welcome);
        //记录启动次数，非首次启动时不再弹出意见反馈弹框
        SharedPreferences mSettings = Preferences.getIns(this).mSettings;
        // Launches stored before this one; 0 when the key is missing.
        int i = mSettings.getInt("key_index", 0);
        AbstractPreference mPreferences = Preferences.getIns(this);
        mPreferences.mEditor.putInt("key_index", i + 1);
        mPreferences.mEditor.apply();
        // True from the second launch on: the first launch reads 0 and writes 1, and 0 + 1 is not
        // greater than 1.
        if (i + 1 > 1) {
            K_FeedbackDialogFragment.neverShowFeedbackDialog(this);
        }
        timer = new Timer();
        //第4次计时（约3秒）后进入主页
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                tickCount++;
                if (tickCount == 4) {
                    goMain();
                }
            }
        };
        // First tick after 50 ms, then one each 1000 ms, so the fourth tick comes at about 50 + 3
        // × 1000 = 3050 ms.
        timer.schedule(task, 50, 1000);

        UMConfigure.init(this.getApplicationContext(), "YOUR_UMENG_APP_KEY", "GooglePLay", UMConfigure.DEVICE_TYPE_PHONE, null);


        String url = JiaMiEncrypted.configBaseUrl;
        Request request = new Request.Builder()
                .url(url)
                .build();
        // Both onFailure and onResponse end in goMain; since goMain is synchronized and checks
        // isFinishing, a late timer tick or callback does not open a second main screen.
        Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                goMain();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String string1 = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(string1);
                    FreeMusic freeMusic = new FreeMusic();
                    // The value is unused, but getBoolean throws JSONException when the key is
                    // missing or not a boolean, which drops the whole config.
                    jsonObject.getBoolean("isJMD");
                    // Every getter in this block is required; any missing or mistyped field throws
                    // JSONException and the parsed object is thrown away.
                    freeMusic.forcedUpdate = jsonObject.getBoolean("forcedUpdate");
                    freeMusic.popupProbability = jsonObject.getInt("popupProbability");
                    freeMusic.promotionHtml = jsonObject.getString("promotionHtml");
                    freeMusic.promotionID = jsonObject.getString("promotionID");
                    freeMusic.showAD = jsonObject.getBoolean("showAD");
                    freeMusic.showUpdate = jsonObject.getBoolean("showUpdate");
                    freeMusic.tubeDownload = jsonObject.getBoolean("tubeDownload");
                    freeMusic.VersionJMD = jsonObject.getString("VersionJMD");
                    freeMusic.TubeEngine = jsonObject.getString("TubeEngine");
                    try {
                        // Optional: if missing, strategyAD keeps the default value from FreeMusic.
                        freeMusic.strategyAD = jsonObject.getInt("strategyAD");
                    } catch (Exception ignored) {

                    }

                    try {
                        // Both arrays are fetched before either loop, so a missing "song" array
                        // also leaves the singer list empty; an entry that fails partway keeps the
                        // names added before it.
                        JSONArray singerNames = jsonObject.getJSONArray("singer");
                        JSONArray songNames = jsonObject.getJSONArray("song");
                        for (int i = 0; i < singerNames.length(); i++) {
                            JSONObject singer = singerNames.getJSONObject(i);
                            String name = singer.getString("name");
                            freeMusic.singerNames.add(name);
                        }
                        for (int i = 0; i < songNames.length(); i++) {
                            JSONObject singer = songNames.getJSONObject(i);
                            String name = singer.getString("name");
                            freeMusic.songNames.add(name);
                        }
                    } catch (Exception ignored) {

                    }
                    // Published only after all required fields parsed, so readers never see a
                    // half-filled config from this path.
                    K_App.freeMusic = freeMusic;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both successful and failed parsing; only an exception while the body
                // is read skips it, leaving the timer to move on.
                goMain();
            }
        });

    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * After the first call the activity is finishing, so later calls from the other paths do
     * nothing. The timer stops even when the screen was left before its fourth tick.
     */
    private synchronized void goMain() {
        if (!this.isFinishing()) {
            Intent intent = new Intent(this, K_MainActivity.class);
            this.startActivity(intent);
            this.finish();
        }
        timer.cancel();
    }
}
